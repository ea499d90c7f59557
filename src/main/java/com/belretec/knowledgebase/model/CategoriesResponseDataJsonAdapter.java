/*
 * Converts between CategoriesResponseData and a JSON object whose one required key, categories,
 * holds an array. The array is handed to a List<CategoryWithRelation> adapter from Moshi, so the
 * rules for each element live in whatever adapter Moshi supplies for CategoryWithRelation.
 * fromJson ignores unknown keys, rejects an explicit null and fails if the key is absent; toJson
 * writes the single key.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.JsonErrors;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapterLookup;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CategoriesResponseDataJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Built from a parameterized type so Moshi knows the element type.
     */
    private final JsonAdapter<List<CategoryWithRelation>> listOfCategoryWithRelationAdapter;

    public CategoriesResponseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is categories.
        JsonReader.Options options = JsonReader.Options.of("categories");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"categories\")");
        this.options = options;
        JsonAdapter<List<CategoryWithRelation>> adapter = ParameterizedAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, CategoryWithRelation.class), "categories", "moshi.adapter(Types.newP\u2026emptySet(), \"categories\")");
        this.listOfCategoryWithRelationAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<CategoryWithRelation> list = null;
        while (reader.hasNext()) {
            int f0 = reader.selectName(this.options);
            if (f0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (f0 == 0) {
                // A repeated key is read again, and the later array replaces the earlier one.
                list = this.listOfCategoryWithRelationAdapter.fromJson(reader);
                // An empty array gives an empty list, which is accepted; only an explicit null is
                // rejected here.
                if (list == null) {
                    JsonDataException z = JsonErrors.unexpectedNull("categories", "categories", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"categories\", \"categories\", reader)");
                    throw z;
                }
            }
        }
        reader.endObject();
        // Null here can only mean the key never appeared, since null values were rejected inside
        // the loop.
        if (list != null) {
            return new CategoriesResponseData(list);
        }
        JsonDataException z = JsonErrors.missingProperty("categories", "categories", reader);
        Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"categor\u2026s\", \"categories\", reader)");
        throw z;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoriesResponseData categoriesResponseData = (CategoriesResponseData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with a NullPointerException.
        Objects.requireNonNull(categoriesResponseData,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("categories");
        this.listOfCategoryWithRelationAdapter.toJson(writer, categoriesResponseData.getCategories());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 44 is 21 for GeneratedJsonAdapter(, 22 for CategoriesResponseData and 1 for the
        // closing parenthesis.
        return AdapterToStringFormatter.format(new StringBuilder(44), "GeneratedJsonAdapter(", "CategoriesResponseData", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
