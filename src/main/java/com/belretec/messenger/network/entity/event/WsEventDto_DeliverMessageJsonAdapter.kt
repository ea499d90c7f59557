/*
 * Converts a DeliverMessage event to and from JSON with the keys id, sender and payload, each
 * handled by its own adapter fetched from Moshi when this adapter is built. sender and payload are
 * neither null-checked nor required: they stay null when absent, and whatever their adapters
 * return is kept. Only id feeds the bit mask that chooses between the plain constructor and the
 * cached defaults-aware one.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for `WsEventDto.DeliverMessage`.
 */
public class WsEventDto_DeliverMessageJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sender", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val senderAdapter: JsonAdapter<DeliverMessage.Sender> =
      moshi.adapter(DeliverMessage.Sender::class.java, emptySet(), "sender")

  private val payloadAdapter: JsonAdapter<DeliverMessage.Payload> =
      moshi.adapter(DeliverMessage.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<DeliverMessage>? = null

  public override fun fromJson(reader: JsonReader): DeliverMessage {
    var id: String? = null
    var sender: DeliverMessage.Sender? = null
    var payload: DeliverMessage.Payload? = null
    // Only bit 0 is used; -2 after the loop means id was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // There is no null check here, so a sender that its adapter reads as null is accepted.
          sender = senderAdapter.fromJson(reader)
        }
        2 -> {
          payload = payloadAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask0 == -2) {
      // sender and payload may be null in either branch; only id is cast, which holds because
      // mask0 == -2 means branch 0 assigned it.
      return DeliverMessage(id as String, sender,
          payload)
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The parameter list matches the constructor plus the Int mask and Kotlin's
        // default-argument marker; it is found once and then reused.
        localConstructorRef = DeliverMessage::class.java.getDeclaredConstructor(String::class.java,
            DeliverMessage.Sender::class.java, DeliverMessage.Payload::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      // With mask0 still -1, the null id is replaced by the class's default value.
      return localConstructorRef.newInstance(id, sender, payload, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DeliverMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in a fixed order: id, sender, payload.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sender")
    senderAdapter.toJson(writer, value_.sender)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WsEventDto.DeliverMessage").append(')')
    }
}
