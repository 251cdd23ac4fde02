/*
 * Adapter typed on the Series entity and loaded from the same series DAO query as the lists
 * adapter; the row body gets a DispatchClickListener and the action button a ClickAction.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Series;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** My series (local); a row opens the serie, remove deletes it after a confirm. */
public class SeriesHistoryFragment extends RowAdapter<Series, SeriesHistoryFragment.SeriesHistoryHolder> {
    public SeriesHistoryFragment(Context context) {
        super(context);
        // The query goes in as a method reference and does not run during construction.
        from(database.seriesDao::all);
    }

    @Override
    protected SeriesHistoryHolder holder(View row) {
        return new SeriesHistoryHolder(row);
    }

    @Override
    protected View.OnClickListener open(SeriesHistoryHolder holder, Series item) {
        return new DispatchClickListener(holder, item);
    }

    @Override
    protected View.OnClickListener action(SeriesHistoryHolder holder, Series item) {
        return new ClickAction(holder, item);
    }

    public class SeriesHistoryHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listeners that receive only the holder reach this adapter.
         */
        public final SeriesHistoryFragment outer = SeriesHistoryFragment.this;

        public SeriesHistoryHolder(View row) {
            super(row);
        }
    }
}
