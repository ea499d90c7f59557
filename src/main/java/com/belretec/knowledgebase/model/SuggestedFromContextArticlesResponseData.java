/*
 * Immutable holder for the data object of a context-based suggestion reply, carrying paginated
 * found articles under the JSON key suggestArticlesFromContext.
 * SuggestedFromContextArticlesResponseDataJsonAdapter reads and writes it and requires that key to
 * be present and non-null. The class's copy, equality, hash code and text form all rely on the one
 * field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class SuggestedFromContextArticlesResponseData {
   private final PaginatedFoundArticles suggestArticlesFromContext;

   public SuggestedFromContextArticlesResponseData(@Json(name = "suggestArticlesFromContext") PaginatedFoundArticles suggestArticlesFromContext) {
      super();
      this.suggestArticlesFromContext = suggestArticlesFromContext;
   }

   public final SuggestedFromContextArticlesResponseData copy(@Json(name = "suggestArticlesFromContext") PaginatedFoundArticles suggestArticlesFromContext) {
      // Returns a new instance built from the argument only; this instance is not changed.
      return new SuggestedFromContextArticlesResponseData(suggestArticlesFromContext);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponseData)) {
         return false;
      } else {
         com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponseData data = (com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponseData)other;
         // Equality compares the single field only, treating two nulls as equal.
         return !Intrinsics.areEqual(this.suggestArticlesFromContext, data.suggestArticlesFromContext) ? false : true;
      }
   }

   public final PaginatedFoundArticles getSuggestArticlesFromContext() {
      return this.suggestArticlesFromContext;
   }

   @Override
   public final int hashCode() {
      return this.suggestArticlesFromContext.hashCode();
   }

   @Override
   public final String toString() {
      // Text form is the class name with suggestArticlesFromContext=... in parentheses.
      StringBuilder builder = StringBuilderFactory.create("SuggestedFromContextArticlesResponseData(suggestArticlesFromContext=");
      builder.append(this.suggestArticlesFromContext);
      builder.append(')');
      return builder.toString();
   }
}
