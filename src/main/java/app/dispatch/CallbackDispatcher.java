/*
 * Packs many small callbacks into one class: each instance holds a numeric kind and two captured
 * objects, and whichever listener method the caller invokes casts those objects back and forwards
 * them, with the call's own argument, to the code that does the work. That work lives in other
 * classes: ad SDK helpers for banners, links, images, presenters and VAST parsing; repository and
 * DAO writes for media, series, anime and streams; download menu actions; a settings directory
 * chooser; a quality-list parser; and a subtitle archive handler. The fields are final, so the
 * kind and the pairing never change after construction. The one ordering rule is that a caller
 * must invoke the method that matches the constructor it used.
 */
package app.dispatch;

import app.mylist.AnimeHistoryFragment;
import app.mylist.SeriesHistoryFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.megaflix.R;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;
import com.megaflix.ui.moviedetails.MovieNotificationLaunchActivity;
import com.megaflix.ui.viewmodels.AnimeViewModel;
import com.megaflix.ui.viewmodels.MovieDetailViewModel;
import com.megaflix.ui.viewmodels.SerieDetailViewModel;
import com.megaflix.ui.viewmodels.StreamingDetailViewModel;
import com.megaflix.util.SubtitleDownloadTask;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.res.ImageLoaderImpl;
import com.smaato.sdk.res.ImageTarget;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import functions.ActionListener;
import app.adapters.GenreListAdapter;
import cache.CacheHolder;
import data.LocalDatabase;
import downloads.DownloadMenu;
import app.listeners.PlayerController;
import app.listeners.SubtitleAssConsumer;
import app.listeners.SubtitleVttConsumer;
import logging.AppLogger;
import links.MediaLink;
import prefs.PrefsOwner;
import settings.SettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import tasks.MediaDownloadTask;

/**
 * Implements every listener interface its kinds need, so one class can stand in for any of them.
 * Methods with no switch, such as launchUrl, invoke() or onResponse, serve a single kind and never
 * read kind. Methods with a switch send every unlisted kind to their default branch, whose casts
 * then throw ClassCastException if the stored objects do not match.
 */
