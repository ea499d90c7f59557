/*
 * Immutable wrapper around one ArticleViewResponseData, kept non-null by the constructor check.
 * equals, hashCode and toString all delegate to that single field. ArticleViewResponseJsonAdapter
 * maps it to a {"data": ...} object.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class ArticleViewResponse {
  private final ArticleViewResponseData data;

  /**
   * Null is rejected here, so getData never returns null.
   */
  public ArticleViewResponse(@Json(name = "data") ArticleViewResponseData data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.data = data;
  }

  public final ArticleViewResponseData getData() {
    return data;
  }

  /**
   * Builds a fresh instance via the constructor, so the null check applies again.
   */
  public final ArticleViewResponse copy(@Json(name = "data") ArticleViewResponseData data) {
    Intrinsics.checkNotNullParameter(data, "data");
    ArticleViewResponse copied = new ArticleViewResponse(data);
    return copied;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ArticleViewResponse)) {
      return false;
    }
    ArticleViewResponse that = (ArticleViewResponse)other;
    if(!Intrinsics.areEqual(this.data, that.data)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.data.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ArticleViewResponse").append('(');
    sb.append("data=").append(this.data);
    sb.append(')');
    return sb.toString();
  }
}
