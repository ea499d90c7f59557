/*
 * Moshi adapter that reads and writes SuggestedArticlesResponseData as a JSON object with the
 * single key suggestArticles. The nested value goes through a PaginatedFoundArticles adapter
 * resolved once in the constructor; unknown keys are skipped on read, and the key is written on
 * every non-null write.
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

public final class SuggestedArticlesResponseDataJsonAdapter extends JsonAdapter<SuggestedArticlesResponseData> {
   private final JsonReader.Options options;
   private final JsonAdapter<PaginatedFoundArticles> suggestArticlesAdapter;

   public SuggestedArticlesResponseDataJsonAdapter(Moshi moshi) {
      super();
      // Index 0 from selectName means suggestArticles; -1 means any other key.
      JsonReader.Options names = JsonReader.Options.of("suggestArticles");
      this.options = names;
      this.suggestArticlesAdapter = ClassAdapterLookup.adapter(moshi, PaginatedFoundArticles.class, "suggestArticles", "moshi.adapter(PaginatedF\u2026Set(), \"suggestArticles\")");
   }

   @Override
   public final SuggestedArticlesResponseData fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      SuggestedArticlesResponseData result = null;
      PaginatedFoundArticles articles = null;

      // A repeated suggestArticles key replaces the earlier value, so the last one wins.
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // selectName leaves an unmatched name unread, so both the name and its value must be
            // skipped.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            articles = this.suggestArticlesAdapter.fromJson(reader);
            // An explicit JSON null fails here with unexpectedNull, separate from the
            // missingProperty error raised after the loop when the key never appeared.
            if (articles == null) {
               JsonDataException error = Util.unexpectedNull("suggestArticles", "suggestArticles", reader);
               throw error;
            }
         }
      }

      reader.endObject();
      if (articles != null) {
         result = new SuggestedArticlesResponseData(articles);
         return result;
      } else {
         JsonDataException error = Util.missingProperty("suggestArticles", "suggestArticles", reader);
         throw error;
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedArticlesResponseData suggestedArticlesResponseData) throws IOException {
      // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe() is
      // the route for nullable values.
      if (suggestedArticlesResponseData != null) {
         writer.beginObject();
         writer.name("suggestArticles");
         this.suggestArticlesAdapter.toJson(writer, suggestedArticlesResponseData.getSuggestArticles());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // Capacity 51 is the 21-character prefix, the 29-character class name and the closing
      // parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(51), "GeneratedJsonAdapter(", "SuggestedArticlesResponseData", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
