/*
 * Maps a system-kind sender, which carries no fields, to and from JSON. fromJson requires an
 * object, skips every key in it and returns a new System. toJson always writes an empty object.
 */
package com.belretec.messenger.network.entity.event;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.Strings;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Sender_SystemJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Sender.System> {
   private final JsonReader.Options options;

   public WsEventDto_DeliverMessage_Sender_SystemJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The name table is empty, so selectName returns -1 for every key and the loop below only
      // skips.
      JsonReader.Options options = JsonReader.Options.of();
      Intrinsics.checkNotNullExpressionValue(options, "of()");
      this.options = options;
   }

   @Override
   public WsEventDto.DeliverMessage.Sender.System fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      while(reader.hasNext()) {
         // Each skipped pair needs both skipName and skipValue so the reader stays aligned on the
         // next key.
         if (reader.selectName(this.options) == -1) {
            reader.skipName();
            reader.skipValue();
         }
      }

      // Consumes the closing brace so the caller's reader sits just after this object.
      reader.endObject();
      return new WsEventDto.DeliverMessage.Sender.System();
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Sender.System value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Refuses a null value; nullSafe is needed to write null.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.endObject();
   }

   @Override
   public String toString() {
      // 61 is 21 for the prefix, plus 39 for the type name, plus 1 for the parenthesis.
      return Strings.build(new StringBuilder(61), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Sender.System", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
