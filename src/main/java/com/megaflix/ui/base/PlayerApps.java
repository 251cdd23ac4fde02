package com.megaflix.ui.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.images.WebImage;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ads.AdConfig2;
import app.adapters.GenreListAdapter;
import app.details.CastImageUtil;
import app.details.DialogLayoutCopier;
import app.details.DialogPresenter;
import app.details.DialogShowHelper;
import app.details.DialogUtil;
import app.details.PrefsUtil;
import app.details.WindowUtils;
import app.media.MediaModel;
import config.PlaybackConfig;
import history.HistoryItem;
import links.EpisodeLink;
import links.MediaLink;
import repository.MediaRepository;
import util.NetworkUtil;
import util.ToastHelper;
import utils.ColorConstants;

/**
 * What the details screens and their lists share to play a stream: the player apps, the player
 * sheet, choosers, the resolver, casting and the watch history.
 */
public final class PlayerApps {
    public static final String VLC = "org.videolan.vlc";
    public static final String MX = "com.mxtech.videoplayer.ad";
    public static final String CASTER = "com.instantbits.cast.webvideo";

    /** The VIEW intent that hands a stream to a player app, with title, poster and headers. */
    public static Intent intent(String url, String app, String title, String poster, Settings settings) {
        Bundle headers = new Bundle();
        headers.putString("Referer", settings.getReferer());
        headers.putString("User-Agent", settings.getUserAgent());
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(app)
                .putExtra("title", title).putExtra("poster", poster).putExtra("android.media.intent.extra.HTTP_HEADERS", headers)
                .putExtra("headers", headers).putExtra("secure_uri", true);
    }

