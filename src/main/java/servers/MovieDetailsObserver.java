package servers;

import com.megaflix.ui.base.DetailsOpener;

/** Opens the movie a "More titles" row loaded. */
public class MovieDetailsObserver extends DetailsOpener {
    public MovieDetailsObserver(ServerListAdapter.ServerListHolder holder) {
        super(holder.outer.context, com.megaflix.ui.moviedetails.MovieDetailsActivity.class);
    }
}
