/*
 * Lets one object serve a dozen single-method callback interfaces from the app and the ad SDK.
 * Each constructor stores its argument in target and fixes kind. Each interface method casts
 * target to the type that kind implies. An instance is therefore only usable through the methods
 * that match its constructor; the other methods throw ClassCastException when target is non-null
 * and of another type.
 */
package app.viewmodel.bindings;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.megaflix.ui.viewmodels.StreamingGenresViewModel;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.CheckedRunnable;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.net.Request;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser;
import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.ub.UbCache;
import com.smaato.sdk.ub.UbId;
import com.smaato.sdk.util.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.player.ComponentClickHandler;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$a;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$b;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import config.ConfigHolder;
import filters.FilterHolder;
import functions.ValueConsumer;
import hooks.Logging;
import logging.AppLogger;
import webclient.ContextHolder;

// Shared callback object; the constructor used sets kind, which picks the behaviour of each method.
public final class CallbackAdapter implements ValueConsumer, Function1, Action0, Provider, NullableSupplier, UrlLauncher, ConnectionStatusWatcher.Callback, Action1, CheckedRunnable, Predicate, ComponentClickHandler.ClickCallback, com.smaato.sdk.core.util.fi.Predicate {
    /**
     * Typed only as Object; every read casts it according to kind, so the two must stay
     * consistent.
     */
    public final Object target;
    /**
     * Each constructor sets its own distinct value, so adding a constructor needs a new value plus
     * matching branches in the methods that should serve it.
     */
    public final int kind;

    public CallbackAdapter(Intent intent) {
        this.kind = 6;
        this.target = intent;
    }

    public CallbackAdapter(StreamingGenresViewModel streamingGenresViewModel) {
        this.kind = 0;
        this.target = streamingGenresViewModel;
    }

    public CallbackAdapter(BeaconTrackerImpl beaconTracker) {
        this.kind = 1;
        this.target = beaconTracker;
    }

    public CallbackAdapter(BannerViewLoader.d_2 loader) {
        this.kind = 2;
        this.target = loader;
    }

    public CallbackAdapter(NetworkStateMonitor networkStateMonitor) {
        this.kind = 7;
        this.target = networkStateMonitor;
    }

    public CallbackAdapter(com.smaato.sdk.core.repository.a_2 repository) {
        this.kind = 8;
        this.target = repository;
    }

    public CallbackAdapter(RichMediaAdResponseParser parser) {
        this.kind = 12;
        this.target = parser;
    }

    public CallbackAdapter(UbId ubId) {
        this.kind = 13;
        this.target = ubId;
    }

    public CallbackAdapter(VastVideoPlayerPresenter$a listener) {
        this.kind = 14;
        this.target = listener;
    }

    public CallbackAdapter(VastVideoPlayerPresenter$b listener) {
        this.kind = 15;
        this.target = listener;
    }

    public CallbackAdapter(VastVideoPlayerPresenter$c listener) {
        this.kind = 16;
        this.target = listener;
    }

    public CallbackAdapter(VastEventTracker vastEventTracker) {
        this.kind = 18;
        this.target = vastEventTracker;
    }

    public CallbackAdapter(Closeable closeable) {
        this.kind = 9;
        this.target = closeable;
    }

    public CallbackAdapter(Runnable runnable) {
        this.kind = 10;
        this.target = runnable;
    }

    public CallbackAdapter(CountDownLatch countDownLatch) {
        this.kind = 3;
        this.target = countDownLatch;
    }

    public CallbackAdapter(AtomicReference atomicReference) {
        this.kind = 11;
        this.target = atomicReference;
    }

    public CallbackAdapter(ConfigHolder configHolder) {
        this.kind = 4;
        this.target = configHolder;
    }

    public CallbackAdapter(FilterHolder filterHolder) {
        this.kind = 17;
        this.target = filterHolder;
    }

    public CallbackAdapter(ContextHolder contextHolder) {
        this.kind = 5;
        this.target = contextHolder;
    }

