/*
 * Zero-argument function that reads the next chunk of a stream into a shared buffer. It returns
 * the byte count, or null at end of stream, so it can drive a generated sequence until the stream
 * runs out. The caller must use buffer before the next call overwrites it.
 */
package com.belretec.messenger.core;

import java.io.FileInputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamChunkReader extends Lambda implements Function0 {
    final FileInputStream stream;
    final byte[] buffer;

    StreamChunkReader(FileInputStream stream, byte[] buffer) {
        super(0);
        this.stream = stream;
        this.buffer = buffer;
    }

    @Override
    public Object invoke() {
        try {
            int offsetValue = stream.read(buffer);
            // A read of -1 becomes null, which ends a generateSequence; any other count, including
            // zero, is returned as is.
            return offsetValue == -1 ? null : offsetValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions that invoke() cannot declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
