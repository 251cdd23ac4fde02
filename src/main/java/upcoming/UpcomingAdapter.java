/*
 * Binds Upcoming items into rows through RowAdapter, which asks holder for each row's view holder
 * and open for its click listener. Each click goes to a ClickActionListener given the adapter's
 * context and the item.
 */
package upcoming;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.ui.base.RowAdapter;

import app.listeners.ClickActionListener;

/** Titles coming soon; a row opens the upcoming title's screen. */
public class UpcomingAdapter extends RowAdapter<Upcoming, UpcomingAdapter.UpcomingHolder> {
    public UpcomingAdapter(Context context) {
        super(context);
    }

    @Override
    protected UpcomingHolder holder(View row) {
        return new UpcomingHolder(row);
    }

    @Override
    protected View.OnClickListener open(UpcomingHolder holder, Upcoming item) {
        return new ClickActionListener(context, item);
    }

    /**
     * A static nested class, so a holder keeps no reference to its adapter.
     */
    public static class UpcomingHolder extends RecyclerView.ViewHolder {
        public static int viewType;

        public UpcomingHolder(View row) {
            super(row);
        }
    }
}
