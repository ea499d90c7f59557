/*
 * Converts ConversationDto to and from a JSON object with Moshi. The constructor builds the key
 * table and the delegate adapters once. fromJson walks the object's keys, matches each by its
 * index in that table, skips keys it does not know, and builds the DTO only after endObject, once
 * the required values are checked. toJson writes all five keys in the same fixed order as the
 * table.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class ConversationDtoJsonAdapter extends JsonAdapter {
    /**
     * Index order matters: 0 conversation_id, 1 unseen_messages_count, 2 org_name, 3 agent, 4
     * last_message; the branches in fromJson rely on these positions.
     */
    private final JsonReader.Options options;
    /**
     * Shared by conversation_id and org_name; fromJson rejects a null from it for both keys.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<ConversationDto.Agent> agentAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage> deliverMessageAdapter;

    public ConversationDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options a = JsonReader.Options.of("conversation_id", "unseen_messages_count", "org_name", "agent", "last_message");
        Intrinsics.checkNotNullExpressionValue(a, "of(\"conversation_id\",\n  \u2026 \"agent\", \"last_message\")");
        this.options = a;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        // Integer.TYPE asks for the primitive int adapter; its boxed result is null-checked before
        // unboxing.
        this.intAdapter = JsonAdapters.adapter(moshi, Integer.TYPE, "unseenMessagesCount", "moshi.adapter(Int::class\u2026   \"unseenMessagesCount\")");
        this.agentAdapter = JsonAdapters.adapter(moshi, ConversationDto.Agent.class, "agent", "moshi.adapter(Conversati\u2026ava, emptySet(), \"agent\")");
        this.deliverMessageAdapter = JsonAdapters.adapter(moshi, WsEventDto.DeliverMessage.class, "lastMessage", "moshi.adapter(WsEventDto\u2026mptySet(), \"lastMessage\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        // Each local stays null until its key is seen, so after the loop null means either absent
        // or, for optional keys, JSON null.
        String str = null;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        String str2 = null;
        ConversationDto.Agent agent = null;
        WsEventDto.DeliverMessage deliverMessage = null;
        while (jsonReader.hasNext()) {
            int f0 = jsonReader.selectName(this.options);
            // A key outside the table yields -1; skipping both the name and its value lets extra
            // server fields pass without error.
            if (f0 == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (f0 == 0) {
                str = this.stringAdapter.fromJson(jsonReader);
                // An explicit JSON null for a required key throws at once, naming both the Java
                // property and the JSON key.
                if (str == null) {
                    JsonDataException x = JsonUtil.unexpectedNull("id", "conversation_id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(\"id\",\n   \u2026conversation_id\", reader)");
                    throw x;
                }
            } else if (f0 == 1) {
                num = this.intAdapter.fromJson(jsonReader);
                if (num == null) {
                    JsonDataException x2 = JsonUtil.unexpectedNull("unseenMessagesCount", "unseen_messages_count", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(x2, "unexpectedNull(\"unseenMe\u2026_messages_count\", reader)");
                    throw x2;
                }
            } else if (f0 == 2) {
                str2 = this.stringAdapter.fromJson(jsonReader);
                if (str2 == null) {
                    JsonDataException x3 = JsonUtil.unexpectedNull("organizationName", "org_name", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(x3, "unexpectedNull(\"organiza\u2026ame\", \"org_name\", reader)");
                    throw x3;
                }
            } else if (f0 == 3) {
                // agent and last_message accept JSON null, which leaves the local null. A repeated
                // key in any branch overwrites the earlier value.
                agent = this.agentAdapter.fromJson(jsonReader);
            } else if (f0 == 4) {
                deliverMessage = this.deliverMessageAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // Missing required keys are checked after endObject in the order id, count, organization
        // name, so only the first one missing is reported. For example, {"org_name":"x"} fails on
        // conversation_id.
        if (str == null) {
            JsonDataException o = JsonUtil.missingProperty("id", "conversation_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(\"id\", \"conversation_id\", reader)");
            throw o;
        } else if (num == null) {
            JsonDataException o2 = JsonUtil.missingProperty("unseenMessagesCount", "unseen_messages_count", jsonReader);
            Intrinsics.checkNotNullExpressionValue(o2, "missingProperty(\"unseenM\u2026_messages_count\", reader)");
            throw o2;
        } else {
            int intValue = num.intValue();
            if (str2 != null) {
                return new ConversationDto(str, intValue, str2, agent, deliverMessage);
            }
            JsonDataException o3 = JsonUtil.missingProperty("organizationName", "org_name", jsonReader);
            Intrinsics.checkNotNullExpressionValue(o3, "missingProperty(\"organiz\u2026      \"org_name\", reader)");
            throw o3;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ConversationDto conversationDto = (ConversationDto) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Passing a null DTO throws here, because this adapter writes only non-null values.
        Objects.requireNonNull(conversationDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("conversation_id");
        this.stringAdapter.toJson(jsonWriter, conversationDto.getConversationId());
        jsonWriter.name("unseen_messages_count");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(conversationDto.getUnseenMessagesCount()));
        jsonWriter.name("org_name");
        this.stringAdapter.toJson(jsonWriter, conversationDto.getOrganizationName());
        jsonWriter.name("agent");
        this.agentAdapter.toJson(jsonWriter, conversationDto.getAgent());
        jsonWriter.name("last_message");
        this.deliverMessageAdapter.toJson(jsonWriter, conversationDto.getLastMessage());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Capacity 37 is the exact length of "GeneratedJsonAdapter(ConversationDto)".
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ConversationDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
