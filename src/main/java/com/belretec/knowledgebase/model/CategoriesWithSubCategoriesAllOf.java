/*
 * Immutable wrapper around one required list of CategoriesWithArticlesItem subcategories, marked
 * for Moshi's generated adapter and read and written by
 * CategoriesWithSubCategoriesAllOfJsonAdapter. Its equality and hash code are those of the list
 * itself.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter=true)
public final /* data */ class CategoriesWithSubCategoriesAllOf {
   private final List<CategoriesWithArticlesItem> subCategories;

   public CategoriesWithSubCategoriesAllOf(
            @o22(name = "subCategories") List<CategoriesWithArticlesItem> subCategories
        ) {
      super();
      // Null is rejected here and in copy, so hashCode can call the list directly; the reference
      // is stored without copying.
      Intrinsics.checkNotNullParameter(subCategories, "subCategories");
      this.subCategories = subCategories;
   }

   public final List<CategoriesWithArticlesItem> getSubCategories() {
      return this.subCategories;
   }

   public final CategoriesWithSubCategoriesAllOf copy(
            @o22(name = "subCategories") List<CategoriesWithArticlesItem> subCategories
        ) {
      Intrinsics.checkNotNullParameter(subCategories, "subCategories");
      return new CategoriesWithSubCategoriesAllOf(subCategories);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof CategoriesWithSubCategoriesAllOf)) {
         return false;
      }
      CategoriesWithSubCategoriesAllOf other = (CategoriesWithSubCategoriesAllOf) o;
      // Two wrappers are equal exactly when their lists are equal under List.equals, element by
      // element in order.
      if (!Intrinsics.areEqual(this.subCategories, other.subCategories)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Delegating to the list keeps the hash consistent with equals, since both depend only on
      // the list.
      return this.subCategories.hashCode();
   }

   @Override
   public String toString() {
      return ListToStringFormatter.format(StringBuilders.create("CategoriesWithSubCategoriesAllOf(subCategories="), this.subCategories, ')');
   }
}
