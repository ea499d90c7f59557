/*
 * Converts ArticleWithDetailsAllOf objects to and from JSON objects through Moshi. The constructor
 * looks up one adapter per property type from the given Moshi instance, and both directions pass
 * each property value through those adapters. fromJson reads properties in any order and fails on
 * a null adapter result for every property except featuredImageUrl. It then reports the first
 * required property that is missing, or builds the object: through the all-arguments constructor
 * when featuredImageUrl was read, otherwise through a reflective constructor that takes a bitmask
 * and is cached in constructorRef. toJson writes all nine properties in a fixed order.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ClassAdapterLookup;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiUtil;
import com.belretec.messenger.core.StringBuilderUtil;
import com.belretec.messenger.core.TypeAdapterLookup;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

/**
 * Extends the raw JsonAdapter type, so fromJson returns Object and toJson accepts Object, casting
 * it to ArticleWithDetailsAllOf itself.
 */
public final class ArticleWithDetailsAllOfJsonAdapter extends JsonAdapter {
  /**
   * The index of each name (0 body through 8 featuredImageUrl) is what selectName returns, and it
   * must match the case labels in fromJson. Reordering the names without changing the switch would
   * store values in the wrong variables.
   */
  private final JsonReader.Options options;
  private final JsonAdapter<String> stringAdapter;
  /**
   * Shared by createdAt and lastUpdatedAt.
   */
  private final JsonAdapter<Long> longAdapter;
  private final JsonAdapter<BaseCategory> categoryAdapter;
  private final JsonAdapter<ArticleWithDetailsAllOfAuthor> authorAdapter;
  /**
   * Shared by contributors and keywords, since both are List<String>.
   */
  private final JsonAdapter<List<String>> listOfStringAdapter;
  private final JsonAdapter<Integer> intAdapter;
  /**
   * Same String type as stringAdapter, but this is the only adapter whose null result fromJson
   * accepts without throwing.
   */
  private final JsonAdapter<String> nullableStringAdapter;
  /**
   * Filled on the first read that needs the mask constructor. It is volatile so that a constructor
   * stored by one thread is visible to others. Concurrent first reads may each look it up and
   * store an equivalent constructor.
   */
  private volatile Constructor<ArticleWithDetailsAllOf> constructorRef;

