/*
 * Moshi adapter for CategoryWithRelationAllOf, a JSON object with two optional keys,
 * "parentCategory" and "subCategories", each delegated to an adapter obtained from Moshi. fromJson
 * records in a bit mask which keys were seen. When both appear it calls the two-argument
 * constructor directly. Otherwise it calls, through a cached reflective lookup, the constructor
 * that takes an int mask and Kotlin's default-constructor marker, so that absent keys can fall
 * back to their defaults. toJson always writes both keys.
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

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class CategoryWithRelationAllOfJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<Category> parentCategoryAdapter;

    private final JsonAdapter<List<Category>> subCategoriesAdapter;

    private volatile Constructor<CategoryWithRelationAllOf> constructorRef;

    public CategoryWithRelationAllOfJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("parentCategory", "subCategories");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"parentCategory\", \"subCategories\")");
        this.options = options;
        this.parentCategoryAdapter = MoshiAdapters.adapter(moshi, Category.class, "parentCategory",
                "moshi.adapter(Category::\u2026ySet(), \"parentCategory\")");
        // The list adapter is requested for List<Category> through a parameterized type, so every
        // element is parsed with the Category adapter.
        this.subCategoriesAdapter = MoshiAdapters.adapter(moshi, Types.newParameterizedType(List.class, Category.class), "subCategories",
                "moshi.adapter(Types.newP\u2026),\n      \"subCategories\")");
    }

    @Override
    public final String toString() {
        return AdapterToString.build(new StringBuilder(47), "GeneratedJsonAdapter(", "CategoryWithRelationAllOf", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Category category = null;
            // The mask starts with all bits set, one bit per constructor parameter. Reading a key
            // clears its bit: bit 0 for parentCategory, bit 1 for subCategories.
            int i = -1;
            List<Category> list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        category = this.parentCategoryAdapter.fromJson(reader);
                        // A key counts as present even when its value is null, so an explicit null
                        // is passed to the constructor as null and is not replaced by a default.
                        i &= -2;
                    } else if (index == 1) {
                        list = this.subCategoriesAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is -4, meaning both keys were seen and the plain
            // constructor can take both values. If only parentCategory came, the mask is -2 and
            // the reflective path runs with bit 1 still set.
            if (i == -4) {
                return new CategoryWithRelationAllOf(category, list);
            }
            // The constructor is looked up once and cached in a volatile field. Two threads may
            // both look it up, but they store the same constructor, so the race only repeats work.
            Constructor<CategoryWithRelationAllOf> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = CategoryWithRelationAllOf.class.getDeclaredConstructor(Category.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "CategoryWithRelationAllO\u2026his.constructorRef = it }");
            }
            // In this Kotlin convention a set bit in the mask tells the constructor to use the
            // default for that parameter, so the null in an absent key's slot is ignored. The last
            // argument fills the marker parameter and is null.
            Object[] args = new Object[4];
            args[0] = category;
            args[1] = list;
            args[2] = Integer.valueOf(i);
            args[3] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (CategoryWithRelationAllOf) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithRelationAllOf categoryWithRelationAllOf = (CategoryWithRelationAllOf) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(categoryWithRelationAllOf, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The two keys are written in a fixed order whatever their values are, so the output
        // always contains both names.
        writer.name("parentCategory");
        this.parentCategoryAdapter.toJson(writer, categoryWithRelationAllOf.getParentCategory());
        writer.name("subCategories");
        this.subCategoriesAdapter.toJson(writer, categoryWithRelationAllOf.getSubCategories());
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
