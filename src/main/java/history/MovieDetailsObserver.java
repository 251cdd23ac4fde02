package history;

import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import app.mylist.MediaHistoryFragment;

/** Opens the movie that a history row loaded. */
public class MovieDetailsObserver extends DetailsOpener {
    public MovieDetailsObserver(MediaHistoryFragment.MediaHistoryHolder holder) {
        super(holder.outer.context, MovieDetailsActivity.class);
    }
}
