package com.megaflix.ui.moviedetails;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;

import app.details.ClickAction;
import app.dispatch.CallbackDispatcher;
import links.EpisodeLink;
import util.ToastHelper;

/**
 * The movie a notification opens (extra "movie"): play runs the gate of ClickAction 15, whose unlock
 * dialog can play the movie after an AdMob rewarded ad.
 */
public class MovieNotificationLaunchActivity extends DetailsScreen {
    public static int initMarker;
    public final MovieNotificationLaunchActivity adsManager = this;
    public boolean adsEnabled = true;

    @Override
    protected void show() {
        button("Play", new ClickAction(this, media));
        if (userPremium() != 1) {
            loadRewardedAd();
        }
    }

    /** A premium user on a premium title: no ads on this screen. */
    public void disable() {
        adsEnabled = false;
        rewardedAd = null;
    }

    /** Plays the movie's direct stream. */
    public void startStream(Media media) {
        EpisodeLink video = PlayerApps.direct(media.getVideos());
        if (video == null) {
            ToastHelper.showNoStreams(this);
        } else {
            PlayerApps.play(this, media, video.getLink(), video);
        }
    }

    public void openMedia(Media media) {
        startStream(media);
    }

    /** The AdMob rewarded ad; its reward opens the movie (CallbackDispatcher kind 8). */
    public void watchAdThenPlay(Media media) {
        if (adsEnabled && rewardedAd != null) {
            rewardedAd.show(this, new CallbackDispatcher(this, media));
        } else {
            ToastHelper.showToast(this, "The rewarded ad wasn't ready yet");
        }
    }
}
