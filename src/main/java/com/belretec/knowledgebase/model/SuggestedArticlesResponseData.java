/*
 * Immutable holder for the data object of a suggested-articles reply, carrying the paginated found
 * articles under the JSON key suggestArticles. Moshi reads and writes it through
 * SuggestedArticlesResponseDataJsonAdapter, which requires that key to be present and non-null.
 * Equality, hash code and text form all derive from the one field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class SuggestedArticlesResponseData {
   private final PaginatedFoundArticles suggestArticles;

   public SuggestedArticlesResponseData(@Json(name = "suggestArticles") PaginatedFoundArticles suggestArticles) {
      super();
      this.suggestArticles = suggestArticles;
   }

   /**
    * Builds a fresh instance from the argument alone; the receiver is left unchanged.
    */
   public final SuggestedArticlesResponseData copy(@Json(name = "suggestArticles") PaginatedFoundArticles suggestArticles) {
      return new SuggestedArticlesResponseData(suggestArticles);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.belretec.knowledgebase.model.SuggestedArticlesResponseData)) {
         return false;
      } else {
         com.belretec.knowledgebase.model.SuggestedArticlesResponseData data = (com.belretec.knowledgebase.model.SuggestedArticlesResponseData)other;
         // Equality compares only suggestArticles, with null equal to null.
         return !Intrinsics.areEqual(this.suggestArticles, data.suggestArticles) ? false : true;
      }
   }

   public final PaginatedFoundArticles getSuggestArticles() {
      return this.suggestArticles;
   }

   @Override
   public final int hashCode() {
      return this.suggestArticles.hashCode();
   }

   @Override
   public final String toString() {
      // Text form is the class name with suggestArticles=... in parentheses.
      StringBuilder builder = StringBuilderFactory.create("SuggestedArticlesResponseData(suggestArticles=");
      builder.append(this.suggestArticles);
      builder.append(')');
      return builder.toString();
   }
}
