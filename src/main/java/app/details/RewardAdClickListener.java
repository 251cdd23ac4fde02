/*
 * Starts a rewarded ad for an episode after the user confirms in a dialog, picking the network
 * named by the rewarded-network setting and then dismissing the dialog. Two constructors fix a
 * kind: 0 for an anime AdManagerHolder, 1 for a SerieRewardedAdTask. onClick casts the shared
 * owner back to that type and runs the same network chain against that owner's manager. Every
 * network branch passes autoplay, episode and index to at least one listener, and the AppLovin and
 * StartApp branches keep their ad objects in the manager's fields.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.megaflix.R;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import series.SerieRewardedAdController;
import ads.AdConfig2;

public final class RewardAdClickListener implements View.OnClickListener {
    /**
     * Typed as Object because it holds either holder type; kind decides which cast onClick
     * applies, so the two must stay paired as the constructors set them.
     */
    public final Object owner;
    public final AdConfig2 episode;
    public final int index;
    public final boolean autoPlay;
    public final Dialog dialog;
    public final int kind;

    public RewardAdClickListener(AdManager.AdManagerHolder owner, AdConfig2 episode, int index, boolean autoPlay, Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.autoPlay = autoPlay;
        this.dialog = dialog;
    }

    public RewardAdClickListener(SerieRewardedAdController.SerieRewardedAdTask owner, AdConfig2 episode, int index, boolean autoPlay, Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.autoPlay = autoPlay;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 takes the anime branch; any other kind, which only the series constructor
        // produces as 1, takes the default branch.
        switch (this.kind) {
            case 0: {
                final AdManager.AdManagerHolder h = (AdManager.AdManagerHolder) owner;
                final AdConfig2 episode = this.episode;
                final int index = this.index;
                final boolean autoPlay = this.autoPlay;
                final Dialog dialog = this.dialog;

                // Some networks are matched against string resources and Vungle, AppNext and
                // Ironsource against fixed literals. When nothing matches, no ad starts but the
                // dialog is still dismissed below.
                String ads_mode = h.manager.repository.getSettings().getRewardedNetwork();

                if (h.manager.activity.getString(R.string.applovin).equals(ads_mode)) {
                    // A fresh instance is fetched and loaded, and shown only if it already reports
                    // ready at this moment; the reward listener is attached after that check.
                    h.manager.maxRewardedAd = MaxRewardedAd.getInstance(h.manager.repository.getSettings().getApplovinRewardedUnitId(), (AnimeDetailsActivity) h.manager.activity);

                    h.manager.maxRewardedAd.loadAd();

                    if (h.manager.maxRewardedAd.isReady()) {
                        h.manager.maxRewardedAd.showAd();
                    }

                    h.manager.maxRewardedAd.setListener(new AppLovinRewardListener(h, autoPlay, episode, index));
                } else if ("Vungle".equals(ads_mode)) {
                    // Load and play are issued back to back on the same placement; the load
                    // listener gets only the holder, while the play listener gets the episode
                    // data.
                    Vungle.loadAd(h.manager.repository.getSettings().getVunglePlacementId(), new RewardedAdListener(h));

                    Vungle.playAd(h.manager.repository.getSettings().getVunglePlacementId(), new AdConfig(), new AdEndListener(h, autoPlay, episode, index));
                } else if ("AppNext".equals(ads_mode)) {
                    // showAd is called straight after loadAd, and all callbacks, including the
                    // close handler that carries the episode data, are registered after both
                    // calls.
                    final RewardedVideo rewardedVideo = new RewardedVideo(h.manager.activity, h.manager.repository.getSettings().getAppNextPlacementId());

                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.ANIME_LISTENER);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedListener.ANIME);
                    rewardedVideo.setOnAdClickedCallback(AppnextClickHandler.OPTION_0);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedHandler(h, autoPlay, episode, index));
                    rewardedVideo.setOnAdErrorCallback(AdErrorIgnorer.INSTANCE);
                    rewardedVideo.setOnVideoEndedCallback(com.criteo.publisher.p0_2.g);
                } else if ("Ironsource".equals(ads_mode)) {

                    // The show request precedes registering the rewarded-video listener that
                    // carries the episode data.
                    IronSource.showRewardedVideo(h.manager.repository.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setRewardedVideoListener(new RewardedVideoHandler(h, autoPlay, episode, index));

                } else if (h.manager.activity.getString(R.string.startapp).equals(ads_mode)) {
                    // A new StartAppAd replaces the manager's previous one; the video listener is
                    // set before loading, and the load callback receives only the holder.
                    h.manager.startAppAd = new StartAppAd(h.manager.activity);

                    // The final argument is 1 here and 0 in the AdMob branch, the two places this
                    // listener is used.
                    h.manager.startAppAd.setVideoListener(new AnimeRewardListener(h, autoPlay, episode, index, 1));

                    h.manager.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventForwarder(h));

                } else if (h.manager.activity.getString(R.string.unityads).equals(ads_mode)) {

                    // When Unity Ads is not ready, nothing is shown and the click only dismisses
                    // the dialog.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((AnimeDetailsActivity) h.manager.activity, h.manager.repository.getSettings().getUnityRewardedPlacement(), new UnityAdsShowListener(h, autoPlay, episode, index));
                    }

                } else if (h.manager.activity.getString(R.string.admob).equals(ads_mode)) {
                    // AdMob relies on a rewarded ad already held by the manager; when it is null
                    // the user sees a toast and nothing plays.
                    if (h.manager.rewardedAd == null) {
                        Toast.makeText(h.manager.activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        h.manager.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(h));

                        h.manager.rewardedAd.show((AnimeDetailsActivity) h.manager.activity, new AnimeRewardListener(h, autoPlay, episode, index, 0));
                    }
                } else if (h.manager.activity.getString(R.string.appodeal).equals(ads_mode)) {
                    // Appodeal shows its rewarded video before the callbacks carrying the episode
                    // data are registered.
                    Appodeal.show((AnimeDetailsActivity) h.manager.activity, Appodeal.REWARDED_VIDEO);

                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(h, autoPlay, episode, index));

                } else if (h.manager.activity.getString(R.string.facebook).equals(ads_mode)) {
                    // The Facebook branch builds an interstitial, not a rewarded ad, and only
                    // loads it; the handler receives the ad instance together with the episode
                    // data.
                    InterstitialAd interstitialAd = new InterstitialAd(h.manager.activity, h.manager.repository.getSettings().getFacebookUnitId());

                    InterstitialAdListener listener = new InterstitialAdHandler(h, interstitialAd, autoPlay, episode, index);

                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                }

                // Dismissal happens right after the ad request, in every branch, without waiting
                // for any ad callback.
                dialog.dismiss();

                break;
            }

            // Covers kind 1. It mirrors case 0 with a SerieDetailsActivity cast.
            default:
                final SerieRewardedAdController.SerieRewardedAdTask h2 = (SerieRewardedAdController.SerieRewardedAdTask) owner;
                final AdConfig2 episode2 = this.episode;
                final int index2 = this.index;
                final boolean autoPlay2 = this.autoPlay;
                final Dialog dialog2 = this.dialog;

                String ads_mode2 = h2.manager.repository.getSettings().getRewardedNetwork();

                if (h2.manager.activity.getString(R.string.applovin).equals(ads_mode2)) {
                    h2.manager.maxRewardedAd = MaxRewardedAd.getInstance(h2.manager.repository.getSettings().getApplovinRewardedUnitId(), (SerieDetailsActivity) h2.manager.activity);

                    h2.manager.maxRewardedAd.loadAd();

                    if (h2.manager.maxRewardedAd.isReady()) {
                        h2.manager.maxRewardedAd.showAd();
                    }

                    h2.manager.maxRewardedAd.setListener(new AppLovinRewardListener(h2, autoPlay2, episode2, index2));
                } else if ("Vungle".equals(ads_mode2)) {
                    Vungle.loadAd(h2.manager.repository.getSettings().getVunglePlacementId(), new RewardedAdListener(h2));

                    Vungle.playAd(h2.manager.repository.getSettings().getVunglePlacementId(), new AdConfig(), new AdEndListener(h2, autoPlay2, episode2, index2));
                } else if ("AppNext".equals(ads_mode2)) {
                    final RewardedVideo rewardedVideo = new RewardedVideo(h2.manager.activity, h2.manager.repository.getSettings().getAppNextPlacementId());

                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    // AppNext callbacks here use the episode variants of the shared handlers, and
                    // errors go to AppnextErrorHandler.OPTION_1 instead of AdErrorIgnorer.
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.EPISODE_LISTENER);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedListener.EPISODE);
                    rewardedVideo.setOnAdClickedCallback(AppnextClickHandler.OPTION_1);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedHandler(h2, autoPlay2, episode2, index2));
                    rewardedVideo.setOnAdErrorCallback(AppnextErrorHandler.OPTION_1);
                    rewardedVideo.setOnVideoEndedCallback(com.criteo.publisher.f0_2.l);
                } else if ("Ironsource".equals(ads_mode2)) {

                    IronSource.showRewardedVideo(h2.manager.repository.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setRewardedVideoListener(new RewardedVideoHandler(h2, autoPlay2, episode2, index2));

                } else if (h2.manager.activity.getString(R.string.startapp).equals(ads_mode2)) {
                    h2.manager.startAppAd = new StartAppAd(h2.manager.activity);

                    h2.manager.startAppAd.setVideoListener(new AnimeRewardListener(h2, autoPlay2, episode2, index2, 1));

                    h2.manager.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventForwarder(h2));

                } else if (h2.manager.activity.getString(R.string.unityads).equals(ads_mode2)) {

                    // As in case 0, an unready Unity Ads silently skips showing.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((SerieDetailsActivity) h2.manager.activity, h2.manager.repository.getSettings().getUnityRewardedPlacement(), new UnityAdsShowListener(h2, autoPlay2, episode2, index2));
                    }

                } else if (h2.manager.activity.getString(R.string.admob).equals(ads_mode2)) {
                    // Same null check as the anime branch: the series manager's rewarded ad must
                    // be preloaded, otherwise only a toast appears.
                    if (h2.manager.rewardedAd == null) {
                        Toast.makeText(h2.manager.activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        h2.manager.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(h2));

                        h2.manager.rewardedAd.show((SerieDetailsActivity) h2.manager.activity, new AnimeRewardListener(h2, autoPlay2, episode2, index2, 0));
                    }
                } else if (h2.manager.activity.getString(R.string.appodeal).equals(ads_mode2)) {
                    Appodeal.show((SerieDetailsActivity) h2.manager.activity, Appodeal.REWARDED_VIDEO);

                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(h2, autoPlay2, episode2, index2));

                } else if (h2.manager.activity.getString(R.string.facebook).equals(ads_mode2)) {
                    InterstitialAd interstitialAd = new InterstitialAd(h2.manager.activity, h2.manager.repository.getSettings().getFacebookUnitId());

                    InterstitialAdListener listener = new InterstitialAdHandler(h2, interstitialAd, autoPlay2, episode2, index2);

                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                }

                // Like case 0, the dialog closes immediately after the ad request regardless of
                // the network chosen.
                dialog2.dismiss();

                break;
        }
    }
}
