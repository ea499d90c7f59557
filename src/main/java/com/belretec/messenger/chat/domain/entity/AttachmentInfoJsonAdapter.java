/*
 * Turns a JSON object with keys "name", "url", "sha256Checksum" and "size" into an AttachmentInfo
 * and back. The constructor builds a four-name option table, one String adapter and one long
 * adapter from the given Moshi. fromJson walks the keys and dispatches by table index to those
 * adapters, then checks that each property arrived before calling the AttachmentInfo constructor.
 * toJson writes the same four keys in the same order.
 */
package com.belretec.messenger.chat.domain.entity;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.BuilderStrings;
import com.belretec.messenger.core.ClassAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class AttachmentInfoJsonAdapter extends JsonAdapter {
    /**
     * Index order matters: 0 is "name", 1 "url", 2 "sha256Checksum" and 3 "size". The nested
     * branches in fromJson depend on exactly this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;

    public AttachmentInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("name", "url", "sha256Checksum", "size");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"name\", \"url\", \"sha256Checksum\",\n      \"size\")");
        this.options = of;
        JsonAdapter<String> stringAdapter = ClassAdapters.forClass(moshi, String.class, "fileName", "moshi.adapter(String::cl…ySet(),\n      \"fileName\")");
        this.stringAdapter = stringAdapter;
        // Long.TYPE asks for the primitive long adapter, matching the primitive size field.
        JsonAdapter<Long> longAdapter = ClassAdapters.forClass(moshi, Long.TYPE, "size", "moshi.adapter(Long::clas…java, emptySet(), \"size\")");
        this.longAdapter = longAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read. The boxed Long for size lets absence be
        // told apart from a real value such as 0.
        String fileName = null;
        String url = null;
        String checksum = null;
        Long size = null;
        while (reader.hasNext()) {
            // For the input {"name":"a.png","url":"u","sha256Checksum":"c","size":12,"x":true},
            // this yields 0, 1, 2, 3 and then -1 for "x", which is skipped.
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The chain tests index 0, 1 and 2 from the outside in. The innermost branch
                // handles "size", and the outer else-if arms handle checksum, url and name,
                // reading outward.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // A key that appears more than once keeps its last value, since each
                            // branch simply reassigns its local.
                            if (index == 3 && (size = this.longAdapter.fromJson(reader)) == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("size", "size", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"size\", \"size\",\n            reader)");
                                throw unexpectedNull;
                            }
                        } else if ((checksum = this.stringAdapter.fromJson(reader)) == null) {
                            // Error messages carry both the Java property name and the JSON key,
                            // here checksum and sha256Checksum, so a failure can be matched to
                            // either side.
                            JsonDataException unexpectedNull = Util.unexpectedNull("checksum", "sha256Checksum", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"checksum…\"sha256Checksum\", reader)");
                            throw unexpectedNull;
                        }
                    } else if ((url = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("url", "url", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"url\", \"url\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((fileName = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("fileName", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"fileName…          \"name\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // Unknown name: skip it along with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing properties are reported one at a time in a fixed order: name, url,
        // sha256Checksum, then size. An object lacking both url and size therefore reports url.
        if (fileName == null) {
            JsonDataException missingProperty = Util.missingProperty("fileName", "name", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"fileName\", \"name\", reader)");
            throw missingProperty;
        } else if (url == null) {
            JsonDataException missingProperty = Util.missingProperty("url", "url", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"url\", \"url\", reader)");
            throw missingProperty;
        } else if (checksum == null) {
            JsonDataException missingProperty = Util.missingProperty("checksum", "sha256Checksum", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"checksu…\"sha256Checksum\", reader)");
            throw missingProperty;
        } else if (size != null) {
            // size is unboxed only here, after all four presence checks have passed.
            return new AttachmentInfo(fileName, url, checksum, size.longValue());
        } else {
            JsonDataException missingProperty = Util.missingProperty("size", "size", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"size\", \"size\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        AttachmentInfo attachmentInfo = (AttachmentInfo) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value passes the cast above, so this is where it stops, with the message shown.
        Objects.requireNonNull(attachmentInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, attachmentInfo.getFileName());
        writer.name("url");
        this.stringAdapter.toJson(writer, attachmentInfo.getUrl());
        writer.name("sha256Checksum");
        this.stringAdapter.toJson(writer, attachmentInfo.getChecksum());
        writer.name("size");
        this.longAdapter.toJson(writer, Long.valueOf(attachmentInfo.getSize()));
        writer.endObject();
    }

    @Override
    public final String toString() {
        return BuilderStrings.join(new StringBuilder(36), "GeneratedJsonAdapter(", "AttachmentInfo", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
