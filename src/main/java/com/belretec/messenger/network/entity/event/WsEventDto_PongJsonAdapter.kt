/*
 * Converts WsEventDto.Pong to and from a JSON object carrying a single "id" string, using a String
 * adapter obtained from Moshi. fromJson ignores unrecognised keys and throws on an explicit null
 * id. If "id" never appears, it falls back to Kotlin's default-argument constructor, looked up by
 * reflection once and then cached. toJson emits the id alone and throws on a null value.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WsEventDto_PongJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WsEventDto.Pong>() {
    /**
     * selectName gives 0 for "id" and -1 otherwise; a duplicated "id" simply overwrites the
     * earlier value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The cached constructor is shared by all calls on this adapter; volatile publishes it safely,
     * and a race costs only a second lookup.
     */
    @Volatile
    private var constructorCache: Constructor<WsEventDto.Pong>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WsEventDto.Pong)"

    override fun fromJson(reader: JsonReader): WsEventDto.Pong {
        reader.beginObject()
        var id: String? = null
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
            }
        }
        reader.endObject()
        // Example: once "id" is read, -1 and 0xfffffffe leaves 0xfffffffe, so the direct
        // constructor runs with a non-null id.
        return if (mask0 == 0xfffffffe.toInt()) {
            WsEventDto.Pong(id = id as String)
        } else {
            val localConstructor: Constructor<WsEventDto.Pong> = this.constructorCache ?:
            WsEventDto.Pong::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it }
            localConstructor.newInstance(id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WsEventDto.Pong?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

}
