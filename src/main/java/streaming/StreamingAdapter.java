/*
 * Adapts RowAdapter to live streams. It supplies the holder to wrap each row view and the click
 * listener for a row, a ClickActionListener for the holder and its stream. How rows are built and
 * bound is left to RowAdapter.
 */
package streaming;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.listeners.ClickActionListener;

/** Live streams; a row opens the stream's details. */
public class StreamingAdapter extends RowAdapter<Media, StreamingAdapter.StreamingHolder> {
    public StreamingAdapter(Context context) {
        super(context);
    }

    @Override
    protected StreamingHolder holder(View row) {
        return new StreamingHolder(row);
    }

    @Override
    protected View.OnClickListener open(StreamingHolder holder, Media item) {
        // ClickActionListener takes the holder, which links to this adapter through outer,
        // together with the stream to open.
        return new ClickActionListener(holder, item);
    }

    /**
     * Non-static inner class, so every holder is tied to the adapter that created it.
     */
    public class StreamingHolder extends RecyclerView.ViewHolder {
        public static int viewType;
        /**
         * Lets the row's listener reach the adapter, and through it RowAdapter's context.
         */
        public final StreamingAdapter outer = StreamingAdapter.this;

        public StreamingHolder(View row) {
            super(row);
        }
    }
}
