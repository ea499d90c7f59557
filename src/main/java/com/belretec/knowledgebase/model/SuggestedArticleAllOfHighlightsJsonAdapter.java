/*
 * Maps JSON objects with two required string-list members, "title" and "body", to
 * SuggestedArticleAllOfHighlights and back. A single List<String> adapter, resolved from Moshi in
 * the constructor, reads and writes both members. fromJson gathers both values and rejects nulls
 * and absences before constructing. toJson emits title then body.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.GenericAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ToStringHelper;
import com.belretec.messenger.core.TypeUtils;

import java.io.IOException;
import java.util.List;

public final class SuggestedArticleAllOfHighlightsJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Shared by both members because they have the same type. The "title" argument used when it
     * was obtained is only a label.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public SuggestedArticleAllOfHighlightsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title", "body");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"title\", \"body\")");
        this.options = of;
        JsonAdapter<List<String>> adapter = GenericAdapters.adapter(moshi, TypeUtils.newParameterizedType(List.class, String.class), "title", "moshi.adapter(Types.newP…mptySet(),\n      \"title\")");
        this.listOfStringAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<String> title = null;
        List<String> body = null;
        while (jsonReader.hasNext()) {
            // Index 0 is title and 1 is body. Any other name returns -1.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                // An unknown member's name and value are both skipped, so parsing resumes at the
                // next name.
                jsonReader.skipValue();
            } else if (selectName != 0) {
                // A repeated "body" replaces the earlier list. A JSON null fails immediately.
                if (selectName == 1 && (body = this.listOfStringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("body", "body", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"body\",\n            \"body\", reader)");
                    throw unexpectedNull;
                }
            } else if ((title = this.listOfStringAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull = JsonUtils.unexpectedNull("title", "title", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\",\n…         \"title\", reader)");
                throw unexpectedNull;
            }
        }
        jsonReader.endObject();
        // title is checked first, so input lacking both members reports title as missing.
        if (title == null) {
            JsonDataException missingProperty = JsonUtils.missingProperty("title", "title", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
            throw missingProperty;
        } else if (body != null) {
            return new SuggestedArticleAllOfHighlights(title, body);
        } else {
            JsonDataException missingProperty = JsonUtils.missingProperty("body", "body", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"body\", \"body\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast fails with ClassCastException for any other type before the writer is examined.
        SuggestedArticleAllOfHighlights suggestedArticleAllOfHighlights = (SuggestedArticleAllOfHighlights) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value raises NullPointerException instead of writing JSON null.
        if (suggestedArticleAllOfHighlights != null) {
            jsonWriter.beginObject();
            jsonWriter.name("title");
            this.listOfStringAdapter.toJson(jsonWriter, suggestedArticleAllOfHighlights.getTitle());
            jsonWriter.name("body");
            this.listOfStringAdapter.toJson(jsonWriter, suggestedArticleAllOfHighlights.getBody());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 53 is 21 + 31 + 1, the lengths of the prefix, the type name and the parenthesis.
        return ToStringHelper.build(new StringBuilder(53), "GeneratedJsonAdapter(", "SuggestedArticleAllOfHighlights", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
