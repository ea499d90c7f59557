/*
 * Moshi adapter for CategoryWithRelation, a JSON object with three required string keys (id,
 * title, slug) and three optional keys (featuredImageUrl, parentCategory, subCategories). fromJson
 * reads keys in any order and skips unknown ones. A required key throws if it is an explicit null,
 * and again after the loop if it is missing. The optional keys are tracked in a bit mask that
 * chooses between the direct constructor and a cached reflective default-arguments constructor.
 * toJson writes all six keys in a fixed order.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToString;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class CategoryWithRelationJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    /**
     * id, title and slug share this adapter. Their null handling happens in fromJson itself, which
     * throws JsonDataException on null.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Kept separate from stringAdapter because featuredImageUrl may be null, and fromJson accepts
     * a null result for it without error.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Category> categoryAdapter;

    private final JsonAdapter<List<Category>> subCategoriesAdapter;

    private volatile Constructor<CategoryWithRelation> constructorRef;

    public CategoryWithRelationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option indexes 0 to 5 follow this order, and the branches in fromJson and the mask
        // bits depend on it. Reordering the names would send values to the wrong fields.
        JsonReader.Options options = JsonReader.Options.of("id", "title", "slug", "featuredImageUrl", "parentCategory", "subCategories");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"title\", \"slug\"\u2026tegory\", \"subCategories\")");
        this.options = options;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "featuredImageUrl",
                "moshi.adapter(String::cl\u2026et(), \"featuredImageUrl\")");
        this.categoryAdapter = MoshiAdapters.adapter(moshi, Category.class, "parentCategory",
                "moshi.adapter(Category::\u2026ySet(), \"parentCategory\")");
        this.subCategoriesAdapter = MoshiAdapters.adapter(moshi, Types.newParameterizedType(List.class, Category.class), "subCategories",
                "moshi.adapter(Types.newP\u2026),\n      \"subCategories\")");
    }

    @Override
    public final String toString() {
        return AdapterToString.build(new StringBuilder(42), "GeneratedJsonAdapter(", "CategoryWithRelation", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String featuredImageUrl = null;
            Category category = null;
            String id = null;
            String title = null;
            String slug = null;
            List<Category> list = null;
            // All bits start set. Only the optional keys clear a bit: 8 (bit 3) for
            // featuredImageUrl, 16 (bit 4) for parentCategory, 32 (bit 5) for subCategories. The
            // required keys never touch the mask.
            int i = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            title = this.stringAdapter.fromJson(reader);
                            // An explicit null for a required string fails at once, naming the
                            // key. A key that is simply absent is reported later as missing.
                            if (title == null) {
                                JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                                throw exception;
                            }
                        } else if (index == 2) {
                            slug = this.stringAdapter.fromJson(reader);
                            if (slug == null) {
                                JsonDataException exception = Util.unexpectedNull("slug", "slug", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"slug\", \"slug\",\n            reader)");
                                throw exception;
                            }
                        } else if (index == 3) {
                            featuredImageUrl = this.nullableStringAdapter.fromJson(reader);
                            // i &= -9 clears bit 3, the same as i &= ~8. The two lines below clear
                            // bits 4 and 5 in the same way.
                            i &= -9;
                        } else if (index == 4) {
                            category = this.categoryAdapter.fromJson(reader);
                            i &= -17;
                        } else if (index == 5) {
                            list = this.subCategoriesAdapter.fromJson(reader);
                            i &= -33;
                        }
                    } else {
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 minus 8, 16 and 32 is -57, so this path runs only when all three optional keys
            // appeared, and the public constructor can take all six values directly.
            if (i == -57) {
                // The required keys are checked in the order id, title, slug, so when several are
                // missing the exception names only the first of them.
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
                    throw exception;
                } else if (title == null) {
                    JsonDataException exception = Util.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
                    throw exception;
                } else if (slug != null) {
                    return new CategoryWithRelation(id, title, slug, featuredImageUrl, category, list);
                } else {
                    JsonDataException exception = Util.missingProperty("slug", "slug", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"slug\", \"slug\", reader)");
                    throw exception;
                }
            } else {
                // The reflective constructor is found once and stored in the volatile field. A
                // race between threads only repeats the lookup and stores an equal constructor.
                Constructor<CategoryWithRelation> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = CategoryWithRelation.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Category.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CategoryWithRelation::cl\u2026his.constructorRef = it }");
                }
                // Eight arguments: the six field values, then the mask, then null for the marker
                // parameter. The required strings are checked before they are stored, in the same
                // id, title, slug order as the direct path.
                Object[] args = new Object[8];
                if (id != null) {
                    args[0] = id;
                    if (title != null) {
                        args[1] = title;
                        if (slug != null) {
                            args[2] = slug;
                            args[3] = featuredImageUrl;
                            args[4] = category;
                            args[5] = list;
                            // With only featuredImageUrl absent, the mask is -1 with bits 4 and 5
                            // cleared, which is -49. Bit 3 stays set, so featuredImageUrl takes
                            // its default and not the null in its slot.
                            args[6] = Integer.valueOf(i);
                            args[7] = null;
                            Object newInstance = constructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                            return (CategoryWithRelation) newInstance;
                        }
                        JsonDataException exception = Util.missingProperty("slug", "slug", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"slug\", \"slug\", reader)");
                        throw exception;
                    }
                    JsonDataException exception = Util.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
                    throw exception;
                }
                JsonDataException exception = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
                throw exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithRelation categoryWithRelation = (CategoryWithRelation) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(categoryWithRelation, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Fields are written in declaration order, the same as the options list. Optional fields
        // are written even when null, and what that produces depends on the adapter.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, categoryWithRelation.getId());
        writer.name("title");
        this.stringAdapter.toJson(writer, categoryWithRelation.getTitle());
        writer.name("slug");
        this.stringAdapter.toJson(writer, categoryWithRelation.getSlug());
        writer.name("featuredImageUrl");
        this.nullableStringAdapter.toJson(writer, categoryWithRelation.getFeaturedImageUrl());
        writer.name("parentCategory");
        this.categoryAdapter.toJson(writer, categoryWithRelation.getParentCategory());
        writer.name("subCategories");
        this.subCategoriesAdapter.toJson(writer, categoryWithRelation.getSubCategories());
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
