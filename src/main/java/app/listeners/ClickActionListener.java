/*
 * Routes clicks from list rows, dialogs and screens to one of thirteen behaviours, chosen once by
 * which constructor built the listener. Each constructor fixes action to a number from 0 to 12 and
 * stores the matching target and payload, and onClick casts both back to the types for that
 * number. Most branches start a detail fetch on the io scheduler and deliver it to an observer on
 * the main thread, open another activity, or build a dialog and wire its buttons to further
 * listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.streaming.StreamingetailsActivity;
import com.megaflix.ui.upcoming.UpcomingTitlesActivity;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import history.HistoryItem;
import app.details.ConfirmDialogAction;
import helpers.WatchAdsClickListener;
import history.AnimeHistoryObserver;
import history.MovieHistoryObserver;
import history.SerieHistoryObserver;
import streams.StreamSelector.StreamAdapter;
import streams.StreamSelector.StreamAdapter.CastItemClick;
import servers.AnimeDetailsObserver;
import servers.MovieDetailsObserver;
import servers.SerieDetailsObserver;
import servers.ServerListAdapter.ServerListHolder;
import servers.StreamingDetailsObserver;
import streaming.StreamingAdapter.StreamingHolder;
import streaming.StreamingGridAdapter.GridHolder;
import subscriptions.SubscriptionCancelItem;
import transitions.ActivityTransitions;
import upcoming.UpcomingAdapter.UpcomingHolder;
import util.ToastHelper;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Click handler shared by several screens; {@code action} selects what a click does.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Branch selector for onClick, set only by the constructors: each of the 13 constructors
     * writes a different value from 0 to 12, and the field is final, so it never changes after
     * construction.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve every screen; onClick casts it to the type the
     * constructor for the current action accepted, so for instances built through these
     * constructors the casts match.
     */
    public final Object target;
    /**
     * Second constructor argument: the Media, Dialog, episode, history item or other value that
     * the branch acts on.
     */
    public final Object payload;

    public ClickActionListener(RelatedMediaAdapter.RelatedMediaHolder target, Media payload) {
        this.action = 0;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(PlayerMediaAdapter.MediaHolder target, Dialog payload) {
        this.action = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * ServerListHolder has two constructors, and the compile-time type of the second argument,
     * Media or Dialog, decides between action 2 and action 3.
     */
    public ClickActionListener(ServerListHolder target, Media payload) {
        this.action = 2;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(ServerListHolder target, Dialog payload) {
        this.action = 3;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(EpisodeDetailsActivity target, LatestEpisodes payload) {
        this.action = 4;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(SettingsActivity target, SubscriptionCancelItem payload) {
        this.action = 5;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(StreamingHolder target, Media payload) {
        this.action = 6;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(GridHolder target, Media payload) {
        this.action = 7;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(Context target, Upcoming payload) {
        this.action = 8;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same overload pattern as for ServerListHolder: a History payload gives action 9, a Dialog
     * gives 10.
     */
    public ClickActionListener(StreamAdapter target, History payload) {
        this.action = 9;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(StreamAdapter target, Dialog payload) {
        this.action = 10;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(CastItemClick target, HistoryItem payload) {
        this.action = 11;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Action 12 has no case of its own in onClick and is handled by the default branch.
     */
    public ClickActionListener(StaticImageAdContentView target, View.OnClickListener payload) {
        this.action = 12;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Action 0 always requests series details, whatever type the media has; the
                // request runs on the io scheduler and the observer receives the result on the
                // main thread, where it may touch views.
                RelatedMediaAdapter.RelatedMediaHolder holder = (RelatedMediaAdapter.RelatedMediaHolder) this.target;
                Media media = (Media) this.payload;
                holder.outer.mediaRepository.getSerieDetails(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaPlaybackObserver(holder));
                break;
            }
            case 1: {
                PlayerMediaAdapter.MediaHolder holder = (PlayerMediaAdapter.MediaHolder) this.target;
                Dialog dialog = (Dialog) this.payload;
                // Opens settings, then dismisses the dialog that hosted the clicked view; actions
                // 3 and 10 do the same from other holders.
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 2: {
                ServerListHolder holder = (ServerListHolder) this.target;
                Media media = (Media) this.payload;

                int viewType = ServerListHolder.viewType;
                Objects.requireNonNull(holder);
                // Stays -1 unless the type matches one of the four names exactly; the match is
                // case-sensitive, so "movie" is not "Movie".
                byte typeIndex = -1;

                String string = media.getType();
                // A media without a type throws NullPointerException here instead of reaching the
                // unavailable toast.
                Objects.requireNonNull(string);
                switch (string) {
                    case "Anime":
                        typeIndex = 0;
                        break;
                    case "Movie":
                        typeIndex = 1;
                        break;
                    case "Serie":
                        typeIndex = 2;
                        break;
                    case "Streaming":
                        typeIndex = 3;
                        break;
                }

                // Example: type "Streaming" gives index 3 and requests streaming details with the
                // API key from settings; an unknown type such as "Music" keeps -1 and only shows
                // the unavailable toast.
                switch (typeIndex) {
                    case 0:
                        holder.outer.animeRepository.getAnimeDetails(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(holder));
                        break;
                    case 1:
                        holder.outer.mediaRepository.getMovieDetails(media.getId(), holder.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(holder));
                        break;
                    case 2:
                        holder.outer.mediaRepository.getSerieDetails(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(holder));
                        break;
                    case 3:
                        holder.outer.mediaRepository.getStreamingDetails(media.getId(), holder.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingDetailsObserver(holder));
                        break;
                    default:
                        ToastHelper.showUnavailable(holder.outer.context);
                        break;
                }
                break;
            }
            case 3: {
                ServerListHolder holder = (ServerListHolder) this.target;
                Dialog dialog = (Dialog) this.payload;
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 4: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.payload;

                int requestCode = EpisodeDetailsActivity.requestCode;
                Objects.requireNonNull(activity);
                // The checks run top to bottom and the first match wins, so their order decides
                // who may play: an empty link blocks everyone, then a premium user gets premium
                // episodes, then the unlock dialog, then the free-episode cases.
                if (episode.getLink() == null || episode.getLink().isEmpty()) {
                    ToastHelper.showUnavailable(activity);
                } else if (episode.getPremium().intValue() == 1 && activity.authManager.getUserInfo().getPremium().intValue() == 1) {
                    activity.playerHelper.reset();
                    activity.playEpisode(episode);
                } else if (activity.settingsManager.getSettings().getEpisodeUnlockMode() == 1 && episode.getPremium().intValue() != 1 && activity.authManager.getUserInfo().getPremium().intValue() == 0) {
                    Dialog dialog = new Dialog(activity);
                    // The transparent ColorDrawable leaves the layout's own background visible.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    // Not cancelable, so back or an outside tap cannot close it; besides the two
                    // offers, the close button with DialogClickListener action 20 is the way out.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Starts from the window's current attributes so that only width and height
                    // change when they are applied after show().
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(activity, episode, "serie", dialog));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(activity, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 20));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (activity.settingsManager.getSettings().getEpisodeUnlockMode() == 0 && episode.getPremium().intValue() == 0) {
                    activity.playEpisode(episode);
                } else if (activity.authManager.getUserInfo().getPremium().intValue() == 1 && episode.getPremium().intValue() == 0) {
                    activity.playEpisode(episode);
                } else {
                    // Reached, for example, by a premium episode and a non-premium user, or by a
                    // free episode for a user with premium 0 under an unlock mode other than 0 and
                    // 1.
                    ToastHelper.showPremiumRequired(activity);
                }
                break;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) this.target;
                SubscriptionCancelItem item = (SubscriptionCancelItem) this.payload;
                int requestCode = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                // Cancelable, unlike the unlock dialog, so back dismisses it without confirming;
                // bt_getcode runs the confirm action with the cancel item, and the close button
                // uses DialogClickListener action 6.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmDialogAction(activity, item, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
            case 6: {
                StreamingHolder holder = (StreamingHolder) this.target;
                Media media = (Media) this.payload;
                int viewType = StreamingHolder.viewType;
                Objects.requireNonNull(holder);
                Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                // Actions 6 and 7 differ only in the holder type; both pass the whole Media under
                // the key "movie" to the streaming details screen.
                intent.putExtra("movie", media);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 7: {
                GridHolder holder = (GridHolder) this.target;
                Media media = (Media) this.payload;
                int viewType = GridHolder.viewType;
                Objects.requireNonNull(holder);
                Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                intent.putExtra("movie", media);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 8: {
                Context context = (Context) this.target;
                Upcoming upcoming = (Upcoming) this.payload;
                int viewType = UpcomingHolder.viewType;
                Intent intent = new Intent(context, UpcomingTitlesActivity.class);
                // The Upcoming item also travels under the key "movie", the same key the streaming
                // branches use.
                intent.putExtra("movie", upcoming);
                context.startActivity(intent);
                ActivityTransitions.apply(context);
                break;
            }
            case 9: {
                StreamAdapter streamAdapter = (StreamAdapter) this.target;
                History history = (History) this.payload;
                int viewType = StreamAdapter.viewType;
                Objects.requireNonNull(streamAdapter);
                // "0" loads a movie, "1" a series and "anime" an anime; equals is called on the
                // literal, so a null type or any other value does nothing.
                String string = history.historyType;
                if ("0".equals(string)) {
                    streamAdapter.outer.mediaRepository.getMovieDetails(history.getId(), streamAdapter.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieHistoryObserver(streamAdapter));
                } else if ("1".equals(string)) {
                    streamAdapter.outer.mediaRepository.getSerieDetails(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieHistoryObserver(streamAdapter));
                } else if ("anime".equals(string)) {
                    streamAdapter.outer.animeRepository.getAnimeDetails(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeHistoryObserver(streamAdapter));
                }
                break;
            }
            case 10: {
                StreamAdapter streamAdapter = (StreamAdapter) this.target;
                Dialog dialog = (Dialog) this.payload;
                streamAdapter.outer.context.startActivity(new Intent(streamAdapter.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 11: {
                CastItemClick click = (CastItemClick) this.target;
                HistoryItem item = (HistoryItem) this.payload;
                Objects.requireNonNull(click);
                Intent localIntent = new Intent("android.intent.action.VIEW");
                // Restricts the VIEW intent to one external player package, so no chooser appears
                // and a missing app raises ActivityNotFoundException.
                localIntent.setPackage("com.instantbits.cast.webvideo");

                // Only the first link of the first episode is sent; an item with no episodes or no
                // links throws IndexOutOfBoundsException before any intent is started.
                localIntent.setDataAndType(Uri.parse(item.getEpisodes().get(0).getLinks().get(0).getUrl()), "video/*");
                localIntent.putExtra("title", item.getEpisodes().get(0).getTitle());
                localIntent.putExtra("title", item.getEpisodes().get(0).getTitle());
                localIntent.putExtra("poster", item.getEpisodes().get(0).getPoster());
                Bundle extras = new Bundle();
                // Referer and User-Agent come from settings and go into one Bundle, which is
                // attached under two extra keys.
                extras.putString("Referer", click.parent.outer.settingsManager.getSettings().getReferer());
                extras.putString("User-Agent", click.parent.outer.settingsManager.getSettings().getUserAgent());
                localIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                localIntent.putExtra("headers", extras);
                localIntent.putExtra("secure_uri", true);
                try {
                    click.parent.outer.context.startActivity(localIntent);
                } catch (ActivityNotFoundException ex) {
                    // Player app is missing: open its store page instead
                    localIntent = new Intent("android.intent.action.VIEW");
                    localIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    click.parent.outer.context.startActivity(localIntent);
                }
                break;
            }
            default:
                // Every action not matched above, which for these constructors is only 12, hands
                // the target, payload and clicked view to StaticImageAdContentView.a.
                StaticImageAdContentView.a((StaticImageAdContentView) this.target, (View.OnClickListener) this.payload, v);
        }
    }
}
