/*
 * Adapter for live streams saved on the device, read from the stream DAO; the row body gets a
 * ClickAction and the action button a DispatchClickListener.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Stream;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** My live streams (local); a row opens the stream, remove deletes it after a confirm. */
public class StreamListFragment extends RowAdapter<Stream, StreamListFragment.StreamListHolder> {
    public StreamListFragment(Context context) {
        super(context);
        // Passed as a method reference, so no query runs in the constructor.
        from(database.streamDao::all);
    }

    @Override
    protected StreamListHolder holder(View row) {
        return new StreamListHolder(row);
    }

    @Override
    protected View.OnClickListener open(StreamListHolder holder, Stream item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(StreamListHolder holder, Stream item) {
        return new DispatchClickListener(holder, item);
    }

    public class StreamListHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, through which StreamLoadObserver reads the context it needs to
         * open the streaming details screen.
         */
        public final StreamListFragment outer = StreamListFragment.this;

        public StreamListHolder(View row) {
            super(row);
        }
    }
}
