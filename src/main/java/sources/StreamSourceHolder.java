/*
 * Supplies the player sheet's Web Video Caster and in-app rows with this class as their holder
 * type. The calls repeat SourceHolder's, but Java chooses constructor overloads by the static type
 * of this, so these listeners receive a StreamSourceHolder.
 */
package sources;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;

import app.details.ActionClickListener2;
import app.details.PlaybackClickListener;
import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** A source of an episode from the watch history whose sheet rows are PlaybackClickListener id 7 (see SourceHolder). */
public class StreamSourceHolder extends SourceHolder {
    public StreamSourceHolder(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
    }

    @Override
    protected View.OnClickListener castButton(int which) {
        // which indexes links, and titles carries the labels set alongside them.
        return new PlaybackClickListener(this, links, which, titles);
    }

    @Override
    protected View.OnClickListener playButton(int which, Dialog sheet) {
        // The watch-history item and history go with the pick so the in-app player knows what is
        // playing.
        return new ActionClickListener2(this, item, history, links, which, sheet);
    }
}
