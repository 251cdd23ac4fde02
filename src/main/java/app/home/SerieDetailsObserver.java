package app.home;

import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the serie that a latest-episode row loaded. */
public class SerieDetailsObserver extends DetailsOpener {
    public SerieDetailsObserver(EpisodeSeriesFragment.EpisodeSeriesHolder holder) {
        super(holder.outer.context, SerieDetailsActivity.class);
    }
}
