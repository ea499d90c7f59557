package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.d75;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.r65;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

import java.util.Objects;

/**
 * Reads and writes CategoryWithArticlesResponse as an object with a single required data key; the
 * nested value goes through dataAdapter.
 */
public final class CategoryWithArticlesResponseJsonAdapter extends p22 {

    private final l32.a options;

    private final p22<CategoryWithArticlesResponseData> dataAdapter;

    public CategoryWithArticlesResponseJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a("data");
        fx1.e(options, "of(\"data\")");
        this.options = options;
        this.dataAdapter = r65.a(moshi, CategoryWithArticlesResponseData.class, "data",
                "moshi.adapter(CategoryWi\u2026java, emptySet(), \"data\")");
    }

    @Override
    public final String toString() {
        // Capacity 50 matches the output exactly: 21 for the prefix, 28 for the class name and 1
        // for the closing parenthesis.
        return d75.a(new StringBuilder(50), "GeneratedJsonAdapter(", "CategoryWithArticlesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object b(l32 reader) {
        fx1.f(reader, "reader");
        reader.e();
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = null;
        while (reader.q()) {
            int index = reader.f0(this.options);
            if (index != -1) {
                // An explicit null for data fails at once. If the key repeats, the last value
                // wins.
                if (index == 0 && (categoryWithArticlesResponseData = this.dataAdapter.b(reader)) == null) {
                    z22 exception = us4.x("data_", "data", reader);
                    fx1.e(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw exception;
                }
            } else {
                reader.q0();
                reader.v0();
            }
        }
        reader.h();
        // Absent data is only detected after the object ends, so an empty object {} fails here.
        if (categoryWithArticlesResponseData != null) {
            return new CategoryWithArticlesResponse(categoryWithArticlesResponseData);
        }
        z22 exception = us4.o("data_", "data", reader);
        fx1.e(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public final void j(y32 writer, Object value) {
        CategoryWithArticlesResponse categoryWithArticlesResponse = (CategoryWithArticlesResponse) value;
        fx1.f(writer, "writer");
        Objects.requireNonNull(categoryWithArticlesResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.g();
        writer.y("data");
        this.dataAdapter.j(writer, categoryWithArticlesResponse.getData());
        writer.q();
    }
}
