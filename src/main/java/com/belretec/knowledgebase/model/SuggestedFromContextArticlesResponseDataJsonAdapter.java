/*
 * Moshi adapter for SuggestedFromContextArticlesResponseData, mapping it to a JSON object with the
 * single key suggestArticlesFromContext. The constructor resolves a PaginatedFoundArticles adapter
 * once. fromJson collects that key while skipping all others and then requires it to have
 * appeared, and toJson writes it back under the same name.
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

public final class SuggestedFromContextArticlesResponseDataJsonAdapter extends JsonAdapter<SuggestedFromContextArticlesResponseData> {
   private final JsonReader.Options options;
   private final JsonAdapter<PaginatedFoundArticles> suggestArticlesFromContextAdapter;

   public SuggestedFromContextArticlesResponseDataJsonAdapter(Moshi moshi) {
      super();
      // selectName returns 0 for suggestArticlesFromContext and -1 for anything else.
      JsonReader.Options names = JsonReader.Options.of("suggestArticlesFromContext");
      this.options = names;
      this.suggestArticlesFromContextAdapter = ClassAdapterLookup.adapter(moshi, PaginatedFoundArticles.class, "suggestArticlesFromContext", "moshi.adapter(PaginatedF\u2026gestArticlesFromContext\")");
   }

   @Override
   public final SuggestedFromContextArticlesResponseData fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      PaginatedFoundArticles articles = null;

      // Duplicate keys overwrite, so the last suggestArticlesFromContext value is used.
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // The unmatched name is still pending after selectName, so it is skipped before its
            // value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            articles = this.suggestArticlesFromContextAdapter.fromJson(reader);
            // An explicit null is reported as unexpectedNull at once; an absent key is reported as
            // missingProperty only after endObject.
            if (articles == null) {
               JsonDataException error = Util.unexpectedNull("suggestArticlesFromContext", "suggestArticlesFromContext", reader);
               throw error;
            }
         }
      }

      reader.endObject();
      // There is no default for this property, so an absent key always ends in an error rather
      // than an instance.
      if (articles != null) {
         return new SuggestedFromContextArticlesResponseData(articles);
      } else {
         JsonDataException error = Util.missingProperty("suggestArticlesFromContext", "suggestArticlesFromContext", reader);
         throw error;
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedFromContextArticlesResponseData suggestedFromContextArticlesResponseData) throws IOException {
      // Null values throw rather than produce JSON null; nullSafe() is the way to allow them.
      if (suggestedFromContextArticlesResponseData != null) {
         writer.beginObject();
         writer.name("suggestArticlesFromContext");
         this.suggestArticlesFromContextAdapter.toJson(writer, suggestedFromContextArticlesResponseData.getSuggestArticlesFromContext());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // Capacity 62 is the 21-character prefix, the 40-character class name and the closing
      // parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(62), "GeneratedJsonAdapter(", "SuggestedFromContextArticlesResponseData", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
