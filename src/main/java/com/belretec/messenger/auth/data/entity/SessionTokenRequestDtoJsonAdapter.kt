/*
 * Converts SessionTokenRequestDto to and from JSON, reading the three known keys in any order and
 * skipping all others. Only messengerToken is required: a JSON null for it fails at once, and its
 * absence fails after the object is closed. The other two fields stay null when they are missing
 * or null. Writing emits all three keys in a fixed order.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The session request body: the messenger token, the previous session token and the push data,
 * the last two optional.
 */
internal class SessionTokenRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SessionTokenRequestDto>() {
  /**
   * The option order fixes the indices 0, 1 and 2 matched in fromJson. The third key,
   * pushNotification, fills the notificationsData property on both read and write.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("messengerToken", "previousSessionToken", "pushNotification")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "messengerToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "previousSessionToken")

  private val nullableNotificationsDataDtoAdapter: JsonAdapter<SessionTokenRequestDto.NotificationsDataDto?> =
      moshi.adapter(SessionTokenRequestDto.NotificationsDataDto::class.java, emptySet(), "notificationsData")

  public override fun toString(): String = "GeneratedJsonAdapter(SessionTokenRequestDto)"

  public override fun fromJson(reader: JsonReader): SessionTokenRequestDto {
    var messengerToken: String? = null
    var previousSessionToken: String? = null
    var notificationsData: SessionTokenRequestDto.NotificationsDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messengerToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messengerToken",
            "messengerToken", reader)
        1 -> previousSessionToken = nullableStringAdapter.fromJson(reader)
        2 -> notificationsData = nullableNotificationsDataDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key occurs twice in the object, the last value read is the one passed here.
    return SessionTokenRequestDto(
        messengerToken = messengerToken ?: throw Util.missingProperty("messengerToken", "messengerToken", reader),
        previousSessionToken = previousSessionToken,
        notificationsData = notificationsData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionTokenRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messengerToken")
    stringAdapter.toJson(writer, value_.messengerToken)
    writer.name("previousSessionToken")
    // A null field goes through the nullable adapter as a JSON null, so whether the key appears at
    // all follows the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.previousSessionToken)
    writer.name("pushNotification")
    nullableNotificationsDataDtoAdapter.toJson(writer, value_.notificationsData)
    writer.endObject()
  }
}
