package com.belretec.messenger.core;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Monitor used without the network-state permission: it never reports a change.
 */
final class NoOpNetworkMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
