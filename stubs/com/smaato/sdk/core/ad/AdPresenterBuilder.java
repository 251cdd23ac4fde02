// Stand-in for the Smaato SDK presenter builder.
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {
    interface Listener {
        void onAdPresenterBuildSuccess(AdPresenterBuilder builder, AdPresenter presenter);
    }
}
