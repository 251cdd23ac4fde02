// Stand-in for the Smaato SDK ad presenter: holds the loaded ad's content.
package com.smaato.sdk.core.ad;

public class AdPresenter {
    public final String content;

    public AdPresenter(String content) {
        this.content = content;
    }
}
