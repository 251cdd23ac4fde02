package app.mylist;

import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the serie that a row of the lists loaded. */
public class SerieLoadObserver extends DetailsOpener {
    public SerieLoadObserver(MediaListFragment.MediaListHolder holder) {
        super(holder.outer.context, SerieDetailsActivity.class);
    }
}
