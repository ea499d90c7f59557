/*
 * Converts ConversationDto.Agent to and from a JSON object with Moshi, using the keys id, name and
 * avatar_url. fromJson reads the keys in any order, skips unknown ones, and throws when id or name
 * is null or absent; avatar_url may be missing or null. toJson always writes the three keys in
 * table order.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class ConversationDto_AgentJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Comes from the same String lookup as stringAdapter but is used only for avatar_url, whose
     * null value fromJson accepts.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public ConversationDto_AgentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is id, 1 is name and 2 is avatar_url; the branches below depend on this order.
        JsonReader.Options a = JsonReader.Options.of("id", "name", "avatar_url");
        Intrinsics.checkNotNullExpressionValue(a, "of(\"id\", \"name\", \"avatar_url\")");
        this.options = a;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.nullableStringAdapter = JsonAdapters.adapter(moshi, String.class, "avatarUrl", "moshi.adapter(String::cl\u2026 emptySet(), \"avatarUrl\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        String str = null;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int f0 = jsonReader.selectName(this.options);
            // Unknown keys are dropped together with their values, so additional agent fields do
            // not break parsing.
            if (f0 == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (f0 == 0) {
                str = this.stringAdapter.fromJson(jsonReader);
                // JSON null for id, or for name below, throws immediately instead of waiting for
                // the end-of-object check.
                if (str == null) {
                    JsonDataException x = JsonUtil.unexpectedNull("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(\"id\", \"id\", reader)");
                    throw x;
                }
            } else if (f0 == 1) {
                str2 = this.stringAdapter.fromJson(jsonReader);
                if (str2 == null) {
                    JsonDataException x2 = JsonUtil.unexpectedNull("name", "name", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(x2, "unexpectedNull(\"name\", \"name\",\n            reader)");
                    throw x2;
                }
            } else if (f0 == 2) {
                // No null check, so "avatar_url": null and a missing avatar_url both give a null
                // avatarUrl.
                str3 = this.nullableStringAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // id is checked before name, so an object lacking both reports only id.
        if (str == null) {
            JsonDataException o = JsonUtil.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(\"id\", \"id\", reader)");
            throw o;
        } else if (str2 != null) {
            return new ConversationDto.Agent(str, str2, str3);
        } else {
            JsonDataException o2 = JsonUtil.missingProperty("name", "name", jsonReader);
            Intrinsics.checkNotNullExpressionValue(o2, "missingProperty(\"name\", \"name\", reader)");
            throw o2;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ConversationDto.Agent agent = (ConversationDto.Agent) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Throws for a null Agent.
        Objects.requireNonNull(agent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, agent.getId());
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, agent.getName());
        jsonWriter.name("avatar_url");
        this.nullableStringAdapter.toJson(jsonWriter, agent.getAvatarUrl());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Capacity 43 is the exact length of "GeneratedJsonAdapter(ConversationDto.Agent)".
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ConversationDto.Agent");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
