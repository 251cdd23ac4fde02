/*
 * A list of more movies shown inside the player. A row click builds a ClickAction, and the
 * holder's playMedia then picks a path. When a video is marked resolvable, it is resolved through
 * GenreListAdapter, whose QualityPickerCallback receives the title, server, subtitles, first genre
 * and the settings' referer and user agent. Otherwise the adapter's own playMedia plays the movie.
 * watchAdThenPlay plays a Vungle ad whose RewardedAdListener holds the movie.
 */
package app.listeners;

import android.view.View;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.adapters.GenreListAdapter;
import app.details.ClickAction;
import app.media.MediaModel;
import links.EpisodeLink;

/**
 * More movies to play: a row loads the movie (ClickAction 27, MediaRemoveCallback) and plays it: its
 * hosted link resolved and its quality picked (QualityPickerCallback), else its direct links.
 */
public class MediaRemoveFragment extends PlayerMediaAdapter<Media, MediaRemoveFragment.MediaRemoveHolder> {
    public MediaModel selectedMedia;
    public String playerTag = "EasyPlexMainPlayer";

    public MediaRemoveFragment(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    protected MediaRemoveHolder holder(View row) {
        return new MediaRemoveHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(MediaRemoveHolder holder, Media media) {
        return new ClickAction(holder, media);
    }

    public static class MediaRemoveHolder extends PlayerMediaAdapter.MediaHolder<MediaRemoveFragment> {
        public MediaRemoveHolder(MediaRemoveFragment outer, View row) {
            super(outer, row);
        }

        public void playMedia(Media media) {
            // Takes the first video whose resolvable flag is 1, so the order of getVideos decides
            // which video wins.
            EpisodeLink link = media.getVideos().stream().filter(video -> video.getResolvable() == 1).findFirst().orElse(null);
            if (link == null) {
                outer.playMedia(media);
                return;
            }
            GenreListAdapter resolver = new GenreListAdapter(outer.context);
            // Uses the first genre's name, or null when the movie has no genres, so an empty list
            // does not throw.
            String genre = media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
            resolver.listener = new QualityPickerCallback(new QualityRequest(this, media), media.getTitle(), null, "auto", link.getServer(),
                    null, media.getSubtitlesUrl(), null, null, null, genre, outer.settingsManager.getSettings().getReferer(), 0,
                    outer.settingsManager.getSettings().getUserAgent(), 0, 0, 1f);
            // Resolution starts only after the listener is set, so its result reaches
            // QualityPickerCallback.
            resolver.resolve(link.getLink());
        }

        /** The Vungle rewarded ad; the title plays when it ends (app.listeners.RewardedAdListener). */
        @Override
        public void watchAdThenPlay(Media media) {
            Vungle.playAd(outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new RewardedAdListener(this, media));
        }

        /**
         * Pairs the holder with the movie so the quality callback can reach both.
         */
        public static class QualityRequest {
            public final MediaRemoveHolder parent;
            public final Media media;

            public QualityRequest(MediaRemoveHolder parent, Media media) {
                this.parent = parent;
                this.media = media;
            }
        }
    }
}
