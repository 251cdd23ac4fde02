// Stand-in for the Smaato SDK rich media presenter builder: parses through CallbackAdapter kind 12, then reports
// success via CallbackDispatcher kind 25 or logs the bad response via kind 24.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.log.Logger;

import app.dispatch.CallbackDispatcher;
import app.viewmodel.bindings.CallbackAdapter;

public final class c_2 implements AdPresenterBuilder {
    public final Logger a = new Logger();

    public void buildAdPresenter(ApiAdResponse response, AdPresenterBuilder.Listener listener) {
        try {
            Object content = new CallbackAdapter(new RichMediaAdResponseParser()).apply(response.body);
            new CallbackDispatcher(this, listener).invoke(new AdPresenter((String) content));
        } catch (RichMediaAdResponseParser.a_2 e) {
            new CallbackDispatcher(this, response).invoke(e);
        }
    }
}
