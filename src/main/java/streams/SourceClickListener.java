package streams;

import com.megaflix.data.local.entity.History;

import history.HistoryItem;
import streaming.LinkChooserListener;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** The resolver callback of an episode's hosted server picked from the watch history (StreamChoiceListener kind 7). */
public class SourceClickListener extends LinkChooserListener {
    public SourceClickListener(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
    }
}
