// Stand-in for the Smaato SDK ad repository: plain, no network; answers on the main looper (the post runs as an Action0,
// CallbackAdapter kind 10; CallbackDispatcher kind 21), a missing ad space id is logged through CallbackAdapter kind 8.
// loadAdBlocking waits for the ad off the main thread: kept by kind 11, the latch released by kind 3, the wait's
// timeout a config value (kind 4).
package com.smaato.sdk.core.repository;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.inject.Provider;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.CallbackDispatcher;
import app.viewmodel.bindings.CallbackAdapter;
import config.ConfigHolder;

public final class AdRepository {
    public final a_2 errors = new a_2();
    public final Provider loadTimeoutMillis = new CallbackAdapter(new ConfigHolder(5000L));

    public interface Listener {
        void onAdLoadSuccess(AdTypeStrategy strategy, AdPresenter presenter);
    }

    public void loadAd(AdTypeStrategy strategy, Listener listener) {
        if (strategy.adSpaceId == null) {
            new CallbackAdapter(errors).invoke(new IllegalArgumentException("No ad space id"));
            return;
        }
        Action1 success = new CallbackDispatcher(listener, strategy);
        Action0 deliver = new CallbackAdapter((Runnable) () -> success.invoke(new AdPresenter(strategy.adSpaceId)));
        new Handler(Looper.getMainLooper()).post(deliver::invoke);
    }

    // Null when no ad came in time.
    public AdPresenter loadAdBlocking(AdTypeStrategy strategy) throws InterruptedException {
        AtomicReference<Object> loaded = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        Action1 keep = new CallbackAdapter(loaded);
        Action0 release = new CallbackAdapter(latch);
        loadAd(strategy, (s, presenter) -> {
            keep.invoke(presenter);
            release.invoke();
        });
        latch.await((Long) loadTimeoutMillis.get(), TimeUnit.MILLISECONDS);
        return (AdPresenter) loaded.get();
    }
}
