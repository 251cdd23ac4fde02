package com.megaflix.ui.seriedetails;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;

import ads.AdConfig2;
import app.listeners.ClickActionListener;
import util.ToastHelper;

/**
 * A latest episode (extra "movie", a LatestEpisodes): play runs the gate of ClickActionListener 4,
 * whose unlock dialog can play the episode after an AdMob rewarded ad.
 */
public class EpisodeDetailsActivity extends DetailsScreen {
    public static int requestCode = 2;
    public static int adState;
    public final EpisodeDetailsActivity playerHelper = this;
    public LatestEpisodes episode;

    @Override
    protected void show() {
        episode = (LatestEpisodes) getIntent().getSerializableExtra("movie");
        text(episode.getName()).setTextSize(22);
        text(episode.getEpisodeName());
        button("Play", new ClickActionListener(this, episode));
        if (userPremium() != 1) {
            loadRewardedAd();
        }
        recentlyWatched();
    }

    /** A premium user on a premium episode: no ads before playing. */
    public void reset() {
        rewardedAd = null;
    }

    public void playEpisode(LatestEpisodes episode) {
        AdConfig2 item = new AdConfig2();
        item.id = episode.getEpisodeId();
        item.name = episode.getEpisodeName();
        History history = new History(episode.getMediaId(), episode.getName(), episode.getPosterPath(), "anime".equals(episode.getType()) ? "anime" : "1");
        PlayerApps.play(this, history, item, episode.getLink(), episode.getVideos().isEmpty() ? null : episode.getVideos().get(0));
    }

    /** The AdMob rewarded ad; its reward plays the episode. */
    public void watchAdThenPlay(LatestEpisodes episode) {
        if (rewardedAd == null) {
            ToastHelper.showToast(this, "The rewarded ad wasn't ready yet");
        } else {
            rewardedAd.show(this, reward -> playEpisode(episode));
        }
    }
}
