/*
 * A StreamSourceHolder, keeping its player-sheet rows, whose quality chooser is a
 * StreamChooserListener built from the links and labels just stored, with the item and history.
 */
package streaming;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.History;

import app.details.StreamChooserListener;
import history.HistoryItem;
import sources.StreamSourceHolder;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** An episode's hosted source from the watch history whose qualities go to StreamChooserListener kind 4. */
public class LinkChooserListener extends StreamSourceHolder {
    /**
     * The same row click as holder, held under the name the chooser listener reads.
     */
    public final CastItemClick owner;

    public LinkChooserListener(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
        owner = click;
    }

    @Override
    protected DialogInterface.OnClickListener chooser() {
        // A new listener is made on each call, after links and titles have been set for the
        // fetched qualities.
        return new StreamChooserListener(this, links, titles, item, history);
    }
}
