/*
 * Parses and writes SuggestFromContextArticlesPost objects with four required members (languageId,
 * pageUrl, keywords, autosuggest) and one optional member, paging. fromJson collects the values by
 * option index and records in an int mask whether paging was seen. When paging was seen it calls
 * the public constructor directly. Otherwise it looks up a seven-argument constructor once by
 * reflection, caches it and passes the mask to it. toJson always writes all five members in a
 * fixed order.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.GenericAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.belretec.messenger.core.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class SuggestFromContextArticlesPostJsonAdapter extends JsonAdapter {
    /**
     * Option indices follow the order given: 0 languageId, 1 pageUrl, 2 keywords, 3 autosuggest, 4
     * paging.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter serves both languageId and pageUrl.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<FindArticlesPostPaging> pagingAdapter;
    /**
     * Cached reflective constructor, filled on first use. volatile makes a stored value visible to
     * other threads. A race at worst repeats the lookup.
     */
    private volatile Constructor<SuggestFromContextArticlesPost> constructorRef;

    public SuggestFromContextArticlesPostJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("languageId", "pageUrl", "keywords", "autosuggest", "paging");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"languageId\", \"pageUr… \"autosuggest\", \"paging\")");
        this.options = of;
        JsonAdapter<String> adapter = MoshiAdapters.adapter(moshi, String.class, "languageId", "moshi.adapter(String::cl…et(),\n      \"languageId\")");
        this.stringAdapter = adapter;
        JsonAdapter<List<String>> keywordsAdapter = GenericAdapters.adapter(moshi, TypeUtils.newParameterizedType(List.class, String.class), "keywords", "moshi.adapter(Types.newP…ySet(),\n      \"keywords\")");
        this.listOfStringAdapter = keywordsAdapter;
        JsonAdapter<Boolean> autosuggestAdapter = MoshiAdapters.adapter(moshi, Boolean.TYPE, "autosuggest", "moshi.adapter(Boolean::c…t(),\n      \"autosuggest\")");
        this.booleanAdapter = autosuggestAdapter;
        JsonAdapter<FindArticlesPostPaging> findArticlesPostPagingAdapter = MoshiAdapters.adapter(moshi, FindArticlesPostPaging.class, "paging", "moshi.adapter(FindArticl…va, emptySet(), \"paging\")");
        this.pagingAdapter = findArticlesPostPagingAdapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String languageId = null;
            String pageUrl = null;
            List<String> keywords = null;
            Boolean autosuggest = null;
            FindArticlesPostPaging findArticlesPostPaging = null;
            // Cleared bits mark optional properties that were present in the JSON
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // An unmatched name is skipped together with its value.
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    // paging has no null check: a JSON null is accepted and still
                                    // clears the bit, so it takes the direct-constructor path with
                                    // a null paging.
                                    findArticlesPostPaging = this.pagingAdapter.fromJson(jsonReader);
                                    // -17 is ~16, which clears bit 4 to match paging's option
                                    // index. Example: -1 & -17 = -17.
                                    mask &= -17;
                                }
                            } else if ((autosuggest = this.booleanAdapter.fromJson(jsonReader)) == null) {
                                JsonDataException unexpectedNull = JsonUtils.unexpectedNull("autosuggest", "autosuggest", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"autosugg…\", \"autosuggest\", reader)");
                                throw unexpectedNull;
                            }
                        } else if ((keywords = this.listOfStringAdapter.fromJson(jsonReader)) == null) {
                            JsonDataException unexpectedNull = JsonUtils.unexpectedNull("keywords", "keywords", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"keywords\", \"keywords\", reader)");
                            throw unexpectedNull;
                        }
                    } else if ((pageUrl = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = JsonUtils.unexpectedNull("pageUrl", "pageUrl", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((languageId = this.stringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("languageId", "languageId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"language…    \"languageId\", reader)");
                    throw unexpectedNull;
                }
            }
            jsonReader.endObject();
            // Direct path: paging was present. For
            // {"languageId":"en","pageUrl":"/a","keywords":[],"autosuggest":true,"paging":{}} the
            // mask is -17, and the required members are checked in order languageId, pageUrl,
            // keywords, autosuggest.
            if (mask == -17) {
                if (languageId == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("languageId", "languageId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"languag…d\", \"languageId\", reader)");
                    throw missingProperty;
                } else if (pageUrl == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("pageUrl", "pageUrl", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                    throw missingProperty;
                } else if (keywords == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("keywords", "keywords", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"keywords\", \"keywords\", reader)");
                    throw missingProperty;
                } else if (autosuggest != null) {
                    // Unboxing is safe here because autosuggest was just checked for null.
                    return new SuggestFromContextArticlesPost(languageId, pageUrl, keywords, autosuggest.booleanValue(), findArticlesPostPaging);
                } else {
                    JsonDataException missingProperty = JsonUtils.missingProperty("autosuggest", "autosuggest", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"autosug…t\",\n              reader)");
                    throw missingProperty;
                }
            } else {
                // Reflective path, taken whenever paging never appeared and the mask is still -1.
                // It is also taken for an empty object, which then fails on languageId below.
                Constructor<SuggestFromContextArticlesPost> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the five property types, then an int for the mask, then the
                    // marker class. The lookup happens before the required checks, so even a
                    // failing input triggers it once.
                    constructor = SuggestFromContextArticlesPost.class.getDeclaredConstructor(String.class, String.class, List.class, Boolean.TYPE, FindArticlesPostPaging.class, Integer.TYPE, JsonUtils.markerClass);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "SuggestFromContextArticl…his.constructorRef = it }");
                }
                // The seven slots line up with the seven parameter types looked up above.
                Object[] args = new Object[7];
                if (languageId == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("languageId", "languageId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"languag…d\", \"languageId\", reader)");
                    throw missingProperty;
                }
                args[0] = languageId;
                if (pageUrl == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("pageUrl", "pageUrl", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                    throw missingProperty;
                }
                args[1] = pageUrl;
                if (keywords == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("keywords", "keywords", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"keywords\", \"keywords\", reader)");
                    throw missingProperty;
                }
                args[2] = keywords;
                if (autosuggest == null) {
                    JsonDataException missingProperty = JsonUtils.missingProperty("autosuggest", "autosuggest", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"autosug…\", \"autosuggest\", reader)");
                    throw missingProperty;
                }
                args[3] = autosuggest;
                // Always null on this path, since a present paging would have led to the direct
                // path.
                args[4] = findArticlesPostPaging;
                // The mask is passed boxed. On this path its value is -1.
                args[5] = Integer.valueOf(mask);
                // The marker parameter always receives null.
                args[6] = null;
                // Exceptions thrown inside the constructor arrive wrapped in
                // InvocationTargetException and are passed up in that form.
                SuggestFromContextArticlesPost newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // JsonDataException, reader IOExceptions and reflection failures all leave through
            // here unchanged, which is why this fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SuggestFromContextArticlesPost suggestFromContextArticlesPost = (SuggestFromContextArticlesPost) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (suggestFromContextArticlesPost != null) {
            jsonWriter.beginObject();
            jsonWriter.name("languageId");
            this.stringAdapter.toJson(jsonWriter, suggestFromContextArticlesPost.getLanguageId());
            jsonWriter.name("pageUrl");
            this.stringAdapter.toJson(jsonWriter, suggestFromContextArticlesPost.getPageUrl());
            jsonWriter.name("keywords");
            this.listOfStringAdapter.toJson(jsonWriter, suggestFromContextArticlesPost.getKeywords());
            jsonWriter.name("autosuggest");
            // The primitive getter is boxed so that the Boolean adapter can write it.
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(suggestFromContextArticlesPost.getAutosuggest()));
            jsonWriter.name("paging");
            // paging is written even when null, with null handed to its adapter.
            this.pagingAdapter.toJson(jsonWriter, suggestFromContextArticlesPost.getPaging());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 52 is 21 for the prefix, 30 for the type name and 1 for the parenthesis.
        return ToStringHelper.build(new StringBuilder(52), "GeneratedJsonAdapter(", "SuggestFromContextArticlesPost", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // erased cast leaves the thrown object as it was.
        throw (T) thrown;
    }
}
