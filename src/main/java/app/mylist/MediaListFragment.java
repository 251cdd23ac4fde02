/*
 * Adapter over the rows of the series DAO; the row body gets a ClickAction and the action button a
 * DispatchClickListener, the reverse of the history adapters.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** The series of my lists (local); a row opens the serie, remove deletes it after a confirm. */
public class MediaListFragment extends RowAdapter<Media, MediaListFragment.MediaListHolder> {
    public MediaListFragment(Context context) {
        super(context);
        // Passed as a method reference, so the query does not run during construction.
        from(database.seriesDao::all);
    }

    @Override
    protected MediaListHolder holder(View row) {
        return new MediaListHolder(row);
    }

    @Override
    protected View.OnClickListener open(MediaListHolder holder, Media item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(MediaListHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class MediaListHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners built from the holder the adapter's context, which SerieLoadObserver
         * uses.
         */
        public final MediaListFragment outer = MediaListFragment.this;

        public MediaListHolder(View row) {
            super(row);
        }
    }
}
