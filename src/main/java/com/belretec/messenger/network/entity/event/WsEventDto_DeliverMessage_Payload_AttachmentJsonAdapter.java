/*
 * Converts the attachment variant of a delivered-message payload between JSON and
 * WsEventDto.DeliverMessage.Payload.Attachment. The keys message_id, conversation_id, content and
 * timestamp feed the properties messageId, conversationId, content and timestamp. The nested
 * content object is handed to a separate adapter obtained from Moshi for the Content type, so that
 * adapter's own key rules apply inside it. fromJson requires message_id, conversation_id and
 * content to be present and non-null, and accepts a null or missing timestamp. toJson writes the
 * four keys in that fixed order, passing each value to the matching adapter.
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

public final class WsEventDto_DeliverMessage_Payload_AttachmentJsonAdapter extends JsonAdapter {
    /**
     * Indexes follow this order: message_id 0, conversation_id 1, content 2, timestamp 3, and -1
     * for unknown keys.
     */
    private final JsonReader.Options options;

    /**
     * One String adapter is shared by message_id and conversation_id, because both use the same
     * non-null string handling.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * This adapter is the delegate for the nested content object. fromJson does not catch what it
     * throws, so errors inside the inner object reach the caller unchanged.
     */
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.Attachment.Content> contentAdapter;

    private final JsonAdapter<String> timestampAdapter;

    public WsEventDto_DeliverMessage_Payload_AttachmentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver…  \"content\", \"timestamp\")");
        this.options = options;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
        this.contentAdapter = MoshiAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.Attachment.Content.class, "content", "moshi.adapter(WsEventDto…tySet(),\n      \"content\")");
        this.timestampAdapter = MoshiAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        // Each local stays null until its key is seen, so null serves both as "not seen" and, for
        // timestamp, as an accepted value.
        WsEventDto.DeliverMessage.Payload.Attachment.Content content = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int f0 = jsonReader.selectName(this.options);
            if (f0 != -1) {
                if (f0 != 0) {
                    if (f0 != 1) {
                        if (f0 != 2) {
                            if (f0 == 3) {
                                // Timestamp is read without a null check, so null and absence are
                                // treated the same, and a later duplicate overwrites an earlier
                                // one.
                                str3 = this.timestampAdapter.fromJson(jsonReader);
                            }
                        } else {
                            // The inner object is parsed completely by contentAdapter here. A
                            // missing field inside it is reported by that adapter, while a JSON
                            // null for the whole content is caught just below.
                            content = this.contentAdapter.fromJson(jsonReader);
                            if (content == null) {
                                JsonDataException unexpectedNull = MoshiUtils.unexpectedNull("content", "content", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"content\"…       \"content\", reader)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        if (str2 == null) {
                            JsonDataException unexpectedNull2 = MoshiUtils.unexpectedNull("conversationId", "conversation_id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"conversa…conversation_id\", reader)");
                            throw unexpectedNull2;
                        }
                    }
                } else {
                    // A null message_id fails immediately, naming messageId and message_id, before
                    // any later keys are read.
                    str = this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        JsonDataException unexpectedNull3 = MoshiUtils.unexpectedNull("messageId", "message_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"messageI…    \"message_id\", reader)");
                        throw unexpectedNull3;
                    }
                }
            } else {
                // Unknown name: skip it together with its value
                jsonReader.skipName();
                // skipValue consumes the value of the unknown key, whatever its shape, so the next
                // hasNext and selectName start at a key.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The checks run in the order messageId, conversationId, content. For example,
        // {"content":{…}} alone fails on messageId first.
        if (str == null) {
            JsonDataException missingProperty = MoshiUtils.missingProperty("messageId", "message_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"messageId\", \"message_id\", reader)");
            throw missingProperty;
        }
        if (str2 == null) {
            JsonDataException missingProperty2 = MoshiUtils.missingProperty("conversationId", "conversation_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"convers…conversation_id\", reader)");
            throw missingProperty2;
        }
        if (content != null) {
            // By this point messageId, conversationId and content are all non-null, and only the
            // timestamp may still be null.
            return new WsEventDto.DeliverMessage.Payload.Attachment(str, str2, content, str3);
        }
        JsonDataException missingProperty3 = MoshiUtils.missingProperty("content", "content", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"content\", \"content\", reader)");
        throw missingProperty3;
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast comes first, so a foreign type throws ClassCastException, and a null then
        // reaches requireNonNull.
        WsEventDto.DeliverMessage.Payload.Attachment attachment = (WsEventDto.DeliverMessage.Payload.Attachment) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(attachment, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("message_id");
        this.stringAdapter.toJson(jsonWriter, attachment.getMessageId());
        jsonWriter.name("conversation_id");
        this.stringAdapter.toJson(jsonWriter, attachment.getConversationId());
        jsonWriter.name("content");
        // contentAdapter writes the content value as the nested JSON under the key content,
        // mirroring how fromJson reads it.
        this.contentAdapter.toJson(jsonWriter, attachment.getContent());
        jsonWriter.name("timestamp");
        this.timestampAdapter.toJson(jsonWriter, attachment.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 66 equals 21 prefix characters, 44 for
        // "WsEventDto.DeliverMessage.Payload.Attachment" and 1 closing parenthesis.
        return JsonTextHelper.wrap(new StringBuilder(66), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.Attachment", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
