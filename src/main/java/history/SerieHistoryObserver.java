package history;

import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import streams.StreamSelector.StreamAdapter;

/** Opens the serie that a history row of the stream selector loaded. */
public class SerieHistoryObserver extends DetailsOpener {
    public SerieHistoryObserver(StreamAdapter adapter) {
        super(adapter.outer.context, SerieDetailsActivity.class);
    }
}
