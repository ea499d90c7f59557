package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterNames;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

import java.util.Objects;

/**
 * Reads and writes CategoriesWithArticlesResponse as a JSON object with one required key, "data".
 * A null value for that key is rejected.
 */
public final class CategoriesWithArticlesResponseJsonAdapter extends p22 {
    private final p22<CategoriesWithArticlesResponseData> dataAdapter;
    private final l32.a options;

    public CategoriesWithArticlesResponseJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        // f0 returns the position of the name in this list, so index 0 in b stands for "data".
        l32.a options = l32.a.a("data");
        fx1.e(options, "of(\"data\")");
        this.options = options;
        p22<CategoriesWithArticlesResponseData> jsonCodecAdapter = AdapterLookup.adapter(moshi, CategoriesWithArticlesResponseData.class, "data", "moshi.adapter(Categories\u2026java, emptySet(), \"data\")");
        this.dataAdapter = jsonCodecAdapter;
    }

    @Override
    public Object b(l32 reader) {
        fx1.f(reader, "reader");
        reader.e();
        CategoriesWithArticlesResponseData data_ = null;
        while (reader.q()) {
            int iSelectName = reader.f0(this.options);
            // Keys other than "data" are skipped, so extra fields in a response do not cause
            // decoding to fail.
            if (iSelectName == -1) {
                reader.q0();
                reader.v0();
            } else if (iSelectName == 0 && (data_ = this.dataAdapter.b(reader)) == null) {
                z22 jsonDataExceptionUnexpectedNull = us4.x("data_", "data", reader);
                fx1.e(jsonDataExceptionUnexpectedNull, "unexpectedNull(\"data_\", \"data\", reader)");
                throw jsonDataExceptionUnexpectedNull;
            }
        }
        reader.h();
        // An explicit null already threw inside the loop, so null here means the key never
        // appeared. If the key is repeated, the last value is kept.
        if (data_ != null) {
            return new CategoriesWithArticlesResponse(data_);
        }
        z22 jsonDataExceptionMissingProperty = us4.o("data_", "data", reader);
        fx1.e(jsonDataExceptionMissingProperty, "missingProperty(\"data_\", \"data\", reader)");
        throw jsonDataExceptionMissingProperty;
    }

    @Override
    public void j(y32 writer, Object value) {
        CategoriesWithArticlesResponse value_ = (CategoriesWithArticlesResponse) value;
        fx1.f(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.g();
        writer.y("data");
        this.dataAdapter.j(writer, value_.getData());
        writer.q();
    }

    @Override
    public String toString() {
        // The capacity of 52 is 21 + 30 + 1, the lengths of the three pieces joined here.
        return GeneratedAdapterNames.format(new StringBuilder(52), "GeneratedJsonAdapter(", "CategoriesWithArticlesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
