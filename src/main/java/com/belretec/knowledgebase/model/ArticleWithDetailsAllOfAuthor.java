/*
 * Immutable author record with id, name and avatar strings, all required non-null when
 * constructed. Value equality compares all three fields in order, and hashCode folds them with a
 * factor of 31, so equal objects hash alike. copy builds a new instance through the same checked
 * constructor. ArticleWithDetailsAllOfAuthorJsonAdapter maps it to and from a JSON object with the
 * same three keys.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class ArticleWithDetailsAllOfAuthor {
  private final String id;

  private final String name;

  private final String avatar;

  /**
   * Each argument is checked for null before any field is set, so a failing check leaves no
   * half-built object in use.
   */
  public ArticleWithDetailsAllOfAuthor(@Json(name = "id") String id, @Json(name = "name") String name,
      @Json(name = "avatar") String avatar) {
    super();
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(avatar, "avatar");
    this.id = id;
    this.name = name;
    this.avatar = avatar;
  }

  public final String getId() {
    return id;
  }

  public final String getName() {
    return name;
  }

  public final String getAvatar() {
    return avatar;
  }

  /**
   * Takes all three values and reuses the constructor, so a copy is checked the same way as a new
   * instance.
   */
  public final ArticleWithDetailsAllOfAuthor copy(@Json(name = "id") String id, @Json(name = "name") String name,
      @Json(name = "avatar") String avatar) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(avatar, "avatar");
    ArticleWithDetailsAllOfAuthor copied = new ArticleWithDetailsAllOfAuthor(id, name, avatar);
    return copied;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ArticleWithDetailsAllOfAuthor)) {
      return false;
    }
    ArticleWithDetailsAllOfAuthor that = (ArticleWithDetailsAllOfAuthor)other;
    if(!Intrinsics.areEqual(this.id, that.id)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.name, that.name)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.avatar, that.avatar)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.id.hashCode();
    result *= 31;
    result += this.name.hashCode();
    result *= 31;
    result += this.avatar.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ArticleWithDetailsAllOfAuthor").append('(');
    sb.append("id=").append(this.id).append(", ");
    sb.append("name=").append(this.name).append(", ");
    sb.append("avatar=").append(this.avatar);
    sb.append(')');
    return sb.toString();
  }
}
