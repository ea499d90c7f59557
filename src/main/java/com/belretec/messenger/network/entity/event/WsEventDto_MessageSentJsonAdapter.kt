/*
 * Converts a MessageSent event between a Kotlin object and a JSON object with "id" and "payload"
 * keys. fromJson loops over the keys, ignoring unknown ones. It then builds the object directly if
 * id was read, or through a cached synthetic constructor that supplies id's default otherwise.
 * payload is mandatory on both paths. toJson writes id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonCodec
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_MessageSentJsonAdapter(moshi: Moshi) :
    JsonCodec<WsEventDto.MessageSent>() {
    /**
     * selectName maps "id" to 0, "payload" to 1 and anything else to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonCodec<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val payloadAdapter: JsonCodec<WsEventDto.MessageSent.Payload> = moshi.adapter(
        WsEventDto.MessageSent.Payload::class.java, emptySet(),
        "payload"
    )

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageSent>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.MessageSent {
        var id: String? = null
        var payload: WsEventDto.MessageSent.Payload? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id in the JSON throws; a repeated key keeps the last value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 1.inv()
                }
                // No mask update: payload has no default. A null value throws here, and a missing
                // key throws after the loop.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which happens only after id was read.
        if (mask == -2) {
            return WsEventDto.MessageSent(
                id = id as String,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Use the synthetic constructor that fills in the default values
        val localConstructor = constructorRef
            ?: WsEventDto.MessageSent::class.java.getDeclaredConstructor(
                String::class.java, WsEventDto.MessageSent.Payload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // mask -1 with a null id asks the constructor to use the default for id; payload is still
        // checked first.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: WsEventDto.MessageSent?) {
        // Null is refused instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WsEventDto.MessageSent").append(')') }
}
