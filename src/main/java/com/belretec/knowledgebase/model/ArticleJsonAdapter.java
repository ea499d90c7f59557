/*
 * Converts Article to and from a JSON object with seven keys. id, title, lastPublishedAt, slug and
 * pinned are required and non-null, while tags and summary may be absent or null. fromJson
 * collects the values and then builds the Article in one of two ways. When both optional keys were
 * present, it calls the seven-argument constructor. Otherwise it calls, through reflection, a
 * constructor that also takes an int mask recording which optional keys were missing. That
 * constructor is looked up on first need and cached in constructorRef, and every failure leaves
 * fromJson unchanged through sneakyThrow.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.MoshiTypeAdapters;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class ArticleJsonAdapter extends JsonAdapter<Article> {
    /**
     * Caches the mask-taking constructor and is volatile so a value stored by one thread is seen
     * by others. If two threads race on first use, each performs the same lookup and stores a
     * constructor with the same signature.
     */
    private volatile Constructor<Article> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<String>> tagsAdapter;
    /**
     * Serves only the summary key. fromJson never null-checks its result, unlike the required
     * strings read through stringAdapter.
     */
    private final JsonAdapter<String> summaryAdapter;

    public ArticleJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The switch in fromJson depends on these positions: 0 id, 1 title, 2 lastPublishedAt, 3
        // slug, 4 pinned, 5 tags and 6 summary. Mask bits 5 and 6 line up with tags and summary.
        JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "title", "lastPublishedAt", "slug", "pinned", "tags", "summary"});
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"title\", \"lastP…nned\", \"tags\", \"summary\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = JsonAdapters.forClass(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Long> longAdapter = JsonAdapters.forClass(moshi, Long.TYPE, "lastPublishedAt", "moshi.adapter(Long::clas…\n      \"lastPublishedAt\")");
        this.longAdapter = longAdapter;
        JsonAdapter<Boolean> booleanAdapter = JsonAdapters.forClass(moshi, Boolean.TYPE, "pinned", "moshi.adapter(Boolean::c…ptySet(),\n      \"pinned\")");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter<List<String>> tagsAdapter = MoshiTypeAdapters.forType(moshi, Types.newParameterizedType(List.class, String.class), "tags", "moshi.adapter(Types.newP…emptySet(),\n      \"tags\")");
        this.tagsAdapter = tagsAdapter;
        JsonAdapter<String> summaryAdapter = JsonAdapters.forClass(moshi, String.class, "summary", "moshi.adapter(String::cl…   emptySet(), \"summary\")");
        this.summaryAdapter = summaryAdapter;
    }

    @Override
    public Article fromJson(JsonReader jsonReader) {
        // The try covers the whole method because getDeclaredConstructor and newInstance throw
        // checked reflection exceptions, and fromJson declares none. The catch passes every
        // Throwable on unchanged.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Boxed locals start as null so that null can stand for a key not yet seen, which the
            // checks after the loop rely on.
            Long lastPublishedAt = null;
            String id = null;
            String title = null;
            String slug = null;
            Boolean pinned = null;
            List<String> tags = null;
            String summary = null;
            // All bits start set, and a bit is cleared when its optional key is read. Bit 5 (value
            // 32) stands for tags and bit 6 (value 64) for summary.
            int mask = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(jsonReader);
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                            throw exception;
                        }
                        break;
                    case 1:
                        title = this.stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            JsonDataException exception = Util.unexpectedNull("title", "title", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"title\", …tle\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 2:
                        lastPublishedAt = this.longAdapter.fromJson(jsonReader);
                        if (lastPublishedAt == null) {
                            JsonDataException exception = Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"lastPubl…lastPublishedAt\", reader)");
                            throw exception;
                        }
                        break;
                    case 3:
                        slug = this.stringAdapter.fromJson(jsonReader);
                        if (slug == null) {
                            JsonDataException exception = Util.unexpectedNull("slug", "slug", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"slug\", \"slug\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 4:
                        pinned = this.booleanAdapter.fromJson(jsonReader);
                        if (pinned == null) {
                            JsonDataException exception = Util.unexpectedNull("pinned", "pinned", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pinned\",…        \"pinned\", reader)");
                            throw exception;
                        }
                        break;
                    case 5:
                        tags = this.tagsAdapter.fromJson(jsonReader);
                        // -33 is ~32, which clears bit 5. The bit is cleared even when the value
                        // is JSON null, so an explicit null is passed through as null rather than
                        // treated as absent.
                        mask &= -33;
                        break;
                    case 6:
                        summary = this.summaryAdapter.fromJson(jsonReader);
                        // -65 is ~64, which clears bit 6 for summary. An explicit null is handled
                        // the same way as for tags.
                        mask &= -65;
                        break;
                }
            }
            jsonReader.endObject();
            // -97 is ~(32 | 64), which holds only when both tags and summary were read. For
            // example, with tags alone the mask is -33, so this test fails and the reflective path
            // below runs with bit 6 still set for summary.
            if (mask == -97) {
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
                    throw exception;
                } else if (title == null) {
                    JsonDataException exception = Util.missingProperty("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
                    throw exception;
                } else if (lastPublishedAt != null) {
                    long longValue = lastPublishedAt.longValue();
                    if (slug == null) {
                        JsonDataException exception = Util.missingProperty("slug", "slug", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"slug\", \"slug\", reader)");
                        throw exception;
                    } else if (pinned != null) {
                        // The direct constructor takes a primitive long and boolean, so the boxed
                        // values are unwrapped after their null checks.
                        return new Article(id, title, longValue, slug, pinned.booleanValue(), tags, summary);
                    } else {
                        JsonDataException exception = Util.missingProperty("pinned", "pinned", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pinned\", \"pinned\", reader)");
                        throw exception;
                    }
                } else {
                    JsonDataException exception = Util.missingProperty("lastPublishedAt", "lastPublishedAt", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"lastPub…lastPublishedAt\", reader)");
                    throw exception;
                }
            } else {
                // Reads the volatile field once into a local, so the rest of the method uses one
                // consistent value.
                Constructor<Article> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<Article> articleClass = Article.class;
                    Class<String> stringClass = String.class;
                    Class<Long> longClass = Long.TYPE;
                    Class<Boolean> booleanClass = Boolean.TYPE;
                    // The parameter list is the seven field types in order, then an int for the
                    // mask, then Util.DEFAULT_CONSTRUCTOR_MARKER as the last parameter.
                    Constructor<Article> declaredConstructor = articleClass.getDeclaredConstructor(new Class[]{stringClass, stringClass, longClass, stringClass, booleanClass, List.class, stringClass, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "Article::class.java.getD…his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // There are nine slots: the seven field values, the mask at index 7 and a null
                // marker at index 8.
                Object[] args = new Object[9];
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
                    throw exception;
                }
                args[0] = id;
                if (title == null) {
                    JsonDataException exception = Util.missingProperty("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
                    throw exception;
                }
                args[1] = title;
                if (lastPublishedAt == null) {
                    JsonDataException exception = Util.missingProperty("lastPublishedAt", "lastPublishedAt", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"lastPub…t\",\n              reader)");
                    throw exception;
                }
                args[2] = lastPublishedAt;
                if (slug == null) {
                    JsonDataException exception = Util.missingProperty("slug", "slug", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"slug\", \"slug\", reader)");
                    throw exception;
                }
                args[3] = slug;
                if (pinned != null) {
                    args[4] = pinned;
                    // tags and summary may still be null here; the mask at index 7 tells the
                    // constructor which of them were absent.
                    args[5] = tags;
                    args[6] = summary;
                    args[7] = Integer.valueOf(mask);
                    args[8] = null;
                    Article newInstance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                    return newInstance;
                }
                // Reached only when pinned is still null; the other required keys were already
                // checked in order above.
                JsonDataException exception = Util.missingProperty("pinned", "pinned", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pinned\", \"pinned\", reader)");
                throw exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword lets this path end without a return
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Article article) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(article, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, article.getId());
        jsonWriter.name("title");
        this.stringAdapter.toJson(jsonWriter, article.getTitle());
        jsonWriter.name("lastPublishedAt");
        // The primitive getter result is boxed so it can pass through the JsonAdapter<Long>;
        // pinned is boxed the same way below.
        this.longAdapter.toJson(jsonWriter, (Long) Long.valueOf(article.getLastPublishedAt()));
        jsonWriter.name("slug");
        this.stringAdapter.toJson(jsonWriter, article.getSlug());
        jsonWriter.name("pinned");
        this.booleanAdapter.toJson(jsonWriter, (Boolean) Boolean.valueOf(article.getPinned()));
        jsonWriter.name("tags");
        // tags and summary are written even when null; what a null produces depends on the adapter
        // and the writer's settings.
        this.tagsAdapter.toJson(jsonWriter, article.getTags());
        jsonWriter.name("summary");
        this.summaryAdapter.toJson(jsonWriter, article.getSummary());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // 29 is the exact length: 21 for GeneratedJsonAdapter(, 7 for Article and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Article");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the Throwable is thrown as is at run time, whatever its
        // type. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
