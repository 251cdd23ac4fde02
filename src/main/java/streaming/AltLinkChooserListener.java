/*
 * A SourceHolder whose quality chooser is a StreamChooserListener built from the links and labels
 * just stored, together with the watch-history item and history.
 */
package streaming;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.History;

import app.details.StreamChooserListener;
import history.HistoryItem;
import sources.SourceHolder;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** An episode's hosted source picked among its sources, whose qualities go to StreamChooserListener kind 5. */
public class AltLinkChooserListener extends SourceHolder {
    /**
     * The same row click as holder, held under the name the chooser listener reads.
     */
    public final CastItemClick owner;

    public AltLinkChooserListener(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
        owner = click;
    }

    @Override
    protected DialogInterface.OnClickListener chooser() {
        // onQualitiesFetched sets links and titles before calling this, so each new listener gets
        // the current qualities.
        return new StreamChooserListener(this, links, titles, item, history);
    }
}
