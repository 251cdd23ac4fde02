/*
 * Supplies RowAdapter with a plain ViewHolder per row. For each serie row, open() builds a
 * DispatchClickListener from the holder and its Media.
 */
package home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.DispatchClickListener;

/** Series of the home screen; a row opens the serie's details. */
public class SeriesAdapter extends RowAdapter<Media, SeriesAdapter.ViewHolder> {
    public SeriesAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder holder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected View.OnClickListener open(ViewHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * DispatchClickListener is given only the holder, so this field is its way back to the
         * adapter.
         */
        public final SeriesAdapter outer = SeriesAdapter.this;

        public ViewHolder(View row) {
            super(row);
        }
    }
}
