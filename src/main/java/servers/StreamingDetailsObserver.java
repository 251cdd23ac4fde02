package servers;

import com.megaflix.ui.base.DetailsOpener;

/** Opens the stream a "More titles" row loaded. */
public class StreamingDetailsObserver extends DetailsOpener {
    public StreamingDetailsObserver(ServerListAdapter.ServerListHolder holder) {
        super(holder.outer.context, com.megaflix.ui.streaming.StreamingetailsActivity.class);
    }
}
