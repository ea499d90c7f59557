/*
 * Reads and writes the content object of a form request with Moshi. The object has an id, optional
 * labels, a required list of fields, an optional preSubmit and an optional integer formVersion.
 * The constructor resolves an adapter for each property type once, including a parameterized
 * List-of-Field adapter. fromJson matches names through the Options table, hands each value to its
 * adapter, skips unknown names, then requires that id and fields were present. Each element of
 * fields is decoded by whatever adapter Moshi has for Field, so the rules for each field kind live
 * there. toJson writes the five properties in a fixed order through the same adapters.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.FormContent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.MoshiTypeAdapters;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;
import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_FormRequest_ContentJsonAdapter extends JsonAdapter {
    private final JsonAdapter<String> stringAdapter;
    /**
     * Built from a parameterized List<Field> type, so Moshi supplies a collection adapter that
     * decodes every element with the Field adapter. A plain class token could not carry the
     * element type.
     */
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormRequest.Field>> listOfFieldAdapter;
    /**
     * Integer rather than int, so an absent or JSON-null formVersion stays null instead of
     * becoming 0.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<FormContent> nullableFormContentAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit> nullablePreSubmitAdapter;
    /**
     * Indexed by position: id is 0, labels 1, fields 2, preSubmit 3 and formVersion 4. The
     * if-chain in fromJson depends on this order.
     */
    private final JsonReader.Options options;

    public WsEventDto_DeliverMessage_Payload_FormRequest_ContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "labels", "fields", "preSubmit", "formVersion");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"id\", \"labels\", \"fiel\u2026reSubmit\", \"formVersion\")");
        this.options = readerOptions;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        // Its result for labels is stored without a null check, so labels may be null in the built
        // Content.
        this.nullableFormContentAdapter = MoshiAdapters.adapter(moshi, FormContent.class, "labels", "moshi.adapter(Labels::cl\u2026    emptySet(), \"labels\")");
        this.listOfFieldAdapter = MoshiTypeAdapters.adapter(moshi,
                Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.FormRequest.Field.class), "fields",
                "moshi.adapter(Types.newP\u2026a), emptySet(), \"fields\")");
        this.nullablePreSubmitAdapter = MoshiAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.class, "preSubmit",
                "moshi.adapter(WsEventDto\u2026Set(),\n      \"preSubmit\")");
        this.nullableIntAdapter = MoshiAdapters.adapter(moshi, Integer.class, "formVersion", "moshi.adapter(Int::class\u2026mptySet(), \"formVersion\")");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts null, so after the loop null means the property was absent; for
        // required properties, an explicit JSON null is already rejected inside the loop.
        List<WsEventDto.DeliverMessage.Payload.FormRequest.Field> fields = null;
        String id = null;
        FormContent formContent = null;
        WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit preSubmit = null;
        Integer formVersion = null;
        while (reader.hasNext()) {
            // For example "preSubmit" gives 3 and an unrecognized name gives -1. When a name
            // repeats, the later value replaces the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                } else if (index == 1) {
                    // Absent or null labels are accepted as they are.
                    formContent = this.nullableFormContentAdapter.fromJson(reader);
                } else if (index == 2) {
                    // An empty JSON array passes, because it yields an empty list, which is not
                    // null; only a JSON null is rejected here.
                    fields = this.listOfFieldAdapter.fromJson(reader);
                    if (fields == null) {
                        JsonDataException exception = Util.unexpectedNull("fields", "fields", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"fields\",\u2026        \"fields\", reader)");
                        throw exception;
                    }
                } else if (index == 3) {
                    // preSubmit and formVersion are optional; a JSON null or an absent property
                    // leaves them null.
                    preSubmit = this.nullablePreSubmitAdapter.fromJson(reader);
                } else if (index == 4) {
                    formVersion = this.nullableIntAdapter.fromJson(reader);
                }
            } else {
                // Unknown property: skip its name and value.
                reader.skipName();
                // Skipping the whole value keeps nested objects or arrays under unknown names from
                // misaligning the reader.
                reader.skipValue();
            }
        }
        reader.endObject();
        // id is checked before fields, so when both are absent the error names id.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        } else if (fields != null) {
            // labels, preSubmit and formVersion may be null here; id and fields are guaranteed
            // non-null by the checks above.
            return new WsEventDto.DeliverMessage.Payload.FormRequest.Content(id, formContent, fields, preSubmit, formVersion);
        } else {
            JsonDataException exception = Util.missingProperty("fields", "fields", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"fields\", \"fields\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value passes the cast and is then rejected by requireNonNull; an object of
        // another type throws ClassCastException first.
        WsEventDto.DeliverMessage.Payload.FormRequest.Content content = (WsEventDto.DeliverMessage.Payload.FormRequest.Content) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Emits all five names in options order, with no condition on any of them.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, content.getId());
        jsonWriter.name("labels");
        this.nullableFormContentAdapter.toJson(jsonWriter, content.getLabels());
        jsonWriter.name("fields");
        this.listOfFieldAdapter.toJson(jsonWriter, content.getFields());
        jsonWriter.name("preSubmit");
        this.nullablePreSubmitAdapter.toJson(jsonWriter, content.getPreSubmit());
        jsonWriter.name("formVersion");
        this.nullableIntAdapter.toJson(jsonWriter, content.getFormVersion());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the target type and uses no adapter state.
        return StringBuilders.build(new StringBuilder(75), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.FormRequest.Content", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
