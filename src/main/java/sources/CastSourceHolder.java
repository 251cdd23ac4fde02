package sources;

import android.view.View;

import com.megaflix.data.local.entity.History;

import app.details.PlaybackClickListener;
import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** A source of an episode from the watch history whose sheet rows are PlaybackClickListener id 8 (see SourceHolder). */
public class CastSourceHolder extends SourceHolder {
    public CastSourceHolder(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
    }

    @Override
    protected View.OnClickListener castButton(int which) {
        return new PlaybackClickListener(this, links, which, titles);
    }
}
