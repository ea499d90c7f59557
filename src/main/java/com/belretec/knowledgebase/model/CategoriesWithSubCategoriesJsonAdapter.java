package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.AdapterLookup;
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
 * Maps CategoriesWithSubCategories to an object with four required, non-null keys: id, title,
 * articles and subCategories.
 */
public final class CategoriesWithSubCategoriesJsonAdapter extends p22 {
   private final p22<CategoriesWithArticlesItemArticles> articlesAdapter;
   private final l32.a options;
   private final p22<List<CategoriesWithArticlesItem>> subCategoriesAdapter;
   private final p22<String> stringAdapter;

   public CategoriesWithSubCategoriesJsonAdapter(lt2 moshi) {
      fx1.f(moshi, "moshi");
      // The position of each name fixes the index f0 returns: 0 id, 1 title, 2 articles, 3
      // subCategories. Reordering this list without changing the branches in b would fill the
      // wrong fields.
      l32.a jsonOptions = l32.a.a("id", "title", "articles", "subCategories");
      fx1.e(jsonOptions, "of(\"id\", \"title\", \"artic\u2026\",\n      \"subCategories\")");
      this.options = jsonOptions;
      // id and title are both plain strings, so one adapter serves both.
      p22<String> jsonCodec = AdapterLookup.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
      this.stringAdapter = jsonCodec;
      p22<CategoriesWithArticlesItemArticles> jsonCodecAdapter = AdapterLookup.adapter(moshi, CategoriesWithArticlesItemArticles.class, "articles",
            "moshi.adapter(Categories\u2026, emptySet(), \"articles\")");
      this.articlesAdapter = jsonCodecAdapter;
      p22<List<CategoriesWithArticlesItem>> jsonCodec2 = TypeAdapterLookup.adapter(moshi, no4.j(List.class, CategoriesWithArticlesItem.class), "subCategories",
            "moshi.adapter(Types.newP\u2026tySet(), \"subCategories\")");
      this.subCategoriesAdapter = jsonCodec2;
   }

   @Override
   public Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      String id_ = null;
      String title = null;
      CategoriesWithArticlesItemArticles articles = null;
      List<CategoriesWithArticlesItem> subCategories = null;
      while(reader.q()) {
         int selectName = reader.f0(this.options);
         // Unknown keys are skipped. A key that occurs twice keeps its last value.
         if(selectName == -1) {
            reader.q0();
            reader.v0();
         } else if(selectName != 0) {
            if(selectName != 1) {
               if(selectName != 2) {
                  if(selectName == 3 && (subCategories = this.subCategoriesAdapter.b(reader)) == null) {
                     z22 unexpectedNull = us4.x("subCategories", "subCategories", reader);
                     fx1.e(unexpectedNull, "unexpectedNull(\"subCateg\u2026 \"subCategories\", reader)");
                     throw unexpectedNull;
                  }
               } else if((articles = this.articlesAdapter.b(reader)) == null) {
                  z22 unexpectedNull2 = us4.x("articles", "articles", reader);
                  fx1.e(unexpectedNull2, "unexpectedNull(\"articles\", \"articles\", reader)");
                  throw unexpectedNull2;
               }
            } else if((title = this.stringAdapter.b(reader)) == null) {
               z22 unexpectedNull3 = us4.x("title", "title", reader);
               fx1.e(unexpectedNull3, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
               throw unexpectedNull3;
            }
         } else if((id_ = this.stringAdapter.b(reader)) == null) {
            z22 unexpectedNull4 = us4.x("id", "id", reader);
            fx1.e(unexpectedNull4, "unexpectedNull(\"id\", \"id\", reader)");
            throw unexpectedNull4;
         }
      }

      reader.h();
      // Missing keys are reported in this fixed order. An object lacking both id and title reports
      // only id.
      if(id_ == null) {
         z22 missingProperty = us4.o("id", "id", reader);
         fx1.e(missingProperty, "missingProperty(\"id\", \"id\", reader)");
         throw missingProperty;
      } else if(title == null) {
         z22 missingProperty2 = us4.o("title", "title", reader);
         fx1.e(missingProperty2, "missingProperty(\"title\", \"title\", reader)");
         throw missingProperty2;
      } else if(articles == null) {
         z22 missingProperty3 = us4.o("articles", "articles", reader);
         fx1.e(missingProperty3, "missingProperty(\"articles\", \"articles\", reader)");
         throw missingProperty3;
      } else if(subCategories != null) {
         return new CategoriesWithSubCategories(id_, title, articles, subCategories);
      } else {
         z22 missingProperty4 = us4.o("subCategories", "subCategories", reader);
         fx1.e(missingProperty4, "missingProperty(\"subCate\u2026 \"subCategories\", reader)");
         throw missingProperty4;
      }
   }

   @Override
   public void j(y32 writer, Object value) {
      CategoriesWithSubCategories value_ = (CategoriesWithSubCategories) value;
      fx1.f(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      // Fields are always written in constructor order, whatever order they were read in.
      writer.g();
      writer.y("id");
      this.stringAdapter.j(writer, value_.getId());
      writer.y("title");
      this.stringAdapter.j(writer, value_.getTitle());
      writer.y("articles");
      this.articlesAdapter.j(writer, value_.getArticles());
      writer.y("subCategories");
      this.subCategoriesAdapter.j(writer, value_.getSubCategories());
      writer.q();
   }

   @Override
   public String toString() {
      // The capacity of 49 is 21 + 27 + 1.
      return GeneratedAdapterNames.format(new StringBuilder(49), "GeneratedJsonAdapter(", "CategoriesWithSubCategories", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
