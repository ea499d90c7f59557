/*
 * Moshi adapter that reads and writes SuggestedArticlesResponse as a JSON object whose one key,
 * data, is delegated to the SuggestedArticlesResponseData adapter resolved in the constructor.
 * Reading skips unknown keys and requires data to be present and non-null; writing emits the key
 * for every non-null response.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import com.belretec.messenger.core.ClassAdapterLookup;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderJoiner;

import java.io.IOException;

public final class SuggestedArticlesResponseJsonAdapter extends JsonAdapter<SuggestedArticlesResponse> {
   private final JsonAdapter<SuggestedArticlesResponseData> dataAdapter;
   private final JsonReader.Options options;

   public SuggestedArticlesResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("data");
      this.options = names;
      this.dataAdapter = ClassAdapterLookup.adapter(moshi, SuggestedArticlesResponseData.class, "data", "moshi.adapter(SuggestedA\u2026java, emptySet(), \"data\")");
   }

   @Override
   public final SuggestedArticlesResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      SuggestedArticlesResponse result = null;
      SuggestedArticlesResponseData data = null;

      // If data appears more than once, the last value is kept.
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // The unmatched name stays unread after selectName, hence skipName before skipValue.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            data = this.dataAdapter.fromJson(reader);
            if (data == null) {
               // Errors name the property data_ and the JSON key data; an explicit null fails
               // here, while absence is reported after endObject.
               JsonDataException error = Util.unexpectedNull("data_", "data", reader);
               throw error;
            }
         }
      }

      reader.endObject();
      if (data != null) {
         result = new SuggestedArticlesResponse(data);
         return result;
      } else {
         // Reached only when no data key was seen, since an explicit null already threw inside the
         // loop.
         JsonDataException error = Util.missingProperty("data_", "data", reader);
         throw error;
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedArticlesResponse suggestedArticlesResponse) throws IOException {
      if (suggestedArticlesResponse != null) {
         writer.beginObject();
         writer.name("data");
         this.dataAdapter.toJson(writer, suggestedArticlesResponse.getData());
         writer.endObject();
      } else {
         // Null responses are rejected; nullSafe() is the way to handle nullable values.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // Capacity 47 is the 21 prefix characters, the 25-character class name and one parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(47), "GeneratedJsonAdapter(", "SuggestedArticlesResponse", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
