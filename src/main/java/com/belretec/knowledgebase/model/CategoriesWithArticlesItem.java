/*
 * Immutable record of a category id, a title and its CategoriesWithArticlesItemArticles, all
 * non-null, with equality, hash and text form built from all three fields. The JsonClass
 * annotation asks Moshi for a generated adapter keyed by the JsonName values id, title and
 * articles.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Hashing;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.JsonName;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class CategoriesWithArticlesItem {
    private final CategoriesWithArticlesItemArticles articles;
    private final String id;
    private final String title;

    public CategoriesWithArticlesItem(@JsonName(name = "id") String id, @JsonName(name = "title") String title, @JsonName(name = "articles") CategoriesWithArticlesItemArticles articles) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        // All three checks throw at construction, so equals, hashCode and toString use the fields
        // without null guards.
        Intrinsics.checkNotNullParameter(articles, "articles");
        this.id = id;
        this.title = title;
        this.articles = articles;
    }

    public final CategoriesWithArticlesItemArticles getArticles() {
        return this.articles;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Builds a new item from the three arguments only; nothing is taken from this instance.
     */
    public final CategoriesWithArticlesItem copy(@JsonName(name = "id") String id, @JsonName(name = "title") String title, @JsonName(name = "articles") CategoriesWithArticlesItemArticles articles) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(articles, "articles");
        return new CategoriesWithArticlesItem(id, title, articles);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be this type
        // with equal id, title and articles, compared in that order, and anything else gives
        // false.
        if (this != obj) {
            if (obj instanceof CategoriesWithArticlesItem) {
                CategoriesWithArticlesItem item = (CategoriesWithArticlesItem) obj;
                if (Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.articles, item.articles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31, the title and 31 go to Hashing.combine, and articles' hash is added
        // to the result, so all three fields feed the hash; int arithmetic wraps on overflow.
        return this.articles.hashCode() + Hashing.combine(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Starts from the prefix passed to StringBuilders.create and appends each field's text
        // after its label, ending with a closing parenthesis.
        StringBuilder sb = StringBuilders.create("CategoriesWithArticlesItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", articles=");
        sb.append(this.articles);
        sb.append(')');
        return sb.toString();
    }
}
