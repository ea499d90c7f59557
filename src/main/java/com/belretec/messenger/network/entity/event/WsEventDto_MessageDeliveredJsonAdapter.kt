/*
 * Converts a MessageDelivered event between a Kotlin object and a JSON object with "id" and
 * "payload" keys. fromJson reads the keys in any order, skips unknown ones, and then builds the
 * object. It uses the plain constructor when id was read, and a cached reflective constructor
 * otherwise. Only id can fall back to a default. payload is always required. toJson writes id
 * first, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonCodec
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_MessageDeliveredJsonAdapter(moshi: Moshi) :
    JsonCodec<WsEventDto.MessageDelivered>() {
    /**
     * selectName returns 0 for "id", 1 for "payload" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonCodec<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val payloadAdapter: JsonCodec<WsEventDto.MessageDelivered.Payload> =
        moshi.adapter(WsEventDto.MessageDelivered.Payload::class.java, emptySet(),
            "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageDelivered>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.MessageDelivered {
        var id: String? = null
        var payload: WsEventDto.MessageDelivered.Payload? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is rejected here; only a missing key lets the default
                    // apply.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 1.inv()
                }
                // payload has no mask bit because it has no default. A null value fails here, and
                // a missing key fails after the loop.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so -2 means id was read (all bits set, minus bit 0).
        if (mask == -2) {
            return WsEventDto.MessageDelivered(
                id = id as String,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Use the synthetic constructor that fills in the default values
        val localConstructor = constructorRef
            ?: WsEventDto.MessageDelivered::class.java.getDeclaredConstructor(
                String::class.java, WsEventDto.MessageDelivered.Payload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With id absent, mask -1 and a null id are passed so the constructor fills in id. A
        // missing payload still throws before the call.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: WsEventDto.MessageDelivered?) {
        // A null value is rejected rather than written as JSON null.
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
     * 49 matches the string's length: 21 for the prefix, 27 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WsEventDto.MessageDelivered").append(')') }
}
