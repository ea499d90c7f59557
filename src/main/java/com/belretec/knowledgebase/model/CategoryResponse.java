/*
 * Immutable wrapper around one non-null CategoryResponseData read from the JSON key data;
 * equality, hash and text form all depend on that single field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoryResponse {
  private final CategoryResponseData data;

  /**
   * Null data fails right away in the check below, so getData never returns null.
   */
  public CategoryResponse(@Json(name = "data") CategoryResponseData data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.data = data;
  }

  public final CategoryResponseData getData() {
    return this.data;
  }

  /**
   * Builds a new instance instead of changing this one, so the wrapper stays immutable.
   */
  public final CategoryResponse copy(@Json(name = "data") CategoryResponseData data) {
    Intrinsics.checkNotNullParameter(data, "data");
    return new CategoryResponse(data);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof CategoryResponse))
      return false;
    CategoryResponse other = (CategoryResponse) object;
    if (!Intrinsics.areEqual(this.data, other.data))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the data's hash directly, matching equals, which compares only data.
    int result = this.data.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return StringBuilderFactory.create("CategoryResponse(data=").append(this.data).append(')').toString();
  }
}
