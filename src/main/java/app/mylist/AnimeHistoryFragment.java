/*
 * Adapter for the anime rows stored on the device, read from the anime DAO; the row body and its
 * action button each get their own listener, built from the holder and the item.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** My anime (local); a row opens the anime, remove deletes it after a confirm. */
public class AnimeHistoryFragment extends RowAdapter<Animes, AnimeHistoryFragment.AnimeHistoryHolder> {
    public AnimeHistoryFragment(Context context) {
        super(context);
        // The query goes in as a method reference, so it does not run in the constructor.
        from(database.animeDao::all);
    }

    @Override
    protected AnimeHistoryHolder holder(View row) {
        return new AnimeHistoryHolder(row);
    }

    @Override
    protected View.OnClickListener open(AnimeHistoryHolder holder, Animes item) {
        return new DispatchClickListener(holder, item);
    }

    @Override
    protected View.OnClickListener action(AnimeHistoryHolder holder, Animes item) {
        return new ClickAction(holder, item);
    }

    public class AnimeHistoryHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter, so listeners that receive only the holder can reach its
         * context.
         */
        public final AnimeHistoryFragment outer = AnimeHistoryFragment.this;

        public AnimeHistoryHolder(View row) {
            super(row);
        }
    }
}
