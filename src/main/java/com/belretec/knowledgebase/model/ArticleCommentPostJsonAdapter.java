/*
 * Converts between ArticleCommentPost instances and JSON objects with the keys articleTitle,
 * pageUrl, text and email. The constructor prepares the key options and two string adapters.
 * fromJson walks the object once, collecting each field in a local and tracking in a bit mask
 * whether email appeared. It then calls either the public four-argument constructor or a
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the four keys in fixed order, and a required field that is absent or null ends in a
 * JsonDataException.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.StringBuilderHelper;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ArticleCommentPostJsonAdapter extends JsonAdapter {

    public ArticleCommentPostJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indexes selectName returns: 0 articleTitle, 1
        // pageUrl, 2 text, 3 email. Reordering them would send values to the wrong case in the
        // switch in fromJson.
        JsonReader.Options options = JsonReader.Options.of("articleTitle", "pageUrl", "text", "email");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"articleTitle\", \"page…\", \"text\",\n      \"email\")");
        this.options = options;

        // One string adapter serves all three required fields; a null coming back from it is
        // rejected by the checks in fromJson.
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "articleTitle", "moshi.adapter(String::cl…(),\n      \"articleTitle\")");

        // email gets its own adapter because it is the only field that fromJson accepts as null.
        this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "email", "moshi.adapter(String::cl…     emptySet(), \"email\")");
    }

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Lazily filled cache of the default-argument constructor. It is volatile so a lookup done on
     * one thread is seen by others; threads racing on the first use at most look it up more than
     * once.
     */
    private volatile Constructor<ArticleCommentPost> constructorRef;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String articleTitle = null;
        String pageUrl = null;
        String text = null;
        String email = null;
        // Bit 3 is cleared once "email" has been read; -9 means no default is needed.
        int mask = -1;
        // A key repeated in the input overwrites the earlier value, since each case simply
        // reassigns its local.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // -1 means the name matches none of the four options, so both name and value are
                // skipped and unknown keys are ignored.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    articleTitle = this.stringAdapter.fromJson(jsonReader);
                    if (articleTitle != null) {
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("articleTitle", "articleTitle", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleT…, \"articleTitle\", reader)");
                        throw exception;
                    }
                case 1:
                    pageUrl = this.stringAdapter.fromJson(jsonReader);
                    if (pageUrl != null) {
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("pageUrl", "pageUrl", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
                        throw exception;
                    }
                case 2:
                    text = this.stringAdapter.fromJson(jsonReader);
                    if (text != null) {
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("text", "text", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"text\", \"text\",\n            reader)");
                        throw exception;
                    }
                case 3:
                    // An explicit JSON null for email is accepted and still clears the bit, so it
                    // yields a null email rather than the constructor's default.
                    email = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -9;
                    break;
            }
        }
        jsonReader.endObject();
        // In this branch email was present, so every argument is known and the plain constructor
        // is used. Required fields are checked in the order articleTitle, pageUrl, text, and only
        // the first missing one is reported.
        if (mask == -9) {
            if (articleTitle == null) {
                JsonDataException exception = Util.missingProperty("articleTitle", "articleTitle", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…e\",\n              reader)");
                throw exception;
            } else if (pageUrl == null) {
                JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                throw exception;
            } else if (text != null) {
                return new ArticleCommentPost(articleTitle, pageUrl, text, email);
            } else {
                JsonDataException exception = Util.missingProperty("text", "text", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"text\", \"text\", reader)");
                throw exception;
            }
        } else {
            // email was absent, so its bit is still set and the default-argument constructor
            // substitutes email's declared default. Example:
            // {"articleTitle":"a","pageUrl":"u","text":"t"} leaves mask at -1 and reaches this
            // branch.
            try {
                Constructor<ArticleCommentPost> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The signature is the four properties plus an int mask and the marker type.
                    // This lookup runs before the required fields are checked, so even input with
                    // a missing field triggers the one-time reflection.
                    localConstructor = ArticleCommentPost.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "ArticleCommentPost::clas…his.constructorRef = it }");
                }
                if (articleTitle == null) {
                    JsonDataException exception = Util.missingProperty("articleTitle", "articleTitle", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…, \"articleTitle\", reader)");
                    throw exception;
                }
                if (pageUrl == null) {
                    JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
                    throw exception;
                }
                if (text == null) {
                    JsonDataException exception = Util.missingProperty("text", "text", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"text\", \"text\", reader)");
                    throw exception;
                }
                // The trailing null fills the marker parameter, and the mask is boxed because
                // reflective calls take Object arguments.
                Object newInstance = localConstructor.newInstance(new Object[]{articleTitle, pageUrl, text, email, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (ArticleCommentPost) newInstance;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value is not written as JSON null but raises NullPointerException, so callers
        // that need null support must wrap this adapter.
        ArticleCommentPost articleCommentPost = (ArticleCommentPost) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (articleCommentPost != null) {
            jsonWriter.beginObject();
            jsonWriter.name("articleTitle");
            this.stringAdapter.toJson(jsonWriter, articleCommentPost.getArticleTitle());
            jsonWriter.name("pageUrl");
            this.stringAdapter.toJson(jsonWriter, articleCommentPost.getPageUrl());
            jsonWriter.name("text");
            this.stringAdapter.toJson(jsonWriter, articleCommentPost.getText());
            jsonWriter.name("email");
            this.nullableStringAdapter.toJson(jsonWriter, articleCommentPost.getEmail());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity 40 equals the combined length of "GeneratedJsonAdapter(",
        // "ArticleCommentPost" and ")" (21 + 18 + 1).
        return StringBuilderHelper.build(new StringBuilder(40), "GeneratedJsonAdapter(", "ArticleCommentPost", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves here without callers
        // declaring it. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
