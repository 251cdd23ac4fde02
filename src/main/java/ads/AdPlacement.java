package ads;

import links.EpisodeLink;

/** A video of an episode. */
public class AdPlacement extends EpisodeLink {
}
