// Stand-in for the Smaato SDK network monitor: connected follows the platform's active network (CallbackAdapter kind 7).
package com.smaato.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.viewmodel.bindings.CallbackAdapter;

public final class NetworkStateMonitor {
    public final Context context;
    public boolean connected;

    public NetworkStateMonitor(Context context) {
        this.context = context;
        new ConnectionStatusWatcher(context, new CallbackAdapter(this));
        c(this);
    }

    public static void c(NetworkStateMonitor monitor) {
        NetworkInfo info = ((ConnectivityManager) monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        monitor.connected = info != null && info.isConnected();
    }
}
