/*
 * Immutable value holding a category's id, title, articles and list of subcategories, marked for
 * Moshi's generated adapter; CategoriesWithSubCategoriesJsonAdapter builds and writes it. The
 * constructor and copy reject null for all four fields, so equals, hashCode and toString read them
 * without null checks. Equality and hashing both draw on the same four fields.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Hashing;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter=true)
public final /* data */ class CategoriesWithSubCategories {
   private final CategoriesWithArticlesItemArticles articles;
   private final String id;
   private final List<CategoriesWithArticlesItem> subCategories;
   private final String title;

   public CategoriesWithSubCategories(
            @o22(name = "id") String id,
            @o22(name = "title") String title,
            @o22(name = "articles") CategoriesWithArticlesItemArticles articles,
            @o22(name = "subCategories") List<CategoriesWithArticlesItem> subCategories
        ) {
      super();
      // Every check runs before any assignment, so a null argument leaves no partly built object.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(articles, "articles");
      Intrinsics.checkNotNullParameter(subCategories, "subCategories");
      this.id = id;
      this.title = title;
      this.articles = articles;
      // The list reference is stored as given, not copied, and getSubCategories hands back that
      // same reference.
      this.subCategories = subCategories;
   }

   public final CategoriesWithArticlesItemArticles getArticles() {
      return this.articles;
   }

   public final String getId() {
      return this.id;
   }

   public final List<CategoriesWithArticlesItem> getSubCategories() {
      return this.subCategories;
   }

   /**
    * Builds a new instance rather than changing this one; every argument is required, so callers
    * pass the current values for the fields they keep.
    */
   public final CategoriesWithSubCategories copy(
            @o22(name = "id") String id,
            @o22(name = "title") String title,
            @o22(name = "articles") CategoriesWithArticlesItemArticles articles,
            @o22(name = "subCategories") List<CategoriesWithArticlesItem> subCategories
        ) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(articles, "articles");
      Intrinsics.checkNotNullParameter(subCategories, "subCategories");
      return new CategoriesWithSubCategories(id, title, articles, subCategories);
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object o) {
      // The same-reference shortcut skips all field comparisons.
      if (this == o) {
         return true;
      }
      if (!(o instanceof CategoriesWithSubCategories)) {
         return false;
      }
      CategoriesWithSubCategories other = (CategoriesWithSubCategories) o;
      // Fields are compared in the order id, title, articles, subCategories, and the first
      // mismatch returns false; the list comparison follows List.equals, element by element in
      // order.
      if (!Intrinsics.areEqual(this.id, other.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, other.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.articles, other.articles)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subCategories, other.subCategories)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The running result is multiplied by 31 between fields, so the order of the fields affects
      // the final hash.
      int result = this.id.hashCode() * 31;
      result = Hashing.combine(this.title, result, 31);
      result = (this.articles.hashCode() + result) * 31;
      return this.subCategories.hashCode() + result;
   }

   @Override
   public String toString() {
      // Starts the text with the class name and the id, title and articles values; the builder,
      // the list and ')' then go to ListToStringFormatter.
      return ListToStringFormatter.format(StringBuilders.create("CategoriesWithSubCategories(id=").append(this.id).append(", title=").append(this.title)
            .append(", articles=").append(this.articles).append(", subCategories="), this.subCategories, ')');
   }
}
