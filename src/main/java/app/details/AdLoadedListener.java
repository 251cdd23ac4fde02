/*
 * Ad-loaded callback for two screens: kind 1 reads the episode screen's static ad state and any
 * other kind reads the anime screen's, and neither branch does anything further with the value.
 */
package app.details;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;

public final class AdLoadedListener implements OnAdLoaded {
    public final int kind;

    public AdLoadedListener(int kind) {
        this.kind = kind;
    }

    /**
     * One shared instance per screen, told apart only by kind.
     */
    public static final AdLoadedListener EPISODE_LISTENER = new AdLoadedListener(1);
    public static final AdLoadedListener ANIME_LISTENER = new AdLoadedListener(0);

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType type) {
        switch (kind) {
            case 1:
                int i = EpisodeDetailsActivity.adState;
                return;
            default:
                int j = AnimeDetailsActivity.adState;
        }
    }
}
