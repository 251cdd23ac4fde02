package app.mylist;

import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the movie that a favourites row loaded. */
public class MovieDetailsObserver extends DetailsOpener {
    public MovieDetailsObserver(MediaFavoritesFragment.MediaFavoritesHolder holder) {
        super(holder.outer.context, MovieDetailsActivity.class);
    }
}
