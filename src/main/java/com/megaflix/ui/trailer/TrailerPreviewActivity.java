package com.megaflix.ui.trailer;

import android.content.DialogInterface;
import android.widget.Toast;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import app.details.StreamChoiceListener;
import links.EpisodeLink;
import links.MediaLink;

/**
 * The trailer of a title (extra "movie"): its hosted trailer link is resolved and its streams
 * offered; the pick plays in the player (StreamChoiceListener kind 3), or plays and closes this
 * preview (kind 4).
 */
public class TrailerPreviewActivity extends DetailsScreen {
    /** The trailer: the title's first hosted video. */
    public static EpisodeLink trailer(Media media) {
        for (EpisodeLink video : media.getVideos()) {
            if (video.getResolvable() == 1) {
                return video;
            }
        }
        return null;
    }

    @Override
    protected void show() {
        EpisodeLink trailer = trailer(media);
        if (trailer == null) {
            text("No trailer for this title");
            return;
        }
        button("Play trailer", v -> genreListAdapter = PlayerApps.resolve(this, trailer.getLink(), new ResolveCallback(this, trailer)));
        button("Play trailer and close", v -> genreListAdapter = PlayerApps.resolve(this, trailer.getLink(), new FinishingResolveCallback(this, trailer)));
    }

    /** The trailer's streams: a chooser (one stream is picked at once); no streams toast "NULL", a failure "Error". */
    public static class ResolveCallback implements GenreListAdapter.GenreListHolder {
        public final TrailerPreviewActivity activity;
        public final EpisodeLink trailer;

        public ResolveCallback(TrailerPreviewActivity activity, EpisodeLink trailer) {
            this.activity = activity;
            this.trailer = trailer;
        }

        protected DialogInterface.OnClickListener chooser(ArrayList<MediaLink> links) {
            return new StreamChoiceListener(this, activity.media.getTitle(), links, trailer.getServer());
        }

        @Override
        public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
            if (links == null) {
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            } else if (isList) {
                PlayerApps.choose(activity, "Trailer", links, chooser(links));
            } else {
                chooser(links).onClick(null, 0);
            }
        }

        @Override
        public void onError() {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public static class FinishingResolveCallback extends ResolveCallback {
        public FinishingResolveCallback(TrailerPreviewActivity activity, EpisodeLink trailer) {
            super(activity, trailer);
        }

        @Override
        protected DialogInterface.OnClickListener chooser(ArrayList<MediaLink> links) {
            return new StreamChoiceListener(this, activity.media.getTitle(), links, trailer.getServer());
        }
    }
}
