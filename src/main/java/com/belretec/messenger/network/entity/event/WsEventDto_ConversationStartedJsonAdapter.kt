/*
 * Converts a ConversationStarted event to and from a JSON object holding id and payload, with the
 * nested payload handled by an adapter resolved from Moshi up front. Parsing accepts keys in any
 * order and ignores unknown ones. It notes in mask0 whether id was seen, then builds the object
 * either directly or through a cached reflective constructor that lets the class default a missing
 * id.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.ConversationStarted
import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for `WsEventDto.ConversationStarted`.
 */
public class WsEventDto_ConversationStartedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationStarted>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val payloadAdapter: JsonAdapter<ConversationStarted.Payload> =
      moshi.adapter(ConversationStarted.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<ConversationStarted>? = null

  public override fun fromJson(reader: JsonReader): ConversationStarted {
    var id: String? = null
    var payload: ConversationStarted.Payload? = null
    // Starts at -1; reading id clears bit 0 and leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null for id throws at once instead of falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask0 == -2) {
      // payload is required: a missing key reaches this check, while an explicit null was already
      // rejected in the loop.
      payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      return ConversationStarted(id as String, payload)
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // Looked up only when id was missing; the trailing Int and marker parameters carry the
        // mask for Kotlin default arguments.
        localConstructorRef = ConversationStarted::class.java.getDeclaredConstructor(String::class.java,
            ConversationStarted.Payload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      // Passing mask0 unchanged, for example -1, tells the constructor to replace the null id with
      // its default.
      return localConstructorRef.newInstance(id,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0, null)
    }
  }

  /**
   * Keys are written in a fixed order, id then payload, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: ConversationStarted?): Unit {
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
   * 52 is 21 for the prefix, 30 for the type name and 1 for the parenthesis, so the builder never
   * grows.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WsEventDto.ConversationStarted").append(')')
    }
}
