/*
 * Task continuation that returns a successful task's result cast to Bundle. Any failure becomes an
 * IOException with message "SERVICE_NOT_AVAILABLE" and the task's exception as its cause. The
 * shared INSTANCE holds no state.
 */
package com.belretec.messenger.core;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RpcResponseParser implements Continuation {
    public static final RpcResponseParser INSTANCE = new RpcResponseParser();

    private RpcResponseParser() {
    }

    @Override
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // The failure is logged only when the "Rpc" tag is loggable at debug level; the builder is
        // pre-sized for the 22-character prefix.
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
