package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.GeneratedAdapterNames;
import com.belretec.messenger.core.TypeAdapterLookup;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.no4;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

import java.util.List;
import java.util.Objects;

/**
 * Reads and writes CategoriesWithSubCategoriesAllOf as an object with one required, non-null
 * "subCategories" array.
 */
public final class CategoriesWithSubCategoriesAllOfJsonAdapter extends p22 {
   private final p22<List<CategoriesWithArticlesItem>> listAdapter;
   private final l32.a options;

   public CategoriesWithSubCategoriesAllOfJsonAdapter(lt2 moshi) {
      fx1.f(moshi, "moshi");
      l32.a jsonOptions = l32.a.a("subCategories");
      fx1.e(jsonOptions, "of(\"subCategories\")");
      this.options = jsonOptions;
      // The adapter is looked up for List parameterized with CategoriesWithArticlesItem, not for
      // the raw List class, so elements are decoded as that type.
      p22<List<CategoriesWithArticlesItem>> jsonCodec = TypeAdapterLookup.adapter(moshi, no4.j(List.class, CategoriesWithArticlesItem.class), "subCategories",
            "moshi.adapter(Types.newP\u2026tySet(), \"subCategories\")");
      this.listAdapter = jsonCodec;
   }

   @Override
   public Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      List<CategoriesWithArticlesItem> subCategories = null;
      while(reader.q()) {
         int selectName = reader.f0(this.options);
         // Unknown keys are skipped rather than rejected.
         if(selectName == -1) {
            reader.q0();
            reader.v0();
         } else if(selectName == 0 && (subCategories = this.listAdapter.b(reader)) == null) {
            z22 unexpectedNull = us4.x("subCategories", "subCategories", reader);
            fx1.e(unexpectedNull, "unexpectedNull(\"subCateg\u2026 \"subCategories\", reader)");
            throw unexpectedNull;
         }
      }

      reader.h();
      // An explicit null already threw in the loop, so null here means the key never appeared. An
      // empty array is accepted.
      if(subCategories != null) {
         return new CategoriesWithSubCategoriesAllOf(subCategories);
      } else {
         z22 missingProperty = us4.o("subCategories", "subCategories", reader);
         fx1.e(missingProperty, "missingProperty(\"subCate\u2026 \"subCategories\", reader)");
         throw missingProperty;
      }
   }

   @Override
   public void j(y32 writer, Object value) {
      CategoriesWithSubCategoriesAllOf value_ = (CategoriesWithSubCategoriesAllOf) value;
      fx1.f(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.g();
      writer.y("subCategories");
      this.listAdapter.j(writer, value_.getSubCategories());
      writer.q();
   }

   @Override
   public String toString() {
      // The capacity of 54 is 21 + 32 + 1 characters.
      return GeneratedAdapterNames.format(new StringBuilder(54), "GeneratedJsonAdapter(", "CategoriesWithSubCategoriesAllOf", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
