/*
 * Receives a Status from a remote call and completes the captured TaskCompletionSource. A
 * successful status sets a null result, and any other status fails the task with an ApiException.
 */
package com.belretec.messenger.core;

import com.squareup.moshi.internal.Util;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusCallback extends IStatusCallback.Stub {
    final TaskCompletionSource taskSource;

    StatusCallback(GoogleApi<?> accountClient, TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, this.taskSource);
    }
}
