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
 * Reads and writes CategoryWithArticlesResponseData as an object with a single required category
 * key.
 */
public final class CategoryWithArticlesResponseDataJsonAdapter extends p22 {

    private final l32.a options;

    private final p22<CategoryWithArticles> categoryAdapter;

    public CategoryWithArticlesResponseDataJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a("category");
        fx1.e(options, "of(\"category\")");
        this.options = options;
        this.categoryAdapter = r65.a(moshi, CategoryWithArticles.class, "category",
                "moshi.adapter(CategoryWi\u2026, emptySet(), \"category\")");
    }

    @Override
    public final String toString() {
        // Capacity 54 is the exact output length: 21 for the prefix, 32 for the class name and 1
        // for the closing parenthesis.
        return d75.a(new StringBuilder(54), "GeneratedJsonAdapter(", "CategoryWithArticlesResponseData", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object b(l32 reader) {
        fx1.f(reader, "reader");
        reader.e();
        CategoryWithArticles category = null;
        while (reader.q()) {
            int index = reader.f0(this.options);
            if (index != -1) {
                // A category key with a null value fails here at once. If the key repeats, the
                // later value overwrites the earlier one.
                if (index == 0 && (category = this.categoryAdapter.b(reader)) == null) {
                    z22 exception = us4.x("category", "category", reader);
                    fx1.e(exception, "unexpectedNull(\"category\", \"category\", reader)");
                    throw exception;
                }
            } else {
                reader.q0();
                reader.v0();
            }
        }
        reader.h();
        // Reaching the end without a category key fails rather than building an instance with a
        // null field.
        if (category != null) {
            return new CategoryWithArticlesResponseData(category);
        }
        z22 exception = us4.o("category", "category", reader);
        fx1.e(exception, "missingProperty(\"category\", \"category\", reader)");
        throw exception;
    }

    @Override
    public final void j(y32 writer, Object value) {
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = (CategoryWithArticlesResponseData) value;
        fx1.f(writer, "writer");
        Objects.requireNonNull(categoryWithArticlesResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.g();
        writer.y("category");
        this.categoryAdapter.j(writer, categoryWithArticlesResponseData.getCategory());
        writer.q();
    }
}