  public ArticleWithDetailsAllOfJsonAdapter(Moshi moshi) {
    // Kotlin's intrinsic throws a NullPointerException naming the parameter when moshi is null.
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("body", "createdAt", "lastUpdatedAt", "category", "author", "contributors", "wordCount", "keywords", "featuredImageUrl");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"body\", \"createdAt\",\n…      \"featuredImageUrl\")");
    this.options = names;
    this.stringAdapter = ClassAdapterLookup.adapter(moshi, String.class, "body", "moshi.adapter(String::cl…emptySet(),\n      \"body\")");
    // Long.TYPE is the primitive long class, not java.lang.Long.class.
    this.longAdapter = ClassAdapterLookup.adapter(moshi, Long.TYPE, "createdAt", "moshi.adapter(Long::clas…Set(),\n      \"createdAt\")");
    this.categoryAdapter = ClassAdapterLookup.adapter(moshi, BaseCategory.class, "category", "moshi.adapter(BaseCatego…, emptySet(), \"category\")");
    this.authorAdapter = ClassAdapterLookup.adapter(moshi, ArticleWithDetailsAllOfAuthor.class, "author", "moshi.adapter(ArticleWit…va, emptySet(), \"author\")");
    // Builds the parameterized List<String> type at runtime, because a class literal cannot carry
    // the type argument.
    this.listOfStringAdapter = TypeAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, String.class), "contributors", "moshi.adapter(Types.newP…(),\n      \"contributors\")");
    this.intAdapter = ClassAdapterLookup.adapter(moshi, Integer.TYPE, "wordCount", "moshi.adapter(Int::class… emptySet(), \"wordCount\")");
    this.nullableStringAdapter = ClassAdapterLookup.adapter(moshi, String.class, "featuredImageUrl", "moshi.adapter(String::cl…et(), \"featuredImageUrl\")");
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.buildString(new StringBuilder(45), "GeneratedJsonAdapter(", "ArticleWithDetailsAllOf", ')', "StringBuilder(capacity).…builderAction).toString()");
  }

  @Override
  public final Object fromJson(JsonReader reader) {
    try {
      JsonDataException error;
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Consumes the opening brace. The reader throws if the next token is not the start of an
      // object.
      reader.beginObject();
      // Bit 8 stays set while featuredImageUrl is absent, so its default value is used.
      int mask = -1;
      // Each null means "not seen yet". createdAt, lastUpdatedAt and wordCount are boxed so that
      // an absent value is distinguishable from a real 0.
      String body = null;
      Long createdAt = null;
      Long lastUpdatedAt = null;
      BaseCategory category = null;
      ArticleWithDetailsAllOfAuthor author = null;
      List<String> contributors = null;
      Integer wordCount = null;
      List<String> keywords = null;
      String featuredImageUrl = null;
      while (reader.hasNext()) {
        // Returns the matching index into options, or -1 for an unknown name. A repeated key
        // overwrites the value read earlier.
        switch (reader.selectName(this.options)) {
          case -1:
            // An unknown property is skipped, name and whole value, so extra fields in the input
            // do not cause an error.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            body = this.stringAdapter.fromJson(reader);
            // A JSON value that the adapter reads as null fails here at once. It is not treated as
            // if the property were absent.
            if (body != null) {
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("body", "body", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"body\", \"body\",\n            reader)");
              throw exception;
            }
          case 1:
            Long parsedCreatedAt = this.longAdapter.fromJson(reader);
            if (parsedCreatedAt != null) {
              createdAt = parsedCreatedAt;
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("createdAt", "createdAt", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"createdA…     \"createdAt\", reader)");
              throw exception;
            }
          case 2:
            Long parsedLastUpdatedAt = this.longAdapter.fromJson(reader);
            if (parsedLastUpdatedAt != null) {
              lastUpdatedAt = parsedLastUpdatedAt;
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("lastUpdatedAt", "lastUpdatedAt", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"lastUpda… \"lastUpdatedAt\", reader)");
              throw exception;
            }
          case 3:
            category = this.categoryAdapter.fromJson(reader);
            if (category != null) {
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("category", "category", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"category\", \"category\", reader)");
              throw exception;
            }
          case 4:
            author = this.authorAdapter.fromJson(reader);
            if (author != null) {
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("author", "author", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"author\", \"author\", reader)");
              throw exception;
            }
          case 5:
            // The same list adapter as keywords. An empty array is accepted; only a null result
            // throws.
            contributors = this.listOfStringAdapter.fromJson(reader);
            if (contributors != null) {
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("contributors", "contributors", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"contribu…, \"contributors\", reader)");
              throw exception;
            }
          case 6:
            Integer parsedWordCount = this.intAdapter.fromJson(reader);
            if (parsedWordCount != null) {
              wordCount = parsedWordCount;
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("wordCount", "wordCount", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"wordCoun…     \"wordCount\", reader)");
              throw exception;
            }
          case 7:
            keywords = this.listOfStringAdapter.fromJson(reader);
            if (keywords != null) {
              break;
            } else {
              JsonDataException exception = MoshiUtil.unexpectedNull("keywords", "keywords", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"keywords\", \"keywords\", reader)");
              throw exception;
            }
          case 8:
            featuredImageUrl = this.nullableStringAdapter.fromJson(reader);
            // -257 is the complement of 256, so this clears bit 8 and nothing else. It runs even
            // when the value read is null, so an explicit null counts as supplied and no default
            // replaces it.
            mask &= -257;
            break;
        }
      }
      reader.endObject();
      // If featuredImageUrl was read, mask is -1 & -257 = -257 and every property can go to the
      // plain constructor. Otherwise mask is still -1 and the else branch runs.
      if (mask == -257) {
        // Required properties are checked in declaration order, so only the first missing one is
        // reported.
        if (body == null) {
          JsonDataException exception = MoshiUtil.missingProperty("body", "body", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"body\", \"body\", reader)");
          throw exception;
        } else if (createdAt == null) {
          JsonDataException exception = MoshiUtil.missingProperty("createdAt", "createdAt", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"createdAt\", \"createdAt\", reader)");
          throw exception;
        } else {
          // Unboxing is done only after the null check, which avoids a NullPointerException for an
          // absent createdAt.
          long createdAtValue = createdAt.longValue();
          if (lastUpdatedAt == null) {
            JsonDataException exception = MoshiUtil.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"lastUpd… \"lastUpdatedAt\", reader)");
            throw exception;
          }
          long lastUpdatedAtValue = lastUpdatedAt.longValue();
          if (category == null) {
            JsonDataException exception = MoshiUtil.missingProperty("category", "category", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"category\", \"category\", reader)");
            throw exception;
          } else if (author == null) {
            JsonDataException exception = MoshiUtil.missingProperty("author", "author", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"author\", \"author\", reader)");
            throw exception;
          } else if (contributors == null) {
            JsonDataException exception = MoshiUtil.missingProperty("contributors", "contributors", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"contrib…s\",\n              reader)");
            throw exception;
          } else if (wordCount == null) {
            JsonDataException exception = MoshiUtil.missingProperty("wordCount", "wordCount", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"wordCount\", \"wordCount\", reader)");
            throw exception;
          } else {
            int wordCountValue = wordCount.intValue();
            if (keywords != null) {
              // featuredImageUrl may be null here, if the JSON carried an explicit null.
              return new ArticleWithDetailsAllOf(body, createdAtValue, lastUpdatedAtValue, category, author, contributors, wordCountValue, keywords, featuredImageUrl);
            }
            JsonDataException exception = MoshiUtil.missingProperty("keywords", "keywords", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"keywords\", \"keywords\", reader)");
            throw exception;
          }
        }
      } else {
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        Constructor<ArticleWithDetailsAllOf> constructor = this.constructorRef;
        if (constructor == null) {
          // The parameter list is the nine property types followed by an int mask and the marker
          // type. If the model class declares no such constructor, the NoSuchMethodException
          // reaches the catch below.
          constructor = ArticleWithDetailsAllOf.class.getDeclaredConstructor(String.class, Long.TYPE, Long.TYPE, BaseCategory.class, ArticleWithDetailsAllOfAuthor.class, List.class, Integer.TYPE, List.class, String.class, Integer.TYPE, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "ArticleWithDetailsAllOf:…his.constructorRef = it }");
        }
        // Eleven slots: nine property values, then the mask, then the marker.
        Object[] args = new Object[11];
        // Required properties are still checked here, in the same order as the other branch. The
        // mask only governs featuredImageUrl.
        if (body != null) {
          args[0] = body;
          if (createdAt != null) {
            args[1] = createdAt.longValue();
            if (lastUpdatedAt != null) {
              args[2] = lastUpdatedAt.longValue();
              if (category != null) {
                args[3] = category;
                if (author != null) {
                  args[4] = author;
                  if (contributors != null) {
                    args[5] = contributors;
                    if (wordCount != null) {
                      args[6] = wordCount.intValue();
                      if (keywords != null) {
                        args[7] = keywords;
                        // Always null on this branch, because featuredImageUrl was never read.
                        args[8] = featuredImageUrl;
                        // Always -1 on this branch, since clearing bit 8 sends parsing to the
                        // plain-constructor branch instead.
                        args[9] = mask;
                        // The marker slot is passed as null.
                        args[10] = null;
                        // Reflection wraps exceptions thrown inside the constructor in
                        // InvocationTargetException. That exception reaches the catch below
                        // without being unwrapped.
                        ArticleWithDetailsAllOf instance = constructor.newInstance(args);
                        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                        return instance;
                      }
                      error = MoshiUtil.missingProperty("keywords", "keywords", reader);
                      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"keywords\", \"keywords\", reader)");
                      throw error;
                    }
                    error = MoshiUtil.missingProperty("wordCount", "wordCount", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"wordCount\", \"wordCount\", reader)");
                    throw error;
                  }
                  error = MoshiUtil.missingProperty("contributors", "contributors", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"contrib…, \"contributors\", reader)");
                  throw error;
                }
                error = MoshiUtil.missingProperty("author", "author", reader);
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"author\", \"author\", reader)");
                throw error;
              }
              error = MoshiUtil.missingProperty("category", "category", reader);
              Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"category\", \"category\", reader)");
              throw error;
            }
            error = MoshiUtil.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"lastUpd… \"lastUpdatedAt\", reader)");
            throw error;
          }
          error = MoshiUtil.missingProperty("createdAt", "createdAt", reader);
          Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"createdAt\", \"createdAt\", reader)");
          throw error;
        }
        error = MoshiUtil.missingProperty("body", "body", reader);
        Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"body\", \"body\", reader)");
        throw error;
      }
    } catch (Throwable thrown) {
      // Catches everything, including the JsonDataException thrown above, and rethrows the same
      // object without wrapping it. Callers therefore see the original exception type.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    // The cast comes before the null check. A null passes the cast and is rejected on the next
    // lines, while a value of another type throws ClassCastException.
    ArticleWithDetailsAllOf article = (ArticleWithDetailsAllOf) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Unlike fromJson's result, a null value is refused here instead of being written as JSON
    // null.
    Objects.requireNonNull(article, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Properties are written in a fixed order under the same names that options reads, so output
    // from toJson parses back through fromJson.
    writer.name("body");
    this.stringAdapter.toJson(writer, article.getBody());
    writer.name("createdAt");
    this.longAdapter.toJson(writer, article.getCreatedAt());
    writer.name("lastUpdatedAt");
    this.longAdapter.toJson(writer, article.getLastUpdatedAt());
    writer.name("category");
    this.categoryAdapter.toJson(writer, article.getCategory());
    writer.name("author");
    this.authorAdapter.toJson(writer, article.getAuthor());
    writer.name("contributors");
    this.listOfStringAdapter.toJson(writer, article.getContributors());
    writer.name("wordCount");
    // wordCount goes through the primitive int adapter, just as it is read.
    this.intAdapter.toJson(writer, article.getWordCount());
    writer.name("keywords");
    this.listOfStringAdapter.toJson(writer, article.getKeywords());
    writer.name("featuredImageUrl");
    // featuredImageUrl may be null, and it goes through the adapter that fromJson also lets return
    // null.
    this.nullableStringAdapter.toJson(writer, article.getFeaturedImageUrl());
    writer.endObject();
  }

  // Rethrows checked exceptions from reflection without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates with no
    // checked-exception declaration. The method never returns normally; its RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
