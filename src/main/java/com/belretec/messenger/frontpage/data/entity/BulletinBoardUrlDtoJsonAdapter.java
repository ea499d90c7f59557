/*
 * Converts BulletinBoardUrlDto to and from a JSON object whose only recognised key is "url". The
 * string adapter comes from the Moshi instance once, at construction. fromJson skips other keys
 * and fails at once on a null "url", or after the closing brace if "url" never appeared. toJson
 * writes just that one key.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.JsonAdapterNames;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.SimpleAdapters;

import java.util.Objects;

public final class BulletinBoardUrlDtoJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public BulletinBoardUrlDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("url");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"url\")");
        this.options = options;

        // Reused for every read and write; no other adapter is needed because the object has a
        // single string field.
        this.stringAdapter = SimpleAdapters.adapterFor(moshi, String.class, "url", "moshi.adapter(String::cl… emptySet(),\n      \"url\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String url = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // If "url" appears more than once, the last value read is kept.
                    url = this.stringAdapter.fromJson(jsonReader);
                    if (url == null) {
                        JsonDataException unexpectedNull = JsonUtil.unexpectedNull("url", "url", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"url\", \"url\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Any other key is consumed together with its value, however deeply nested.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // For {} or {"other":1}, url stays null and the missing-property error below is thrown.
        if (url != null) {
            return new BulletinBoardUrlDto(url);
        }
        JsonDataException missingProperty = JsonUtil.missingProperty("url", "url", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"url\", \"url\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        BulletinBoardUrlDto bulletinBoardUrlDto = (BulletinBoardUrlDto) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused; the message says nullable writes need the adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(bulletinBoardUrlDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("url");
        this.stringAdapter.toJson(jsonWriter, bulletinBoardUrlDto.getUrl());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 41 equals 21 + 19 + 1, the lengths of the three pieces passed in.
        return JsonAdapterNames.buildToString(new StringBuilder(41), "GeneratedJsonAdapter(", "BulletinBoardUrlDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
