/*
 * AdMob listener for the anime details screen; its only override, onAdFailedToLoad, has an empty
 * body, so load failures are not acted on.
 */
package app.details;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AnimeAdListener extends AdListener {

    public AnimeAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
