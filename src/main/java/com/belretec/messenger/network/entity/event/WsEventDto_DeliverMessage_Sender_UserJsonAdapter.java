/*
 * Maps a user-kind sender, which carries no fields, to and from JSON. fromJson demands an object,
 * discards all of its keys and returns a new User. toJson always emits {}.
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

public final class WsEventDto_DeliverMessage_Sender_UserJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Sender.User> {
   private final JsonReader.Options options;

   public WsEventDto_DeliverMessage_Sender_UserJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // With no names in the table, selectName returns -1 for each key, so every pair is skipped.
      JsonReader.Options options = JsonReader.Options.of();
      Intrinsics.checkNotNullExpressionValue(options, "of()");
      this.options = options;
   }

   @Override
   public WsEventDto.DeliverMessage.Sender.User fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();

      while(reader.hasNext()) {
         if (reader.selectName(this.options) == -1) {
            // Skipping both name and value keeps the reader positioned on the next key or on the
            // closing brace.
            reader.skipName();
            reader.skipValue();
         }
      }

      // Closing the object here leaves the reader after it for whatever adapter called this one.
      reader.endObject();
      return new WsEventDto.DeliverMessage.Sender.User();
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Sender.User value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused; wrap the adapter with nullSafe to write it.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.endObject();
   }

   @Override
   public String toString() {
      // 59 is 21 for the prefix, plus 37 for the type name, plus 1 for the parenthesis.
      return Strings.build(new StringBuilder(59), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Sender.User", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
