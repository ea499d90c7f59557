package com.belretec.messenger.core;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends StatusReceiver.Base {
    final TaskSource taskSource;

    StatusCallback(AccountClient accountClient, TaskSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        AccountClient.completeStatus(status, null, this.taskSource);
    }
}
