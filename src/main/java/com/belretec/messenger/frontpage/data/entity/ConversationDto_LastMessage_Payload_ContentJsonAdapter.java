/*
 * Converts a content object with optional text and name strings to and from
 * ConversationDto.LastMessage.Payload.Content. Both properties go through one String adapter and
 * neither is required. Unknown names are skipped, so an empty object {} yields a Content with both
 * fields null.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.util.Objects;

public final class ConversationDto_LastMessage_Payload_ContentJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public ConversationDto_LastMessage_Payload_ContentJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"text", "name"});
      Intrinsics.checkNotNullExpressionValue(options, "of(\"text\", \"name\")");
      this.options = options;
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "text", "moshi.adapter(String::cl\u2026      emptySet(), \"text\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String text = null;
      String name = null;

      while (reader.hasNext()) {
         // Index 0 is text, 1 is name and -1 is any other name; these nested ifs do the work of a
         // switch, and a repeated name keeps its last value.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  name = this.stringAdapter.fromJson(reader);
               }
            } else {
               text = this.stringAdapter.fromJson(reader);
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      // No missing-property checks follow, so absent or null values reach the Content constructor
      // as null.
      reader.endObject();
      return new ConversationDto.LastMessage.Payload.Content(text, name);
   }

   /**
    * Always writes both names, text first; how each null value is written is left to
    * stringAdapter.
    */
   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ConversationDto.LastMessage.Payload.Content content = (ConversationDto.LastMessage.Payload.Content) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only the Content itself must be non-null here; its fields may be null.
      Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("text");
      this.stringAdapter.toJson(writer, content.getText());
      writer.name("name");
      this.stringAdapter.toJson(writer, content.getName());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // Builds a descriptive label naming the Content type via ToStringHelper.
      return ToStringHelper.build(new StringBuilder(65), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Payload.Content", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
