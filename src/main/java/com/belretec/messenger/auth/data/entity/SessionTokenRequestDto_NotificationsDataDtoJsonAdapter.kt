/*
 * Converts NotificationsDataDto to and from JSON by hand. fromJson collects the two fields, skips
 * unknown keys and rejects null values. A bit mask records whether "platform" was present. If it
 * was, the plain constructor is called; otherwise a reflectively found defaults constructor is
 * cached and called so the Kotlin default applies. toJson always writes both fields.
 */
package com.belretec.messenger.auth.data.entity

import com.belretec.messenger.core.JsonAdapter
import com.squareup.moshi.JsonReader
import com.belretec.messenger.core.JsonWriter
import com.belretec.messenger.core.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SessionTokenRequestDto_NotificationsDataDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<SessionTokenRequestDto.NotificationsDataDto>() {
  /**
   * The order of these names gives the indices 0 and 1 that selectName returns below; unknown keys
   * give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "platform")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  /**
   * Holds the defaults constructor, which is looked up once and reused. Volatile makes a cached
   * value visible to calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SessionTokenRequestDto.NotificationsDataDto>? = null

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("SessionTokenRequestDto.NotificationsDataDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): SessionTokenRequestDto.NotificationsDataDto {
    var deviceToken: String? = null
    var platform: String? = null
    // Bit 1 stays set while "platform" is absent, so the constructor default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. A missing key is only caught after the loop.
        0 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken",
            "deviceToken", reader)
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
          // Clears bit 1 to mark that "platform" was read.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask starts at -1, which is all bits set. Reading "platform" clears bit 1, giving -3,
    // which equals (1 shl 1).inv(), so this branch runs. If "platform" is absent, the mask stays
    // -1 and the else branch runs.
    if (mask0 == (1 shl 1).inv()) {
      return SessionTokenRequestDto.NotificationsDataDto(
          deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
          platform = platform as String
      )
    } else {
      // The synthetic constructor takes both strings, the int mask and a marker. The set bit 1
      // tells it to ignore the null platform and use the default.
      val localConstructor: Constructor<SessionTokenRequestDto.NotificationsDataDto> =
          this.constructorRef ?: SessionTokenRequestDto.NotificationsDataDto::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
          platform,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SessionTokenRequestDto.NotificationsDataDto?) {
    // A null value needs nullSafe(); this adapter never writes a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
