package history;

import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import app.mylist.SeriesHistoryFragment;

/** Opens the serie that a series history row loaded. */
public class SerieDetailsObserver extends DetailsOpener {
    public SerieDetailsObserver(SeriesHistoryFragment.SeriesHistoryHolder holder) {
        super(holder.outer.context, SerieDetailsActivity.class);
    }
}
