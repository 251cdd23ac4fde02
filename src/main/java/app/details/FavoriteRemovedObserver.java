package app.details;

import com.megaflix.ui.animes.AnimeDetailsActivity;

/** The answer to removing the anime from the online favourites. */
public class FavoriteRemovedObserver extends FavoriteAddedObserver {
    public FavoriteRemovedObserver(AnimeDetailsActivity activity) {
        super(activity, false);
    }
}
