/*
 * Converts ConversationHistoryDto to and from a JSON object with one required array member,
 * "history". The constructor prepares a one-name key table and a list adapter from the supplied
 * Moshi. fromJson scans keys against that table, and toJson writes the same single key back.
 * Parsing fails with JsonDataException when "history" is absent or null.
 */
package com.belretec.messenger.chat.data.entity;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto;
import com.belretec.messenger.core.BuilderStrings;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.TypeAdapters;

import java.util.List;
import java.util.Objects;

public final class ConversationHistoryDtoJsonAdapter extends JsonAdapter {
    private final JsonAdapter<List<WsEventDto>> historyAdapter;
    private final JsonReader.Options options;

    public ConversationHistoryDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The table holds one name, so selectName returns 0 for "history" and -1 for any other
        // key.
        JsonReader.Options of = JsonReader.Options.of("history");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"history\")");
        this.options = of;
        JsonAdapter<List<WsEventDto>> adapter = TypeAdapters.forType(moshi, Types.newParameterizedType(List.class, WsEventDto.class), "history", "moshi.adapter(Types.newP…   emptySet(), \"history\")");
        this.historyAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null until a "history" value is read, which is how the check after the loop tells
        // an absent key from a present one.
        List<WsEventDto> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // A repeated "history" key overwrites the earlier list. An explicit JSON null
                // throws at once rather than counting as missing: {"history":null} fails here,
                // while {} fails after the loop.
                if (index == 0 && (list = this.historyAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("history", "history", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"history\", \"history\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // Unknown name: skip it along with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An empty array still yields a non-null list, so {"history":[]} builds an object with no
        // events.
        if (list != null) {
            return new ConversationHistoryDto(list);
        }
        JsonDataException missingProperty = Util.missingProperty("history", "history", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"history\", \"history\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ConversationHistoryDto conversationHistoryDto = (ConversationHistoryDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast above lets null through, so this check is where a null value is rejected with
        // the given message.
        Objects.requireNonNull(conversationHistoryDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("history");
        this.historyAdapter.toJson(writer, conversationHistoryDto.getHistory());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return BuilderStrings.join(new StringBuilder(44), "GeneratedJsonAdapter(", "ConversationHistoryDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
