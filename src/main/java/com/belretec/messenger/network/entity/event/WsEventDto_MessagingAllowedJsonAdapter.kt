/*
 * Converts a MessagingAllowed event between a Kotlin object and a JSON object with "id" and
 * "payload" keys. fromJson consumes the keys in any order and drops unknown ones. The mask shows
 * whether id was seen, which selects the plain constructor or a cached reflective one that
 * defaults id. payload must appear either way. toJson writes id, then payload.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonCodec
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_MessagingAllowedJsonAdapter(moshi: Moshi) :
    JsonCodec<WsEventDto.MessagingAllowed>() {
    /**
     * Position in this list is what selectName returns: 0 for "id", 1 for "payload", -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonCodec<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val payloadAdapter: JsonCodec<WsEventDto.MessagingAllowed.Payload> =
        moshi.adapter(WsEventDto.MessagingAllowed.Payload::class.java, emptySet(),
            "payload")

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessagingAllowed>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.MessagingAllowed {
        var id: String? = null
        var payload: WsEventDto.MessagingAllowed.Payload? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id is an error, while a missing id is left to the default.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 1.inv()
                }
                // payload leaves the mask alone because it has no default. A null fails here, and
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
        // Bit 0 cleared by reading id turns -1 into -2, so the direct constructor suffices.
        if (mask == -2) {
            return WsEventDto.MessagingAllowed(
                id = id as String,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Use the synthetic constructor that fills in the default values
        val localConstructor = constructorRef
            ?: WsEventDto.MessagingAllowed::class.java.getDeclaredConstructor(
                String::class.java, WsEventDto.MessagingAllowed.Payload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // id was not read, so a null id and mask -1 let the constructor pick id's default; a
        // missing payload throws before the call.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: WsEventDto.MessagingAllowed?) {
        // Null input is an error rather than a JSON null.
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
     * 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WsEventDto.MessagingAllowed").append(')') }
}
