/*
 * Holds only nested types. TorrentViewHolder is a SourceHolder whose player-sheet in-app row is a
 * StreamClickListener given the episode and the direct links of all its servers.
 */
package sources;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;

import app.details.StreamClickListener;
import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** Holder types of a source's streams; the sheet's in-app row is StreamClickListener type 4. */
public class TorrentHolder {
    public static class TorrentAdapter {
        public static class TorrentViewHolder extends SourceHolder {
            public TorrentViewHolder(CastItemClick click, HistoryItem item, History history, int position) {
                super(click, item, history, position);
            }

            @Override
            protected View.OnClickListener playButton(int which, Dialog sheet) {
                // videoLinks gathers every server's links in server order, so this list is built
                // fresh and can differ from the quality links held in links.
                return new StreamClickListener(this, episode(), position, videoLinks(), position, sheet);
            }
        }
    }
}
