package servers;

import com.megaflix.ui.base.DetailsOpener;

/** Opens the anime a "More titles" row loaded. */
public class AnimeDetailsObserver extends DetailsOpener {
    public AnimeDetailsObserver(ServerListAdapter.ServerListHolder holder) {
        super(holder.outer.context, com.megaflix.ui.animes.AnimeDetailsActivity.class);
    }
}
