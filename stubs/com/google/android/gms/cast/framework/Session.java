// Stand-in for Google Cast: a session.
package com.google.android.gms.cast.framework;

public class Session {
    boolean connected = true;

    public boolean isConnected() {
        return connected;
    }
}
