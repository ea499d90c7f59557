/*
 * Maps a Status to an exception by handing it to ApiExceptionUtil.fromStatus; the converter itself
 * holds no state.
 */
package com.belretec.messenger.core;

import com.squareup.moshi.internal.Util;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
