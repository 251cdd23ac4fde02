// Stand-in for the Smaato SDK VAST event tracker: plain, no network; trigger fires each tracking of the event once
// (CallbackAdapter kind 18 filters the ones already fired); pending lists the ones not fired yet (kind 17).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.bindings.CallbackAdapter;
import filters.FilterHolder;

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

    public List<Tracking> pending() {
        CallbackAdapter notFired = new CallbackAdapter(new FilterHolder(fired));
        List<Tracking> pending = new ArrayList<>();
        for (Tracking tracking : trackings) {
            if (notFired.test(tracking)) {
                pending.add(tracking);
            }
        }
        return pending;
    }

    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return !tracker.fired.contains(tracking);
    }
}
