/*
 * Listener that receives a Status through onStatusChanged.
 */
package com.belretec.messenger.core;

import com.google.android.gms.common.api.Status;

public interface StatusListener {
    void onStatusChanged(Status status);
}
