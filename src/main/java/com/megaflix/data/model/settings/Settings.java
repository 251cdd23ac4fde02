/*
 * Serializable holder for backend-served settings. Json.read fills it by field name, and it is
 * handed around through SettingsManager. The int switches are flags that the screens compare with
 * 1, and a missing key leaves them at 0. Several getters are aliases over one shared field, so
 * changing such a field changes every alias with it. The string fields stay null until the backend
 * sends them.
 */
package com.megaflix.data.model.settings;

import java.io.Serializable;

/** The app settings the backend serves: ad networks and ids, unlock, player and online-list switches. */
public class Settings implements Serializable {
    /**
     * apiKey has no getter and is read only as a public field.
     */
    public String apiKey;
    public String appName;
    public String appUrl;
    public String userAgent;
    public String referer;
    public String resolverUserAgent;
    public String resolverKey;
    public String hostsKey;
    /**
     * Returned both by getExternalPlayer and by getExternalPlayerMode.
     */
    public int externalPlayer;
    public int enableWebview;
    /**
     * Backs getWatchAdsToUnlock, getEpisodeUnlockMode and getMediaUnlockMode alike. In
     * AnimeDetailsActivity.resume, a free user gets a rewarded ad only when this is 1; with 0 the
     * title plays at once.
     */
    public int watchAdsToUnlock;
    public int favoriteOnline;
    public int listsOnline;
    public int downloadEnabled;
    /**
     * Returned by both getRewardedNetwork and getRewardedAdNetwork. AnimeDetailsActivity.resume
     * compares it with the appodeal string resource to choose Appodeal over AdMob.
     */
    public String rewardedNetwork;
    /**
     * AnimeDetailsActivity.ads matches this against the exact strings "Ironsource" and "AppNext".
     * Any other value, null included, loads no interstitial there.
     */
    public String interstitialAdNetwork;
    public String applovinRewardedUnitId;
    public String vunglePlacementId;
    public String vungleInterstitialId;
    public String appNextPlacementId;
    public String ironSourceRewardedPlacement;
    public String ironSourceInterstitialPlacement;
    public String unityRewardedPlacement;
    public String facebookUnitId;
    public String admobRewardedUnitId;
    public String admobInterstitialUnitId;
    public String admobNativeUnitId;
    public String facebookNativeUnitId;
    public String unityBannerPlacement;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public String getResolverUserAgent() {
        return resolverUserAgent;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getHostsKey() {
        return hostsKey;
    }

    public int getExternalPlayer() {
        return externalPlayer;
    }

    public int getExternalPlayerMode() {
        return externalPlayer;
    }

    public int getEnableWebview() {
        return enableWebview;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getEpisodeUnlockMode() {
        return watchAdsToUnlock;
    }

    public int getMediaUnlockMode() {
        return watchAdsToUnlock;
    }

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public int getListsOnline() {
        return listsOnline;
    }

    public int getDownloadEnabled() {
        return downloadEnabled;
    }

    public String getRewardedNetwork() {
        return rewardedNetwork;
    }

    public String getRewardedAdNetwork() {
        return rewardedNetwork;
    }

    public String getInterstitialAdNetwork() {
        return interstitialAdNetwork;
    }

    public String getApplovinRewardedUnitId() {
        return applovinRewardedUnitId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getVungleInterstitialId() {
        return vungleInterstitialId;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public String getIronSourceRewardedPlacement() {
        return ironSourceRewardedPlacement;
    }

    public String getIronSourceInterstitialPlacement() {
        return ironSourceInterstitialPlacement;
    }

    public String getUnityRewardedPlacement() {
        return unityRewardedPlacement;
    }

    public String getFacebookUnitId() {
        return facebookUnitId;
    }

    public String getAdmobRewardedUnitId() {
        return admobRewardedUnitId;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public String getFacebookNativeUnitId() {
        return facebookNativeUnitId;
    }

    public String getUnityBannerPlacement() {
        return unityBannerPlacement;
    }
}
