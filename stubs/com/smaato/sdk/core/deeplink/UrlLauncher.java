// Stand-in for the Smaato SDK url launcher: runs one of the two fallbacks after trying.
package com.smaato.sdk.core.deeplink;

import android.content.Context;

public interface UrlLauncher {
    void launchUrl(Context context, Runnable failFallback, Runnable successFallback);
}
