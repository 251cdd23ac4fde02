package history;

import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import streams.StreamSelector.StreamAdapter;

/** Opens the movie that a history row of the stream selector loaded. */
public class MovieHistoryObserver extends DetailsOpener {
    public MovieHistoryObserver(StreamAdapter adapter) {
        super(adapter.outer.context, MovieDetailsActivity.class);
    }
}
