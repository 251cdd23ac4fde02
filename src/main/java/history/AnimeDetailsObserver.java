package history;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

import app.mylist.AnimeHistoryFragment;

/** Opens the anime that an anime history row loaded. */
public class AnimeDetailsObserver extends DetailsOpener {
    public AnimeDetailsObserver(AnimeHistoryFragment.AnimeHistoryHolder holder) {
        super(holder.outer.context, AnimeDetailsActivity.class);
    }
}
