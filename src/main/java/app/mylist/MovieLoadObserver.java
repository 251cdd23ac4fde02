package app.mylist;

import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the movie that a watchlist row loaded. */
public class MovieLoadObserver extends DetailsOpener {
    public MovieLoadObserver(MediaWatchlistFragment.MediaWatchlistHolder holder) {
        super(holder.outer.context, MovieDetailsActivity.class);
    }
}
