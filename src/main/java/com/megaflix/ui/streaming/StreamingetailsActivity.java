/*
 * Fills the details screen for a live stream: a My List button, a Play button, a server list and
 * recently watched titles. It then loads the stream through StreamingDetailViewModel and hands the
 * result to loaded(). Play first checks premium access and whether any videos exist, then lets the
 * user pick a video. The pick goes to an embed page, an external-player sheet or startStreaming,
 * which either casts or plays locally.
 */
package com.megaflix.ui.streaming;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.viewmodels.StreamingDetailViewModel;

import app.details.ActionClickListener;
import app.dispatch.CallbackDispatcher;
import links.EpisodeLink;
import servers.ServerListAdapter;
import util.ToastHelper;

/** A live stream: its texts, play (its servers), more titles and the recently watched. */
public class StreamingetailsActivity extends DetailsScreen {
    public StreamingDetailViewModel viewModel;

    @Override
    protected void show() {
        myListButton();
        button("Play", v -> play());
        text("More titles");
        list(new ServerListAdapter(this, media));
        recentlyWatched();
        viewModel = new StreamingDetailViewModel(mediaRepository);
        // Sharing the view model's CompositeDisposable through the inherited field ties the stream
        // request to that field's lifetime.
        disposables = viewModel.compositeDisposable;
        viewModel.streamDetail.observe(this, stream -> loaded(stream, new CallbackDispatcher(viewModel, stream)));
        viewModel.loadStream(media.getId());
    }

    /** The stream's servers; a pick opens the player sheet with the external-player setting, else plays. */
    void play() {
        // A premium title needs a premium user: with premium 1 and userPremium() 0, only the toast
        // is shown.
        if (media.getPremium() == 1 && userPremium() != 1) {
            ToastHelper.showPremiumRequired(this);
        } else if (media.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(this);
        } else {
            // which is the index of the tapped entry, so the video is read back from the same
            // getVideos() list the chooser was given.
            PlayerApps.choose(this, media.getTitle(), media.getVideos(), (picker, which) -> {
                EpisodeLink video = media.getVideos().get(which);
                // Embed links skip both the external-player setting and casting.
                if (video.getEmbed() == 1) {
                    EmbedActivity.open(this, video.getLink());
                } else if (settingsManager.getSettings().getExternalPlayer() == 1) {
                    PlayerApps.sheet(this, video.getLink(), media.getTitle(), media.getPosterPath(), sheet -> new ActionClickListener(this, media, video.getLink(), video, sheet));
                } else {
                    startStreaming(media, video.getLink(), video, video);
                }
            });
        }
    }

    /** Plays the stream, on the cast device when a session is connected. */
    public void startStreaming(Media media, String url, EpisodeLink video, EpisodeLink link) {
        // An active cast session takes precedence over the local player.
        if (PlayerApps.casting(castSession)) {
            PlayerApps.cast(castSession, url, media.getTitle(), media.getPosterPath());
        } else {
            PlayerApps.play(this, media, url, video);
        }
    }
}
