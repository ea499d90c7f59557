/*
 * Serialises WsEventDto.AgentUnassigned as a JSON object with "id" and "payload". fromJson reads
 * names through a fixed options list and ignores extra keys. It notes in mask0 whether id was
 * present, then calls either the ordinary constructor or a reflectively loaded defaults
 * constructor cached in constructorRef. toJson writes both properties with child adapters taken
 * from the registry when the adapter is created.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.AdapterRegistry
import com.belretec.messenger.core.JsonAdapterUtils
import com.belretec.messenger.core.JsonCodec
import com.belretec.messenger.core.JsonTokenReader
import com.belretec.messenger.core.JsonTokenWriter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

@Suppress("unchecked_cast", "RedundantVisibilityModifier", "UNUSED_PARAMETER",
    "RedundantExplicitType", "LocalVariableName", "RedundantVal", "RedundantModalityModifier")
public class WsEventDto_AgentUnassignedJsonAdapter(
  moshi: AdapterRegistry
) : JsonCodec<WsEventDto.AgentUnassigned>() {
  /**
   * The order here fixes the indices selectName yields: 0 for "id", 1 for "payload", and -1 for a
   * name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonCodec<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val payloadAdapter: JsonCodec<WsEventDto.AgentUnassigned.Payload> =
      moshi.adapter(WsEventDto.AgentUnassigned.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.AgentUnassigned>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WsEventDto.AgentUnassigned").append(')') }

  override fun fromJson(reader: JsonTokenReader): WsEventDto.AgentUnassigned {
    var id: String? = null
    var payload: WsEventDto.AgentUnassigned.Payload? = null
    // Holds -1 until id is read, then -1 and ~1 gives -2; that exact value is what switches to the
    // plain constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtils.unexpectedNull("id", "id", reader)
          // Clear bit 0.
          mask0 = mask0 and 1.inv()
        }
        // An explicit null payload throws immediately, while a missing payload key is only
        // reported after the object ends.
        1 -> {
          payload = payloadAdapter.fromJson(reader) ?: throw JsonAdapterUtils.unexpectedNull("payload",
              "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      // The id was read, so the plain constructor is enough.
      WsEventDto.AgentUnassigned(
        id = id as String,
        payload = payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<WsEventDto.AgentUnassigned> =
          this.constructorRef ?: WsEventDto.AgentUnassigned::class.java.getDeclaredConstructor(
          String::class.java, WsEventDto.AgentUnassigned.Payload::class.java, Int::class.java,
          JsonAdapterUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here id is null and mask0 is still -1, so the synthetic constructor supplies id's default;
      // the last argument is the null marker.
      localConstructor.newInstance(
        id,
        payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Otherwise "id" and then "payload" are always
   * written.
   */
  override fun toJson(writer: JsonTokenWriter, value: WsEventDto.AgentUnassigned?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
