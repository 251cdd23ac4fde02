// Stand-in for the Smaato SDK connectivity watcher: calls back on each connectivity broadcast.
package com.smaato.sdk.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }

    public ConnectionStatusWatcher(Context context, Callback callback) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.onConnectionStateChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }
}
