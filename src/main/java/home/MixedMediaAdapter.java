/*
 * Supplies RowAdapter with the two hooks for a mixed list of movies, series and anime. holder()
 * wraps each row view, and open() gives each Media a DispatchClickListener built from that holder
 * and the item.
 */
package home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.DispatchClickListener;
import databinding.MediaItemBinding;

/** Movies, series and anime together; a row opens the details screen of its kind. */
public class MixedMediaAdapter extends RowAdapter<Media, MixedMediaAdapter.ViewHolder> {
    public MixedMediaAdapter(Context context) {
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
         * This lets code that is given only the holder reach the adapter that made it.
         */
        public final MixedMediaAdapter outer = MixedMediaAdapter.this;
        public final MediaItemBinding binding;

        public ViewHolder(View row) {
            super(row);
            // The binding is made once per holder from its row view and is reused each time the
            // row is rebound.
            binding = new MediaItemBinding(row);
        }
    }
}
