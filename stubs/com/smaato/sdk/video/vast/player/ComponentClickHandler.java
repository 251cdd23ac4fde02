// Stand-in for the Smaato SDK component click handler: resolves the clicked url into a launcher.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;

public final class ComponentClickHandler {
    public interface ClickCallback {
        void onUrlResolved(UrlLauncher urlLauncher);
    }

    public static void onComponentClick(String url, ClickCallback callback) {
        callback.onUrlResolved(new LinkResolverFromApi30On().resolve(url));
    }
}
