// Stand-in for the Smaato SDK video presenter builder: build runs CallbackDispatcher kind 26 with a b_3 callback.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.vast.model.VastScenario;

import app.dispatch.CallbackDispatcher;

public final class b_2 implements AdPresenterBuilder {
    public void build(String adSpaceId, VastScenario scenario, AdPresenterBuilder.Listener listener) {
        new CallbackDispatcher(new b_3(this, listener, adSpaceId), scenario).accept(new Either(scenario, null));
    }

    // A scenario whose media could not be resolved (right is set) builds nothing.
    public void buildAdPresenter(Either either, AdPresenterBuilder.Listener listener, VastScenario scenario, String adSpaceId) {
        if (either.right == null) {
            listener.onAdPresenterBuildSuccess(this, new AdPresenter(scenario.mediaUrl));
        }
    }

    // Callback of one build: the builder, the listener and the ad space id.
    public static final class b_3 {
        public final b_2 this$0;
        public final AdPresenterBuilder.Listener a;
        public final String c;

        public b_3(b_2 this$0, AdPresenterBuilder.Listener a, String c) {
            this.this$0 = this$0;
            this.a = a;
            this.c = c;
        }
    }
}
