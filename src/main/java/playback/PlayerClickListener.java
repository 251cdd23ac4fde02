/*
 * Handles a tap on the in-app player row of the server sheet. The tapped server's link is read
 * from the history item's first entry and passed, with the adapter, item and history, to
 * StreamAdapter.startEpisodeStream, and then the sheet is hidden.
 */
package playback;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;

import history.HistoryItem;
import streams.StreamSelector.StreamAdapter;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** The player sheet's in-app row for a server of an episode from the watch history. */
public class PlayerClickListener implements View.OnClickListener {
    public final CastItemClick click;
    public final HistoryItem item;
    public final History history;
    public final int which;
    public final Dialog dialog;

    public PlayerClickListener(CastItemClick click, HistoryItem item, History history, int which, Dialog dialog) {
        this.click = click;
        this.item = item;
        this.history = history;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // which indexes the first entry's video list. An empty item list, or an index past the
        // videos, throws IndexOutOfBoundsException before anything plays or the dialog hides.
        StreamAdapter.startEpisodeStream(click.adapter, item, history, which, item.getItems().get(0).getVideos().get(which).getLink());
        dialog.hide();
    }
}
