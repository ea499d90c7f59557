/*
 * Immutable wrapper around a non-null AsyncResult under the name articleView. Its equality,
 * hashing and text form depend only on that one value. ArticleViewResponseDataJsonAdapter reads
 * and writes it as {"articleView": ...}, and ArticleViewResponse nests it under "data".
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class ArticleViewResponseData {
  private final AsyncResult articleView;

  /**
   * Rejects null, so getArticleView and hashCode can rely on a present value.
   */
  public ArticleViewResponseData(@Json(name = "articleView") AsyncResult articleView) {
    Intrinsics.checkNotNullParameter(articleView, "articleView");
    this.articleView = articleView;
  }

  public final AsyncResult getArticleView() {
    return articleView;
  }

  /**
   * Goes through the constructor, so the copy gets the same non-null check.
   */
  public final ArticleViewResponseData copy(@Json(name = "articleView") AsyncResult articleView) {
    Intrinsics.checkNotNullParameter(articleView, "articleView");
    ArticleViewResponseData copied = new ArticleViewResponseData(articleView);
    return copied;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ArticleViewResponseData)) {
      return false;
    }
    ArticleViewResponseData that = (ArticleViewResponseData)other;
    if(!Intrinsics.areEqual(this.articleView, that.articleView)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is the AsyncResult's hash unchanged, consistent with equals.
    return this.articleView.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ArticleViewResponseData").append('(');
    sb.append("articleView=").append(this.articleView);
    sb.append(')');
    return sb.toString();
  }
}
