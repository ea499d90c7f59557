/*
 * Converts ArticleWithDetails objects to and from JSON through Moshi, passing each property to a
 * typed adapter resolved once in the constructor. Writing emits all sixteen properties in a fixed
 * order. Reading matches names by index against the options table and rejects explicit nulls and
 * absences of the thirteen required properties. It also records in an int mask which of the three
 * optional properties (tags, summary, featuredImageUrl) appeared. If all three appeared, the
 * public constructor is called directly; otherwise a reflectively found constructor taking the
 * mask is used and cached in a volatile field.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ClassAdapters;
import com.belretec.messenger.core.StringAppender;
import com.belretec.messenger.core.TypeAdapters;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

/**
 * Raw JsonAdapter, so toJson takes and fromJson returns plain Object; callers must cast to
 * ArticleWithDetails themselves.
 */
public final class ArticleWithDetailsJsonAdapter extends JsonAdapter {
    /**
     * Null until the first read that lacks an optional property; volatile so a constructor stored
     * by one thread is visible to others, which then skip the reflective lookup.
     */
    private volatile Constructor<ArticleWithDetails> constructorCache;
    /**
     * Name order is a contract: selectName returns the position in this list and the switch in
     * fromJson assigns by that number, so tags must stay at index 13 to match both its case and
     * its mask bit; inserting or reordering names means renumbering the cases and the mask
     * constants.
     */
    private final JsonReader.Options options = JsonReader.Options.of("id", "title", "lastPublishedAt", "slug", "pinned", "body", "createdAt", "lastUpdatedAt", "category", "author", "contributors", "wordCount", "keywords", "tags", "summary", "featuredImageUrl");
    private final JsonAdapter<String> stringAdapter;
    /**
     * Resolved for Long.TYPE and shared by lastPublishedAt, createdAt and lastUpdatedAt; values
     * are boxed before toJson and unboxed after fromJson.
     */
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<BaseCategory> categoryAdapter;
    private final JsonAdapter<ArticleWithDetailsAllOfAuthor> authorAdapter;
    /**
     * Shared by contributors and keywords in both directions.
     */
    private final JsonAdapter<List<String>> stringListAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Same List<String> type as stringListAdapter but resolved separately and used only for tags,
     * whose null value fromJson accepts.
     */
    private final JsonAdapter<List<String>> tagsAdapter;
    /**
     * Serves summary and featuredImageUrl; fromJson takes a null from it without error, unlike the
     * required String properties read through stringAdapter.
     */
    private final JsonAdapter<String> textAdapter;

