/*
 * Immutable value holding an article title and a page URL, both required non-null at construction.
 * It has value equality and hashing over the two fields, a copy method that builds a fresh
 * instance, and a readable toString. ArticleViewPostJsonAdapter reads and writes it as an object
 * with "articleTitle" and "pageUrl" keys.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class ArticleViewPost {
  private final String articleTitle;

  private final String pageUrl;

  /**
   * Rejects a null for either argument, so both fields are always non-null afterwards, which
   * hashCode relies on.
   */
  public ArticleViewPost(@Json(name = "articleTitle") String articleTitle, @Json(name = "pageUrl") String pageUrl) {
    Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
    Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
    this.articleTitle = articleTitle;
    this.pageUrl = pageUrl;
  }

  public final String getArticleTitle() {
    return articleTitle;
  }

  public final String getPageUrl() {
    return pageUrl;
  }

  /**
   * Takes both values explicitly and goes through the constructor, so the same null checks apply.
   */
  public final ArticleViewPost copy(@Json(name = "articleTitle") String articleTitle,
      @Json(name = "pageUrl") String pageUrl) {
    Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
    Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
    ArticleViewPost copied = new ArticleViewPost(articleTitle, pageUrl);
    return copied;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ArticleViewPost)) {
      return false;
    }
    ArticleViewPost that = (ArticleViewPost)other;
    if(!Intrinsics.areEqual(this.articleTitle, that.articleTitle)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.pageUrl, that.pageUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.articleTitle.hashCode();
    result *= 31;
    result += this.pageUrl.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ArticleViewPost").append('(');
    sb.append("articleTitle=").append(this.articleTitle).append(", ");
    sb.append("pageUrl=").append(this.pageUrl);
    sb.append(')');
    return sb.toString();
  }
}
