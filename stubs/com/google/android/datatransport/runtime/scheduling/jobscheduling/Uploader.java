// Stand-in for Google datatransport: plain, no network; upload takes the pending events of a backend out of the
// store inside the guard (CallbackDispatcher kind 2) and returns them as the uploaded batch.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dispatch.CallbackDispatcher;

public final class Uploader {
    public final EventStore eventStore = new EventStore();
    public final SynchronizationGuard guard = new SynchronizationGuard();

    public Object upload(TransportContext context) {
        return guard.runCriticalSection(new CallbackDispatcher(this, context));
    }

    // Pending events by backend name.
    public static final class EventStore {
        public final Map<String, List<Object>> events = new HashMap<>();

        public Object loadBatch(TransportContext context) {
            List<Object> batch = events.remove(context.backendName);
            return batch != null ? batch : new ArrayList<>();
        }
    }
}
