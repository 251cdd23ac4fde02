/*
 * Builds the anime screen in show(): it wires the repository and view model, adds the favourite
 * image and action buttons, lists episodes through an AdManager, loads ads, then asks the view
 * model for the anime. The observed result replaces anime and feeds both loaded and the AdManager.
 * Playback runs resume, then playHistory, then playAfterAd. playAfterAd either resolves a hosted
 * link through PlayerApps.resolve with an AnimeEpisodeLinksCallback, or goes through the static
 * startStream and playStream into PlayerApps.play. AnimeDetailsHandler is how listeners reach this
 * screen.
 */
package com.megaflix.ui.animes;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSource;
import com.megaflix.R;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.viewmodels.AnimeViewModel;
import com.unity3d.services.banners.BannerView;

import ads.AdConfig2;
import app.details.AdErrorIgnorer;
import app.details.AdLoadedListener;
import app.details.AdManager;
import app.details.AdOpenedListener;
import app.details.AnimeActionClickListener;
import app.details.ClickAction;
import app.details.AnimeAdListener;
import app.details.AnimeAdViewListener;
import app.details.AnimeMenuClickListener;
import app.details.AnimeNativeAdListener;
import app.details.AppnextClickHandler;
import app.details.BannerListener;
import app.details.InterstitialAdListener2;
import app.details.NativeAdLoadListener;
import app.details.RewardVideoListener;
import app.details.RewardedAdLoader;
import app.details.RewardedVideoCallback;
import app.details.ScrollToolbarListener;
import app.dispatch.CallbackDispatcher;
import history.HistoryItem;
import links.EpisodeLink;
import repository.MediaRepository;
import util.ToastHelper;

/**
 * An anime: its texts, favourite / play / resume / share / report, the episodes (AdManager rows),
 * the recently watched titles and the screen's ads.
 */
public class AnimeDetailsActivity extends DetailsScreen {
    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static int adState;
    /**
     * Created during field initialisation, so every listener built in show() can already hold it.
     */
    public final AnimeDetailsHandler handler = new AnimeDetailsHandler(this);
    public final AnimeDetailsActivity watchlistNotifier = this;
    public MediaRepository favoriteRepository;
    public AnimeViewModel animeViewModel;
    public Animes anime;
    /**
     * Set from the repository in show() and cleared by onAnimeRemoved; the favourite icon is
     * picked from it only while show() runs.
     */
    public boolean isFavorite;
    public AdManager adManager;
    public NativeAd nativeAd;
    public com.google.android.gms.ads.nativead.NativeAd adMobNativeAd;
    public AdOptionsView adOptionsView;
    public MediaView nativeAdMedia;
    public IntroductoryOverlay introductoryOverlay;

    /** What the server and link listeners hold: the screen, under each name they use. */
    public static class AnimeDetailsHandler {
        public final AnimeDetailsActivity owner, activity, outer;

        public AnimeDetailsHandler(AnimeDetailsActivity activity) {
            owner = this.activity = outer = activity;
        }
    }

