// Stand-in for Google Cast: cast-state listener (1 = no devices, 4 = connected).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
