package player;

import app.listeners.PlayerLinkCallback;
import links.EpisodeLink;

/** A resolved link row of a title's player: PlayerLinkCallback's behaviour. */
public class ResolvedLinkListener extends PlayerLinkCallback {
    public ResolvedLinkListener(StreamLinkAdapter.ViewHolder holder, EpisodeLink link) {
        super(holder, link);
    }
}
