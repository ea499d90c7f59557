/*
 * Reads and writes WsEventDto.AgentAssigned as a JSON object with "id" and "payload" keys.
 * fromJson accepts the keys in any order and skips unknown ones. It tracks in mask0 whether id was
 * seen, then builds the object with the plain constructor or, when id is absent, with a defaults
 * constructor found by reflection and cached. toJson writes both fields through the same child
 * adapters fetched from the registry at construction.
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
public class WsEventDto_AgentAssignedJsonAdapter(
  moshi: AdapterRegistry
) : JsonCodec<WsEventDto.AgentAssigned>() {
  /**
   * Each name's position is the index selectName returns, so branch 0 handles "id", branch 1
   * handles "payload", and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonCodec<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val payloadAdapter: JsonCodec<WsEventDto.AgentAssigned.Payload> =
      moshi.adapter(WsEventDto.AgentAssigned.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.AgentAssigned>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WsEventDto.AgentAssigned").append(')') }

  override fun fromJson(reader: JsonTokenReader): WsEventDto.AgentAssigned {
    var id: String? = null
    var payload: WsEventDto.AgentAssigned.Payload? = null
    // All bits start set. Reading id clears bit 0, turning -1 into -2 (binary ...1110), so any
    // other final value means id never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtils.unexpectedNull("id", "id", reader)
          // Clear bit 0.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // Reading payload leaves mask0 untouched, and a missing payload is reported only after
          // the whole object has been read, in either construction path.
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
      WsEventDto.AgentAssigned(
        id = id as String,
        payload = payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<WsEventDto.AgentAssigned> =
          this.constructorRef ?: WsEventDto.AgentAssigned::class.java.getDeclaredConstructor(
          String::class.java, WsEventDto.AgentAssigned.Payload::class.java, Int::class.java,
          JsonAdapterUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes id as null with mask0 still -1, so Kotlin's synthetic constructor fills id with its
      // default value; the trailing null goes to the marker parameter.
      localConstructor.newInstance(
        id,
        payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonTokenWriter, value: WsEventDto.AgentAssigned?) {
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
