// Stand-in for the Smaato SDK ad repository: plain, no network; answers on the main looper (CallbackDispatcher kind 21),
// a missing ad space id is logged through CallbackAdapter kind 8.
package com.smaato.sdk.core.repository;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.flow.Action1;

import app.dispatch.CallbackDispatcher;
import app.viewmodel.bindings.CallbackAdapter;

public final class AdRepository {
    public final a_2 errors = new a_2();

    public interface Listener {
        void onAdLoadSuccess(AdTypeStrategy strategy, AdPresenter presenter);
    }

    public void loadAd(AdTypeStrategy strategy, Listener listener) {
        if (strategy.adSpaceId == null) {
            new CallbackAdapter(errors).invoke(new IllegalArgumentException("No ad space id"));
            return;
        }
        Action1 success = new CallbackDispatcher(listener, strategy);
        new Handler(Looper.getMainLooper()).post(() -> success.invoke(new AdPresenter(strategy.adSpaceId)));
    }
}
