// Stand-in for Google Cast: one context per application.
package com.google.android.gms.cast.framework;

import android.content.Context;

public final class CastContext {
    private static CastContext shared;
    private final Context application;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context application) {
        this.application = application;
    }

    public static CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        // Replaced, with a fresh session manager, whenever the application context differs,
        // whereas the Cast SDK keeps one instance.
        if (shared == null || shared.application != application) {
            shared = new CastContext(application);
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        sessionManager.listeners.add(listener);
    }
}