    /** Starts the app's intent, or its store page when the app is missing; true when it started. */
    public static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage())));
            return false;
        }
    }

    /** Hands the stream to the app; the sheet hides once the app started. */
    public static void open(Context context, String url, String app, String title, String poster, Settings settings, Dialog sheet) {
        if (start(context, intent(url, app, title, poster, settings)) && sheet != null) {
            sheet.hide();
        }
    }

    /** A player-sheet row that hands one stream to one app (VLC, MX Player, Web Video Caster). */
    public static class Launch implements View.OnClickListener {
        public final Context context;
        public final String url, app, title, poster;
        public final Dialog dialog;

        public Launch(Context context, String url, String app, String title, String poster, Dialog dialog) {
            this.context = context;
            this.url = url;
            this.app = app;
            this.title = title;
            this.poster = poster;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            open(context, url, app, title, poster, MediaRepository.get(context).getSettings(), dialog);
        }
    }

    /**
     * The player sheet (dialog_bottom_stream) of one stream, shown at the bottom: VLC, MX Player and
     * Web Video Caster start that app, the in-app row is the caller's, bt_close closes it.
     */
    public static Dialog sheet(Context context, String url, String title, String poster, Function<Dialog, View.OnClickListener> inApp) {
        Dialog sheet = dialog(context, R.layout.dialog_bottom_stream);
        sheet.findViewById(R.id.vlc).setOnClickListener(new Launch(context, url, VLC, title, poster, sheet));
        sheet.findViewById(R.id.mxPlayer).setOnClickListener(new Launch(context, url, MX, title, poster, sheet));
        sheet.findViewById(R.id.webCast).setOnClickListener(new Launch(context, url, CASTER, title, poster, sheet));
        sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(inApp.apply(sheet));
        DialogUtil.showDialogWithClick(sheet, 0, sheet.findViewById(R.id.bt_close), bottom(sheet));
        return sheet;
    }

    /** Subscribes on the io threads and hands the result to done on the main thread; a failure toasts "unavailable". */
    public static <T> void load(Observable<? extends T> source, Context context, io.reactivex.functions.Consumer<T> done) {
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done, e -> util.ToastHelper.showUnavailable(context));
    }

    /** Plays the episode's direct stream: its first video that needs neither resolver nor embed page. */
    public static void playDirect(Context context, History history, AdConfig2 episode) {
        EpisodeLink video = direct(episode.getVideos());
        if (video == null) {
            ToastHelper.showNoStreams(context);
        } else {
            play(context, history, episode, video.getLink(), video);
        }
    }

    /** A premium title a free user can't play shows the subscribe dialog (its go-pro button the caller's) and is locked. */
    public static boolean locked(Context context, Media media, Function<Dialog, View.OnClickListener> goPro) {
        if (media.getPremium() != 1 || MediaRepository.get(context).authManager.getUserAuth().getPremium() == 1) {
            return false;
        }
        Dialog dialog = dialog(context, R.layout.dialog_subscribe);
        dialog.findViewById(R.id.view_watch_ads_to_play).setVisibility(View.GONE);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(goPro.apply(dialog));
        DialogPresenter.showWithListener(dialog, 2, dialog.findViewById(R.id.bt_close), bottom(dialog));
        return true;
    }

    /** A dialog of the layout (no title, not cancelable); the caller binds and shows it. */
    public static Dialog dialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Makes the dialog's window transparent; its attributes at the bottom, full width, to apply once shown. */
    public static WindowManager.LayoutParams bottom(Dialog dialog) {
        WindowManager.LayoutParams params = WindowUtils.applyBackgroundColor(0, dialog.getWindow());
        DialogLayoutCopier.copyLayoutParams(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return params;
    }

    /** A dialog of buttons, one per label; each gets the listener made for it. */
    public static Dialog options(Context context, List<? extends CharSequence> labels, BiFunction<Dialog, Integer, View.OnClickListener> listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            Button button = new Button(context);
            button.setText(labels.get(i));
            button.setOnClickListener(listener.apply(dialog, i));
            box.addView(button);
        }
        dialog.setContentView(box);
        DialogShowHelper.showAndApplyParams(dialog, bottom(dialog));
        return dialog;
    }

    /** A chooser of servers (EpisodeLink) or qualities (MediaLink). */
    public static void choose(Context context, String title, List<?> items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.P.mTitle = title;
        builder.P.mItems = labels(items);
        builder.P.mOnClickListener = listener;
        builder.show();
    }

    public static CharSequence[] labels(List<?> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof EpisodeLink ? ((EpisodeLink) item).getServer() : item instanceof MediaLink ? ((MediaLink) item).label : String.valueOf(item);
        }
        return labels;
    }

    /** Resolves a hosted link with the resolver agent of the settings; the holder gets the streams. */
    public static GenreListAdapter resolve(Context context, String link, GenreListAdapter.GenreListHolder holder) {
        return resolve(new GenreListAdapter(context), link, holder);
    }

    public static GenreListAdapter resolve(GenreListAdapter adapter, String link, GenreListAdapter.GenreListHolder holder) {
        Context context = adapter.context;
        String agent = MediaRepository.get(context).getSettings().getResolverUserAgent();
        if (agent != null && !agent.isEmpty()) {
            GenreListAdapter.userAgent = agent;
        }
        GenreListAdapter.provider = PlaybackConfig.provider;
        adapter.listener = holder;
        adapter.resolve(link);
        return adapter;
    }

    /** One stream as the list the quality listeners take. */
    public static ArrayList<MediaLink> links(String url, String label) {
        MediaLink link = new MediaLink();
        link.url = url;
        link.label = label;
        ArrayList<MediaLink> links = new ArrayList<>();
        links.add(link);
        return links;
    }

    /** The first video that needs neither the resolver nor an embed page. */
    public static <V extends EpisodeLink> V direct(List<V> videos) {
        for (V video : videos) {
            if (video.getResolvable() == 0 && video.getEmbed() == 0) {
                return video;
            }
        }
        return null;
    }

    public static boolean casting(Session session) {
        return session != null && session.isConnected();
    }

    public static CastSession castSession(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /** Loads the stream with its title and poster on the cast device. */
    public static void cast(Session session, String url, String title, String poster) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        if (poster != null) {
            CastImageUtil.addImage(metadata.getImages(), new WebImage(Uri.parse(poster), 0, 0));
        }
        ((CastSession) session).getRemoteMediaClient().load(new MediaInfo.Builder(url).setMetadata(metadata).build());
    }

    /** The watch-history entry of a title: type "0" movie, "1" serie, "anime" (or "streaming", not kept). */
    public static History history(Media media) {
        String type = "movie".equals(media.getType()) ? "0" : "anime".equals(media.getType()) || media.getIsAnime() == 1 ? "anime"
                : "streaming".equals(media.getType()) ? "streaming" : "1";
        return new History(media.getId(), media.getTitle() != null ? media.getTitle() : media.getName(), media.getPosterPath(), type);
    }

    /** The episode as the response the stream listeners take. */
    public static HistoryItem item(AdConfig2 episode) {
        HistoryItem item = new HistoryItem();
        item.items.add(episode);
        return item;
    }

    /** Plays the stream in the app and keeps the title in the watch history; wifi-only on a mobile network warns instead. */
    public static void play(Context context, History history, AdConfig2 episode, String url, EpisodeLink link) {
        if (PrefsUtil.readBooleanPref(context, R.string.pref_wifi_check, PreferenceManager.getDefaultSharedPreferences(context), false)
                && NetworkUtil.isMobileNetwork(context)) {
            ToastHelper.showWifiWarning(context);
            return;
        }
        if (history != null && history.getId() != null && !"streaming".equals(history.historyType)) {
            MediaRepository.get(context).historyCache.save(history);
        }
        String title = episode != null && history != null ? history.getTitle() + " - " + episode.getName() : history == null ? null : history.getTitle();
        MediaModel model = MediaModel.of(history == null ? null : history.getId(), history == null ? null : history.historyType, title, url,
                history == null ? null : history.getPoster(), null, link == null ? null : link.getServer());
        if (episode != null) {
            model.episodeId = episode.getId();
            model.episodeName = episode.getName();
            model.episodeNumber = episode.getEpisodeNumber();
        }
        model.header = link == null ? PlaybackConfig.header : link.getHeader();
        model.userAgent = link == null || link.getUserAgent() == null ? MediaRepository.get(context).getSettings().getUserAgent() : link.getUserAgent();
        ColorConstants.play(context, model);
    }

    public static void play(Context context, Media media, String url, EpisodeLink link) {
        play(context, history(media), null, url, link);
    }
}
