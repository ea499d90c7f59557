/*
 * Immutable pairing of a category id with its page of articles, both required and non-null;
 * equals, hashCode and toString cover exactly these two fields.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoryWithArticles {
  private final String id;

  private final CategoryWithArticlesArticles articles;

  /**
   * Both arguments are checked for null before either is stored, so a half-filled instance is
   * never created.
   */
  public CategoryWithArticles(@Json(name = "id") String id,
      @Json(name = "articles") CategoryWithArticlesArticles articles) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(articles, "articles");
    this.id = id;
    this.articles = articles;
  }

  public final CategoryWithArticlesArticles getArticles() {
    return this.articles;
  }

  public final String getId() {
    return this.id;
  }

  /**
   * Creates a new object from the two values given; nothing is carried over from this one.
   */
  public final CategoryWithArticles copy(@Json(name = "id") String id,
      @Json(name = "articles") CategoryWithArticlesArticles articles) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(articles, "articles");
    return new CategoryWithArticles(id, articles);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof CategoryWithArticles))
      return false;
    CategoryWithArticles other = (CategoryWithArticles) object;
    // The id is compared first, so objects with different ids are unequal without comparing their
    // articles.
    if (!Intrinsics.areEqual(this.id, other.id))
      return false;
    if (!Intrinsics.areEqual(this.articles, other.articles))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.id.hashCode();
    // Combines the two hashes with multiplier 31; for example, an id hash of 3 and an articles
    // hash of 5 give 3 * 31 + 5 = 98.
    result = result * 31 + this.articles.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return StringBuilderFactory.create("CategoryWithArticles(id=").append(this.id).append(", articles=").append(this.articles).append(')').toString();
  }
}
