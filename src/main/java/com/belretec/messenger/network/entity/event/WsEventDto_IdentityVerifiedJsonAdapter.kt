/*
 * Converts an IdentityVerified event between a Kotlin object and a JSON object whose only key is
 * "id". fromJson skips unknown keys and picks a constructor by whether id was seen. toJson writes
 * the same one-key shape back.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonCodec
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_IdentityVerifiedJsonAdapter(moshi: Moshi) :
    JsonCodec<WsEventDto.IdentityVerified>() {
    /**
     * selectName gives 0 for "id" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonCodec<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<WsEventDto.IdentityVerified>? = null

    public override fun fromJson(reader: JsonReader): WsEventDto.IdentityVerified {
        var id: String? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here instead of being stored; a repeated
                    // "id" key overwrites the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading id clears bit 0, so -1 becomes -2 and the plain constructor can be called.
        if (mask == -2) {
            return WsEventDto.IdentityVerified(
                id = id as String
            )
        }
        // Use the synthetic constructor that fills in the default values
        val localConstructor = constructorRef
            ?: WsEventDto.IdentityVerified::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Reached only when id was absent: mask is still -1 and id is null, so bit 0 tells the
        // constructor to use its own default for id.
        return localConstructor.newInstance(id, mask, null)
    }

    public override fun toJson(writer: JsonWriter, `value`: WsEventDto.IdentityVerified?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, `value`.id)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact length: 21 characters of prefix, 27 of type name and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WsEventDto.IdentityVerified")
            .append(')') }
}
