/*
 * Immutable holder for the top-level JSON object of a suggested-articles reply, whose single data
 * field wraps the payload. @JsonClass pairs it with a generated Moshi adapter, and copy, equals,
 * hashCode and toString all derive from that one field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class SuggestedArticlesResponse {
   private final SuggestedArticlesResponseData data;

   public SuggestedArticlesResponse(@Json(name = "data") SuggestedArticlesResponseData data) {
      super();
      this.data = data;
   }

   /**
    * Returns a new instance holding the given value; the receiver's own field is not consulted.
    */
   public final SuggestedArticlesResponse copy(@Json(name = "data") SuggestedArticlesResponseData data) {
      return new SuggestedArticlesResponse(data);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.belretec.knowledgebase.model.SuggestedArticlesResponse)) {
         return false;
      } else {
         com.belretec.knowledgebase.model.SuggestedArticlesResponse response = (com.belretec.knowledgebase.model.SuggestedArticlesResponse)other;
         // Two responses are equal when their data values are equal, with null matching null.
         return !Intrinsics.areEqual(this.data, response.data) ? false : true;
      }
   }

   public final SuggestedArticlesResponseData getData() {
      return this.data;
   }

   @Override
   public final int hashCode() {
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      // Produces text such as SuggestedArticlesResponse(data=...) with the data's own toString
      // inside.
      StringBuilder builder = StringBuilderFactory.create("SuggestedArticlesResponse(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
