/*
 * Converts a single BoardDataDto to and from a JSON object with the keys "id", "order", "content",
 * "title" and "contentType". Two adapters from the Moshi instance do the value work: one for the
 * four strings and one for the primitive int order. fromJson gathers each field into a nullable
 * local while walking the keys and throws at once on an explicit null. After the closing brace it
 * throws for the first required key that never appeared. toJson writes all five keys in the same
 * fixed order.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto.BoardDataDto;
import com.belretec.messenger.core.JsonAdapterNames;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.SimpleAdapters;

import java.util.Objects;

public final class BulletinBoardContentDto_BoardDataDtoJsonAdapter extends JsonAdapter {
    /**
     * Obtained for Integer.TYPE, the primitive int, matching the non-null order field.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;
    /**
     * Shared by all four string fields: id, content, title and contentType.
     */
    private final JsonAdapter<String> stringAdapter;

    public BulletinBoardContentDto_BoardDataDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 4 follow this key order and select the switch cases in fromJson; reordering
        // here without changing the cases would route values to the wrong fields.
        JsonReader.Options options = JsonReader.Options.of("id", "order", "content", "title", "contentType");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"order\", \"conte…le\",\n      \"contentType\")");
        this.options = options;

        this.stringAdapter = SimpleAdapters.adapterFor(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.intAdapter = SimpleAdapters.adapterFor(moshi, Integer.TYPE, "order", "moshi.adapter(Int::class…ava, emptySet(), \"order\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Boxed so that null can mean "not yet seen", which a primitive int could not express.
        Integer order = null;
        String id = null;
        String content = null;
        String title = null;
        String contentType = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // For an unknown key, both the name and the value are consumed so parsing
                // continues with the next key.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A key seen twice keeps its last value, since each case simply overwrites its
                    // local.
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        JsonDataException unexpectedNullId = JsonUtil.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullId, "unexpectedNull(\"id\", \"id\", reader)");
                        throw unexpectedNullId;
                    }
                    break;
                case 1:
                    // A JSON null for order is rejected here; a missing order is caught after
                    // endObject instead.
                    order = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (order == null) {
                        JsonDataException unexpectedNullOrder = JsonUtil.unexpectedNull("order", "order", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullOrder, "unexpectedNull(\"order\", …der\",\n            reader)");
                        throw unexpectedNullOrder;
                    }
                    break;
                case 2:
                    content = this.stringAdapter.fromJson(jsonReader);
                    if (content == null) {
                        JsonDataException unexpectedNullContent = JsonUtil.unexpectedNull("content", "content", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullContent, "unexpectedNull(\"content\"…       \"content\", reader)");
                        throw unexpectedNullContent;
                    }
                    break;
                case 3:
                    title = this.stringAdapter.fromJson(jsonReader);
                    if (title == null) {
                        JsonDataException unexpectedNullTitle = JsonUtil.unexpectedNull("title", "title", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullTitle, "unexpectedNull(\"title\", …tle\",\n            reader)");
                        throw unexpectedNullTitle;
                    }
                    break;
                case 4:
                    contentType = this.stringAdapter.fromJson(jsonReader);
                    if (contentType == null) {
                        JsonDataException unexpectedNullContentType = JsonUtil.unexpectedNull("contentType", "contentType", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullContentType, "unexpectedNull(\"contentT…\", \"contentType\", reader)");
                        throw unexpectedNullContentType;
                    }
                    break;
            }
        }
        jsonReader.endObject();
        // Checks run in the order id, order, content, title, contentType. For
        // {"id":"x","order":3}, the id and order checks pass and the content check throws, so the
        // error names the first missing field in this sequence.
        if (id == null) {
            JsonDataException missingProperty = JsonUtil.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
            throw missingProperty;
        } else if (order == null) {
            JsonDataException missingProperty = JsonUtil.missingProperty("order", "order", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"order\", \"order\", reader)");
            throw missingProperty;
        } else {
            // Unboxing is reached only once order is known to be non-null.
            int intValue = order.intValue();
            if (content == null) {
                JsonDataException missingProperty = JsonUtil.missingProperty("content", "content", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"content\", \"content\", reader)");
                throw missingProperty;
            } else if (title == null) {
                JsonDataException missingProperty = JsonUtil.missingProperty("title", "title", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
                throw missingProperty;
            } else if (contentType != null) {
                // Every local is non-null here, so the constructor's null checks pass.
                return new BoardDataDto(id, intValue, content, title, contentType);
            } else {
                JsonDataException missingProperty = JsonUtil.missingProperty("contentType", "contentType", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"content…ype\",\n            reader)");
                throw missingProperty;
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        BoardDataDto boardDataDto = (BoardDataDto) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entry is refused; the message says nullable writes require the adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(boardDataDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, boardDataDto.getId());
        jsonWriter.name("order");
        // order is boxed so it can go through the Integer adapter.
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(boardDataDto.getOrder()));
        jsonWriter.name("content");
        this.stringAdapter.toJson(jsonWriter, boardDataDto.getContent());
        jsonWriter.name("title");
        this.stringAdapter.toJson(jsonWriter, boardDataDto.getTitle());
        jsonWriter.name("contentType");
        this.stringAdapter.toJson(jsonWriter, boardDataDto.getContentType());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 58 equals 21 + 36 + 1, the lengths of the prefix, the nested type name and the closing
        // parenthesis.
        return JsonAdapterNames.buildToString(new StringBuilder(58), "GeneratedJsonAdapter(", "BulletinBoardContentDto.BoardDataDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
