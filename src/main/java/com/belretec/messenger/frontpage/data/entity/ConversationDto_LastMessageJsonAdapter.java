/*
 * Converts one last-message JSON object to and from a ConversationDto.LastMessage. Reading walks
 * the object's names once and matches each against a fixed option list. It hands each value to a
 * per-field adapter taken from the Moshi instance in the constructor, and the nested sender and
 * payload objects go through their own adapters. All four properties are required and non-null:
 * each is checked as its value is read and again after the object closes. Writing emits the same
 * four names in a fixed order through the same adapters.
 */
package com.belretec.messenger.frontpage.data.entity;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.util.Objects;

public final class ConversationDto_LastMessageJsonAdapter extends JsonAdapter {
   /**
    * Name table matched by selectName; each string's position is its case number in fromJson, so
    * reordering it means reordering the switch.
    */
   private final JsonReader.Options options;
   /**
    * One String adapter serves both id and type.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<ConversationDto.LastMessage.Sender> senderAdapter;
   private final JsonAdapter<ConversationDto.LastMessage.Payload> payloadAdapter;

   public ConversationDto_LastMessageJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "type", "sender", "payload"});
      Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"type\", \"sender\", \"payload\")");
      this.options = options;
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
      this.senderAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Sender.class, "sender",
            "moshi.adapter(Conversati\u2026va, emptySet(), \"sender\")");
      this.payloadAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Payload.class, "payload",
            "moshi.adapter(Conversati\u2026a, emptySet(), \"payload\")");
   }

   /**
    * Reads one whole object, so the reader must sit at its opening brace. The order of properties
    * in the input does not matter, and a name that appears twice keeps its last value.
    */
   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each local stays null until its name is seen, so null after the loop means the property
      // never appeared.
      String id = null;
      String type = null;
      ConversationDto.LastMessage.Sender sender = null;
      ConversationDto.LastMessage.Payload payload = null;

      while (reader.hasNext()) {
         // selectName returns the name's index in options, so "sender" gives 2, or -1 for any name
         // not listed, such as "extra".
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown name: skip it together with its value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               // An explicit JSON null, or any value the adapter turns into null, fails here at
               // once with a JsonDataException naming the property and reader path.
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"id\", \"id\", reader)");
                  throw error;
               }
               break;
            case 1:
               type = this.stringAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                  throw error;
               }
               break;
            case 2:
               sender = this.senderAdapter.fromJson(reader);
               if (sender == null) {
                  JsonDataException error = Util.unexpectedNull("sender", "sender", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"sender\",\u2026        \"sender\", reader)");
                  throw error;
               }
               break;
            case 3:
               payload = this.payloadAdapter.fromJson(reader);
               if (payload == null) {
                  JsonDataException error = Util.unexpectedNull("payload", "payload", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"payload\"\u2026       \"payload\", reader)");
                  throw error;
               }
         }
      }

      reader.endObject();
      // Checks run in the order id, type, sender, payload, and only the first absent one is
      // reported: {"type":"text"} fails on id.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (sender == null) {
         JsonDataException error = Util.missingProperty("sender", "sender", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"sender\", \"sender\", reader)");
         throw error;
      } else if (payload == null) {
         JsonDataException error = Util.missingProperty("payload", "payload", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"payload\", \"payload\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage(id, type, sender, payload);
      }
   }

   /**
    * Writes the fields as id, type, sender, payload in that order; a value of any other class
    * fails the cast with ClassCastException.
    */
   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ConversationDto.LastMessage message = (ConversationDto.LastMessage) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value throws NullPointerException instead of writing JSON null; callers that need
      // null must wrap this adapter with nullSafe().
      Objects.requireNonNull(message, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("id");
      this.stringAdapter.toJson(writer, message.getId());
      writer.name("type");
      this.stringAdapter.toJson(writer, message.getType());
      writer.name("sender");
      this.senderAdapter.toJson(writer, message.getSender());
      writer.name("payload");
      this.payloadAdapter.toJson(writer, message.getPayload());
      writer.endObject();
   }

   /**
    * Builds a descriptive label from the prefix, model type name and closing parenthesis via
    * ToStringHelper; the StringBuilder argument is only an initial capacity.
    */
   @Override
   public final String toString() {
      return ToStringHelper.build(new StringBuilder(49), "GeneratedJsonAdapter(", "ConversationDto.LastMessage", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