    /**
     * Every adapter is resolved from the given Moshi once here, and each later toJson and fromJson
     * call reuses them; a null moshi fails before any lookup.
     */
    public ArticleWithDetailsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.longAdapter = ClassAdapters.adapter(moshi, Long.TYPE, "lastPublishedAt", "moshi.adapter(Long::clas\u2026\n      \"lastPublishedAt\")");
        this.booleanAdapter = ClassAdapters.adapter(moshi, Boolean.TYPE, "pinned", "moshi.adapter(Boolean::c\u2026ptySet(),\n      \"pinned\")");
        this.categoryAdapter = ClassAdapters.adapter(moshi, BaseCategory.class, "category", "moshi.adapter(BaseCatego\u2026, emptySet(), \"category\")");
        this.authorAdapter = ClassAdapters.adapter(moshi, ArticleWithDetailsAllOfAuthor.class, "author", "moshi.adapter(ArticleWit\u2026va, emptySet(), \"author\")");
        this.stringListAdapter = TypeAdapters.adapter(moshi, Types.newParameterizedType(List.class, String.class), "contributors", "moshi.adapter(Types.newP\u2026(),\n      \"contributors\")");
        this.intAdapter = ClassAdapters.adapter(moshi, Integer.TYPE, "wordCount", "moshi.adapter(Int::class\u2026 emptySet(), \"wordCount\")");
        this.tagsAdapter = TypeAdapters.adapter(moshi, Types.newParameterizedType(List.class, String.class), "tags", "moshi.adapter(Types.newP\u2026emptySet(),\n      \"tags\")");
        this.textAdapter = ClassAdapters.adapter(moshi, String.class, "summary", "moshi.adapter(String::cl\u2026   emptySet(), \"summary\")");
    }

    /**
     * value must be a non-null ArticleWithDetails: null fails with the message below, and another
     * type fails the cast. Primitive getters are boxed with valueOf because the adapters take
     * objects.
     */
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ArticleWithDetails articleWithDetails = (ArticleWithDetails) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(articleWithDetails, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every call writes all sixteen names in the options-table order, the optional ones
        // included whatever their value.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, articleWithDetails.getId());
        writer.name("title");
        this.stringAdapter.toJson(writer, articleWithDetails.getTitle());
        writer.name("lastPublishedAt");
        this.longAdapter.toJson(writer, Long.valueOf(articleWithDetails.getLastPublishedAt()));
        writer.name("slug");
        this.stringAdapter.toJson(writer, articleWithDetails.getSlug());
        writer.name("pinned");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(articleWithDetails.getPinned()));
        writer.name("body");
        this.stringAdapter.toJson(writer, articleWithDetails.getBody());
        writer.name("createdAt");
        this.longAdapter.toJson(writer, Long.valueOf(articleWithDetails.getCreatedAt()));
        writer.name("lastUpdatedAt");
        this.longAdapter.toJson(writer, Long.valueOf(articleWithDetails.getLastUpdatedAt()));
        writer.name("category");
        this.categoryAdapter.toJson(writer, articleWithDetails.getCategory());
        writer.name("author");
        this.authorAdapter.toJson(writer, articleWithDetails.getAuthor());
        writer.name("contributors");
        this.stringListAdapter.toJson(writer, articleWithDetails.getContributors());
        writer.name("wordCount");
        this.intAdapter.toJson(writer, Integer.valueOf(articleWithDetails.getWordCount()));
        writer.name("keywords");
        this.stringListAdapter.toJson(writer, articleWithDetails.getKeywords());
        writer.name("tags");
        this.tagsAdapter.toJson(writer, articleWithDetails.getTags());
        writer.name("summary");
        this.textAdapter.toJson(writer, articleWithDetails.getSummary());
        writer.name("featuredImageUrl");
        this.textAdapter.toJson(writer, articleWithDetails.getFeaturedImageUrl());
        writer.endObject();
    }

    public String toString() {
        // Passes a 40-character buffer, a prefix, the model name and a closing parenthesis to
        // StringAppender.build.
        return StringAppender.build(new StringBuilder(40), "GeneratedJsonAdapter(", "ArticleWithDetails", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    /**
     * Reads one JSON object into an ArticleWithDetails. Input property order does not matter, and
     * a repeated name overwrites the earlier value. Every exception, checked ones such as
     * IOException included, leaves unchanged through rethrowUnchecked although this method
     * declares none.
     */
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits are cleared for optional properties that were present (tags, summary, featuredImageUrl)
            int mask = -1;
            // Required values start as null, so after the loop a null means the name never
            // appeared; explicit JSON nulls for them are rejected inside the switch.
            String id = null;
            String title = null;
            Long lastPublishedAt = null;
            Boolean pinned = null;
            String slug = null;
            Long createdAt = null;
            String body = null;
            Long lastUpdatedAt = null;
            Integer wordCount = null;
            BaseCategory category = null;
            ArticleWithDetailsAllOfAuthor author = null;
            List<String> contributors = null;
            List<String> keywords = null;
            List<String> tags = null;
            String summary = null;
            String featuredImageUrl = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown property: skip its name and value
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // Required property: a JSON null throws unexpectedNull at once, naming the
                    // property and the reader's path, instead of waiting for the missing-property
                    // checks after the loop.
                    case 0:
                        id = (String) this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        title = (String) this.stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                        break;
                    case 2:
                        lastPublishedAt = (Long) this.longAdapter.fromJson(reader);
                        if (lastPublishedAt == null) {
                            throw Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader);
                        }
                        break;
                    case 3:
                        slug = (String) this.stringAdapter.fromJson(reader);
                        if (slug == null) {
                            throw Util.unexpectedNull("slug", "slug", reader);
                        }
                        break;
                    case 4:
                        pinned = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (pinned == null) {
                            throw Util.unexpectedNull("pinned", "pinned", reader);
                        }
                        break;
                    case 5:
                        body = (String) this.stringAdapter.fromJson(reader);
                        if (body == null) {
                            throw Util.unexpectedNull("body", "body", reader);
                        }
                        break;
                    case 6:
                        createdAt = (Long) this.longAdapter.fromJson(reader);
                        if (createdAt == null) {
                            throw Util.unexpectedNull("createdAt", "createdAt", reader);
                        }
                        break;
                    case 7:
                        lastUpdatedAt = (Long) this.longAdapter.fromJson(reader);
                        if (lastUpdatedAt == null) {
                            throw Util.unexpectedNull("lastUpdatedAt", "lastUpdatedAt", reader);
                        }
                        break;
                    case 8:
                        // Same null rejection as the other required cases, written with a
                        // temporary so category is only ever assigned a non-null value.
                        BaseCategory categoryValue = (BaseCategory) this.categoryAdapter.fromJson(reader);
                        if (categoryValue != null) {
                            category = categoryValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("category", "category", reader);
                        }
                    case 9:
                        ArticleWithDetailsAllOfAuthor authorValue = (ArticleWithDetailsAllOfAuthor) this.authorAdapter.fromJson(reader);
                        if (authorValue != null) {
                            author = authorValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("author", "author", reader);
                        }
                    case 10:
                        List<String> contributorsValue = (List) this.stringListAdapter.fromJson(reader);
                        if (contributorsValue != null) {
                            contributors = contributorsValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("contributors", "contributors", reader);
                        }
                    case 11:
                        wordCount = (Integer) this.intAdapter.fromJson(reader);
                        if (wordCount == null) {
                            throw Util.unexpectedNull("wordCount", "wordCount", reader);
                        }
                        break;
                    case 12:
                        // keywords reuses the contributors adapter, so both are read with the same
                        // List<String> adapter instance.
                        List<String> keywordsValue = (List) this.stringListAdapter.fromJson(reader);
                        if (keywordsValue != null) {
                            keywords = keywordsValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("keywords", "keywords", reader);
                        }
                    case 13:
                        tags = (List) this.tagsAdapter.fromJson(reader);
                        // -8193 is every bit set except bit 13, so the AND clears only the tags
                        // bit; it is cleared even when the value read is null, so an explicit null
                        // replaces the model's default with null.
                        mask &= -8193;
                        break;
                    case 14:
                        summary = (String) this.textAdapter.fromJson(reader);
                        // -16385 is every bit set except bit 14, the summary bit.
                        mask &= -16385;
                        break;
                    case 15:
                        featuredImageUrl = (String) this.textAdapter.fromJson(reader);
                        // -32769 is every bit set except bit 15, the featuredImageUrl bit.
                        mask &= -32769;
                        break;
                    default:
                        break;
                }
            }
            // Consumes the closing brace; the loop ends only when hasNext reports no more names.
            reader.endObject();
            // All optional properties present: the primary constructor can be used directly
            if (mask == -57345) {
                // Required properties are checked in declaration order, so when several are absent
                // the error names the first; missing both title and slug reports title.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                } else if (lastPublishedAt == null) {
                    throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
                } else {
                    // Each wrapper is unboxed only after its own null check has passed.
                    long lastPublishedAtValue = lastPublishedAt.longValue();
                    if (slug == null) {
                        throw Util.missingProperty("slug", "slug", reader);
                    } else if (pinned == null) {
                        throw Util.missingProperty("pinned", "pinned", reader);
                    } else {
                        boolean booleanValue = pinned.booleanValue();
                        if (body == null) {
                            throw Util.missingProperty("body", "body", reader);
                        } else if (createdAt == null) {
                            throw Util.missingProperty("createdAt", "createdAt", reader);
                        } else {
                            long longValue = createdAt.longValue();
                            if (lastUpdatedAt == null) {
                                throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader);
                            } else if (category == null) {
                                throw Util.missingProperty("category", "category", reader);
                            } else if (author == null) {
                                throw Util.missingProperty("author", "author", reader);
                            } else if (contributors == null) {
                                throw Util.missingProperty("contributors", "contributors", reader);
                            } else if (wordCount == null) {
                                throw Util.missingProperty("wordCount", "wordCount", reader);
                            } else if (keywords == null) {
                                throw Util.missingProperty("keywords", "keywords", reader);
                            } else {
                                // tags, summary and featuredImageUrl go in as read, each possibly
                                // null when the input held an explicit null.
                                ArticleWithDetails articleWithDetails = new ArticleWithDetails(id, title, lastPublishedAtValue, slug, booleanValue, body, longValue, lastUpdatedAt.longValue(), category, author, contributors, wordCount.intValue(), keywords, tags, summary, featuredImageUrl);
                                return articleWithDetails;
                            }
                        }
                    }
                }
            } else {
                // Some optional properties missing: use the synthetic defaults constructor with the mask
                Constructor<ArticleWithDetails> constructor = this.constructorCache;
                // getDeclaredConstructor asks for the sixteen property types followed by an int
                // mask and the marker class; if no such constructor exists it throws
                // NoSuchMethodException, which the catch below passes on.
                if (constructor == null) {
                    Class<ArticleWithDetails> cls = ArticleWithDetails.class;
                    constructor = cls.getDeclaredConstructor(String.class, String.class, Long.TYPE, String.class, Boolean.TYPE, String.class, Long.TYPE, Long.TYPE, BaseCategory.class, ArticleWithDetailsAllOfAuthor.class, List.class, Integer.TYPE, List.class, List.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ArticleWithDetails::clas\u2026his.constructorRef = it }");
                }
                // Eighteen slots: the sixteen properties in constructor order, then the mask at
                // index 16 and the marker at index 17.
                Object[] arguments = new Object[18];
                // The nested checks fill the array in parameter order and stop at the first absent
                // required property, so errors match the order of the other branch.
                if (id != null) {
                    arguments[0] = id;
                    if (title != null) {
                        arguments[1] = title;
                        if (lastPublishedAt != null) {
                            // Primitive parameters go in as wrappers; reflection unboxes them into
                            // the long, boolean and int slots.
                            arguments[2] = Long.valueOf(lastPublishedAt.longValue());
                            if (slug != null) {
                                arguments[3] = slug;
                                if (pinned != null) {
                                    arguments[4] = Boolean.valueOf(pinned.booleanValue());
                                    if (body != null) {
                                        arguments[5] = body;
                                        if (createdAt != null) {
                                            arguments[6] = Long.valueOf(createdAt.longValue());
                                            if (lastUpdatedAt != null) {
                                                arguments[7] = Long.valueOf(lastUpdatedAt.longValue());
                                                if (category != null) {
                                                    arguments[8] = category;
                                                    if (author != null) {
                                                        arguments[9] = author;
                                                        if (contributors != null) {
                                                            arguments[10] = contributors;
                                                            // wordCount is tested inline rather than by nesting,
                                                            // but an absence gives the same missingProperty
                                                            // error.
                                                            if (wordCount == null) {
                                                                throw Util.missingProperty("wordCount", "wordCount", reader);
                                                            }
                                                            arguments[11] = Integer.valueOf(wordCount.intValue());
                                                            if (keywords != null) {
                                                                arguments[12] = keywords;
                                                                arguments[13] = tags;
                                                                arguments[14] = summary;
                                                                arguments[15] = featuredImageUrl;
                                                                // The mask keeps bits set for optional properties
                                                                // that never appeared; if only tags was read it is
                                                                // -8193, leaving bits 14 and 15 set so summary and
                                                                // featuredImageUrl take the model's defaults.
                                                                arguments[16] = Integer.valueOf(mask);
                                                                // The marker argument is null; its parameter type is
                                                                // what distinguishes this constructor from the
                                                                // public one.
                                                                arguments[17] = null;
                                                                // newInstance may throw InstantiationException,
                                                                // IllegalAccessException or
                                                                // InvocationTargetException, the last wrapping
                                                                // anything thrown by the model's constructor; all of
                                                                // them leave through the catch below.
                                                                ArticleWithDetails result = constructor.newInstance(arguments);
                                                                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                                                                return result;
                                                            }
                                                            throw Util.missingProperty("keywords", "keywords", reader);
                                                        }
                                                        throw Util.missingProperty("contributors", "contributors", reader);
                                                    }
                                                    throw Util.missingProperty("author", "author", reader);
                                                }
                                                throw Util.missingProperty("category", "category", reader);
                                            }
                                            throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader);
                                        }
                                        throw Util.missingProperty("createdAt", "createdAt", reader);
                                    }
                                    throw Util.missingProperty("body", "body", reader);
                                }
                                throw Util.missingProperty("pinned", "pinned", reader);
                            }
                            throw Util.missingProperty("slug", "slug", reader);
                        }
                        throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
                    }
                    throw Util.missingProperty("title", "title", reader);
                }
                throw Util.missingProperty("id", "id", reader);
            }
        } catch (Throwable throwable) {
            // Rethrows whatever was caught unchanged, missing-property and unexpected-null errors
            // included; the throw keyword only satisfies the compiler, since rethrowUnchecked
            // never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at run time,
        // so the original throwable is thrown as-is without wrapping; the RuntimeException return
        // type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
