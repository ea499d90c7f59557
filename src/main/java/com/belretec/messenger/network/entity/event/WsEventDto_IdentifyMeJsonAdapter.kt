/*
 * Turns an IdentifyMe event into a JSON object of id and payload and back, with a String adapter
 * and a payload adapter taken from Moshi at construction. Reading ignores unrecognised keys and
 * rejects explicit nulls and a missing payload. A missing id takes the class default, through a
 * constructor fetched by reflection the first time it is needed.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.IdentifyMe
import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for `WsEventDto.IdentifyMe`.
 */
public class WsEventDto_IdentifyMeJsonAdapter(moshi: Moshi) : JsonAdapter<IdentifyMe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val payloadAdapter: JsonAdapter<IdentifyMe.Payload> =
      moshi.adapter(IdentifyMe.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<IdentifyMe>? = null

  public override fun fromJson(reader: JsonReader): IdentifyMe {
    var id: String? = null
    var payload: IdentifyMe.Payload? = null
    // Bit 0 stands for id and is the only bit this parser clears.
    var mask0 = -1
    // beginObject throws if the next token is not an object, so arrays or bare values are rejected
    // up front.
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
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
      }
    }
    // The required-field checks run only after the closing brace is consumed, so the whole object
    // is read first.
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask0 == -2) {
      payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      // id is non-null here because the mask shows that branch 0 ran.
      return IdentifyMe(id as String, payload)
    } else {
      // The field is read once into a local, so the volatile field is not read again between the
      // check and the use.
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        localConstructorRef = IdentifyMe::class.java.getDeclaredConstructor(String::class.java,
            IdentifyMe.Payload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(id,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IdentifyMe?) {
    // Null values must go through nullSafe(), which handles null before this adapter is called.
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
   * 43 is 21 for the prefix, 21 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WsEventDto.IdentifyMe").append(')')
    }
}
