/*
 * Reads and writes AllConversationsDto as a JSON object with two list keys, "open_conversations"
 * and "closed_conversations". One list adapter serves both keys because they share the element
 * type; it is obtained from the Moshi instance at construction. fromJson collects the two lists
 * while walking the object and skips unknown keys. Only after the closing brace does it check that
 * both keys were present. toJson writes the same two keys in a fixed order.
 */
package com.belretec.messenger.frontpage.data.entity;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.JsonAdapterNames;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;

import java.util.List;
import java.util.Objects;

public final class AllConversationsDtoJsonAdapter extends JsonAdapter {
    /**
     * Shared by both fields because both are List<ConversationDto>.
     */
    private final JsonAdapter<List<ConversationDto>> conversationsAdapter;
    /**
     * Index 0 is "open_conversations" and index 1 is "closed_conversations"; the branches in
     * fromJson depend on this order.
     */
    private final JsonReader.Options options;

    public AllConversationsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("open_conversations", "closed_conversations");
        // The second argument is only the expression text used in the error if the value were
        // null.
        Intrinsics.checkNotNullExpressionValue(options, "of(\"open_conversations\",…  \"closed_conversations\")");
        this.options = options;

        this.conversationsAdapter = ParameterizedAdapters.adapterFor(moshi, Types.newParameterizedType(List.class, ConversationDto.class), "openConversations", "moshi.adapter(Types.newP…t(), \"openConversations\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<ConversationDto> openConversations = null;
        List<ConversationDto> previousConversations = null;
        while (jsonReader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // An explicit JSON null makes the list adapter return null, which is rejected
                    // at once rather than treated as absent.
                    List<ConversationDto> parsedOpen = this.conversationsAdapter.fromJson(jsonReader);
                    if (parsedOpen == null) {
                        JsonDataException unexpectedNull = JsonUtil.unexpectedNull("openConversations", "open_conversations", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"openConv…n_conversations\", reader)");
                        throw unexpectedNull;
                    }
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    openConversations = parsedOpen;
                } else if (selectName == 1) {
                    List<ConversationDto> parsedPrevious = this.conversationsAdapter.fromJson(jsonReader);
                    if (parsedPrevious == null) {
                        JsonDataException unexpectedNull = JsonUtil.unexpectedNull("previousConversations", "closed_conversations", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"previous…d_conversations\", reader)");
                        throw unexpectedNull;
                    }
                    previousConversations = parsedPrevious;
                }
            } else {
                // Both the unmatched name and its whole value, nested or not, are consumed so the
                // loop resumes at the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing-key checks run after endObject in a set order, so if both keys are absent the
        // error names openConversations.
        if (openConversations == null) {
            JsonDataException missingProperty = JsonUtil.missingProperty("openConversations", "open_conversations", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"openCon…n_conversations\", reader)");
            throw missingProperty;
        } else if (previousConversations != null) {
            return new AllConversationsDto(openConversations, previousConversations);
        } else {
            JsonDataException missingProperty = JsonUtil.missingProperty("previousConversations", "closed_conversations", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"previou…d_conversations\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        AllConversationsDto allConversationsDto = (AllConversationsDto) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused here; the message says nullable writes need the adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(allConversationsDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("open_conversations");
        this.conversationsAdapter.toJson(jsonWriter, allConversationsDto.getOpenConversations());
        jsonWriter.name("closed_conversations");
        this.conversationsAdapter.toJson(jsonWriter, allConversationsDto.getPreviousConversations());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The capacity 41 equals 21 + 19 + 1, the lengths of the prefix, the type name and the
        // closing parenthesis passed in.
        return JsonAdapterNames.buildToString(new StringBuilder(41), "GeneratedJsonAdapter(", "AllConversationsDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
