/*
 * Converts the content part of a delivered text message between JSON and its object form using
 * Moshi. fromJson matches each key against a fixed three-name table. It reads title and
 * contentType with the nullable adapter and text with the other string adapter, then builds
 * Content once the object closes. text must be present and non-null, the other two may be missing
 * or null, and unknown keys are skipped. toJson writes the same three keys in table order.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.Strings;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_Text_ContentJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.Text.Content> {
   /**
    * The order of this key table fixes the indices fromJson branches on: 0 is title, 1 is text and
    * 2 is contentType. Reordering it means changing those branches too.
    */
   private final JsonReader.Options options;
   /**
    * Shared by title and contentType, whose null values are kept as they are.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<String> stringAdapter;

   public WsEventDto_DeliverMessage_Payload_Text_ContentJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("title", "text", "contentType");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"title\", \"text\", \"contentType\")");
      this.options = options;
      JsonAdapter<String> nullableStringAdapter = Adapters.create(moshi, String.class, "title", "moshi.adapter(String::cl…     emptySet(), \"title\")");
      this.nullableStringAdapter = nullableStringAdapter;
      JsonAdapter<String> stringAdapter = Adapters.create(moshi, String.class, "text", "moshi.adapter(String::cl…emptySet(),\n      \"text\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public WsEventDto.DeliverMessage.Payload.Text.Content fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String title = null;
      String text = null;
      String contentType = null;

      while(reader.hasNext()) {
         // selectName returns -1 for any key not in the table. A repeated key overwrites the
         // earlier value, so its last occurrence wins.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index == 0) {
               title = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 1) {
               text = this.stringAdapter.fromJson(reader);
               // An explicit "text": null is rejected here. An absent text is caught only after
               // the loop, so the two cases give different errors.
               if (text == null) {
                  JsonDataException exception = Util.unexpectedNull("text", "text", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"text\", \"text\",\n            reader)");
                  throw exception;
               }
            } else if (index == 2) {
               contentType = this.nullableStringAdapter.fromJson(reader);
            }
         } else {
            // The name and its value must both be consumed, or the next hasNext and selectName
            // would land on the unread value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Reached when the object had no text key at all; for example, {"title":"Hi"} ends here with
      // a missing-property error.
      if (text == null) {
         JsonDataException exception = Util.missingProperty("text", "text", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"text\", \"text\", reader)");
         throw exception;
      } else {
         return new WsEventDto.DeliverMessage.Payload.Text.Content(title, text, contentType);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Payload.Text.Content value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A top-level null is refused, so callers that need to write null must wrap this adapter
      // with nullSafe.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("title");
      this.nullableStringAdapter.toJson(writer, value.getTitle());
      writer.name("text");
      this.stringAdapter.toJson(writer, value.getText());
      writer.name("contentType");
      this.nullableStringAdapter.toJson(writer, value.getContentType());
      writer.endObject();
   }

   @Override
   public String toString() {
      // The capacity 68 is the combined length of "GeneratedJsonAdapter(" (21), the type name (46)
      // and the closing parenthesis (1).
      return Strings.build(new StringBuilder(68), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.Text.Content", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
