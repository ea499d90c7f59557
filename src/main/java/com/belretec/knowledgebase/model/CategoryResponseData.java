/*
 * Immutable holder of one non-null CategoryWithRelation under the JSON key category, with
 * equality, hashing and text form based on that field alone.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoryResponseData {
  private final CategoryWithRelation category;

  /**
   * Rejects a null category at construction, so getCategory and hashCode can rely on it being set.
   */
  public CategoryResponseData(@Json(name = "category") CategoryWithRelation category) {
    Intrinsics.checkNotNullParameter(category, "category");
    this.category = category;
  }

  public final CategoryWithRelation getCategory() {
    return this.category;
  }

  /**
   * Returns a fresh instance holding the given category and leaves this object unchanged.
   */
  public final CategoryResponseData copy(@Json(name = "category") CategoryWithRelation category) {
    Intrinsics.checkNotNullParameter(category, "category");
    return new CategoryResponseData(category);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof CategoryResponseData))
      return false;
    CategoryResponseData other = (CategoryResponseData) object;
    if (!Intrinsics.areEqual(this.category, other.category))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.category.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // Produces text such as CategoryResponseData(category=...), using the category's own toString.
    return StringBuilderFactory.create("CategoryResponseData(category=").append(this.category).append(')').toString();
  }
}
