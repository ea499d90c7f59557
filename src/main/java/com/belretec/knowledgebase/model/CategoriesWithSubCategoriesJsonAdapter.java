/*
 * Converts between a JSON object with four required members, "id", "title", "articles" and
 * "subCategories", and a CategoriesWithSubCategories. The constructor prepares the name options
 * and three adapters: one String adapter shared by id and title, one for the articles object, and
 * one for the list of CategoriesWithArticlesItem. fromJson reads members in any order into local
 * variables and rejects explicit nulls as it goes. Only after the closing brace does it check that
 * all four arrived, and then it calls the constructor. toJson writes the four members back in a
 * fixed order through the same adapters.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterNames;
import com.belretec.messenger.core.TypeAdapterLookup;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CategoriesWithSubCategoriesJsonAdapter extends JsonAdapter {
   private final JsonAdapter<CategoriesWithArticlesItemArticles> articlesAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter<List<CategoriesWithArticlesItem>> subCategoriesAdapter;
   private final JsonAdapter<String> stringAdapter;

   public CategoriesWithSubCategoriesJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of these names sets the selectName indexes the reading loop relies on: 0 is id,
      // 1 is title, 2 is articles and 3 is subCategories. Reordering the names without changing
      // the branches would put values into the wrong fields.
      JsonReader.Options jsonOptions = JsonReader.Options.of("id", "title", "articles", "subCategories");
      Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"id\", \"title\", \"artic\u2026\",\n      \"subCategories\")");
      this.options = jsonOptions;
      // Fetched once under the name "id" but also used for title, because both fields are plain
      // strings.
      JsonAdapter<String> jsonCodec = AdapterLookup.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
      this.stringAdapter = jsonCodec;
      JsonAdapter<CategoriesWithArticlesItemArticles> jsonCodecAdapter = AdapterLookup.adapter(moshi, CategoriesWithArticlesItemArticles.class, "articles",
            "moshi.adapter(Categories\u2026, emptySet(), \"articles\")");
      this.articlesAdapter = jsonCodecAdapter;
      JsonAdapter<List<CategoriesWithArticlesItem>> jsonCodec2 = TypeAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, CategoriesWithArticlesItem.class), "subCategories",
            "moshi.adapter(Types.newP\u2026tySet(), \"subCategories\")");
      this.subCategoriesAdapter = jsonCodec2;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each local stays null until its key is read; repeated keys overwrite, so the last
      // occurrence wins.
      String id_ = null;
      String title = null;
      CategoriesWithArticlesItemArticles articles = null;
      List<CategoriesWithArticlesItem> subCategories = null;
      while(reader.hasNext()) {
         int selectName = reader.selectName(this.options);
         // Unknown keys, for example "description", are skipped name and value together so the
         // reader stays aligned on the next member.
         if(selectName == -1) {
            reader.skipName();
            reader.skipValue();
         } else if(selectName != 0) {
            if(selectName != 1) {
               if(selectName != 2) {
                  // Only index 3 is left at this point; a null subCategories array throws before
                  // any later member is read.
                  if(selectName == 3 && (subCategories = this.subCategoriesAdapter.fromJson(reader)) == null) {
                     JsonDataException unexpectedNull = Util.unexpectedNull("subCategories", "subCategories", reader);
                     Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"subCateg\u2026 \"subCategories\", reader)");
                     throw unexpectedNull;
                  }
               } else if((articles = this.articlesAdapter.fromJson(reader)) == null) {
                  JsonDataException unexpectedNull2 = Util.unexpectedNull("articles", "articles", reader);
                  Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"articles\", \"articles\", reader)");
                  throw unexpectedNull2;
               }
            } else if((title = this.stringAdapter.fromJson(reader)) == null) {
               JsonDataException unexpectedNull3 = Util.unexpectedNull("title", "title", reader);
               Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
               throw unexpectedNull3;
            }
         } else if((id_ = this.stringAdapter.fromJson(reader)) == null) {
            JsonDataException unexpectedNull4 = Util.unexpectedNull("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"id\", \"id\", reader)");
            throw unexpectedNull4;
         }
      }

      reader.endObject();
      // Checks run in field order, so when several keys are missing only the first is reported;
      // {"title":"x"} fails naming id, not articles.
      if(id_ == null) {
         JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
         throw missingProperty;
      } else if(title == null) {
         JsonDataException missingProperty2 = Util.missingProperty("title", "title", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"title\", \"title\", reader)");
         throw missingProperty2;
      } else if(articles == null) {
         JsonDataException missingProperty3 = Util.missingProperty("articles", "articles", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"articles\", \"articles\", reader)");
         throw missingProperty3;
      } else if(subCategories != null) {
         return new CategoriesWithSubCategories(id_, title, articles, subCategories);
      } else {
         JsonDataException missingProperty4 = Util.missingProperty("subCategories", "subCategories", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"subCate\u2026 \"subCategories\", reader)");
         throw missingProperty4;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CategoriesWithSubCategories value_ = (CategoriesWithSubCategories) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // The cast above lets null through, so a null value is rejected here instead.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      // Members are written in the order id, title, articles, subCategories, whatever order they
      // were read in.
      writer.beginObject();
      writer.name("id");
      this.stringAdapter.toJson(writer, value_.getId());
      writer.name("title");
      this.stringAdapter.toJson(writer, value_.getTitle());
      writer.name("articles");
      this.articlesAdapter.toJson(writer, value_.getArticles());
      writer.name("subCategories");
      this.subCategoriesAdapter.toJson(writer, value_.getSubCategories());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 49 is the 21 characters of the prefix, the 27 of the class name and one for the
      // closing parenthesis.
      return GeneratedAdapterNames.format(new StringBuilder(49), "GeneratedJsonAdapter(", "CategoriesWithSubCategories", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
