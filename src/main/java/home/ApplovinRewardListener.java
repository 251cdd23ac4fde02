/*
 * Turns a finished ad from several networks into playback of one latest episode. One instance
 * holds the row's holder and episode and serves as the listener for AppLovin, Vungle, IronSource,
 * Unity and Facebook. Each network's completion callback goes through rewarded(), which asks the
 * holder to start the stream. AppLovin's hide callback reloads the shared rewarded ad, and a
 * Facebook interstitial is shown as soon as it loads. The other callbacks do nothing.
 */
package home;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.home.SettingsFragment;

/**
 * The rewarded-ad listener of the latest-episode lists: AppLovin's, and the Vungle, IronSource,
 * Unity and Facebook ones the holder's show* methods start. Once rewarded, the episode plays.
 */
public class ApplovinRewardListener implements MaxRewardedAdListener, LoadAdCallback, PlayAdCallback, RewardedVideoListener, IUnityAdsShowListener, InterstitialAdListener {
    public final SettingsFragment.SettingsDialogHolder holder;
    public final LatestEpisodes episode;
    public final int position;

    public ApplovinRewardListener(SettingsFragment.SettingsDialogHolder holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    /**
     * Every network reaches playback through this one method, so a change to what a reward does is
     * made only here.
     */
    private void rewarded() {
        holder.startStream(episode);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded();
    }

    // The ad is used up; load the next one.
    @Override
    public void onAdHidden(MaxAd ad) {
        // This reloads the rewarded ad kept by the holder's owner so the next tap has one ready.
        // It runs on every hide, whether or not a reward was given.
        holder.owner.maxRewardedAd.loadAd();
    }

    /**
     * This Vungle end callback checks neither completed nor isCTAClicked, so any ad that ends
     * starts the episode.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        rewarded();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        rewarded();
    }

    /**
     * The Unity completion state is not checked, so a show that ends in any state starts playback.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        rewarded();
    }

    /**
     * The cast means that only Facebook InterstitialAd instances may be given this listener.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    /**
     * Facebook interstitials have no reward event, so dismissing one counts as the reward.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        rewarded();
    }

    /**
     * None of the callbacks from here down acts, so a failed load or show never starts playback
     * and tells the user nothing.
     */
    @Override public void onAdLoaded(MaxAd ad) { }
    @Override public void onAdDisplayed(MaxAd ad) { }
    @Override public void onAdClicked(MaxAd ad) { }
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) { }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
    @Override public void onRewardedVideoStarted(MaxAd ad) { }
    @Override public void onRewardedVideoCompleted(MaxAd ad) { }
    @Override public void onAdLoad(String placementId) { }
    @Override public void onError(String placementId, VungleException error) { }
    @Override public void creativeId(String creativeId) { }
    @Override public void onAdStart(String placementId) { }
    @Override public void onAdEnd(String placementId) { }
    @Override public void onAdClick(String placementId) { }
    @Override public void onAdRewarded(String placementId) { }
    @Override public void onAdLeftApplication(String placementId) { }
    @Override public void onAdViewed(String placementId) { }
    @Override public void onRewardedVideoAvailabilityChanged(boolean available) { }
    @Override public void onRewardedVideoAdOpened() { }
    @Override public void onRewardedVideoAdClosed() { }
    @Override public void onRewardedVideoAdStarted() { }
    @Override public void onRewardedVideoAdEnded() { }
    @Override public void onRewardedVideoAdShowFailed(IronSourceError error) { }
    @Override public void onRewardedVideoAdClicked(Placement placement) { }
    @Override public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) { }
    @Override public void onUnityAdsShowStart(String placementId) { }
    @Override public void onUnityAdsShowClick(String placementId) { }
    @Override public void onInterstitialDisplayed(Ad ad) { }
    @Override public void onError(Ad ad, AdError adError) { }
    @Override public void onAdClicked(Ad ad) { }
    @Override public void onLoggingImpression(Ad ad) { }
}