public final class CallbackDispatcher implements
        AdSettingsHolder.AdSettingsListener,
        PrefsOwner.PrefsListener,
        SynchronizationGuard.CriticalSection,
        PopupMenu.OnMenuItemClickListener,
        Preference.OnPreferenceClickListener,
        ActionListener,
        OnUserEarnedRewardListener,
        SubtitleDownloadTask.UtilListener,
        Function1,
        Action0,
        Action1,
        UrlLauncher,
        NullableSupplier,
        NonNullConsumer,
        CheckedFunction {

    /**
     * Set once by the matching public constructor to a value from 0 to 29; switching methods read
     * it to pick a branch, so run() with kind 12 saves an anime while kind 13 saves a movie.
     */
    public final int kind;
    /**
     * First captured object, usually the owner that does the work, such as a view model, fragment
     * holder, loader or listener; its static type is lost here, so each branch casts it back.
     */
    public final Object first;
    /**
     * Second captured object, usually the item or context the owner acts on, such as a Media,
     * Series, UUID or url string; the subtitle handler checks this value for null before comparing
     * it.
     */
    public final Object second;

    /**
     * Kept private so that a kind can only be paired with the argument types its public
     * constructor declares.
     */
    private CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public CallbackDispatcher(ParamsHolder paramsHolder, AdSettingsHolder settingsHolder) {
        this(0, paramsHolder, settingsHolder);
    }

    /**
     * Kind 1: onResponse appends parsed links to this same list object, so whoever holds the list
     * sees them.
     */
    public CallbackDispatcher(ArrayList links, GenreListAdapter.GenreListHolder listHolder) {
        this(1, links, listHolder);
    }

    public CallbackDispatcher(Uploader uploader, TransportContext transportContext) {
        this(2, uploader, transportContext);
    }

    public CallbackDispatcher(DownloadMenu.DownloadItemHolder holder, DownloadItem item) {
        this(4, holder, item);
    }

    public CallbackDispatcher(DownloadMenu.DownloadActionListener listener, DownloadItem item) {
        this(5, listener, item);
    }

    /**
     * Kind 6, read back by onPreferenceClick.
     */
    public CallbackDispatcher(SettingsFragment fragment, Uri uri) {
        this(6, fragment, uri);
    }

    public CallbackDispatcher(MediaDownloadTask task, Media media) {
        this(7, task, media);
    }

    /**
     * Kind 8, read back by onUserEarnedReward.
     */
    public CallbackDispatcher(MovieNotificationLaunchActivity activity, Media media) {
        this(8, activity, media);
    }

    public CallbackDispatcher(AnimeHistoryFragment.AnimeHistoryHolder holder, Animes animes) {
        this(9, holder, animes);
    }

    public CallbackDispatcher(SeriesHistoryFragment.SeriesHistoryHolder holder, Series series) {
        this(10, holder, series);
    }

    /**
     * Kind 11: format is the subtitle type string, compared with vtt, ass and srt once the archive
     * arrives.
     */
    public CallbackDispatcher(PlayerController.PlayerListener listener, String format) {
        this(11, listener, format);
    }

    public CallbackDispatcher(AnimeViewModel viewModel, Animes animes) {
        this(12, viewModel, animes);
    }

    public CallbackDispatcher(MovieDetailViewModel viewModel, Media media) {
        this(13, viewModel, media);
    }

    public CallbackDispatcher(SerieDetailViewModel viewModel, Series series) {
        this(14, viewModel, series);
    }

    public CallbackDispatcher(StreamingDetailViewModel viewModel, Stream stream) {
        this(15, viewModel, stream);
    }

    public CallbackDispatcher(LinkHandlerImpl handler, IntentLauncher launcher) {
        this(16, handler, launcher);
    }

    public CallbackDispatcher(LinkHandlerImpl handler, SmaDeepLink deepLink) {
        this(17, handler, deepLink);
    }

    public CallbackDispatcher(BannerViewLoader loader, BannerView bannerView) {
        this(18, loader, bannerView);
    }

    public CallbackDispatcher(BannerViewLoader loader, BannerViewLoader.d_2 callback) {
        this(19, loader, callback);
    }

    public CallbackDispatcher(LinkResolverFromApi30On resolver, String url) {
        this(20, resolver, url);
    }

    public CallbackDispatcher(AdRepository.Listener listener, AdTypeStrategy strategy) {
        this(21, listener, strategy);
    }

    /**
     * Kind 22, read by get() to look up the value stored under this uuid.
     */
    public CallbackDispatcher(CacheHolder holder, UUID uuid) {
        this(22, holder, uuid);
    }

    public CallbackDispatcher(ImageLoaderImpl.b_2 request, ImageTarget target) {
        this(23, request, target);
    }

    public CallbackDispatcher(com.smaato.sdk.richmedia.ad.c_2 builder, ApiAdResponse response) {
        this(24, builder, response);
    }

    public CallbackDispatcher(com.smaato.sdk.richmedia.ad.c_2 builder, AdPresenterBuilder.Listener listener) {
        this(25, builder, listener);
    }

    public CallbackDispatcher(com.smaato.sdk.video.ad.b_2.b_3 callback, VastScenario vastScenario) {
        this(26, callback, vastScenario);
    }

    /**
     * Kind 27, reached through the default branch of apply(), which hands both functions and the
     * input to CheckedFunctionUtils.
     */
    public CallbackDispatcher(CheckedFunction firstFunction, CheckedFunction secondFunction) {
        this(27, firstFunction, secondFunction);
    }

    public CallbackDispatcher(Ad.Builder builder, List list) {
        this(28, builder, list);
    }

    public CallbackDispatcher(Companion.Builder builder, List list) {
        this(29, builder, list);
    }

    /**
     * Serves kind 20 only: passes the stored resolver and url, along with the context and both
     * fallbacks, to the resolver's static helper.
     */
    @Override
    public void launchUrl(Context context, Runnable failFallback, Runnable successFallback) {
        LinkResolverFromApi30On resolver = (LinkResolverFromApi30On) first;
        String url = (String) second;
        LinkResolverFromApi30On.b(resolver, url, context, failFallback, successFallback);
    }

    /**
     * Serves kind 18: takes no argument, so both values come from the fields.
     */
    @Override
    public void invoke() {
        BannerViewLoader loader = (BannerViewLoader) first;
        BannerView bannerView = (BannerView) second;
        BannerViewLoader.A(loader, bannerView);
    }

    /**
     * Serves kinds 19, 21, 23, 24 and, through default, 25; the argument's type depends on the
     * kind: AdSettings, AdPresenter, Bitmap, Throwable or AdPresenter.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 19:
                {
                    BannerViewLoader loader = (BannerViewLoader) first;
                    BannerViewLoader.d_2 callback = (BannerViewLoader.d_2) second;
                    AdSettings settings = (AdSettings) obj;
                    BannerViewLoader.o(loader, callback, settings);
                    return;
                }
            case 21:
                {
                    AdRepository.Listener listener = (AdRepository.Listener) first;
                    AdTypeStrategy strategy = (AdTypeStrategy) second;
                    AdPresenter presenter = (AdPresenter) obj;
                    listener.onAdLoadSuccess(strategy, presenter);
                    return;
                }
            case 23:
                {
                    ImageLoaderImpl.b_2 request = (ImageLoaderImpl.b_2) first;
                    ImageTarget target = (ImageTarget) second;
                    Bitmap bitmap = (Bitmap) obj;
                    target.onSuccess(request.a, bitmap);
                    return;
                }
            case 24:
                {
                    com.smaato.sdk.richmedia.ad.c_2 builder = (com.smaato.sdk.richmedia.ad.c_2) first;
                    ApiAdResponse response = (ApiAdResponse) second;
                    Throwable throwable = (Throwable) obj;
                    String logMsg = "Invalid AdResponse: %s";
                    // The response fills the %s, so the log line reads Invalid AdResponse followed
                    // by the response's string form, logged at the AD domain with the throwable
                    // attached.
                    builder.a.error(LogDomain.AD, throwable, logMsg, response);
                    return;
                }
            default:
                {
                    // Kind 25 lands here as the default; any other unlisted kind fails on this
                    // cast.
                    com.smaato.sdk.richmedia.ad.c_2 builder = (com.smaato.sdk.richmedia.ad.c_2) first;
                    AdPresenterBuilder.Listener listener = (AdPresenterBuilder.Listener) second;
                    AdPresenter presenter = (AdPresenter) obj;
                    // A null builder throws NullPointerException before the listener hears of any
                    // success.
                    Objects.requireNonNull(builder);
                    listener.onAdPresenterBuildSuccess(builder, presenter);
                    return;
                }
        }
    }

    /**
     * Serves kinds 26, 28 and, through default, 29; the argument is an Either for kind 26 and a
     * ParseResult for the two parser kinds.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 26:
                {
                    com.smaato.sdk.video.ad.b_2.b_3 callback = (com.smaato.sdk.video.ad.b_2.b_3) this.first;
                    VastScenario vastScenario = (VastScenario) this.second;
                    Either either = (Either) obj;
                    // Passes the Either and the stored scenario, together with two of the
                    // callback's own fields, to buildAdPresenter on the callback's outer object.
                    callback.this$0.buildAdPresenter(either, callback.a, vastScenario, callback.c);
                    return;
                }
            case 28:
                AdParser.e((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                // Kind 29 follows the same pattern as kind 28, using a companion builder instead
                // of an ad builder.
                CompanionParser.e((Companion.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    /**
     * Serves kind 1. The text must be a JSON object holding qualities.auto as an array of objects,
     * each with a url string; for example {"qualities":{"auto":[{"url":"u1"},{"url":"u2"}]}} adds
     * two links. If a key is missing, get returns null and the chained call throws
     * NullPointerException.
     */
    @Override
    public void onResponse(Object obj) {
        ArrayList arrayList = (ArrayList) this.first;
        GenreListAdapter.GenreListHolder listHolder = (GenreListAdapter.GenreListHolder) this.second;
        String text = (String) obj;

        // Gson returns null for empty text, and the loop's first get then throws.
        Object json = new Gson().fromJson(text, JsonObject.class);
        // Each entry of "qualities" -> "auto" carries one stream url
        for (JsonElement el : Primitives.wrap(JsonObject.class).cast(json)
                .get("qualities").getAsJsonObject().get("auto").getAsJsonArray()) {
            // Every link receives the same label, Normal, whatever its place in the array.
            String url = el.getAsJsonObject().get("url").getAsString();
            MediaLink link = new MediaLink();
            link.label = "Normal";
            link.url = url;

            // Appends to the captured list itself, so a repeated response keeps adding to the same
            // list.
            arrayList.add(link);
        }
        // onQualitiesFetched runs once, with every link; with none, onError runs.
        if (!arrayList.isEmpty()) {
            // The emptiness test counts entries the list already held, so a list that was
            // non-empty before this call still reaches onQualitiesFetched even when this response
            // added nothing.
            listHolder.onQualitiesFetched(arrayList, false);
            return;
        }
        listHolder.onError();
    }

    /**
     * Serves kind 6; returning true tells the preference framework that the click was handled.
     */
    @Override
    public boolean onPreferenceClick(Preference obj) {
        SettingsFragment s = ((SettingsFragment) this.first);
        int i = SettingsFragment.initMarker;

        Uri d = (Uri) this.second;
        // The key is stored before setLocation runs, so it is already in place while the chooser
        // works with the stored uri; setLocation receives null as its second argument.
        s.saveLocationKey = s.getString(R.string.pref_key_save_downloads_in);
        s.directoryChooser.setLocation(d, null);
        return true;
    }

    /**
     * Serves kind 2 as a SynchronizationGuard critical section; the batch loaded for the stored
     * transport context becomes the section's result.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader) first;
        TransportContext transportContext = (TransportContext) second;
        return uploader.eventStore.loadBatch(transportContext);
    }

    /**
     * Serves kind 22: reads the holder's map under the stored uuid and casts the value, so an
     * entry of another type throws ClassCastException.
     */
    @Override
    public Object get() {
        CacheHolder h = (CacheHolder) first;
        UUID uid = (UUID) second;
        return (InterstitialAdPresenter) h.map.get(uid);
    }

    /**
     * Serves kind 8: the reward item is ignored, and earning any reward opens the stored media.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) first;
        Media media = (Media) second;
        int i = MovieNotificationLaunchActivity.initMarker;
        activity.openMedia(media);
    }

    /**
     * Serves kind 11 and may throw ZipException from zip4j. If a header is found for the subs.zip
     * path, it is removed and no format branch runs. Otherwise the stored format chooses the
     * consumer applied to every header of subs.zip in the app's external files directory: vtt uses
     * SubtitleVttConsumer with 0, srt uses the same consumer with 1, and ass uses
     * SubtitleAssConsumer.
     */
    @Override
    public void onSubtitleFileDownloaded(File file) throws ZipException {
        PlayerController.PlayerListener listener = (PlayerController.PlayerListener) this.first;
        String str = (String) this.second;

        int i = PlayerController.PlayerListener.position;
        // A null listener throws NullPointerException here, before any archive is opened.
        Objects.requireNonNull(listener);

        Log.i("TAG", "file download completed");

        ZipFile zipFile = new ZipFile("subs.zip");
        // The path is the external files directory obtained for the data directory's path, with
        // /subs.zip appended; each branch below builds the same path again.
        FileHeader entry = zipFile.getFileHeader(listener.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");

        if (entry != null) {
            zipFile.removeFile(entry);
        } else if (str != null && !str.isEmpty() && str.equals("vtt")) {
            new ZipFile(listener.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                    .getFileHeaders().forEach(new SubtitleVttConsumer(listener, file, 0));
        } else if (str != null && !str.isEmpty() && str.equals("ass")) {
            new ZipFile(listener.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                    .getFileHeaders().forEach(new SubtitleAssConsumer(listener, file));
        } else if (str != null && !str.isEmpty() && str.equals("srt")) {
            new ZipFile(listener.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")
                    .getFileHeaders().forEach(new SubtitleVttConsumer(listener, file, 1));
        } else {
            // Any format other than vtt, ass or srt ends here.
            Toast.makeText(listener.outer.context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Serves kind 4 and, through default, kind 5. Both forward the clicked item's id and the
     * stored download item, skip a null owner, and return true either way, so the menu treats the
     * click as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 4:
                {
                    DownloadMenu.DownloadItemHolder i = (DownloadMenu.DownloadItemHolder) first;
                    DownloadItem it = (DownloadItem) second;
                    int id = DownloadMenu.DownloadConstants.initMarker;
                    if (i != null) {
                        i.onMenuAction(menuItem.getItemId(), it);
                    }
                    return true;
                }
            default:
                {
                    // Kind 5 lands here as the default; any other unlisted kind fails on this
                    // cast.
                    DownloadMenu.DownloadActionListener h = (DownloadMenu.DownloadActionListener) first;
                    DownloadItem item = (DownloadItem) second;
                    int i2 = DownloadMenu.DownloadActionConstants.initMarker;
                    if (h != null) {
                        h.onMenuAction(menuItem.getItemId(), item);
                    }
                    return true;
                }
        }
    }

    /**
     * Serves kinds 16, 17 and, through default, 27; each returns the delegate's result unchanged,
     * and the argument is an Intent, a LinkHandlerImpl.b_2, or any input the two functions accept.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 16:
                {
                    LinkHandlerImpl handler2 = (LinkHandlerImpl) first;
                    IntentLauncher launcher = (IntentLauncher) second;
                    Intent intent = (Intent) obj;
                    return LinkHandlerImpl.k(handler2, launcher, intent);
                }
            case 17:
                {
                    LinkHandlerImpl handler3 = (LinkHandlerImpl) first;
                    SmaDeepLink link = (SmaDeepLink) second;
                    LinkHandlerImpl.b_2 configuration = (LinkHandlerImpl.b_2) obj;
                    return LinkHandlerImpl.a(handler3, link, configuration);
                }
            default:
                {
                    // Kind 27 lands here as the default; any other unlisted kind fails on these
                    // casts.
                    CheckedFunction f1 = (CheckedFunction) this.first;
                    CheckedFunction f2 = (CheckedFunction) this.second;
                    return CheckedFunctionUtils.b(f1, f2, obj);
                }
        }
    }

    /**
     * Serves kinds 7, 9, 10, 12, 13, 14 and, through default, 15. Each branch performs one save or
     * delete of the stored entity through the owner's repository, DAO or database and returns
     * nothing.
     */
    @Override
    public void run() {
        switch (kind) {
            case 7:
                {
                    MediaDownloadTask t = (MediaDownloadTask) first;
                    Media m2 = (Media) second;
                    // Reaches the repository through the task's callback and that callback's outer
                    // object, then saves the media.
                    t.callback.outer.repository.saveMedia(m2);
                    return;
                }
            case 9:
                {
                    AnimeHistoryFragment.AnimeHistoryHolder f = (AnimeHistoryFragment.AnimeHistoryHolder) first;
                    Animes animes = (Animes) second;

                    LocalDatabase db = f.outer.database;
                    // A null database throws NullPointerException here, before the log line, so
                    // nothing is logged or deleted.
                    Objects.requireNonNull(db);

                    String logValue = "Removing %s to database";
                    // Logs the anime's title as the %s value before the delete runs.
                    AppLogger.info(logValue, animes.getTitle());

                    db.animeDao.delete(animes);
                    return;
                }
            case 10:
                {
                    SeriesHistoryFragment.SeriesHistoryHolder f2 = (SeriesHistoryFragment.SeriesHistoryHolder) first;
                    Series series = (Series) second;

                    f2.outer.database.removeSeries(series);
                    return;
                }
            case 12:
                {
                    AnimeViewModel a = (AnimeViewModel) first;
                    Animes animes2 = (Animes) second;

                    // Saves through the DAO directly, whereas kinds 7, 13 and 15 go through
                    // repository methods.
                    a.repository.animeDao.save(animes2);
                    return;
                }
            case 13:
                {
                    MovieDetailViewModel m = (MovieDetailViewModel) first;
                    Media me = (Media) second;
                    m.repository.saveMedia(me);
                    return;
                }
            case 14:
                {
                    SerieDetailViewModel s = (SerieDetailViewModel) first;
                    Series series2 = (Series) second;
                    s.repository.seriesDao.save(series2);
                    return;
                }
            default:
                {
                    // Kind 15 lands here as the default; any other unlisted kind fails on this
                    // cast with ClassCastException.
                    StreamingDetailViewModel v = (StreamingDetailViewModel) first;
                    Stream streams = (Stream) second;

                    v.repository.saveStream(streams);
                    return;
                }
        }
    }
}
