// Stand-in for the Smaato SDK link resolver for API 30+: resolve gives CallbackDispatcher kind 20, which hands on to LinkResolver.
package com.smaato.sdk.core.deeplink;

import android.content.Context;

import app.dispatch.CallbackDispatcher;

public final class LinkResolverFromApi30On {
    public UrlLauncher resolve(String url) {
        return new CallbackDispatcher(this, url);
    }

    public static void b(LinkResolverFromApi30On resolver, String url, Context context, Runnable failFallback, Runnable successFallback) {
        LinkResolver.resolve(url).launchUrl(context, failFallback, successFallback);
    }
}
