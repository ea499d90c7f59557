/*
 * Reads and writes a ConversationEnded event as a JSON object with the keys id, kind and payload,
 * using String and payload adapters fetched once from the Moshi instance. fromJson gathers the
 * fields in any order and records in a bit mask whether id appeared. It then calls either the
 * plain constructor or a defaults-aware one, which is found by reflection and cached in
 * constructorRef. toJson writes the three keys back in a fixed order.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.ConversationEnded
import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for `WsEventDto.ConversationEnded`.
 */
public class WsEventDto_ConversationEndedJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEnded>() {
  /**
   * selectName returns indexes in this order, so the when branches 0 to 2 depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "payload")

  /**
   * This one String adapter serves both id and kind.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val payloadAdapter: JsonAdapter<ConversationEnded.Payload> =
      moshi.adapter(ConversationEnded.Payload::class.java, emptySet(), "payload")

  /**
   * Concurrent first calls may each run the lookup, but every result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationEnded>? = null

  public override fun fromJson(reader: JsonReader): ConversationEnded {
    var id: String? = null
    var kind: String? = null
    var payload: ConversationEnded.Payload? = null
    // Starts with all bits set; only bit 0, for id, is ever cleared, so -2 after the loop means id
    // was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails here; a repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
        }
        2 -> {
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask0 == -2) {
      // kind and payload have no default, so if either is absent the parse fails here with a
      // missing-property error.
      kind = kind ?: throw Util.missingProperty("kind", "kind", reader)
      payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      return ConversationEnded(id as String, kind,
          payload)
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The trailing Int mask and marker select Kotlin's default-argument constructor; id
        // arrives null with bit 0 set, so the class supplies its own default.
        localConstructorRef = ConversationEnded::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, ConversationEnded.Payload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(id,
          kind ?: throw Util.missingProperty("kind", "kind", reader),
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationEnded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * Capacity 50 is the exact length: 21 for the prefix, 28 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WsEventDto.ConversationEnded").append(')')
    }
}
