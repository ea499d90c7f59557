/*
 * Reads and writes the JSON object for a FindArticlesPost request body with Moshi. The constructor
 * builds a name table and three delegate adapters once. fromJson matches each name against that
 * table, fills locals, then builds the result through one of two constructors; toJson writes all
 * five properties in a fixed order. languageId, pageUrl and text are required and may not be null,
 * while paging and filters are optional, and an int mask records which of those two appeared so
 * absent ones can be left to the class's defaults. The reflective constructor is looked up on
 * first need and cached in a field shared by all calls.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class FindArticlesPostJsonAdapter extends JsonAdapter {
    /**
     * Cached handle to the default-argument constructor. It is volatile so a handle stored by one
     * thread is seen by others; if two threads race, each performs the same lookup and stores an
     * equivalent value.
     */
    private volatile Constructor<FindArticlesPost> constructorRef;
    private final JsonAdapter<FindArticlesPostFilters> filtersAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<FindArticlesPostPaging> pagingAdapter;
    private final JsonReader.Options options;

    public FindArticlesPostJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indexes selectName returns: 0 languageId, 1 pageUrl,
        // 2 text, 3 paging, 4 filters. The branches in fromJson rely on this order.
        JsonReader.Options options = JsonReader.Options.of("languageId", "pageUrl", "text", "paging", "filters");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"languageId\", \"pageUr…     \"paging\", \"filters\")");
        this.options = options;
        // One String adapter serves all three text properties, both for reading and for writing.
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "languageId", "moshi.adapter(String::cl…et(),\n      \"languageId\")");
        this.pagingAdapter = JsonAdapters.adapter(moshi, FindArticlesPostPaging.class, "paging", "moshi.adapter(FindArticl…va, emptySet(), \"paging\")");
        this.filtersAdapter = JsonAdapters.adapter(moshi, FindArticlesPostFilters.class, "filters", "moshi.adapter(FindArticl…a, emptySet(), \"filters\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String languageId = null;
            String pageUrl = null;
            String text = null;
            FindArticlesPostPaging findArticlesPostPaging = null;
            FindArticlesPostFilters findArticlesPostFilters = null;
            // Bits of the mask are cleared for each optional property that was present
            int mask = -1;
            // A repeated name is read again and its later value replaces the earlier one; names
            // not in the table fall to the skip branch.
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A JSON null for a required string fails at once with unexpectedNull
                        // instead of being stored, so a null local after the loop always means the
                        // name was absent.
                        String value = this.stringAdapter.fromJson(jsonReader);
                        if (value != null) {
                            languageId = value;
                        } else {
                            JsonDataException exception = Util.unexpectedNull("languageId", "languageId", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"language…    \"languageId\", reader)");
                            throw exception;
                        }
                    } else if (index == 1) {
                        String value = this.stringAdapter.fromJson(jsonReader);
                        if (value != null) {
                            pageUrl = value;
                        } else {
                            JsonDataException exception = Util.unexpectedNull("pageUrl", "pageUrl", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
                            throw exception;
                        }
                    } else if (index == 2) {
                        String value = this.stringAdapter.fromJson(jsonReader);
                        if (value != null) {
                            text = value;
                        } else {
                            JsonDataException exception = Util.unexpectedNull("text", "text", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"text\", \"text\",\n            reader)");
                            throw exception;
                        }
                    } else if (index == 3) {
                        // paging is stored as read, so an explicit JSON null is kept. Clearing bit
                        // 3 (value 8, hence the mask -9, which is ~8) marks the property as
                        // present whatever its value.
                        findArticlesPostPaging = this.pagingAdapter.fromJson(jsonReader);
                        mask &= -9;
                    } else if (index == 4) {
                        // filters clears bit 4 the same way (value 16, and -17 is ~16).
                        findArticlesPostFilters = this.filtersAdapter.fromJson(jsonReader);
                        mask &= -17;
                    }
                } else {
                    // A name outside the table is consumed together with its value so the reader
                    // ends up on the next name.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -25 is ~(8 | 16), meaning both optional properties appeared, so no default is needed
            // and the public constructor is called directly. For example, a body with only paging
            // leaves mask at -9 and takes the reflective path instead.
            if (mask == -25) {
                // Required properties are checked in declaration order, so when several are
                // missing the error names the first of them, languageId.
                if (languageId == null) {
                    JsonDataException exception = Util.missingProperty("languageId", "languageId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"languag…d\", \"languageId\", reader)");
                    throw exception;
                } else if (pageUrl == null) {
                    JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                    throw exception;
                } else if (text != null) {
                    return new FindArticlesPost(languageId, pageUrl, text, findArticlesPostPaging, findArticlesPostFilters);
                } else {
                    JsonDataException exception = Util.missingProperty("text", "text", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"text\", \"text\", reader)");
                    throw exception;
                }
            } else {
                Constructor<FindArticlesPost> constructor = this.constructorRef;
                if (constructor == null) {
                    // Integer.TYPE is the primitive int class, which the mask parameter requires;
                    // Integer.class would not match the signature.
                    Class cls = Integer.TYPE;
                    // The parameter types must match exactly: the five properties, then an int
                    // mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
                    constructor = FindArticlesPost.class.getDeclaredConstructor(String.class, String.class, String.class, FindArticlesPostPaging.class, FindArticlesPostFilters.class, cls, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    // The handle is stored before the null check, so later calls skip the
                    // reflective lookup.
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "FindArticlesPost::class.…his.constructorRef = it }");
                }
                // Seven slots: the five properties, the mask and the marker.
                Object[] args = new Object[7];
                if (languageId != null) {
                    args[0] = languageId;
                    if (pageUrl != null) {
                        args[1] = pageUrl;
                        if (text != null) {
                            args[2] = text;
                            args[3] = findArticlesPostPaging;
                            args[4] = findArticlesPostFilters;
                            // Under the usual Kotlin default-argument convention, each set bit
                            // asks the constructor to use the default for the parameter at that
                            // position. Bits 3 and 4 were cleared only for properties that
                            // appeared, so a missing paging or filters gets its default. For
                            // example, with only filters present the mask is -1 & -17 = -17, bit 3
                            // stays set and paging is defaulted.
                            args[5] = mask;
                            // The marker slot only tells this constructor's signature apart; null
                            // is passed for it.
                            args[6] = null;
                            FindArticlesPost newInstance = constructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                            return newInstance;
                        }
                        JsonDataException exception = Util.missingProperty("text", "text", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"text\", \"text\", reader)");
                        throw exception;
                    }
                    JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                    throw exception;
                }
                JsonDataException exception = Util.missingProperty("languageId", "languageId", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"languag…d\", \"languageId\", reader)");
                throw exception;
            }
        } catch (Throwable throwable) {
            // Any throwable, including the JsonDataException raised above and the reflection
            // exceptions, leaves unchanged. rethrow only gets past the checked-exception rule.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        FindArticlesPost findArticlesPost = (FindArticlesPost) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here before anything is written; a caller that needs null output must
        // wrap the adapter with nullSafe().
        Objects.requireNonNull(findArticlesPost, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Properties are written in table order, each through the same delegate used for reading.
        jsonWriter.beginObject();
        jsonWriter.name("languageId");
        this.stringAdapter.toJson(jsonWriter, findArticlesPost.getLanguageId());
        jsonWriter.name("pageUrl");
        this.stringAdapter.toJson(jsonWriter, findArticlesPost.getPageUrl());
        jsonWriter.name("text");
        this.stringAdapter.toJson(jsonWriter, findArticlesPost.getText());
        jsonWriter.name("paging");
        this.pagingAdapter.toJson(jsonWriter, findArticlesPost.getPaging());
        jsonWriter.name("filters");
        this.filtersAdapter.toJson(jsonWriter, findArticlesPost.getFilters());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return AdapterToStringFormatter.format(new StringBuilder(38), "GeneratedJsonAdapter(", "FindArticlesPost", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
