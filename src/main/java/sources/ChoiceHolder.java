package sources;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;

import app.details.StreamClickListener;
import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** A source of an episode from the watch history (an anime's hosted one); its sheet's in-app row is StreamClickListener type 5. */
public class ChoiceHolder extends SourceHolder {
    public ChoiceHolder(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
    }

    @Override
    protected View.OnClickListener playButton(int which, Dialog sheet) {
        return new StreamClickListener(this, episode(), position, links, which, sheet);
    }
}