    @Override
    protected void show() {
        // The same repository object the base screen supplies, so the favourite check and the view
        // model share it.
        favoriteRepository = mediaRepository;
        animeViewModel = new AnimeViewModel(mediaRepository);
        // After this the screen and the view model use one CompositeDisposable object.
        disposables = animeViewModel.compositeDisposable;
        // Null when the incoming media isn't an Animes; the animeDetail observer fills it later.
        anime = media instanceof Animes ? (Animes) media : null;
        // The media id must be a decimal integer string, or parseInt throws NumberFormatException
        // and show() stops here.
        isFavorite = mediaRepository.isAnimeFavorite(Integer.parseInt(media.getId()));
        binding.favoriteImage = add(new ImageView(this));
        binding.favoriteImage.setImageResource(isFavorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        // AnimeMenuClickListener is told apart by its last argument: 1 here for the favourite
        // image, 0 for the Report button below.
        binding.favoriteImage.setOnClickListener(new AnimeMenuClickListener(this, media, 1));
        myListButton();
        button("Play", v -> {
            // Play checks the lock first and does nothing more when the title is locked. The
            // lambda builds a ClickAction from a dialog whenever PlayerApps asks for one.
            if (!PlayerApps.locked(this, media, dialog -> new ClickAction(this, dialog))) {
                new AnimeActionClickListener(this, media, 1).onClick(v);
            }
        });
        button("Resume", v -> resume());
        button("Share", new AnimeActionClickListener(this, media, 0));
        button("Report", new AnimeMenuClickListener(this, media, 0));
        text("Episodes");
        // Built with the media passed in; setMedia later swaps in the loaded anime.
        adManager = new AdManager(this, media, animeViewModel);
        list(adManager);
        newEpisodes();
        recentlyWatched();
        ads();
        // Registered after the layout and ads are set up and before loadAnime, so the result finds
        // the views and the AdManager in place.
        animeViewModel.animeDetail.observe(this, item -> {
            anime = item;
            loaded(item, new CallbackDispatcher(animeViewModel, item));
            adManager.setMedia(item);
        });
        animeViewModel.report.observe(this, report -> ToastHelper.showToast(this, report.getMessage()));
        animeViewModel.loadAnime(media.getId());
        // The same class and code 0 also serve as the AdMob native ad callback in ads().
        CastContext.getSharedInstance(this).addCastStateListener(new AnimeNativeAdListener(this, 0));
    }

    @Override
    protected ViewTreeObserver.OnScrollChangedListener scrollListener() {
        return new ScrollToolbarListener(this, media);
    }

    /** Plays from the first episode; a free user with watch-ads-to-unlock on watches a rewarded ad first. */
    void resume() {
        // Built before any branch, so the ad callbacks and the direct path get the same history.
        History history = PlayerApps.history(media);
        Settings settings = settingsManager.getSettings();
        // The checks run in order. A locked title only shows the premium toast. A premium user, or
        // a watchAdsToUnlock other than 1, plays at once. Only then is a rewarded network picked.
        // For example, premium 0 with watchAdsToUnlock 1 and rewardedNetwork equal to the appodeal
        // string shows an Appodeal rewarded video.
        if (PlayerApps.locked(this, media, dialog -> new ClickAction(this, dialog))) {
            ToastHelper.showPremiumRequired(this);
        } else if (userPremium() == 1 || settings.getWatchAdsToUnlock() != 1) {
            playHistory(history, media);
        } else if (getString(R.string.appodeal).equals(settings.getRewardedNetwork())) {
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
            // RewardedVideoCallback gets the history and the media, just as RewardVideoListener
            // does in the AdMob branch.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallback(this, history, media));
        } else if (rewardedAd != null) {
            rewardedAd.show(this, new RewardVideoListener(this, history, media, 0));
        } else {
            ToastHelper.showToast(this, "The rewarded ad wasn't ready yet");
        }
    }

    public void playHistory(History history, Media media) {
        // Only forwards; both names reach the same path.
        playAfterAd(history, media);
    }

    /** The first episode: its first video, through the resolver when it is hosted. */
    public void playAfterAd(History history, Media media) {
        // Either a null episode or one without videos shows the no-streams toast, and nothing
        // plays.
        AdConfig2 episode = AdManager.firstEpisode(media);
        if (episode == null || episode.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(this);
            return;
        }
        HistoryItem item = PlayerApps.item(episode);
        EpisodeLink link = episode.getVideos().get(0);
        // A resolvable value of 1 sends the link to PlayerApps.resolve, and the returned object is
        // kept in genreListAdapter. Any other value streams the link as it is.
        if (link.getResolvable() == 1) {
            genreListAdapter = PlayerApps.resolve(this, link.getLink(), new AnimeEpisodeLinksCallback(handler, history, item, media));
        } else {
            startStream(this, link.getLink(), history, item, media);
        }
    }

    /**
     * This overload takes no url and plays the item's first entry through PlayerApps.playDirect.
     */
    public static void startStream(AnimeDetailsActivity activity, History history, HistoryItem item, Media media) {
        onHistorySelected(activity, history, item, media);
    }

    public static void onHistorySelected(AnimeDetailsActivity activity, History history, HistoryItem item, Media media) {
        // item.getItems() must not be empty, or get(0) throws IndexOutOfBoundsException.
        PlayerApps.playDirect(activity, history, item.getItems().get(0));
    }

    public static void startStream(AnimeDetailsActivity activity, String url, History history, HistoryItem item, Media media) {
        playStream(activity, url, history, item, media);
    }

    public static void playStream(AnimeDetailsActivity activity, String url, History history, HistoryItem item, Media media) {
        // Passes the item's first entry with the url and null as the last argument; the items list
        // must not be empty.
        PlayerApps.play(activity, history, item.getItems().get(0), url, null);
    }

    public void showIntroductoryOverlay() {
        // The overlay is built and shown once per screen; later calls find the field set and
        // return.
        if (introductoryOverlay == null) {
            // String concatenation turns a null name into "null" in the title.
            introductoryOverlay = new IntroductoryOverlay.Builder(this).setTitleText("Cast " + media.getName() + " to your TV")
                    .setOnOverlayDismissedListener(new AnimeNativeAdListener(this, 1)).build();
            introductoryOverlay.show();
        }
    }

    /** Told when the anime leaves the local watchlist. */
    public void onAnimeRemoved(Animes removed) {
        // Only the flag changes; the favourite image keeps the icon chosen in show().
        isFavorite = false;
    }

    /** The native ads, the banners, the rewarded ad and the interstitial of the configured network. */
    void ads() {
        Settings settings = settingsManager.getSettings();
        // The containers are added before the premium check, so premium users get the same slots,
        // just without ads.
        binding.adViewContainer = add(new FrameLayout(this));
        binding.nativeAdLayout = add((NativeAdLayout) getLayoutInflater().inflate(R.layout.native_ad_layout, binding.content, false));
        binding.adChoicesContainer = binding.nativeAdLayout.findViewById(R.id.ad_choices_container);
        binding.unityBannerContainer = add(new FrameLayout(this));
        binding.unityBannerContainer.setVisibility(android.view.View.GONE);
        if (userPremium() == 1) {
            // Premium users stop here, so no ad network below is loaded.
            return;
        }
        // For free users, the AdMob native, Facebook native, Unity banner, AppLovin banner and
        // AdMob rewarded loads all run regardless of rewardedNetwork; only the interstitial
        // depends on a setting.
        new AdLoader.Builder(this, settings.getAdmobNativeUnitId()).forNativeAd(new AnimeNativeAdListener(this, 0))
                .withAdListener(new AnimeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        nativeAd = new NativeAd(this, settings.getFacebookNativeUnitId());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(this)).build());
        BannerView banner = new BannerView(this, settings.getUnityBannerPlacement());
        banner.setListener(new BannerListener(this));
        binding.unityBannerContainer.addView(banner);
        banner.load();
        MaxAdView maxBanner = add(new MaxAdView("applovin-banner", this));
        maxBanner.setListener(new AnimeAdViewListener(this));
        maxBanner.loadAd();
        // RewardedAdLoader receives the result; resume() uses rewardedAd only in its AdMob branch.
        RewardedAd.load(this, settings.getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoader(this));
        // The comparison is exact and case-sensitive; for example "ironsource" matches neither
        // branch.
        if ("Ironsource".equals(settings.getInterstitialAdNetwork())) {
            IronSource.setInterstitialListener(new InterstitialAdListener2(this));
            IronSource.loadInterstitial();
        } else if ("AppNext".equals(settings.getInterstitialAdNetwork())) {
            Interstitial interstitial = new Interstitial(this, settings.getAppNextPlacementId());
            interstitial.setOnAdLoadedCallback(AdLoadedListener.ANIME_LISTENER);
            interstitial.setOnAdOpenedCallback(AdOpenedListener.ANIME);
            interstitial.setOnAdClickedCallback(AppnextClickHandler.OPTION_0);
            interstitial.setOnAdErrorCallback(AdErrorIgnorer.INSTANCE);
            interstitial.loadAd();
            // showAd is called right after loadAd, without waiting for the loaded callback.
            interstitial.showAd();
        }
    }
}
