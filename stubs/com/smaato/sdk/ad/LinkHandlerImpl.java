// Stand-in for the Smaato SDK link handler: handle builds the intent (CallbackDispatcher kind 17) and launches it (kind 16).
package com.smaato.sdk.ad;

import android.content.Intent;
import android.net.Uri;

import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.res.IntentLauncher;

import app.dispatch.CallbackDispatcher;

public final class LinkHandlerImpl {
    public boolean handle(SmaDeepLink link, b_2 configuration, IntentLauncher launcher) {
        Intent intent = (Intent) new CallbackDispatcher(this, link).apply(configuration);
        return (Boolean) new CallbackDispatcher(this, launcher).apply(intent);
    }

    public static Object a(LinkHandlerImpl handler, SmaDeepLink link, b_2 configuration) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).setPackage(configuration.packageName);
    }

    public static Object k(LinkHandlerImpl handler, IntentLauncher launcher, Intent intent) {
        return launcher.launch(intent);
    }

    // Link configuration: the app package to open the link in, or null for any.
    public static final class b_2 {
        public final String packageName;

        public b_2(String packageName) {
            this.packageName = packageName;
        }
    }
}
