/*
 * Converts WsEventDto.AgentAssignmentRequested to and from a JSON object keyed "id" and "payload".
 * fromJson scans the object once, skipping unrecognised names and clearing bit 0 of mask0 when id
 * is read. After the object closes, it uses the normal constructor if id was present. Otherwise it
 * uses the reflective defaults constructor stored in constructorRef, and payload is required
 * either way. toJson emits both keys in a fixed order.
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
public class WsEventDto_AgentAssignmentRequestedJsonAdapter(
  moshi: AdapterRegistry
) : JsonCodec<WsEventDto.AgentAssignmentRequested>() {
  /**
   * selectName returns the index of the matched name here, which is why the when branches are
   * numbered 0 for "id" and 1 for "payload".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonCodec<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val payloadAdapter: JsonCodec<WsEventDto.AgentAssignmentRequested.Payload> =
      moshi.adapter(WsEventDto.AgentAssignmentRequested.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.AgentAssignmentRequested>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("WsEventDto.AgentAssignmentRequested").append(')') }

  override fun fromJson(reader: JsonTokenReader): WsEventDto.AgentAssignmentRequested {
    var id: String? = null
    var payload: WsEventDto.AgentAssignmentRequested.Payload? = null
    // Starts as -1 with every bit set. A present id clears bit 0 and leaves -2, which is the only
    // value that selects the plain constructor below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtils.unexpectedNull("id", "id", reader)
          // Clear bit 0.
          mask0 = mask0 and 1.inv()
        }
        // An explicit JSON null fails at once here, whereas an absent payload key is caught only
        // after endObject.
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
      WsEventDto.AgentAssignmentRequested(
        id = id as String,
        payload = payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<WsEventDto.AgentAssignmentRequested> =
          this.constructorRef ?: WsEventDto.AgentAssignmentRequested::class.java.getDeclaredConstructor(String::class.java,
          WsEventDto.AgentAssignmentRequested.Payload::class.java, Int::class.java,
          JsonAdapterUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Receives a null id together with mask0 = -1, which tells the synthetic constructor to
      // substitute id's default; the final null fills the marker parameter.
      localConstructor.newInstance(
        id,
        payload ?: throw JsonAdapterUtils.missingProperty("payload", "payload", reader),
        mask0,
        null
      )
    }
  }

  /**
   * Null input is rejected; any non-null value always produces both keys, "id" before "payload".
   */
  override fun toJson(writer: JsonTokenWriter, value: WsEventDto.AgentAssignmentRequested?) {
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
