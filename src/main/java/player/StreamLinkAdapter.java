/*
 * Shows the playing title's stream links as rows in the player. Each row is labelled with its
 * link's server, and a tap goes to a DispatchClickListener built from the row holder and that
 * link.
 */
package player;

import android.view.View;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import app.details.DispatchClickListener;
import app.listeners.PlayerMediaAdapter;
import app.media.MediaModel;
import links.EpisodeLink;

/** The playing title's links (DispatchClickListener 27): embed, hosted (resolved) or direct. */
public class StreamLinkAdapter extends PlayerMediaAdapter<EpisodeLink, StreamLinkAdapter.ViewHolder> {
    public MediaModel mediaModel;

    public StreamLinkAdapter(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    protected ViewHolder holder(View row) {
        return new ViewHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(ViewHolder holder, EpisodeLink link) {
        return new DispatchClickListener(holder, link);
    }

    @Override
    protected String label(EpisodeLink link) {
        // The label is the server name alone; a link on server "S1" shows "S1".
        return link.getServer();
    }

    public static class ViewHolder extends PlayerMediaAdapter.MediaHolder<StreamLinkAdapter> {
        public ViewHolder(StreamLinkAdapter outer, View row) {
            super(outer, row);
        }
    }
}
