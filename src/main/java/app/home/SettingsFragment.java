/*
 * Lists the latest anime episodes and gates their playback. The constructor loads an AppLovin
 * rewarded ad, creates a StartApp ad and hands episodes() to RowAdapter's from as the item source,
 * and subclasses override episodes() to list other entries. A row click goes to
 * DispatchClickListener, and the holder's open then decides whether to show a no-streams toast, a
 * premium toast, the watch-an-ad dialog, or to play the first video. showAppNext and showAdmob
 * start the stream themselves; the other ad methods hand the episode and row position to
 * ApplovinRewardListener.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.megaflix.R;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.ui.base.RowAdapter;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import app.details.ClickAction;
import app.details.DispatchClickListener;
import app.details.PlaybackClickListener;
import app.media.MediaModel;
import home.ApplovinRewardListener;
import links.EpisodeLink;
import util.ToastHelper;
import utils.ColorConstants;

/**
 * The latest anime episodes. A row loads its episode, then plays it: premium episodes need a
 * premium user, and free users watch a rewarded ad first when the settings ask for it. The latest
 * episodes list (EpisodesFragment) shares this list's ads and playback.
 */
public class SettingsFragment extends RowAdapter<LatestEpisodes, SettingsFragment.SettingsDialogHolder> {
    public final MaxRewardedAd maxRewardedAd;
    public final StartAppAd startAppAd;
    /**
     * Starts enabled; disable() is the only method here that changes it.
     */
    public final AdsManager adsManager = new AdsManager();
    public CountDownTimer countDownTimer;

    public SettingsFragment(Context context) {
        super(context);
        // The context is cast to Activity, so this adapter must be built with an Activity context.
        // The rewarded unit id is read from the settings at construction time.
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardedUnitId(), (Activity) context);
        maxRewardedAd.loadAd();
        startAppAd = new StartAppAd(context);
        // episodes() is passed as a method reference, so a subclass's override, such as
        // EpisodesFragment's, supplies the items.
        from(this::episodes);
    }

    /** The episodes this list shows. */
    protected List<LatestEpisodes> episodes() throws IOException {
        // Takes page 1 of api/latest and keeps only entries whose type is exactly "anime". The
        // equals call is made on the constant, so a null type is dropped rather than throwing;
        // EpisodesFragment keeps the opposite set.
        return repository.api.page("api/latest", 1, LatestEpisodes.class).stream()
                .filter(episode -> "anime".equals(episode.getType())).collect(Collectors.toList());
    }

    @Override
    protected SettingsDialogHolder holder(View row) {
        return new SettingsDialogHolder(row);
    }

    @Override
    protected View.OnClickListener open(SettingsDialogHolder holder, LatestEpisodes item) {
        return new DispatchClickListener(holder, item);
    }

    /** Plays the link of the episode in the player. */
    public static void play(Context context, LatestEpisodes episode, String link, String server) {
        // The model is built from the episode's media fields, with a null in the sixth slot. The
        // episode id and name are set on it afterwards, before the model is handed to the player.
        MediaModel media = MediaModel.of(episode.getMediaId(), episode.getType(), episode.getName(), link, episode.getPosterPath(), null, server);
        media.episodeId = episode.getEpisodeId();
        media.episodeName = episode.getEpisodeName();
        ColorConstants.play(context, media);
    }

    public class SettingsDialogHolder extends RecyclerView.ViewHolder {
        public final SettingsFragment outer = SettingsFragment.this;
        public final SettingsFragment owner = outer;

        public SettingsDialogHolder(View row) {
            super(row);
        }

        /** The episode of this row. */
        public LatestEpisodes episode() {
            // Reads by the holder's current adapter position, so the result reflects the row's
            // place at call time; an unbound holder reports -1.
            return outer.items.get(getAdapterPosition());
        }

        /** Plays the loaded episode, after the premium and watch-an-ad checks. */
        public void open(LatestEpisodes episode) {
            // The checks run in order: no videos, then premium, then the watch-ad rule. For
            // example, a free user (0) with watch-ads-to-unlock set to 1 gets the dialog for a
            // free episode, but gets the premium toast first for a premium episode.
            int userPremium = outer.authManager.getUserInfo().getPremium();
            if (episode.getVideos().isEmpty()) {
                ToastHelper.showNoStreams(outer.context);
            } else if (episode.getPremium() == 1 && userPremium != 1) {
                ToastHelper.showPremiumRequired(outer.context);
            } else if (userPremium == 0 && outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1) {
                Dialog dialog = RowAdapter.dialog(outer.context, R.layout.dialog_subscribe);
                // The play button carries the episode and the row position into
                // PlaybackClickListener, and the go-pro button gets a ClickAction holding this
                // dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new PlaybackClickListener(this, episode, getAdapterPosition(), dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickAction(this, dialog));
                dialog.show();
            } else {
                startStream(episode);
            }
        }

        /** Plays the episode's first video. */
        public void startStream(LatestEpisodes episode) {
            // Only the first video is played. open() has already rejected an empty list, but other
            // callers must make sure the list is not empty.
            EpisodeLink video = episode.getVideos().get(0);
            play(outer.context, episode, video.getLink(), video.getServer());
        }

        public void showVungle(LatestEpisodes episode, int position) {
            ApplovinRewardListener listener = new ApplovinRewardListener(this, episode, position);
            // Load and play are issued one after the other with the same placement id and the same
            // listener.
            Vungle.loadAd(settings().getVunglePlacementId(), listener);
            Vungle.playAd(settings().getVunglePlacementId(), new AdConfig(), listener);
        }

        public void showIronsource(LatestEpisodes episode, int position) {
            IronSource.showRewardedVideo(settings().getIronSourceRewardedPlacement());
            IronSource.setRewardedVideoListener(new ApplovinRewardListener(this, episode, position));
        }

        public void showAppNext(LatestEpisodes episode, int position) {
            RewardedVideo ad = new RewardedVideo(outer.context, settings().getAppNextPlacementId());
            ad.loadAd();
            ad.showAd();
            // The stream starts from the close callback, once the ad is dismissed.
            ad.setOnAdLoadedCallback(app.details.AppnextLoadHandler.LOAD_0);
            ad.setOnAdClosedCallback(() -> startStream(episode));
        }

        public void showUnityAds(LatestEpisodes episode, int position) {
            UnityAds.show((Activity) outer.context, settings().getUnityRewardedPlacement(), new ApplovinRewardListener(this, episode, position));
        }

        public void showAdmob(LatestEpisodes episode, int position) {
            RewardedAd.load(outer.context, settings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The episode plays from the earned-reward callback of the loaded ad.
                    ad.show((Activity) outer.context, reward -> startStream(episode));
                }
            });
        }

        public void showFacebook(LatestEpisodes episode, int position) {
            InterstitialAd ad = new InterstitialAd(outer.context, settings().getFacebookUnitId());
            // This is an interstitial, not a rewarded ad; its events go to ApplovinRewardListener
            // along with the episode and position.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new ApplovinRewardListener(this, episode, position)).build());
        }

        /**
         * The settings are read on each call, so ids changed in the settings apply to the next ad
         * shown.
         */
        private Settings settings() {
            return outer.settingsManager.getSettings();
        }
    }

    /** Whether this list shows ads; a premium user's playback turns them off. */
    public static class AdsManager {
        /**
         * disable() sets this to false, and the class has no method that sets it back.
         */
        public boolean enabled = true;

        public void disable() {
            enabled = false;
        }
    }
}
