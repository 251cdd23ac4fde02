// Stand-in for the Smaato SDK link resolver: a url becomes a launcher (CallbackAdapter kind 6) that starts a VIEW intent.
package com.smaato.sdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smaato.sdk.res.IntentLauncher;

import app.viewmodel.bindings.CallbackAdapter;

public final class LinkResolver {
    public static UrlLauncher resolve(String url) {
        return new CallbackAdapter(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void a(Intent intent, Context context, Runnable failFallback, Runnable successFallback) {
        if (new IntentLauncher(context).launch(intent)) {
            successFallback.run();
        } else {
            failFallback.run();
        }
    }
}
