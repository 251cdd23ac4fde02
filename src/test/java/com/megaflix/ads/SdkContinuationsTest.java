/*
 * Calls SDK classes directly, outside any screen, and checks that each one passes its result to
 * the given callback, records it, or launches an activity. The first test covers ad loading and
 * presenter building, two caches, image loading, clicks and beacons. The second covers link and
 * click launching, network-state changes, VAST event tracking and parsing, upload draining, and a
 * view model's error path. Asynchronous steps are awaited with waitFor, which idles the main
 * looper, while the synchronous steps are asserted at once. The helper logged matches a substring
 * anywhere in Robolectric's captured log, and the helper started consumes the application's next
 * started activity.
 */
package com.megaflix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.megaflix.AppTestBase;
import com.megaflix.ui.viewmodels.StreamingGenresViewModel;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.res.ImageLoaderImpl;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.richmedia.ad.c_2;
import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.ub.UbCache;
import com.smaato.sdk.ub.UbId;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import cache.CacheHolder;
import repository.MediaRepository;

/** The SDK stand-ins' own flows call the app's continuations (CallbackDispatcher, CallbackAdapter, ClickActionListener 12). */
public class SdkContinuationsTest extends AppTestBase {
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    static String started() {
        // Consumes the next started activity and returns its data URI; the activity must already
        // have been started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void adsLoadBuildAndShowThroughTheContinuations() throws Exception {
        Context context = context();
        BannerView banner = new BannerView(context);
        banner.loadAd("space-1");
        // The load completes after loadAd returns, so the test waits for the presenter; its
        // content must equal the space id.
        waitFor(() -> banner.presenter != null);
        assertEquals("space-1", banner.presenter.content);

        AdRepository repository = new AdRepository();
        List<AdPresenter> loaded = new ArrayList<>();
        // Each successful load appends its presenter to loaded, which later assertions index by
        // position.
        repository.loadAd(new AdTypeStrategy("space-2"), (strategy, presenter) -> loaded.add(presenter));
        waitFor(() -> !loaded.isEmpty());
        assertEquals("space-2", loaded.get(0).content);
        repository.loadAd(new AdTypeStrategy(null), (strategy, presenter) -> loaded.add(presenter));
        // A null space id adds no presenter and logs at once, so no wait is needed here.
        assertTrue(logged("No ad space id"));
        AtomicReference<AdPresenter> blocking = new AtomicReference<>();
        // loadAdBlocking blocks, so it runs on its own thread while the test thread idles the main
        // looper inside waitFor.
        new Thread(() -> {
            try {
                blocking.set(repository.loadAdBlocking(new AdTypeStrategy("space-3")));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }).start();
        waitFor(() -> blocking.get() != null);
        assertEquals("space-3", blocking.get().content);

        c_2 richMedia = new c_2();
        richMedia.buildAdPresenter(new ApiAdResponse("{\"content\": \"<b>Ad</b>\"}"), (builder, presenter) -> loaded.add(presenter));
        // Index 1 holds this result only because neither the null-space load nor the blocking load
        // added to loaded.
        assertEquals("<b>Ad</b>", loaded.get(1).content);
        // Text that is not JSON adds nothing and logs this message synchronously, so the next
        // result lands at index 2.
        richMedia.buildAdPresenter(new ApiAdResponse("not json"), (builder, presenter) -> loaded.add(presenter));
        assertTrue(logged("Invalid AdResponse"));
        new com.smaato.sdk.video.ad.b_2().build("space-4", new VastScenario("https://ads.test/video.mp4"), (builder, presenter) -> loaded.add(presenter));
        // The presenter's content must be the scenario's video URL.
        assertEquals("https://ads.test/video.mp4", loaded.get(2).content);

        CacheHolder cache = new CacheHolder();
        UUID id = UUID.randomUUID();
        InterstitialAdPresenter interstitial = new InterstitialAdPresenter("cached");
        cache.map.put(id, interstitial);
        // The lookup must return the very instance stored under the UUID, not a copy.
        assertSame(interstitial, InterstitialAdPresenter.fromCache(cache, id));

        UbCache ubCache = new UbCache();
        ubCache.put("session", new AdMarkup("space-5", "markup"));
        // Entries are found by session plus space id, so the same session with another space id
        // finds nothing.
        assertEquals("markup", ubCache.get(new UbId("session", "space-5")).markup);
        assertNull(ubCache.get(new UbId("session", "other")));

        File image = new File(context.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small 4 by 3 PNG is written into the cache dir so the loader has a real file to
            // decode.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Bitmap> images = new ArrayList<>();
        new ImageLoaderImpl().loadImage(image.getPath(), (path, bitmap) -> images.add(bitmap));
        waitFor(() -> !images.isEmpty());
        List<View> clicks = new ArrayList<>();
        StaticImageAdContentView view = new StaticImageAdContentView(context, images.get(0), clicks::add);
        view.performClick();
        // The click callback must receive the content view itself, once per click.
        assertEquals(List.of(view), clicks);

        BeaconTrackerImpl beacons = new BeaconTrackerImpl();
        beacons.trackBeaconUrls(List.of("https://ads.test/b1", "https://ads.test/b2"));
        // Beacon URLs are recorded in the order given.
        assertEquals(List.of("https://ads.test/b1", "https://ads.test/b2"), beacons.sent);
    }

    @Test
    public void linksTrackingParsingAndUploadsGoThroughTheContinuations() {
        Context context = context();
        // handle must return true and launch an activity whose data is the landing URL.
        assertTrue(new LinkHandlerImpl().handle(new SmaDeepLink("https://ads.test/landing"), new LinkHandlerImpl.b_2(null), new IntentLauncher(context)));
        assertEquals("https://ads.test/landing", started());
        VastVideoPlayerPresenter player = new VastVideoPlayerPresenter(context);
        // The presenter is given a view through its weak reference before any click is sent.
        player.vastVideoPlayerViewReference = new WeakReference<>(new View(context));
        // Each of the three clicks must launch exactly one activity, and started() consumes them
        // in order.
        player.onVideoClicked("https://ads.test/video");
        assertEquals("https://ads.test/video", started());
        player.onCompanionClicked("https://ads.test/companion");
        assertEquals("https://ads.test/companion", started());
        player.onIconClicked("https://ads.test/icon");
        assertEquals("https://ads.test/icon", started());
        assertTrue(logged("Ad view action on"));

        NetworkStateMonitor monitor = new NetworkStateMonitor(context);
        // A fresh monitor starts out connected under Robolectric's default network.
        assertTrue(monitor.connected);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, so the test waits for the flag to
        // drop.
        waitFor(() -> !monitor.connected);

        Tracking start = new Tracking("start", "https://ads.test/start");
        Tracking complete = new Tracking("complete", "https://ads.test/complete");
        VastEventTracker tracker = new VastEventTracker(List.of(start, complete));
        tracker.trigger("start");
        // Firing "start" twice records it only once, and "complete" stays pending.
        tracker.trigger("start");
        assertEquals(List.of(start), tracker.fired);
        assertEquals(List.of(complete), tracker.pending());

        // Results holding null are dropped, and the order of the rest is kept.
        assertEquals(List.of("creative"), AdParser.parse(List.of(new ParseResult("creative"), new ParseResult(null))).creatives);
        assertEquals(List.of(start), CompanionParser.parse(List.of(new ParseResult(null), new ParseResult(start))).trackings);
        // The first function runs first: "ad" becomes "ad-1", then "ad-1-2".
        assertEquals("ad-1-2", CheckedFunctionUtils.andThen(v -> v + "-1", v -> v + "-2").apply("ad"));

        Uploader uploader = new Uploader();
        uploader.eventStore.events.put("cct", new ArrayList<>(List.of("event")));
        assertEquals(List.of("event"), uploader.upload(new TransportContext("cct")));
        // The first upload drains the queued event, so the second returns an empty list.
        assertEquals(List.of(), uploader.upload(new TransportContext("cct")));

        // This overrides the @Before server_url for the rest of this test with an address the test
        // expects to fail, so loadGenres reaches the error path that logs "In onError()".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server_url", "http://127.0.0.1:1/").commit();
        new StreamingGenresViewModel(MediaRepository.get(context)).loadGenres();
        waitFor(() -> logged("In onError()"));
    }
}
