package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.ClassAdapters;
import com.belretec.messenger.core.StringAppender;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;

import java.util.Objects;

/**
 * Reads and writes AsyncResult as an object with one required key, status. Other keys are skipped
 * on read.
 */
public final class AsyncResultJsonAdapter extends p22 {
    private final l32.a options;
    private final p22<String> stringAdapter;

    public AsyncResultJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a statusOptions = l32.a.a("status");
        fx1.e(statusOptions, "of(\"status\")");
        this.options = statusOptions;
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "status", "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
    }

    public void j(y32 writer, Object value) {
        fx1.f(writer, "writer");
        // The cast comes before the null check; a null value reaches requireNonNull and throws
        // NullPointerException with this message.
        Objects.requireNonNull((AsyncResult) value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.g();
        writer.y("status");
        this.stringAdapter.j(writer, ((AsyncResult) value).getStatus());
        writer.q();
    }

    public Object b(l32 reader) {
        fx1.f(reader, "reader");
        reader.e();
        String status = null;
        while (reader.q()) {
            int index = reader.f0(this.options);
            if (index != -1) {
                // A present-but-null status fails at once. A repeated status key overwrites the
                // earlier value.
                if (index == 0 && (status = (String) this.stringAdapter.b(reader)) == null) {
                    throw us4.x("status", "status", reader);
                }
            } else {
                // Unknown property: skip its name and value
                reader.q0();
                reader.v0();
            }
        }
        reader.h();
        // An object without a status key never produces an instance; it fails after the whole
        // object has been read.
        if (status != null) {
            return new AsyncResult(status);
        }
        throw us4.o("status", "status", reader);
    }

    public String toString() {
        // The capacity of 33 is exact: "GeneratedJsonAdapter(" (21) + "AsyncResult" (11) + ")"
        // (1).
        return StringAppender.build(new StringBuilder(33), "GeneratedJsonAdapter(", "AsyncResult", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
