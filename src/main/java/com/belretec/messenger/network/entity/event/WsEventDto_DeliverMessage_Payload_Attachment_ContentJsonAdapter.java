/*
 * Converts the content object of a delivered attachment between JSON and
 * WsEventDto.DeliverMessage.Payload.Attachment.Content, which holds url, name, content_type, size
 * and checksum. Four of the values are strings read through one shared String adapter, and size
 * goes through an adapter for the primitive long type. fromJson treats all five keys as required
 * and non-null, so unlike the surrounding payloads nothing here is optional. toJson writes the
 * five keys in table order, boxing the size for its adapter.
 */
package com.belretec.messenger.network.entity.event;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonTextHelper;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.MoshiUtils;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_Attachment_ContentJsonAdapter extends JsonAdapter {
    /**
     * Index mapping: url 0, name 1, content_type 2, size 3, checksum 4, and -1 for any other key.
     */
    private final JsonReader.Options options;

    /**
     * This single adapter handles url, name, content_type and checksum, and the key being
     * processed decides which local receives the result.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * The adapter is for the primitive long type, but its results still arrive boxed as Long,
     * which lets fromJson use null to mean that size has not been seen yet.
     */
    private final JsonAdapter<Long> longAdapter;

    public WsEventDto_DeliverMessage_Payload_Attachment_ContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("url", "name", "content_type", "size", "checksum");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"url\", \"name\", \"conte…      \"size\", \"checksum\")");
        this.options = options;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "url", "moshi.adapter(String::cl… emptySet(),\n      \"url\")");
        this.longAdapter = MoshiAdapters.adapter(moshi, Long.TYPE, "size", "moshi.adapter(Long::clas…java, emptySet(), \"size\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        // Size is held boxed so that null marks absence, keeping a real size of 0 distinct from a
        // missing key.
        Long l = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (jsonReader.hasNext()) {
            int f0 = jsonReader.selectName(this.options);
            if (f0 != -1) {
                if (f0 != 0) {
                    if (f0 != 1) {
                        if (f0 != 2) {
                            if (f0 != 3) {
                                // The assignment inside the condition reads checksum into str4
                                // only when the index is 4, because && stops before consuming the
                                // reader for any other index. A JSON null throws at once.
                                if (f0 == 4 && (str4 = this.stringAdapter.fromJson(jsonReader)) == null) {
                                    JsonDataException unexpectedNull = MoshiUtils.unexpectedNull("checksum", "checksum", jsonReader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"checksum…      \"checksum\", reader)");
                                    throw unexpectedNull;
                                }
                            } else {
                                // A present but null size is rejected here, and the error names
                                // size as both the property and the key.
                                l = this.longAdapter.fromJson(jsonReader);
                                if (l == null) {
                                    JsonDataException unexpectedNull2 = MoshiUtils.unexpectedNull("size", "size", jsonReader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"size\", \"size\",\n            reader)");
                                    throw unexpectedNull2;
                                }
                            }
                        } else if ((str3 = this.stringAdapter.fromJson(jsonReader)) == null) {
                            // content_type was read in the condition above, and a null value is
                            // reported under the property name contentType.
                            JsonDataException unexpectedNull3 = MoshiUtils.unexpectedNull("contentType", "content_type", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"contentT…, \"content_type\", reader)");
                            throw unexpectedNull3;
                        }
                    } else if ((str2 = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull4 = MoshiUtils.unexpectedNull("name", "name", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw unexpectedNull4;
                    }
                } else {
                    // The url is read first in table order, but the value is accepted at whatever
                    // position the key appears in the input.
                    str = this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        JsonDataException unexpectedNull5 = MoshiUtils.unexpectedNull("url", "url", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(\"url\", \"url\", reader)");
                        throw unexpectedNull5;
                    }
                }
            } else {
                // Unknown name: skip it together with its value
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The missing checks run in the order url, name, contentType, size, checksum. For example,
        // {"size":10,"checksum":"x"} fails on url, not on name.
        if (str == null) {
            JsonDataException missingProperty = MoshiUtils.missingProperty("url", "url", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"url\", \"url\", reader)");
            throw missingProperty;
        }
        if (str2 == null) {
            JsonDataException missingProperty2 = MoshiUtils.missingProperty("name", "name", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"name\", \"name\", reader)");
            throw missingProperty2;
        }
        if (str3 == null) {
            JsonDataException missingProperty3 = MoshiUtils.missingProperty("contentType", "content_type", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"content…ype\",\n            reader)");
            throw missingProperty3;
        } else if (l == null) {
            JsonDataException missingProperty4 = MoshiUtils.missingProperty("size", "size", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"size\", \"size\", reader)");
            throw missingProperty4;
        } else {
            // l is unboxed only after its null check, so this step cannot throw
            // NullPointerException. For example, "size":2048 becomes longValue 2048 for the
            // constructor.
            long longValue = l.longValue();
            if (str4 != null) {
                return new WsEventDto.DeliverMessage.Payload.Attachment.Content(str, str2, str3, longValue, str4);
            }
            // Reached only when every other field is present but no checksum key appeared.
            JsonDataException missingProperty5 = MoshiUtils.missingProperty("checksum", "checksum", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"checksum\", \"checksum\", reader)");
            throw missingProperty5;
        }
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.Attachment.Content content = (WsEventDto.DeliverMessage.Payload.Attachment.Content) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("url");
        this.stringAdapter.toJson(jsonWriter, content.getUrl());
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, content.getName());
        jsonWriter.name("content_type");
        this.stringAdapter.toJson(jsonWriter, content.getContentType());
        jsonWriter.name("size");
        // getSize returns a primitive, which Long.valueOf boxes because the adapter takes an
        // object.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(content.getSize()));
        jsonWriter.name("checksum");
        this.stringAdapter.toJson(jsonWriter, content.getChecksum());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 74 is 21 for the prefix, 52 for the Content type name and 1 for the
        // parenthesis.
        return JsonTextHelper.wrap(new StringBuilder(74), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.Attachment.Content", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
