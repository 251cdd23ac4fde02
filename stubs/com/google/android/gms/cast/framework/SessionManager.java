// Stand-in for Google Cast: plain stand-in device; no session until startSession() connects one.
// Cast-state listeners hear 4 on start and 1 on end.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public final class SessionManager {
    final List<CastStateListener> listeners = new ArrayList<>();
    private CastSession session;

    public CastSession getCurrentCastSession() {
        return session;
    }

    public Session getCurrentSession() {
        return session;
    }

    public CastSession startSession() {
        session = new CastSession();
        notifyState(4);
        return session;
    }

    public void endSession() {
        if (session != null) {
            session.connected = false;
            session = null;
        }
        notifyState(1);
    }

    private void notifyState(int state) {
        for (CastStateListener listener : new ArrayList<>(listeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
