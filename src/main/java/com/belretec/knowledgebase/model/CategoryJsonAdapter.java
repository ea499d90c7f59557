/*
 * Converts Category objects to and from JSON objects with the keys id, title, slug and
 * featuredImageUrl. The constructor builds the key options and two String adapters once. fromJson
 * reads the keys in any order into locals and records in a bit mask whether featuredImageUrl was
 * seen. It then builds the Category either directly or through a reflective constructor that fills
 * defaults. toJson writes the four keys back in a fixed order from the getters, and the cached
 * constructor is the only field that changes after construction.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class CategoryJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  /**
   * Used for id, title and slug, whose null results fromJson turns into errors.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Used only for featuredImageUrl, the one key whose null value is kept rather than rejected.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Set on the first fromJson call that needs the defaults constructor and reused afterwards;
   * volatile so a reference stored by one thread is visible to others.
   */
  private volatile Constructor<Category> constructorRef;

  public CategoryJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // This key order fixes the indices selectName returns in fromJson: 0 id, 1 title, 2 slug, 3
    // featuredImageUrl.
    JsonReader.Options options = JsonReader.Options.of("id", "title", "slug",
        "featuredImageUrl");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"title\", \"slug\"\u2026      \"featuredImageUrl\")");
    this.options = options;
    this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "id",
        "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
    this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "featuredImageUrl",
        "moshi.adapter(String::cl\u2026et(), \"featuredImageUrl\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Starts with every bit set; while bit 3 (value 8) stays set, featuredImageUrl has not been
      // read.
      int _mask = -1;
      String ___id = null;
      String __title = null;
      String __slug = null;
      String __featuredImageUrl = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown keys are skipped, name and value, so extra fields in the payload do not fail
            // parsing.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A repeated key overwrites the earlier value; an explicit JSON null throws here,
            // while an absent key is only caught after the object ends.
            ___id = this.stringAdapter.fromJson(reader);
            if (___id == null) {
              JsonDataException _exception = JsonUtils.unexpectedNull("id", "id",
                  reader);
              Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"id\", \"id\", reader)");
              throw _exception;
            }
            break;
          case 1:
            __title = this.stringAdapter.fromJson(reader);
            if (__title == null) {
              JsonDataException _exception = JsonUtils.unexpectedNull("title",
                  "title", reader);
              Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
              throw _exception;
            }
            break;
          case 2:
            __slug = this.stringAdapter.fromJson(reader);
            if (__slug == null) {
              JsonDataException _exception = JsonUtils.unexpectedNull("slug",
                  "slug", reader);
              Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"slug\", \"slug\",\n            reader)");
              throw _exception;
            }
            break;
          case 3:
            // Even an explicit null counts as given, so null reaches the constructor and no
            // default is applied.
            __featuredImageUrl = this.nullableStringAdapter.fromJson(reader);
            // featuredImageUrl was given, so its default is not needed
            _mask &= -9;
            break;
        }
      }
      reader.endObject();
      Category category;
      // Worked case: with featuredImageUrl present, -1 & -9 = -9 and the plain four-argument
      // constructor runs; if it was absent the mask stays -1 and the branch below is taken.
      if (_mask == -9) {
        // Required keys are checked in the order id, title, slug, so only the first missing one is
        // reported.
        if (___id == null) {
          JsonDataException _exception = JsonUtils.missingProperty("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"id\", \"id\", reader)");
          throw _exception;
        } else if (__title == null) {
          JsonDataException _exception = JsonUtils.missingProperty("title", "title", reader);
          Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"title\", \"title\", reader)");
          throw _exception;
        } else if (__slug == null) {
          JsonDataException _exception = JsonUtils.missingProperty("slug", "slug", reader);
          Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"slug\", \"slug\", reader)");
          throw _exception;
        } else {
          category = new Category(___id, __title, __slug, __featuredImageUrl);
        }
      } else {
        // Some defaulted parameters are missing: use the synthetic defaults constructor
        Constructor<Category> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Parameters are the four fields, the int mask and a marker type; this lookup throws if
          // Category declares no such constructor.
          localConstructor = Category.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, int.class, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Category::class.java.get\u2026his.constructorRef = it }");
        }
        // Six slots match the six parameters: four fields, the mask, then null for the marker.
        Object[] values = new Object[6];
        if (___id == null) {
          JsonDataException _exception = JsonUtils.missingProperty("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"id\", \"id\", reader)");
          throw _exception;
        } else {
          values[0] = ___id;
          if (__title == null) {
            JsonDataException _exception = JsonUtils.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"title\", \"title\", reader)");
            throw _exception;
          } else {
            values[1] = __title;
            if (__slug == null) {
              JsonDataException _exception = JsonUtils.missingProperty("slug", "slug", reader);
              Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"slug\", \"slug\", reader)");
              throw _exception;
            }
            values[2] = __slug;
            values[3] = __featuredImageUrl;
            // The mask is passed unchanged; on this path it is still -1, so bit 3 for
            // featuredImageUrl is set.
            values[4] = _mask;
            values[5] = null;
            // Exceptions thrown inside the Category constructor arrive here wrapped in
            // InvocationTargetException.
            Object instance = localConstructor.newInstance(values);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            category = (Category) instance;
          }
        }
      }
      return category;
    } catch (Throwable thrown) {
      // Checked exceptions from the reader and from reflection are rethrown unchanged through
      // sneakyThrow, since this fromJson declares none.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    Category value = (Category) object;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Category fails here rather than being written as JSON null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.stringAdapter.toJson(writer, value.getId());
    writer.name("title");
    this.stringAdapter.toJson(writer, value.getTitle());
    writer.name("slug");
    this.stringAdapter.toJson(writer, value.getSlug());
    // The name is written even when the value is null; the value goes through the adapter that
    // accepts null.
    writer.name("featuredImageUrl");
    this.nullableStringAdapter.toJson(writer, value.getFeaturedImageUrl());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 30 is the length of GeneratedJsonAdapter( plus Category plus the closing
    // parenthesis (21 + 8 + 1).
    return GeneratedAdapterToString.build(new StringBuilder(30), "GeneratedJsonAdapter(", "Category", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates as is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
