package app.details;

import com.appnext.core.callbacks.OnAdError;
import com.megaflix.ui.animes.AnimeDetailsActivity;

public final class AdErrorIgnorer implements OnAdError {
    /**
     * Shared stateless instance. Every ad error is handled the same way.
     */
    public static final AdErrorIgnorer INSTANCE = new AdErrorIgnorer();

    // Ad errors are ignored; only the activity class is touched.
    @Override
    public final void adError(String error) {
        int i = AnimeDetailsActivity.adState;
    }
}
