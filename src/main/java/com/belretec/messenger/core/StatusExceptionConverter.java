package com.belretec.messenger.core;

import com.google.android.gms.common.api.Status;

public class StatusExceptionConverter implements StatusConverter {
    /**
     * Delegates to StatusUtils. It is final, so subclasses cannot change the mapping.
     */
    @Override
    public final Exception toException(Status status) {
        return StatusUtils.toException(status);
    }
}
