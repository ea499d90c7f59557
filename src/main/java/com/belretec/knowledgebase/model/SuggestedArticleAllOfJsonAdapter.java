/*
 * Converts JSON objects holding a required "category" and an optional "highlights" into
 * SuggestedArticleAllOf, and back again. Both nested values are delegated to adapters resolved
 * from Moshi in the constructor. fromJson tracks whether highlights appeared by clearing a bit in
 * an int mask. If it appeared, the public two-argument constructor is used. If not, a
 * four-argument constructor is looked up reflectively once, cached in a volatile field and given
 * the mask. toJson writes both members in order.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.ToStringHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class SuggestedArticleAllOfJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Reads and writes the required category. A JSON null for it is refused.
     */
    private final JsonAdapter<BaseCategory> categoryAdapter;
    /**
     * Reads and writes the optional highlights member, which may be null.
     */
    private final JsonAdapter<SuggestedArticleAllOfHighlights> highlightsAdapter;
    /**
     * Filled on first use of the reflective path. Concurrent first calls at worst each perform the
     * lookup.
     */
    private volatile Constructor<SuggestedArticleAllOf> constructorRef;

    public SuggestedArticleAllOfJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("category", "highlights");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"category\", \"highlights\")");
        this.options = of;
        JsonAdapter<BaseCategory> adapter = MoshiAdapters.adapter(moshi, BaseCategory.class, "category", "moshi.adapter(BaseCatego…, emptySet(), \"category\")");
        this.categoryAdapter = adapter;
        JsonAdapter<SuggestedArticleAllOfHighlights> suggestedHighlightsAdapter = MoshiAdapters.adapter(moshi, SuggestedArticleAllOfHighlights.class, "highlights", "moshi.adapter(SuggestedA…emptySet(), \"highlights\")");
        this.highlightsAdapter = suggestedHighlightsAdapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            BaseCategory baseCategory = null;
            // Cleared bits mark optional properties that were present in the JSON
            int mask = -1;
            SuggestedArticleAllOfHighlights suggestedArticleAllOfHighlights = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // Unmatched names are skipped along with their values.
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName != 0) {
                    if (selectName == 1) {
                        // highlights is not null-checked, so an explicit JSON null still counts as
                        // present.
                        suggestedArticleAllOfHighlights = this.highlightsAdapter.fromJson(jsonReader);
                        // -3 is ~2, clearing bit 1 to match highlights' option index: -1 & -3 =
                        // -3.
                        mask &= -3;
                    }
                } else if ((baseCategory = this.categoryAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("category", "category", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"category\", \"category\", reader)");
                    throw unexpectedNull;
                }
            }
            jsonReader.endObject();
            // Direct path. {"category":{...},"highlights":null} ends with mask -3 and builds an
            // instance with null highlights.
            if (mask == -3) {
                if (baseCategory != null) {
                    return new SuggestedArticleAllOf(baseCategory, suggestedArticleAllOfHighlights);
                }
                JsonDataException missingProperty = JsonUtils.missingProperty("category", "category", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"category\", \"category\", reader)");
                throw missingProperty;
            }
            // Reached only when highlights never appeared, leaving the mask at -1. For example,
            // {"category":{...}} comes here.
            Constructor<SuggestedArticleAllOf> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the two property types, then an int for the mask, then the
                // marker class.
                constructor = SuggestedArticleAllOf.class.getDeclaredConstructor(BaseCategory.class, SuggestedArticleAllOfHighlights.class, Integer.TYPE, JsonUtils.markerClass);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "SuggestedArticleAllOf::c…his.constructorRef = it }");
            }
            Object[] args = new Object[4];
            // category is checked after the lookup, so a missing category still performs the
            // lookup once before failing.
            if (baseCategory != null) {
                args[0] = baseCategory;
                // On this path highlights is always null and the mask is always -1.
                args[1] = suggestedArticleAllOfHighlights;
                args[2] = Integer.valueOf(mask);
                // The final marker argument is always null.
                args[3] = null;
                // Failures inside the constructor come back wrapped in InvocationTargetException
                // and propagate in that form.
                SuggestedArticleAllOf newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return newInstance;
            }
            JsonDataException missingProperty = JsonUtils.missingProperty("category", "category", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"category\", \"category\", reader)");
            throw missingProperty;
        } catch (Throwable thrown) {
            // Every exception from parsing, reflection or construction leaves unchanged through
            // this rethrow, so fromJson needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SuggestedArticleAllOf suggestedArticleAllOf = (SuggestedArticleAllOf) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (suggestedArticleAllOf != null) {
            jsonWriter.beginObject();
            jsonWriter.name("category");
            this.categoryAdapter.toJson(jsonWriter, suggestedArticleAllOf.getCategory());
            jsonWriter.name("highlights");
            // highlights is written even when null, with the null passed to its adapter.
            this.highlightsAdapter.toJson(jsonWriter, suggestedArticleAllOf.getHighlights());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 43 = 21 for the prefix + 21 for the type name + 1 for the parenthesis.
        return ToStringHelper.build(new StringBuilder(43), "GeneratedJsonAdapter(", "SuggestedArticleAllOf", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The call sites infer T as RuntimeException, and the erased cast rethrows the same object
        // unchanged.
        throw (T) thrown;
    }
}
