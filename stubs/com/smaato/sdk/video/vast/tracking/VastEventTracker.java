// Stand-in for the Smaato SDK VAST event tracker: plain, no network; trigger fires each tracking of the event once
// (CallbackAdapter kind 18 filters the ones already fired).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.bindings.CallbackAdapter;

public final class VastEventTracker {
    public final List<Tracking> trackings;
    public final List<Tracking> fired = new ArrayList<>();

    public VastEventTracker(List<Tracking> trackings) {
        this.trackings = trackings;
    }

    public void trigger(String event) {
        for (Tracking tracking : trackings) {
            if (tracking.event.equals(event) && new CallbackAdapter(this).test(tracking)) {
                fired.add(tracking);
            }
        }
    }

    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return !tracker.fired.contains(tracking);
    }
}
