/*
 * Dispatches clicks for ten kinds of playback buttons through one listener. Each constructor sets
 * id to a value from 0 to 9 and stores its arguments in the untyped target, first and extra slots,
 * and onClick casts them back by id. Ids 0, 1 and 6 to 9 hand the chosen link URL to an external
 * video player package through a VIEW intent. Id 2 plays an episode directly, and id 5 opens a
 * stream selector for a server video link. Ids 3 and 4 first request a rewarded or interstitial ad
 * from the network named in settings and pass the episode and position to that network's listener
 * or show method.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.animes.AnimeCastHolder;
import com.megaflix.ui.animes.AnimeCastItemHolder;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import history.HistoryItem;
import home.ApplovinRewardListener;
import home.AppnextCloseListener;
import home.AppodealRewardListener;
import app.home.EpisodeSeriesFragment;
import app.home.SettingsFragment;
import home.StartAppRewardListener;
import links.MediaLink;
import playerads.AppodealInterstitialListener;
import playerads.IronSourceListener;
import playerads.StartAppInterstitialListener;
import playerads.VungleLoadListener;
import playerads.VunglePlayListener;
import servers.ServerListAdapter.ServerListHolder.ServerOptionHolder;
import sources.CastSourceHolder;
import sources.SourceClickListener;
import sources.SourceHolder;
import sources.StreamSourceHolder;
import utils.ColorConstants;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * Holds no mutable state: every field is final and set once by the constructor that chose id, so
 * one instance always performs the same action.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; 9 is the only value set by a constructor that reaches the
     * default branch.
     */
    public final int id;
    /**
     * Its runtime type varies with id (a view holder, a fragment holder, the player or another
     * listener), so it is read only through the cast in the matching case.
     */
    public final Object target;
    public final Object first;
    public final int position;
    /**
     * Holds a History for ids 0 and 1, a Dialog for ids 2 to 5, and the title array for ids 6 to
     * 9.
     */
    public final Object extra;

    public PlaybackClickListener(ServerOptionHolder holder, Media media, int position, Dialog dialog) {
        this.id = 5;
        this.target = holder;
        this.first = media;
        this.position = position;
        this.extra = dialog;
    }

    public PlaybackClickListener(AnimeCastHolder animeCastHolder, ArrayList links, int position, History history) {
        this.id = 0;
        this.target = animeCastHolder;
        this.first = links;
        this.position = position;
        this.extra = history;
    }

    public PlaybackClickListener(AnimeCastItemHolder animeCastItemHolder, ArrayList links, int position, History history) {
        this.id = 1;
        this.target = animeCastItemHolder;
        this.first = links;
        this.position = position;
        this.extra = history;
    }

    public PlaybackClickListener(EasyPlexMainPlayer player, HistoryItem historyItem, int position, Dialog dialog) {
        this.id = 4;
        this.target = player;
        this.first = historyItem;
        this.position = position;
        this.extra = dialog;
    }

    public PlaybackClickListener(CastSourceHolder castSourceHolder, ArrayList links, int position, CharSequence[] titles) {
        this.id = 8;
        this.target = castSourceHolder;
        this.first = links;
        this.position = position;
        this.extra = titles;
    }

    public PlaybackClickListener(SourceHolder sourceHolder, ArrayList links, int position, CharSequence[] titles) {
        this.id = 9;
        this.target = sourceHolder;
        this.first = links;
        this.position = position;
        this.extra = titles;
    }

    public PlaybackClickListener(SourceClickListener sourceClickListener, ArrayList links, int position, CharSequence[] titles) {
        this.id = 6;
        this.target = sourceClickListener;
        this.first = links;
        this.position = position;
        this.extra = titles;
    }

    public PlaybackClickListener(StreamSourceHolder streamSourceHolder, ArrayList links, int position, CharSequence[] titles) {
        this.id = 7;
        this.target = streamSourceHolder;
        this.first = links;
        this.position = position;
        this.extra = titles;
    }

    public PlaybackClickListener(SettingsFragment.SettingsDialogHolder settingsDialogHolder, LatestEpisodes latestEpisodes, int position, Dialog dialog) {
        this.id = 3;
        this.target = settingsDialogHolder;
        this.first = latestEpisodes;
        this.position = position;
        this.extra = dialog;
    }

    public PlaybackClickListener(EpisodeSeriesFragment.EpisodeSeriesHolder episodeSeriesHolder, LatestEpisodes latestEpisodes, int position, Dialog dialog) {
        this.id = 2;
        this.target = episodeSeriesHolder;
        this.first = latestEpisodes;
        this.position = position;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                AnimeCastHolder animeCastHolder = (AnimeCastHolder) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                History history = (History) this.extra;
                // Throws NullPointerException right away if no holder was given, before any intent
                // is built.
                Objects.requireNonNull(animeCastHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The clicked link's URL becomes the intent data with a generic video MIME type;
                // get(position) throws IndexOutOfBoundsException for a position outside the list.
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                // Restricting the intent to one package means only that app can receive it; when
                // that app is absent, startActivity throws ActivityNotFoundException, caught
                // below.
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                // Referer and User-Agent are read from the current settings on every click, so a
                // settings change applies to the next launch without rebuilding the listener.
                bundle.putString("Referer", animeCastHolder.source.owner.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", animeCastHolder.source.owner.settingsManager.getSettings().getUserAgent());
                // The same header bundle is attached under two extra keys, so the receiving app
                // can read it under either name.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeCastHolder.source.owner.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Web Video Caster is not installed: open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    // This second launch is not wrapped in a try, so an ActivityNotFoundException
                    // raised here propagates out of onClick.
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeCastHolder.source.owner.startActivity(marketIntent);
                    return;
                }
            }
            // Same launch as case 0, but settings and the activity are reached through
            // holder.owner instead of source.owner.
            case 1: {
                AnimeCastItemHolder animeCastItemHolder = (AnimeCastItemHolder) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                History history = (History) this.extra;
                Objects.requireNonNull(animeCastItemHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                bundle.putString("Referer", animeCastItemHolder.holder.owner.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", animeCastItemHolder.holder.owner.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeCastItemHolder.holder.owner.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeCastItemHolder.holder.owner.startActivity(marketIntent);
                    return;
                }
            }
            case 2: {
                EpisodeSeriesFragment.EpisodeSeriesHolder episodeSeriesHolder = (EpisodeSeriesFragment.EpisodeSeriesHolder) this.target;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.first;
                int position = this.position;
                Dialog dialog = (Dialog) this.extra;
                Objects.requireNonNull(episodeSeriesHolder);
                // Delegates playback to the fragment holder with the episode, the episode's own
                // link and the position, then hides the dialog.
                episodeSeriesHolder.playEpisode(latestEpisodes, latestEpisodes.getLink(), position);
                dialog.hide();
                return;
            }
            // Shows a rewarded ad before continuing. The episode and position travel with the
            // chosen network's listener or show method.
            case 3: {
                SettingsFragment.SettingsDialogHolder settingsDialogHolder = (SettingsFragment.SettingsDialogHolder) this.target;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.first;
                int position = this.position;
                Dialog dialog = (Dialog) this.extra;
                // The network is read from settings at click time; a value that matches no branch
                // shows no ad and only dismisses the dialog.
                String network = settingsDialogHolder.owner.settingsManager.getSettings().getRewardedAdNetwork();
                // Only AppLovin is compared against a string resource; the other networks are
                // matched against literal names, and equals makes each match case-sensitive.
                if (settingsDialogHolder.owner.context.getString(R.string.applovin).equals(network)) {
                    // showAd is skipped when no rewarded ad is ready, yet the reward listener is
                    // still installed on the next line.
                    if (settingsDialogHolder.owner.maxRewardedAd.isReady()) {
                        settingsDialogHolder.owner.maxRewardedAd.showAd();
                    }
                    settingsDialogHolder.owner.maxRewardedAd.setListener(new ApplovinRewardListener(settingsDialogHolder, latestEpisodes, position));
                } else if ("Vungle".equals(network)) {
                    // Vungle, Ironsource, AppNext, UnityAds, Admob and Facebook are handled by the
                    // holder's own show methods, which receive the episode and position.
                    settingsDialogHolder.showVungle(latestEpisodes, position);
                } else if ("Ironsource".equals(network)) {
                    settingsDialogHolder.showIronsource(latestEpisodes, position);
                } else if ("AppNext".equals(network)) {
                    settingsDialogHolder.showAppNext(latestEpisodes, position);
                } else if ("StartApp".equals(network)) {
                    settingsDialogHolder.owner.startAppAd.showAd(new StartAppRewardListener(settingsDialogHolder, latestEpisodes, position));
                } else if ("UnityAds".equals(network)) {
                    settingsDialogHolder.showUnityAds(latestEpisodes, position);
                } else if ("Admob".equals(network)) {
                    settingsDialogHolder.showAdmob(latestEpisodes, position);
                } else if ("Facebook".equals(network)) {
                    settingsDialogHolder.showFacebook(latestEpisodes, position);
                } else if ("Appodeal".equals(network)) {
                    // Passes the fixed type value 128 to Appodeal.show, then registers
                    // rewarded-video callbacks carrying this episode and position.
                    Appodeal.show((BaseActivity) settingsDialogHolder.owner.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(settingsDialogHolder, latestEpisodes, position));
                } else if ("Auto".equals(network)) {
                    // nextInt(7) returns 0 to 6, which picks one of seven networks with equal
                    // chance; for example, 4 shows Vungle.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            settingsDialogHolder.owner.startAppAd.showAd(new StartAppRewardListener(settingsDialogHolder, latestEpisodes, position));
                            break;
                        case 1:
                            settingsDialogHolder.showUnityAds(latestEpisodes, position);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) settingsDialogHolder.owner.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(settingsDialogHolder, latestEpisodes, position));
                            break;
                        case 3:
                            settingsDialogHolder.showFacebook(latestEpisodes, position);
                            break;
                        case 4:
                            settingsDialogHolder.showVungle(latestEpisodes, position);
                            break;
                        case 5:
                            settingsDialogHolder.showAppNext(latestEpisodes, position);
                            break;
                        case 6:
                            settingsDialogHolder.showIronsource(latestEpisodes, position);
                            break;
                        default:
                            settingsDialogHolder.showAdmob(latestEpisodes, position);
                            break;
                    }
                }
                // Dismissed once the ad request has been started, whichever branch ran.
                dialog.dismiss();
                return;
            }
            // Shows an interstitial on the player before playing the history item at position.
            // This uses the interstitial network setting, not the rewarded one used by case 3.
            case 4: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                HistoryItem historyItem = (HistoryItem) this.first;
                int position = this.position;
                Dialog dialog = (Dialog) this.extra;
                String network = easyPlexMainPlayer.settingsManager.getSettings().getInterstitialAdNetwork();
                if ("Vungle".equals(network)) {
                    // Loads the Vungle ad and then plays it at once with the same placement id;
                    // VunglePlayListener receives the history item and position.
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialId(), new VungleLoadListener(easyPlexMainPlayer));
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialId(), new AdConfig(), new VunglePlayListener(easyPlexMainPlayer, historyItem, position));
                } else if ("Ironsource".equals(network)) {
                    // Starts an IronSource interstitial load and then sets the listener; no show
                    // call is made here.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceListener(easyPlexMainPlayer, historyItem, position));
                } else if ("AppNext".equals(network)) {
                    // Creates a new AppNext interstitial per click with the placement id from
                    // settings. loadAd and showAd are called before the callbacks below are
                    // attached.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedListener.ANIME_LISTENER);
                    interstitial.setOnAdOpenedCallback(AdOpenedListener.ANIME);
                    interstitial.setOnAdClickedCallback(AppnextClickHandler.OPTION_0);
                    // Only the close callback carries the history item and position; the load,
                    // open, click and error callbacks are shared constants.
                    interstitial.setOnAdClosedCallback(new AppnextCloseListener(easyPlexMainPlayer, historyItem, position));
                    interstitial.setOnAdErrorCallback(AdErrorIgnorer.INSTANCE);
                } else if ("StartApp".equals(network)) {
                    easyPlexMainPlayer.startAppAd.showAd(new StartAppInterstitialListener(easyPlexMainPlayer, historyItem, position));
                } else if ("Admob".equals(network)) {
                    easyPlexMainPlayer.showAdmob(historyItem, position);
                } else if ("Facebook".equals(network)) {
                    easyPlexMainPlayer.showFacebook(historyItem, position);
                } else if ("Appodeal".equals(network)) {
                    // Passes the fixed type value 3, then sets interstitial callbacks bound to
                    // this history item and position.
                    Appodeal.show(easyPlexMainPlayer, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(easyPlexMainPlayer, historyItem, position));
                } else if ("Auto".equals(network)) {
                    // nextInt(3) yields 0, 1 or 2: 0 uses StartApp, 1 Facebook and 2 Appodeal. For
                    // example, 2 shows type 3 and sets the interstitial callbacks.
                    int nextInt = new Random().nextInt(3);
                    if (nextInt != 0) {
                        if (nextInt != 1) {
                            if (nextInt != 2) {
                                easyPlexMainPlayer.showAdmob(historyItem, position);
                            } else {
                                Appodeal.show(easyPlexMainPlayer, 3);
                                Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(easyPlexMainPlayer, historyItem, position));
                            }
                        } else {
                            easyPlexMainPlayer.showFacebook(historyItem, position);
                        }
                    } else {
                        easyPlexMainPlayer.startAppAd.showAd(new StartAppInterstitialListener(easyPlexMainPlayer, historyItem, position));
                    }
                }
                // The choice dialog is dismissed in every branch, including when the network value
                // matches nothing.
                dialog.dismiss();
                return;
            }
            case 5: {
                ServerOptionHolder serverOptionHolder = (ServerOptionHolder) this.target;
                Media media = (Media) this.first;
                int position = this.position;
                Dialog dialog = (Dialog) this.extra;
                // Always looks in the first season's first episode and takes the video at
                // position; an empty seasons, episodes or videos list throws
                // IndexOutOfBoundsException.
                ColorConstants.showSelector(serverOptionHolder.parent.owner.context,
                        media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink(),
                        media.getSeasons().get(0).getEpisodes().get(0), serverOptionHolder.parent.owner.playbackSession);
                dialog.hide();
                return;
            }
            // Cases 6 to 9 build the same intent and differ only in the path to the owner that
            // launches it: source.parent.owner or holder.parent.owner.
            case 6: {
                SourceClickListener sourceClickListener = (SourceClickListener) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                CharSequence[] charSequences = (CharSequence[]) this.extra;
                Objects.requireNonNull(sourceClickListener);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                // Sends the whole CharSequence array as the title extra. Cases 0 and 1 instead
                // send a single title and poster, and add headers.
                intent.putExtra("title", charSequences);
                // Throws NullPointerException before launching if the owner is missing.
                Objects.requireNonNull(sourceClickListener.source.parent.owner);
                // The launch goes through the owner's startApp rather than startActivity, so any
                // handling of a missing player lives there, not in this class.
                sourceClickListener.source.parent.owner.startApp(intent);
                return;
            }
            // Same launch as case 6, with the owner reached through holder.parent.owner.
            case 7: {
                StreamSourceHolder streamSourceHolder = (StreamSourceHolder) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                CharSequence[] charSequences = (CharSequence[]) this.extra;
                Objects.requireNonNull(streamSourceHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", charSequences);
                Objects.requireNonNull(streamSourceHolder.holder.parent.owner);
                streamSourceHolder.holder.parent.owner.startApp(intent);
                return;
            }
            // Same launch as case 6, with the owner reached through source.parent.owner.
            case 8: {
                CastSourceHolder castSourceHolder = (CastSourceHolder) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                CharSequence[] charSequences = (CharSequence[]) this.extra;
                Objects.requireNonNull(castSourceHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", charSequences);
                Objects.requireNonNull(castSourceHolder.source.parent.owner);
                castSourceHolder.source.parent.owner.startApp(intent);
                return;
            }
            // Reached by id 9; same launch as case 7, starting from a SourceHolder.
            default: {
                SourceHolder sourceHolder = (SourceHolder) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                int position = this.position;
                CharSequence[] charSequences = (CharSequence[]) this.extra;
                Objects.requireNonNull(sourceHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", charSequences);
                Objects.requireNonNull(sourceHolder.holder.parent.owner);
                sourceHolder.holder.parent.owner.startApp(intent);
                return;
            }
        }
    }
}
