/*
 * Records the outcome of a Google Mobile Ads rewarded-ad load on AnimeDetailsActivity: a loaded ad
 * is stored in activity.rewardedAd, and a failure sets that field to null, so a failed load leaves
 * no earlier ad in place.
 */
package app.details;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.megaflix.ui.animes.AnimeDetailsActivity;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoader(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // Ad successfully loaded.
        activity.rewardedAd = rewardedAd;

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Ad failed to load.

        activity.rewardedAd = null;


    }


}
