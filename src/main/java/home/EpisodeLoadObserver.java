package home;

import app.home.EpisodesFragment;

/** As AnimeEpisodeLoadObserver, for the latest episodes of series (their holder applies ClickAction's gate). */
public class EpisodeLoadObserver extends AnimeEpisodeLoadObserver {
    public EpisodeLoadObserver(EpisodesFragment.EpisodeClickHolder holder) {
        super(holder);
    }
}
