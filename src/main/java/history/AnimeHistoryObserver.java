package history;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import streams.StreamSelector.StreamAdapter;

/** Opens the anime that a history row of the stream selector loaded. */
public class AnimeHistoryObserver extends DetailsOpener {
    public AnimeHistoryObserver(StreamAdapter adapter) {
        super(adapter.outer.context, AnimeDetailsActivity.class);
    }
}
