/*
 * Reads and writes a PageInfo as a JSON object with three integer properties. While reading,
 * fromJson collects each value into a nullable box; once the object ends, it checks that all three
 * arrived and unboxes them into the constructor. toJson boxes the getters' values back through the
 * same int adapter. Every property is required, so no mask or reflective constructor is needed.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class PageInfoJsonAdapter extends JsonAdapter {
    /**
     * Built for Integer.TYPE, the primitive int type, so one adapter serves all three fields.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public PageInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes: 0 totalCount, 1 currentPage, 2 totalPages.
        JsonReader.Options options = JsonReader.Options.of("totalCount", "currentPage", "totalPages");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"totalCount\", \"curren…age\",\n      \"totalPages\")");
        this.options = options;
        this.intAdapter = JsonAdapters.adapter(moshi, Integer.TYPE, "totalCount", "moshi.adapter(Int::class…et(),\n      \"totalCount\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // These boxes stay null until their name is read. A JSON null is rejected at once, so a
        // null after the loop means the name never appeared.
        Integer totalPages = null;
        Integer currentPage = null;
        Integer totalCount = null;
        // A repeated name overwrites the earlier value; unmatched names are skipped together with
        // their values.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    totalCount = this.intAdapter.fromJson(jsonReader);
                    // A JSON null fails with unexpectedNull, which is a different error from the
                    // missingProperty raised later for an absent name.
                    if (totalCount == null) {
                        JsonDataException exception = Util.unexpectedNull("totalCount", "totalCount", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"totalCou…    \"totalCount\", reader)");
                        throw exception;
                    }
                } else if (index == 1) {
                    currentPage = this.intAdapter.fromJson(jsonReader);
                    if (currentPage == null) {
                        JsonDataException exception = Util.unexpectedNull("currentPage", "currentPage", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"currentP…   \"currentPage\", reader)");
                        throw exception;
                    }
                } else if (index == 2) {
                    totalPages = this.intAdapter.fromJson(jsonReader);
                    if (totalPages == null) {
                        JsonDataException exception = Util.unexpectedNull("totalPages", "totalPages", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"totalPag…    \"totalPages\", reader)");
                        throw exception;
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing names are reported in the order totalCount, currentPage, totalPages, and only
        // the first missing one is named. For example, an object with just totalPages fails on
        // totalCount.
        if (totalCount == null) {
            JsonDataException exception = Util.missingProperty("totalCount", "totalCount", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"totalCo…t\", \"totalCount\", reader)");
            throw exception;
        }
        int totalCountValue = totalCount.intValue();
        if (currentPage != null) {
            int currentPageValue = currentPage.intValue();
            if (totalPages != null) {
                // Arguments follow the constructor's parameter order, not the order in which the
                // names appeared in the JSON.
                return new PageInfo(totalCountValue, currentPageValue, totalPages.intValue());
            }
            JsonDataException exception = Util.missingProperty("totalPages", "totalPages", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"totalPa…s\", \"totalPages\", reader)");
            throw exception;
        }
        JsonDataException exception = Util.missingProperty("currentPage", "currentPage", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"current…age\",\n            reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        PageInfo pageInfo = (PageInfo) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails before any output is written.
        Objects.requireNonNull(pageInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("totalCount");
        // Each value is boxed because the delegate adapter works on Integer.
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(pageInfo.getTotalCount()));
        jsonWriter.name("currentPage");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(pageInfo.getCurrentPage()));
        jsonWriter.name("totalPages");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(pageInfo.getTotalPages()));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return AdapterToStringFormatter.format(new StringBuilder(30), "GeneratedJsonAdapter(", "PageInfo", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
