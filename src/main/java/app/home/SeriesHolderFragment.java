/*
 * Lists popular series through RowAdapter, which asks this class for a holder per row and a click
 * listener per item. Each click is handled by a ClickAction built from the holder and that serie.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;

/** Popular series; a row opens the serie's details. */
public class SeriesHolderFragment extends RowAdapter<Media, SeriesHolderFragment.SeriesHolderClick> {
    public SeriesHolderFragment(Context context) {
        super(context);
    }

    @Override
    protected SeriesHolderClick holder(View row) {
        return new SeriesHolderClick(row);
    }

    @Override
    protected View.OnClickListener open(SeriesHolderClick holder, Media item) {
        return new ClickAction(holder, item);
    }

    /**
     * This is an inner class, so each holder carries `outer`, which gives ClickAction a path back
     * to this adapter.
     */
    public class SeriesHolderClick extends RecyclerView.ViewHolder {
        public final SeriesHolderFragment outer = SeriesHolderFragment.this;

        public SeriesHolderClick(View row) {
            super(row);
        }
    }
}
