/*
 * Converts a MessageSeen event between a Kotlin object and a JSON object with "id" and "payload"
 * keys. fromJson reads both keys in any order, skips unknown keys, and uses the mask to choose
 * between the plain constructor and a cached synthetic one. payload must be present in every case.
 * toJson emits id and then payload.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonCodec
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_MessageSeenJsonAdapter(moshi: Moshi) :
    JsonCodec<WsEventDto.MessageSeen>() {
    /**
     * Index 0 is "id", 1 is "payload"; unlisted names yield -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

    private val idAdapter: JsonCodec<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val payloadAdapter: JsonCodec<WsEventDto.MessageSeen.Payload> = moshi.adapter(
        WsEventDto.MessageSeen.Payload::class.java, emptySet(),
        "payload"
    )

    @Volatile
    private var constructorRef: Constructor<WsEventDto.MessageSeen>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.MessageSeen {
        var id: String? = null
        var payload: WsEventDto.MessageSeen.Payload? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is an error for id, unlike an absent key, which leaves the default
                    // in play.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 1.inv()
                }
                // payload does not touch the mask since it has no default. Null fails here, and
                // absence fails after the loop.
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 turns -1 into -2, which marks that id was read and no defaults are
        // needed.
        if (mask == -2) {
            return WsEventDto.MessageSeen(
                id = id as String,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Use the synthetic constructor that fills in the default values
        val localConstructor = constructorRef
            ?: WsEventDto.MessageSeen::class.java.getDeclaredConstructor(
                String::class.java, WsEventDto.MessageSeen.Payload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Here id was missing, so null is passed with bit 0 still set for the constructor to
        // supply id's default.
        return localConstructor.newInstance(
            id,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: WsEventDto.MessageSeen?) {
        // Null input throws instead of producing a JSON null.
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
     * 44 equals the output length: 21 prefix characters, 22 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WsEventDto.MessageSeen").append(')') }
}
