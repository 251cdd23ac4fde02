package app.listeners;

import android.view.View;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import player.EpisodePlayerAdapter;
import player.SourceListAdapter;

/** Related series: a row loads the serie (ClickActionListener 0, MediaPlaybackObserver), which plays its first episode. */
public class RelatedMediaAdapter extends PlayerMediaAdapter<Media, RelatedMediaAdapter.RelatedMediaHolder> {
    public RelatedMediaAdapter(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    public void playMedia(Media serie) {
        super.playMedia(EpisodePlayerAdapter.episodes(serie).get(0));
    }

    @Override
    protected RelatedMediaHolder holder(View row) {
        return new RelatedMediaHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(RelatedMediaHolder holder, Media serie) {
        return new ClickActionListener(holder, serie);
    }

    /** A serie row; its go-pro button is the sources' one (DispatchClickListener 28). */
    public static class RelatedMediaHolder extends SourceListAdapter.SourceViewHolder<RelatedMediaAdapter> {
        public RelatedMediaHolder(RelatedMediaAdapter outer, View row) {
            super(outer, row);
        }
    }
}
