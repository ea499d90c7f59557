package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.ClassAdapterLookup;
import com.belretec.messenger.core.JsonAdapter;
import com.belretec.messenger.core.JsonDataException;
import com.belretec.messenger.core.JsonReader;
import com.belretec.messenger.core.JsonWriter;
import com.belretec.messenger.core.Moshi;
import com.belretec.messenger.core.StringBuilderJoiner;
import com.belretec.messenger.core.Util;

/**
 * Reads and writes the one-key object wrapping suggestArticles, which is required and must not be
 * null.
 */
public final class SuggestedArticlesResponseDataJsonAdapter extends JsonAdapter<SuggestedArticlesResponseData> {
   private final JsonReader.Options options;
   private final JsonAdapter<PaginatedFoundArticles> suggestArticlesAdapter;

   public SuggestedArticlesResponseDataJsonAdapter(Moshi moshi) {
      super();
      // Index 0 in fromJson corresponds to this single name.
      JsonReader.Options names = JsonReader.Options.of("suggestArticles");
      this.options = names;
      this.suggestArticlesAdapter = ClassAdapterLookup.adapter(moshi, PaginatedFoundArticles.class, "suggestArticles", "moshi.adapter(PaginatedF\u2026Set(), \"suggestArticles\")");
   }

   @Override
   public final SuggestedArticlesResponseData fromJson(JsonReader reader) {
      reader.e();
      SuggestedArticlesResponseData result = null;
      PaginatedFoundArticles articles = null;

      // A repeated suggestArticles key overwrites the page read earlier.
      while(reader.q()) {
         int index = reader.f0(this.options);
         switch(index) {
         case -1:
            reader.q0();
            reader.v0();
            break;
         // Case 0 has no break and falls out of the switch, so a case added after it would need
         // one.
         case 0:
            articles = this.suggestArticlesAdapter.fromJson(reader);
            // A null fails as soon as it is read. An absent key is caught only after the loop.
            if (articles == null) {
               JsonDataException error = Util.x("suggestArticles", "suggestArticles", reader);
               throw error;
            }
         }
      }

      reader.h();
      // Only a non-null page reaches the constructor, so hashCode on the result never sees null.
      if (articles != null) {
         result = new SuggestedArticlesResponseData(articles);
         return result;
      } else {
         JsonDataException error = Util.o("suggestArticles", "suggestArticles", reader);
         throw error;
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedArticlesResponseData suggestedArticlesResponseData) {
      if (suggestedArticlesResponseData != null) {
         writer.g();
         writer.y("suggestArticles");
         this.suggestArticlesAdapter.toJson(writer, suggestedArticlesResponseData.getSuggestArticles());
         writer.q();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 51 = 21 for the prefix + 29 for the class name + 1 for the parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(51), "GeneratedJsonAdapter(", "SuggestedArticlesResponseData", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
