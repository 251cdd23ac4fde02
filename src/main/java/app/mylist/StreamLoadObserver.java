package app.mylist;

import com.megaflix.ui.streaming.StreamingetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the live stream that a streams row loaded. */
public class StreamLoadObserver extends DetailsOpener {
    public StreamLoadObserver(StreamListFragment.StreamListHolder holder) {
        super(holder.outer.context, StreamingetailsActivity.class);
    }
}
