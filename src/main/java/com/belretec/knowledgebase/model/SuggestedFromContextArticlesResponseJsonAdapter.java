/*
 * Converts SuggestedFromContextArticlesResponse to and from a JSON object whose only known key is
 * data. The data value is handed to an adapter for SuggestedFromContextArticlesResponseData, which
 * the constructor obtains once. fromJson walks the object's keys, keeps the last data value read
 * and ignores every other key. It builds the response only after the object is closed. toJson
 * writes the same single key back, so a round trip drops any unknown keys the input had.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import com.belretec.messenger.core.ClassAdapterLookup;
import com.belretec.messenger.core.StringBuilderJoiner;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Reads and writes SuggestedFromContextArticlesResponse. The data key is required and must not be
 * null.
 */
public final class SuggestedFromContextArticlesResponseJsonAdapter extends JsonAdapter<SuggestedFromContextArticlesResponse> {
   private final JsonAdapter<SuggestedFromContextArticlesResponseData> dataAdapter;
   private final JsonReader.Options options;

   public SuggestedFromContextArticlesResponseJsonAdapter(Moshi moshi) {
      super();
      // Index 0 of these options is what selectName returns for the data key; any other name gives
      // -1.
      this.options = JsonReader.Options.of("data");
      this.dataAdapter = ClassAdapterLookup.adapter(moshi, SuggestedFromContextArticlesResponseData.class, "data", "moshi.adapter(SuggestedF\u2026java, emptySet(), \"data\")");
   }

   @Override
   public final SuggestedFromContextArticlesResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      SuggestedFromContextArticlesResponseData data = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unknown keys are skipped together with their values, so extra fields from the server do
         // not make parsing fail.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            data = this.dataAdapter.fromJson(reader);
            if (data == null) {
               JsonDataException error = Util.unexpectedNull("data_", "data", reader);
               throw error;
            }
            break;
         }
      }

      reader.endObject();
      // Checked after endObject, so an object without data fails with a missing-property error,
      // distinct from the explicit-null error thrown inside the loop.
      if (data == null) {
         JsonDataException error = Util.missingProperty("data_", "data", reader);
         throw error;
      }
      return new SuggestedFromContextArticlesResponse(data);
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedFromContextArticlesResponse value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("data");
      this.dataAdapter.toJson(writer, value.getData());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // 58 = 21 for the prefix + 36 for the class name + 1 for the parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(58), "GeneratedJsonAdapter(", "SuggestedFromContextArticlesResponse", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
