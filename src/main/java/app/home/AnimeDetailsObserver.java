package app.home;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;

/** Opens the anime that a latest-episode row loaded. */
public class AnimeDetailsObserver extends DetailsOpener {
    public AnimeDetailsObserver(EpisodeSeriesFragment.EpisodeSeriesHolder holder) {
        super(holder.outer.context, AnimeDetailsActivity.class);
    }
}
