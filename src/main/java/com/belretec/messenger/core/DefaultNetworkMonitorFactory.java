/*
 * Gives Glide a connectivity monitor: a real NetworkStateMonitor only when the app holds
 * ACCESS_NETWORK_STATE, and a do-nothing monitor otherwise.
 */
package com.belretec.messenger.core;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

public class DefaultNetworkMonitorFactory implements ConnectivityMonitorFactory {
    @Override
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // 0 is PackageManager.PERMISSION_GRANTED; the message below is logged at level 3, DEBUG,
        // only when that tag is loggable.
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        if (Log.isLoggable("ConnectivityMonitor", 3)) {
            Log.d("ConnectivityMonitor", permissionGranted ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return permissionGranted ? new NetworkStateMonitor(context, listener) : new NoOpNetworkMonitor();
    }
}
