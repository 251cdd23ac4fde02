// Stand-in for the Smaato SDK beacon tracker: plain, no network; each beacon goes through CallbackAdapter kind 1 and is recorded in sent.
package com.smaato.sdk.ad;

import com.smaato.sdk.net.Request;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.bindings.CallbackAdapter;

public final class BeaconTrackerImpl {
    public final List<String> sent = new ArrayList<>();

    public void trackBeaconUrls(List<String> urls) {
        for (String url : urls) {
            new CallbackAdapter(this).apply(new Request(url));
        }
    }

    public static Object b(BeaconTrackerImpl tracker, Request request) {
        tracker.sent.add(request.url);
        return request;
    }
}
