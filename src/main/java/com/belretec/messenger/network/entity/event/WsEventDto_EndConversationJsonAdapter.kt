/*
 * Serializes an EndConversation event as a JSON object of id and payload and parses it back, using
 * adapters obtained from Moshi once per adapter instance. fromJson requires payload and lets id
 * fall back to the class default when it is absent. mask0 decides which constructor builds the
 * result; the reflective one is resolved lazily and stored in constructorRef for later calls.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.EndConversation
import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for `WsEventDto.EndConversation`.
 */
public class WsEventDto_EndConversationJsonAdapter(moshi: Moshi) : JsonAdapter<EndConversation>() {
  /**
   * This order fixes what selectName returns: 0 is id and 1 is payload.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val payloadAdapter: JsonAdapter<EndConversation.Payload> =
      moshi.adapter(EndConversation.Payload::class.java, emptySet(), "payload")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EndConversation>? = null

  public override fun fromJson(reader: JsonReader): EndConversation {
    var id: String? = null
    var payload: EndConversation.Payload? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for payload fails here; an absent payload is caught after endObject.
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask0 == -2) {
      payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      // For example, {"id":"a","payload":{…}} leaves mask0 at -2 and reaches this direct call.
      return EndConversation(id as String, payload)
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        localConstructorRef = EndConversation::class.java.getDeclaredConstructor(String::class.java,
            EndConversation.Payload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      // For example, {"payload":{…}} leaves mask0 at -1, so this call gets a null id with bit 0
      // set.
      return localConstructorRef.newInstance(id,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EndConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 48 is 21 for the prefix, 26 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WsEventDto.EndConversation").append(')')
    }
}
