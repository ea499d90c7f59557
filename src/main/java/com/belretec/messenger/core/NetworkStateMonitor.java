package com.belretec.messenger.core;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

/**
 * Tells the listener when connectivity changes while started. Glide's own monitor class is not
 * public, so it is had from Glide's factory, which builds it when the permission is granted.
 */
final class NetworkStateMonitor implements ConnectivityMonitor {
    private final ConnectivityMonitor monitor;

    NetworkStateMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        this.monitor = new DefaultConnectivityMonitorFactory().build(context, listener);
    }

    @Override
    public void onStart() {
        monitor.onStart();
    }

    @Override
    public void onStop() {
        monitor.onStop();
    }

    @Override
    public void onDestroy() {
        monitor.onDestroy();
    }
}
