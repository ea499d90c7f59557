/*
 * Converts CategoryWithArticlesArticles to and from a JSON object with two required keys, pageInfo
 * and results. The constructor resolves a PageInfo adapter and a List<Article> adapter from Moshi,
 * the latter through a parameterized type so the element type is known. fromJson collects both
 * values in any key order, fails on null or absent values and then builds the object. toJson
 * writes pageInfo first, then results.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.CollectionAdapters;
import com.belretec.messenger.core.GeneratedAdapterToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.TypeUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CategoryWithArticlesArticlesJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<PageInfo> pageInfoAdapter;

  private final JsonAdapter<List<Article>> resultsAdapter;

  public CategoryWithArticlesArticlesJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indices follow this order: 0 pageInfo, 1 results, and -1 for anything else.
    JsonReader.Options options = JsonReader.Options.of("pageInfo", "results");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"pageInfo\", \"results\")");
    this.options = options;
    this.pageInfoAdapter = AdapterLookup.adapter(moshi, PageInfo.class, "pageInfo",
        "moshi.adapter(PageInfo::\u2026  emptySet(), \"pageInfo\")");
    // The parameterized List<Article> type keeps the element type, which a plain List.class lookup
    // would lose through erasure.
    this.resultsAdapter = CollectionAdapters.adapter(moshi, TypeUtils.newParameterizedType(List.class, Article.class),
        "results", "moshi.adapter(Types.newP\u2026tySet(),\n      \"results\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    PageInfo _pageInfo = null;
    List<Article> _results = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown keys are skipped with their values instead of failing the parse.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A repeated pageInfo key overwrites the earlier value.
          _pageInfo = this.pageInfoAdapter.fromJson(reader);
          if (_pageInfo == null) {
            JsonDataException _exception = JsonUtils.unexpectedNull("pageInfo", "pageInfo", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"pageInfo\u2026      \"pageInfo\", reader)");
            throw _exception;
          }
          break;
        case 1:
          // Only a null result is rejected; the list's size is not checked, so an empty results
          // array gets past this step.
          _results = this.resultsAdapter.fromJson(reader);
          if (_results == null) {
            JsonDataException _exception = JsonUtils.unexpectedNull("results", "results", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"results\"\u2026       \"results\", reader)");
            throw _exception;
          }
          break;
      }
    }
    reader.endObject();
    // pageInfo is checked before results, so when both are missing the error names pageInfo.
    if (_pageInfo == null) {
      JsonDataException _exception = JsonUtils.missingProperty("pageInfo", "pageInfo", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"pageInfo\", \"pageInfo\", reader)");
      throw _exception;
    } else if (_results == null) {
      JsonDataException _exception = JsonUtils.missingProperty("results", "results", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"results\", \"results\", reader)");
      throw _exception;
    } else {
      return new CategoryWithArticlesArticles(_pageInfo, _results);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    CategoryWithArticlesArticles value = (CategoryWithArticlesArticles) object;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null page throws here rather than being written as JSON null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("pageInfo");
    this.pageInfoAdapter.toJson(writer, value.getPageInfo());
    writer.name("results");
    this.resultsAdapter.toJson(writer, value.getResults());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 50 is the length of GeneratedJsonAdapter( plus CategoryWithArticlesArticles plus
    // the closing parenthesis (21 + 28 + 1).
    return GeneratedAdapterToString.build(new StringBuilder(50), "GeneratedJsonAdapter(", "CategoryWithArticlesArticles", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
  }
}