    /**
     * Logs the throwable's message after the fixed prefix for every kind and never reads target; a
     * non-Throwable argument throws ClassCastException.
     */
    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        AppLogger.error("In onError()%s", ((Throwable) obj).getMessage());
    }

    /**
     * Kinds 1 and 2 pass target and the request to static helpers on the target's own class. Any
     * other kind, meant for 12, parses obj as a raw response string with the stored parser, and a
     * parse failure leaves through the declared exception.
     */
    @Override // com.smaato.sdk.flow.Function1
    public final Object apply(Object obj) throws RichMediaAdResponseParser.a_2 {
        switch (this.kind) {
            case 1:
                return BeaconTrackerImpl.b((BeaconTrackerImpl) this.target, (Request) obj);
            case 2:
                return BannerViewLoader.y((BannerViewLoader.d_2) this.target, (AdRequest) obj);
            default:
                return ((RichMediaAdResponseParser) this.target).parseResponse((String) obj);
        }
    }

    /**
     * Kind 8 logs the throwable's message under LogDomain.CORE through the target's field a. Any
     * other kind, meant for 11, overwrites the AtomicReference with obj, so only the latest value
     * is kept.
     */
    @Override // com.smaato.sdk.flow.Action1
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 8:
                ((com.smaato.sdk.core.repository.a_2) this.target).a.error(LogDomain.CORE, ((Throwable) obj).getMessage());
                return;
            default:
                ((AtomicReference) this.target).set(obj);
                return;
        }
    }

    /**
     * Kinds 14 and 15 hand the launcher to the outer presenter, one through handleLauncher and one
     * through the static access$500. Kind 16 first applies Logging.viewAction to the player view
     * if the presenter's view reference still yields one. It then hands over the launcher the same
     * way as 15.
     */
    @Override // com.smaato.sdk.video.vast.player.ComponentClickHandler.ClickCallback
    public final void onUrlResolved(UrlLauncher urlLauncher) {
        switch (this.kind) {
            case 14:
                ((VastVideoPlayerPresenter$a) this.target).this$0.handleLauncher(urlLauncher);
                return;
            case 15:
                VastVideoPlayerPresenter.access$500(((VastVideoPlayerPresenter$b) this.target).this$0, urlLauncher);
                return;
            default:
                com.smaato.sdk.core.util.Objects.onNotNull(((VastVideoPlayerPresenter$c) this.target).this$0.vastVideoPlayerViewReference.get(), Logging.viewAction);
                VastVideoPlayerPresenter.access$500(((VastVideoPlayerPresenter$c) this.target).this$0, urlLauncher);
                return;
        }
    }

    /**
     * One body serves both Predicate interfaces. Kind 13 delegates to a static check on UbCache.
     * Kind 17 is true only for a tracking not already in the holder's trackings. Other kinds,
     * meant for 18, delegate to a static check on VastEventTracker.
     */
    @Override // com.smaato.sdk.util.Predicate, com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 13:
                return UbCache.a((UbId) this.target, (AdMarkup) obj);
            case 17:
                return !((FilterHolder) this.target).trackings.contains((Tracking) obj);
            default:
                return VastEventTracker.c((VastEventTracker) this.target, (Tracking) obj);
        }
    }

    /**
     * Shared by Provider and NullableSupplier. Kind 4 returns the holder's value unchanged,
     * possibly null. Other kinds, meant for 5, construct a new WebView from the stored context on
     * every call just to read its default user-agent string.
     */
    @Override // com.smaato.sdk.inject.Provider, com.smaato.sdk.core.util.fi.NullableSupplier
    public final Object get() {
        switch (this.kind) {
            case 4:
                return ((ConfigHolder) this.target).value;
            default:
                return new WebView(((ContextHolder) this.target).context).getSettings().getUserAgentString();
        }
    }

    /**
     * Kind 3 counts the latch down once, releasing waiters when the count reaches zero; other
     * kinds, meant for 10, run the stored Runnable on the calling thread.
     */
    @Override // com.smaato.sdk.flow.Action0
    public final void invoke() {
        switch (this.kind) {
            case 3:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    /**
     * Meant for kind 9; any IOException from close propagates to the caller.
     */
    @Override // com.smaato.sdk.core.util.fi.CheckedRunnable
    public final void run() throws IOException {
        ((Closeable) this.target).close();
    }

    /**
     * Meant for kind 6: forwards the stored Intent, the context and both runnables to a static
     * helper on LinkResolver.
     */
    @Override // com.smaato.sdk.core.deeplink.UrlLauncher
    public final void launchUrl(Context context, Runnable runnable, Runnable runnable2) {
        LinkResolver.a((Intent) this.target, context, runnable, runnable2);
    }

    /**
     * Meant for kind 7: each connectivity change is forwarded to a static helper on
     * NetworkStateMonitor, with the monitor as argument.
     */
    @Override // com.smaato.sdk.core.network.ConnectionStatusWatcher.Callback
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor) this.target);
    }
}
