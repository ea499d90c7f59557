/*
 * Callback interface that receives one Result of type R through onResult.
 */
package com.belretec.messenger.core;

import com.google.android.gms.common.api.Result;

public interface ResultCallback<R extends Result> {
    void onResult(R r);
}
