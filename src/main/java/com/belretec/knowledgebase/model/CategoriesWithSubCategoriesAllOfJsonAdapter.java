/*
 * Converts between a JSON object with one required "subCategories" array and a
 * CategoriesWithSubCategoriesAllOf. The constructor prepares the name options and an adapter for
 * List<CategoriesWithArticlesItem> once. fromJson and toJson reuse them and keep no state between
 * calls. Reading skips unknown members and builds the wrapper only after the closing brace.
 * Writing emits the single array member.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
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

public final class CategoriesWithSubCategoriesAllOfJsonAdapter extends JsonAdapter {
   private final JsonAdapter<List<CategoriesWithArticlesItem>> listAdapter;
   private final JsonReader.Options options;

   public CategoriesWithSubCategoriesAllOfJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options jsonOptions = JsonReader.Options.of("subCategories");
      Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"subCategories\")");
      this.options = jsonOptions;
      // The parameterized type is needed so that each array element is read and written as a
      // CategoriesWithArticlesItem rather than as a raw list entry.
      JsonAdapter<List<CategoriesWithArticlesItem>> jsonCodec = TypeAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, CategoriesWithArticlesItem.class), "subCategories",
            "moshi.adapter(Types.newP\u2026tySet(), \"subCategories\")");
      this.listAdapter = jsonCodec;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Null marks "not seen yet"; a later duplicate "subCategories" key replaces the earlier
      // list.
      List<CategoriesWithArticlesItem> subCategories = null;
      while(reader.hasNext()) {
         int selectName = reader.selectName(this.options);
         if(selectName == -1) {
            reader.skipName();
            reader.skipValue();
         } else if(selectName == 0 && (subCategories = this.listAdapter.fromJson(reader)) == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("subCategories", "subCategories", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"subCateg\u2026 \"subCategories\", reader)");
            throw unexpectedNull;
         }
      }

      reader.endObject();
      // Null here can only mean the key never appeared, so {} fails with a missing-property error
      // rather than producing an empty list.
      if(subCategories != null) {
         return new CategoriesWithSubCategoriesAllOf(subCategories);
      } else {
         JsonDataException missingProperty = Util.missingProperty("subCategories", "subCategories", reader);
         Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"subCate\u2026 \"subCategories\", reader)");
         throw missingProperty;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CategoriesWithSubCategoriesAllOf value_ = (CategoriesWithSubCategoriesAllOf) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("subCategories");
      this.listAdapter.toJson(writer, value_.getSubCategories());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 54 is the 21 characters of the prefix, the 32 of the class name and one for the
      // closing parenthesis.
      return GeneratedAdapterNames.format(new StringBuilder(54), "GeneratedJsonAdapter(", "CategoriesWithSubCategoriesAllOf", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
