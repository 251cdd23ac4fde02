/*
 * Shows the playing serie's episodes as rows in the player. episodes(serie) flattens every season
 * into standalone Media titles, holder wraps each row view, and open attaches a
 * DispatchClickListener built from the holder and the tapped episode.
 */
package player;

import android.view.View;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;
import app.details.DispatchClickListener;
import app.listeners.PlayerMediaAdapter;
import seasons.AdGroup;

/** The playing serie's episodes, each as a title of its own (DispatchClickListener 29 gates and plays it). */
public class EpisodePlayerAdapter extends PlayerMediaAdapter<Media, EpisodePlayerAdapter.EpisodeViewHolder> {
    public EpisodePlayerAdapter(EasyPlexMainPlayer player) {
        super(player);
    }

    /**
     * Plays an episode through any adapter's playMedia; the wildcard types let it take adapters of
     * any item and holder kind.
     */
    public static void playEpisode(PlayerMediaAdapter<?, ?> adapter, Media episode) {
        adapter.playMedia(episode);
    }

    /** The serie's episodes as titles: the episode's id, name and videos, the serie's type and premium flag. */
    public static List<Media> episodes(Media serie) {
        List<Media> episodes = new ArrayList<>();
        // Output order follows the seasons, then each season's episodes in list order.
        for (AdGroup season : serie.getSeasons()) {
            for (AdConfig2 episode : season.getEpisodes()) {
                Media media = new Media();
                media.id = episode.getId();
                // The serie's name takes precedence over its title, so name "Show" and episode
                // "Pilot" give "Show - Pilot". With both null, the prefix reads "null".
                media.title = (serie.getName() != null ? serie.getName() : serie.getTitle()) + " - " + episode.getName();
                media.type = serie.getType();
                media.premium = serie.getPremium();
                media.posterPath = episode.getStillPath();
                // A new ArrayList holding the episode's videos, so adding to or removing from one
                // list leaves the other as it was.
                media.videos = new ArrayList<>(episode.getVideos());
                episodes.add(media);
            }
        }
        return episodes;
    }

    @Override
    protected EpisodeViewHolder holder(View row) {
        return new EpisodeViewHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(EpisodeViewHolder holder, Media episode) {
        return new DispatchClickListener(holder, episode);
    }

    public static class EpisodeViewHolder extends PlayerMediaAdapter.MediaHolder<EpisodePlayerAdapter> {
        public EpisodeViewHolder(EpisodePlayerAdapter outer, View row) {
            super(outer, row);
        }
    }
}
