/*
 * Builds the serie screen on DetailsScreen. It adds buttons, an episode list run by a
 * SerieRewardedAdController, more titles and recently watched, then loads the serie through a view
 * model and passes the result to the screen and the episode controller. resume() plays the first
 * episode's first video, going through the resolver with a SerieEpisodeLinksCallback when that
 * video is resolvable. The static methods play a chosen stream through PlayerApps.
 */
package com.megaflix.ui.seriedetails;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.viewmodels.SerieDetailViewModel;

import ads.AdConfig2;
import app.details.AdManager;
import app.details.MetadataStrings;
import app.dispatch.CallbackDispatcher;
import history.HistoryItem;
import rewarded.SerieRewardedAdController;
import servers.ServerListAdapter;
import util.ToastHelper;

/** A serie: its texts, resume, the episodes (rewarded-ad unlock), more titles and the recently watched. */
public class SerieDetailsActivity extends DetailsScreen {
    public static int requestCode = 1;
    /**
     * Created with the other fields, so it exists before resume() builds callbacks that take it.
     */
    public final SerieDetailsHandler handler = new SerieDetailsHandler(this);
    public SerieRewardedAdController adManager;
    public SerieDetailViewModel viewModel;

    /** What the server and link listeners hold: the screen, under each name they use, and casting. */
    public static class SerieDetailsHandler {
        /**
         * All three names point to the same activity.
         */
        public final SerieDetailsActivity owner, activity, outer;

        public SerieDetailsHandler(SerieDetailsActivity activity) {
            owner = this.activity = outer = activity;
        }

        /** Casts the episode's stream titled like "Pilot (S1 E1) - Harbor Lights", with the serie's poster. */
        public void startCast(HistoryItem item, String url) {
            AdConfig2 episode = item.getItems().get(0);
            // Needs activity.media, whose poster goes with the cast.
            PlayerApps.cast(activity.castSession, url, MetadataStrings.buildLabel(new StringBuilder(), "", episode.getName() + " (", episode, ") - "), activity.media.getPosterPath());
        }
    }

    @Override
    protected void show() {
        myListButton();
        button("Resume", v -> resume());
        text("Episodes");
        // Created before list() so the episode list has its adapter. It receives the loaded serie
        // later through setMedia.
        adManager = new SerieRewardedAdController(this, media);
        list(adManager);
        newEpisodes();
        text("More titles");
        list(new ServerListAdapter(this, media));
        recentlyWatched();
        viewModel = new SerieDetailViewModel(mediaRepository);
        disposables = viewModel.compositeDisposable;
        // Each loaded serie goes to loaded() first, then replaces the episode controller's media.
        viewModel.serieDetail.observe(this, serie -> {
            loaded(serie, new CallbackDispatcher(viewModel, serie));
            adManager.setMedia(serie);
        });
        // Loads by the id of the media the screen opened with.
        viewModel.loadSerie(media.getId());
    }

    /** Plays the first episode's first video, through the resolver when it is hosted. */
    void resume() {
        AdConfig2 episode = AdManager.firstEpisode(media);
        // The premium check comes first, so a non-premium user on a premium serie gets the premium
        // toast even when no episode exists.
        if (media.getPremium() == 1 && userPremium() != 1) {
            ToastHelper.showPremiumRequired(this);
        } else if (episode == null || episode.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(this);
        } else if (episode.getVideos().get(0).getResolvable() == 1) {
            // The callback later offers the resolved links through StreamChooserListener.
            genreListAdapter = PlayerApps.resolve(this, episode.getVideos().get(0).getLink(),
                    new SerieEpisodeLinksCallback(handler, PlayerApps.history(media), PlayerApps.item(episode), media));
        } else {
            startStream(this, episode.getVideos().get(0).getLink(), PlayerApps.history(media), PlayerApps.item(episode), media);
        }
    }

    /**
     * Both startStream overloads only forward. Without a url it plays the item's first entry
     * directly; with a url it plays that url with no link object.
     */
    public static void startStream(SerieDetailsActivity activity, History history, HistoryItem item, Media media) {
        onHistorySelected(activity, history, item, media);
    }

    public static void onHistorySelected(SerieDetailsActivity activity, History history, HistoryItem item, Media media) {
        PlayerApps.playDirect(activity, history, item.getItems().get(0));
    }

    public static void startStream(SerieDetailsActivity activity, String url, History history, HistoryItem item, Media media) {
        playStream(activity, url, history, item, media);
    }

    public static void playStream(SerieDetailsActivity activity, String url, History history, HistoryItem item, Media media) {
        PlayerApps.play(activity, history, item.getItems().get(0), url, null);
    }
}
