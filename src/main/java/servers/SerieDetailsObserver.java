package servers;

import com.megaflix.ui.base.DetailsOpener;

/** Opens the serie a "More titles" row loaded. */
public class SerieDetailsObserver extends DetailsOpener {
    public SerieDetailsObserver(ServerListAdapter.ServerListHolder holder) {
        super(holder.outer.context, com.megaflix.ui.seriedetails.SerieDetailsActivity.class);
    }
}
