/*
 * Shows a movie's details screen and starts playback through PlayerApps. show builds the buttons,
 * the server list and the recently watched. It then attaches a MovieDetailViewModel, whose
 * disposables become the screen's, and loads the movie. Play opens a server picker whose choice
 * goes to MovieDetailsHolder. The holder keeps the chosen index and video so that later callbacks
 * (cast, player sheet or in-app player) can use them.
 */
package com.megaflix.ui.moviedetails;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.trailer.TrailerPreviewActivity;
import com.megaflix.ui.viewmodels.MovieDetailViewModel;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import app.details.ClickAction;
import app.details.StreamChoiceListener2;
import app.dispatch.CallbackDispatcher;
import links.EpisodeLink;
import links.MediaLink;
import medialist.MediaListAdapter;
import util.ToastHelper;

/** A movie: its texts, play (its servers), trailer, the servers as rows and the recently watched. */
public class MovieDetailsActivity extends DetailsScreen {
    public String selectedQuality;
    public final MovieDetailsHolder holder = new MovieDetailsHolder(this);
    public MovieDetailViewModel viewModel;

    @Override
    protected void show() {
        myListButton();
        button("Play", v -> play());
        // The trailer button appears only when a trailer is found for the media.
        if (TrailerPreviewActivity.trailer(media) != null) {
            button("Trailer", v -> startActivity(new Intent(this, TrailerPreviewActivity.class).putExtra("movie", media)));
        }
        button("Remind me", v -> remind());
        text("Servers");
        list(new MediaListAdapter(this, media));
        recentlyWatched();
        viewModel = new MovieDetailViewModel(mediaRepository);
        // The screen's disposables are the view model's own set, so both refer to the same
        // subscriptions.
        disposables = viewModel.compositeDisposable;
        // The observer is attached before loadMovie so that the loaded movie reaches loaded,
        // together with a dispatcher over the view model and that movie.
        viewModel.movieDetail.observe(this, movie -> loaded(movie, new CallbackDispatcher(viewModel, movie)));
        viewModel.loadMovie(media.getId());
    }

    /** A notification of the movie; its tap opens MovieNotificationLaunchActivity. */
    void remind() {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        // Creating a channel that already exists leaves it in place, so every reminder can repeat
        // this call.
        notifications.createNotificationChannel(new NotificationChannel("titles", "Titles", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(this, MovieNotificationLaunchActivity.class).putExtra("movie", media);
        // The notification id is the movie id parsed as an int, so a second reminder for the same
        // movie replaces the first; an id that is not a number throws NumberFormatException.
        notifications.notify(Integer.parseInt(media.getId()), new Notification.Builder(this, "titles").setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(media.getTitle()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).build());
    }

    void play() {
        // The checks run in order: a locked title shows only the premium-required toast, and an
        // empty video list the no-streams toast; otherwise the servers are offered with the holder
        // as the picker's listener.
        if (PlayerApps.locked(this, media, dialog -> new ClickAction(this, dialog))) {
            ToastHelper.showPremiumRequired(this);
        } else if (media.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(this);
        } else {
            PlayerApps.choose(this, media.getTitle(), media.getVideos(), holder);
        }
    }

    public void castMovie(Media media, int position, String url) {
        PlayerApps.cast(castSession, url, media.getTitle(), media.getPosterPath());
    }

    /** The player sheet: the apps, or the in-app player. */
    public void showPlayerChooser(Media media, int position, String url, EpisodeLink video) {
        // The factory gets the sheet and returns the in-app player's listener, which starts the
        // player with the last chosen quality and then hides the sheet.
        PlayerApps.sheet(this, url, media.getTitle(), media.getPosterPath(), sheet -> v -> {
            startPlayer(media, position, selectedQuality, url, video);
            sheet.hide();
        });
    }

    public void startPlayer(Media media, int position, String quality, String url, EpisodeLink video) {
        PlayerApps.play(this, media, url, video);
    }

    /**
     * The movie's server list: an embed page opens; the streams (a hosted link's qualities or the
     * direct link) go through StreamChoiceListener2 kind 3: cast, player sheet or in-app player.
     */
    public static class MovieDetailsHolder implements DialogInterface.OnClickListener, GenreListAdapter.GenreListHolder {
        public final MovieDetailsActivity outer;
        public EpisodeLink video;
        public int position;

        public MovieDetailsHolder(MovieDetailsActivity activity) {
            outer = activity;
        }

        @Override
        public void onClick(DialogInterface picker, int which) {
            // The index and video are stored first because onQualitiesFetched, called now or later
            // through resolve, builds its choice from them; which indexes the same video list that
            // the picker showed.
            position = which;
            video = outer.media.getVideos().get(which);
            outer.selectedQuality = video.getServer();
            // Embed pages open in EmbedActivity, resolvable links are resolved with this holder as
            // the callback, and any other link is turned into its links directly and handled as a
            // single choice.
            if (video.getEmbed() == 1) {
                EmbedActivity.open(outer, video.getLink());
            } else if (video.getResolvable() == 1) {
                outer.genreListAdapter = PlayerApps.resolve(outer, video.getLink(), this);
            } else {
                onQualitiesFetched(PlayerApps.links(video.getLink(), video.getServer()), false);
            }
        }

        @Override
        public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
            StreamChoiceListener2 choice = new StreamChoiceListener2(this, outer.media, position, links, video);
            if (links == null) {
                Toast.makeText(outer, "NULL", Toast.LENGTH_SHORT).show();
            } else if (isList) {
                PlayerApps.choose(outer, outer.getString(R.string.select_qualities), links, choice);
            } else {
                // A single link is taken without a dialog by choosing index 0.
                choice.onClick(null, 0);
            }
        }

        @Override
        public void onError() {
            Toast.makeText(outer, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
