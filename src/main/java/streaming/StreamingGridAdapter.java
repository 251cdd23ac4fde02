/*
 * Binds Media items into rows through RowAdapter, which asks holder for each row's view holder and
 * open for its click listener. Every row click goes to a ClickActionListener built from the holder
 * and the item. GridHolder is an inner class, so each holder keeps the adapter that created it.
 */
package streaming;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.listeners.ClickActionListener;

/** Live streams of a genre; a row opens the stream's details. */
public class StreamingGridAdapter extends RowAdapter<Media, StreamingGridAdapter.GridHolder> {
    public StreamingGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected GridHolder holder(View row) {
        return new GridHolder(row);
    }

    @Override
    protected View.OnClickListener open(GridHolder holder, Media item) {
        return new ClickActionListener(holder, item);
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        public static int viewType;
        public final StreamingGridAdapter outer = StreamingGridAdapter.this;

        public GridHolder(View row) {
            super(row);
        }
    }
}
