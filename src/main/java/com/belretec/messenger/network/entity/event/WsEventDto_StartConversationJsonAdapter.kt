/*
 * Converts WsEventDto.StartConversation to and from a JSON object with "id" and "payload" keys,
 * delegating each value to an adapter fetched from Moshi at construction. fromJson tolerates any
 * key order and skips unknown keys. It rejects nulls and requires payload. If "id" is absent, it
 * uses a reflectively located defaults constructor that is cached for reuse. toJson writes id then
 * payload and refuses a null value.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_StartConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.StartConversation>() {
    /**
     * Indices follow this order: 0 for "id", 1 for "payload", and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val payloadAdapter: JsonAdapter<WsEventDto.StartConversation.Payload> =
        moshi.adapter(WsEventDto.StartConversation.Payload::class.java, emptySet(), "payload")

    /**
     * Volatile lets threads share the cached constructor; simultaneous first calls only duplicate
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<WsEventDto.StartConversation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WsEventDto.StartConversation)"

    override fun fromJson(reader: JsonReader): WsEventDto.StartConversation {
        reader.beginObject()
        var id: String? = null
        var payload: WsEventDto.StartConversation.Payload? = null
        // Bit 0 stays set while "id" is absent, so the defaults constructor fills it in
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Only "id" touches mask0, because payload has no default and must always be
                // present.
                1 -> payload = payloadAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payload", "payload", reader)
            }
        }
        reader.endObject()
        // Example: reading "id" turns mask0 from -1 into 0xfffffffe, which selects the plain
        // constructor and makes the cast valid. A missing payload throws only after endObject has
        // consumed the object.
        return if (mask0 == 0xfffffffe.toInt()) {
            WsEventDto.StartConversation(id = id as String, payload = payload ?: throw
            Util.missingProperty("payload", "payload", reader))
        } else {
            val localConstructor: Constructor<WsEventDto.StartConversation> = this.constructorCache ?:
            WsEventDto.StartConversation::class.java.getDeclaredConstructor(String::class.java,
                    WsEventDto.StartConversation.Payload::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it }
            localConstructor.newInstance(id, payload ?: throw Util.missingProperty("payload", "payload", reader), mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.StartConversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
