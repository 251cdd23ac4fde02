/*
 * Adapter for the watchlist, read from the same movie DAO query that the favourites list uses when
 * it is not online; the row body gets a ClickAction and the action button a DispatchClickListener.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** My watchlist of movies (local); a row opens the movie, remove deletes it after a confirm. */
public class MediaWatchlistFragment extends RowAdapter<Media, MediaWatchlistFragment.MediaWatchlistHolder> {
    public MediaWatchlistFragment(Context context) {
        super(context);
        // Passed as a method reference, so the query does not run in the constructor.
        from(database.movieDao::all);
    }

    @Override
    protected MediaWatchlistHolder holder(View row) {
        return new MediaWatchlistHolder(row);
    }

    @Override
    protected View.OnClickListener open(MediaWatchlistHolder holder, Media item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(MediaWatchlistHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class MediaWatchlistHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, through which MovieLoadObserver takes its context.
         */
        public final MediaWatchlistFragment outer = MediaWatchlistFragment.this;

        public MediaWatchlistHolder(View row) {
            super(row);
        }
    }
}
