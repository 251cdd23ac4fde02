// Stand-in for the Smaato SDK interstitial presenter; fromCache reads one back through CallbackDispatcher kind 22.
package com.smaato.sdk.core.ad;

import java.util.UUID;

import app.dispatch.CallbackDispatcher;
import cache.CacheHolder;

public final class InterstitialAdPresenter extends AdPresenter {
    public InterstitialAdPresenter(String content) {
        super(content);
    }

    public static InterstitialAdPresenter fromCache(CacheHolder holder, UUID id) {
        return (InterstitialAdPresenter) new CallbackDispatcher(holder, id).get();
    }
}
