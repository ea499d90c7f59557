/*
 * Immutable page of Article results together with its PageInfo, both required and non-null. Value
 * equality and hashing combine the two fields, and the text form includes the results.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToStringWithList;
import com.belretec.messenger.core.StringBuilderFactory;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class CategoryWithArticlesArticles {
  private final PageInfo pageInfo;

  /**
   * Holds the list exactly as passed in, without copying it, so later changes to that list show
   * through getResults and also change equals and hashCode.
   */
  private final List<Article> results;

  public CategoryWithArticlesArticles(@Json(name = "pageInfo") PageInfo pageInfo,
      @Json(name = "results") List<Article> results) {
    // Null checks run before assignment, so neither field is ever null.
    Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
    Intrinsics.checkNotNullParameter(results, "results");
    this.pageInfo = pageInfo;
    this.results = results;
  }

  public final PageInfo getPageInfo() {
    return this.pageInfo;
  }

  public final List<Article> getResults() {
    return this.results;
  }

  public final CategoryWithArticlesArticles copy(@Json(name = "pageInfo") PageInfo pageInfo,
      @Json(name = "results") List<Article> results) {
    Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
    Intrinsics.checkNotNullParameter(results, "results");
    return new CategoryWithArticlesArticles(pageInfo, results);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof CategoryWithArticlesArticles))
      return false;
    CategoryWithArticlesArticles other = (CategoryWithArticlesArticles) object;
    if (!Intrinsics.areEqual(this.pageInfo, other.pageInfo))
      return false;
    // List equality is element by element in order, so the same articles in another order do not
    // compare equal.
    if (!Intrinsics.areEqual(this.results, other.results))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.pageInfo.hashCode();
    // For example, a pageInfo hash of 2 and a results hash of 7 give 2 * 31 + 7 = 69.
    result = result * 31 + this.results.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // The prefix up to results= is built here; the list and the closing parenthesis are passed to
    // ObjectToStringWithList.format to finish the text.
    return ObjectToStringWithList.format(StringBuilderFactory.create("CategoryWithArticlesArticles(pageInfo=").append(this.pageInfo).append(", results="), this.results, ')');
  }
}
