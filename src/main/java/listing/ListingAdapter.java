/*
 * Supplies RowAdapter with a plain ItemViewHolder per row. open() builds a DispatchClickListener
 * from the holder and the row's Media, and that listener picks the details screen.
 */
package listing;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.DispatchClickListener;

/** A listing of titles of every type; a row opens the details screen of its type. */
public class ListingAdapter extends RowAdapter<Media, ListingAdapter.ItemViewHolder> {
    public ListingAdapter(Context context) {
        super(context);
    }

    @Override
    protected ItemViewHolder holder(View row) {
        return new ItemViewHolder(row);
    }

    @Override
    protected View.OnClickListener open(ItemViewHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The click listener is given only the holder, so this field is its way back to the
         * adapter.
         */
        public final ListingAdapter outer = ListingAdapter.this;

        public ItemViewHolder(View row) {
            super(row);
        }
    }
}
