/*
 * Immutable holder for the top-level JSON object of a reply with articles suggested from context,
 * wrapping its payload in the single data field. @JsonClass marks it for a generated Moshi
 * adapter, and copy, equals, hashCode and toString depend only on that field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class SuggestedFromContextArticlesResponse {
   private final SuggestedFromContextArticlesResponseData data;

   public SuggestedFromContextArticlesResponse(@Json(name = "data") SuggestedFromContextArticlesResponseData data) {
      super();
      this.data = data;
   }

   /**
    * Creates a new instance around the given value, leaving this one unchanged.
    */
   public final SuggestedFromContextArticlesResponse copy(@Json(name = "data") SuggestedFromContextArticlesResponseData data) {
      return new SuggestedFromContextArticlesResponse(data);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse)) {
         return false;
      } else {
         com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse response = (com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse)other;
         // Equal only to another instance of this class whose data compares equal, null matching
         // null.
         return !Intrinsics.areEqual(this.data, response.data) ? false : true;
      }
   }

   public final SuggestedFromContextArticlesResponseData getData() {
      return this.data;
   }

   @Override
   public final int hashCode() {
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      // Yields SuggestedFromContextArticlesResponse(data=...) with the nested toString inside.
      StringBuilder builder = StringBuilderFactory.create("SuggestedFromContextArticlesResponse(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
