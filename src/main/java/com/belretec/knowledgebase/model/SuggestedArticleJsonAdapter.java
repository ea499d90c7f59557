/*
 * Converts between JSON objects and SuggestedArticle values with Moshi, reading the keys id,
 * title, lastPublishedAt, slug, pinned, category, tags and highlights. The constructor resolves
 * one delegate adapter per value type, and fromJson and toJson reuse those adapters on every call.
 * Reading collects each key into a nullable local, rejects explicit nulls and absences for the six
 * required keys, and tracks the two optional keys in a bit mask. When both optional keys appeared
 * the public constructor is called directly; otherwise a reflected constructor that takes the mask
 * is used, cached in a volatile field shared by all calls.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.belretec.messenger.core.ClassAdapterLookup;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderJoiner;
import com.belretec.messenger.core.TypeAdapterLookup;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class SuggestedArticleJsonAdapter extends JsonAdapter<SuggestedArticle> {
   /**
    * Filled on first use by the reflection path of fromJson; volatile so a constructor stored by
    * one thread is seen by others, and concurrent first calls can each look it up and store it.
    */
   private volatile Constructor<SuggestedArticle> constructorRef;
   private final JsonAdapter<BaseCategory> categoryAdapter;
   private final JsonAdapter<SuggestedArticleAllOfHighlights> highlightsAdapter;
   private final JsonAdapter<Long> longAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<List<String>> tagsAdapter;

   public SuggestedArticleJsonAdapter(Moshi moshi) {
      super();
      // The order of names fixes the indexes selectName returns: 0 for id through 7 for
      // highlights, matching the switch cases in fromJson.
      JsonReader.Options names = JsonReader.Options.of("id", "title", "lastPublishedAt", "slug", "pinned", "category", "tags", "highlights");
      this.options = names;
      this.stringAdapter = ClassAdapterLookup.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
      this.longAdapter = ClassAdapterLookup.adapter(moshi, long.class, "lastPublishedAt", "moshi.adapter(Long::clas\u2026\n      \"lastPublishedAt\")");
      this.booleanAdapter = ClassAdapterLookup.adapter(moshi, boolean.class, "pinned", "moshi.adapter(Boolean::c\u2026ptySet(),\n      \"pinned\")");
      this.categoryAdapter = ClassAdapterLookup.adapter(moshi, BaseCategory.class, "category", "moshi.adapter(BaseCatego\u2026, emptySet(), \"category\")");
      // A parameterized List<String> type is built because a plain class literal cannot carry the
      // element type.
      this.tagsAdapter = TypeAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, String.class), "tags", "moshi.adapter(Types.newP\u2026emptySet(),\n      \"tags\")");
      this.highlightsAdapter = ClassAdapterLookup.adapter(moshi, SuggestedArticleAllOfHighlights.class, "highlights", "moshi.adapter(SuggestedA\u2026emptySet(), \"highlights\")");
   }

   @Override
   public final SuggestedArticle fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each cleared bit marks an optional property (tags, highlights) that was present
         int mask = -1;
         Long lastPublishedAt = null;
         String id = null;
         String title = null;
         Boolean pinned = null;
         String slug = null;
         BaseCategory category = null;
         List<String> tags = null;
         SuggestedArticleAllOfHighlights highlights = null;
         while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            switch (reader.selectName(this.options)) {
            case -1:
               // selectName does not consume an unmatched name, so both the name and its value are
               // skipped here.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A required key present with an explicit JSON null fails at once with
               // unexpectedNull; a key that is simply absent is reported after the loop as
               // missingProperty.
               id = this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }
               break;
            case 1:
               title = this.stringAdapter.fromJson(reader);
               if (title == null) {
                  JsonDataException error = Util.unexpectedNull("title", "title", reader);
                  throw error;
               }
               break;
            case 2:
               lastPublishedAt = this.longAdapter.fromJson(reader);
               if (lastPublishedAt == null) {
                  JsonDataException error = Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader);
                  throw error;
               }
               break;
            case 3:
               slug = this.stringAdapter.fromJson(reader);
               if (slug == null) {
                  JsonDataException error = Util.unexpectedNull("slug", "slug", reader);
                  throw error;
               }
               break;
            case 4:
               pinned = this.booleanAdapter.fromJson(reader);
               if (pinned == null) {
                  JsonDataException error = Util.unexpectedNull("pinned", "pinned", reader);
                  throw error;
               }
               break;
            case 5:
               category = this.categoryAdapter.fromJson(reader);
               if (category == null) {
                  JsonDataException error = Util.unexpectedNull("category", "category", reader);
                  throw error;
               }
               break;
            case 6:
               tags = this.tagsAdapter.fromJson(reader);
               // -65 is every bit except 64, so this clears bit 6, the position of tags in the
               // constructor's parameters. An explicit JSON null still clears the bit, so null
               // rather than a default is passed.
               mask &= -65;
               break;
            case 7:
               highlights = this.highlightsAdapter.fromJson(reader);
               // -129 clears bit 7 (value 128), the position of highlights.
               mask &= -129;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         // -193 is -1 with both 64 and 128 cleared, reached only when tags and highlights both
         // appeared; with only tags present the mask stays at -65 and the reflection path runs.
         if (mask == -193) {
            // Required properties are checked in parameter order, so the first absent one in that
            // order is the one reported.
            if (id == null) {
               JsonDataException error = Util.missingProperty("id", "id", reader);
               throw error;
            }

            if (title == null) {
               JsonDataException error = Util.missingProperty("title", "title", reader);
               throw error;
            }

            if (lastPublishedAt == null) {
               JsonDataException error = Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
               throw error;
            }

            long lastPublishedAtValue = lastPublishedAt.longValue();
            if (slug == null) {
               JsonDataException error = Util.missingProperty("slug", "slug", reader);
               throw error;
            }

            if (pinned != null) {
               boolean pinnedValue = pinned.booleanValue();
               if (category != null) {
                  return new SuggestedArticle(id, title, lastPublishedAtValue, slug, pinnedValue, category, tags, highlights);
               } else {
                  JsonDataException error = Util.missingProperty("category", "category", reader);
                  throw error;
               }
            } else {
               JsonDataException error = Util.missingProperty("pinned", "pinned", reader);
               throw error;
            }
         } else {
            Constructor<SuggestedArticle> constructor = this.constructorRef;
            if (constructor == null) {
               // The extra int receives the mask and the marker type selects the Kotlin
               // default-arguments constructor; a set bit at a parameter's position makes that
               // parameter take its declared default.
               constructor = SuggestedArticle.class.getDeclaredConstructor(String.class, String.class, Long.TYPE, String.class, Boolean.TYPE, BaseCategory.class, List.class, SuggestedArticleAllOfHighlights.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            // Ten slots: eight properties, the mask at index 8 and a null marker at index 9.
            Object[] args = new Object[10];
            if (id == null) {
               JsonDataException error = Util.missingProperty("id", "id", reader);
               throw error;
            }

            args[0] = id;
            if (title == null) {
               JsonDataException error = Util.missingProperty("title", "title", reader);
               throw error;
            }

            args[1] = title;
            if (lastPublishedAt == null) {
               JsonDataException error = Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
               throw error;
            }

            args[2] = lastPublishedAt.longValue();
            if (slug == null) {
               JsonDataException error = Util.missingProperty("slug", "slug", reader);
               throw error;
            }

            args[3] = slug;
            if (pinned == null) {
               JsonDataException error = Util.missingProperty("pinned", "pinned", reader);
               throw error;
            }

            args[4] = pinned.booleanValue();
            if (category != null) {
               args[5] = category;
               args[6] = tags;
               args[7] = highlights;
               // With tags absent and highlights present the mask is -129, so bit 6 still set
               // makes the constructor default tags while the read highlights value is used.
               args[8] = mask;
               args[9] = null;
               Object instance = constructor.newInstance(args);
               return (SuggestedArticle) instance;
            } else {
               JsonDataException error = Util.missingProperty("category", "category", reader);
               throw error;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, including the JsonDataException thrown above and reflection exceptions
         // from getDeclaredConstructor or newInstance, is rethrown as is; sneakyThrow lets checked
         // ones escape although fromJson declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SuggestedArticle suggestedArticle) throws IOException {
      // A null value is rejected rather than written as JSON null; wrapping the adapter with
      // nullSafe() handles nullable values.
      if (suggestedArticle != null) {
         // All eight keys are written in a fixed order on every call, and tags and highlights are
         // handed to their adapters even when null.
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, suggestedArticle.getId());
         writer.name("title");
         this.stringAdapter.toJson(writer, suggestedArticle.getTitle());
         writer.name("lastPublishedAt");
         this.longAdapter.toJson(writer, suggestedArticle.getLastPublishedAt());
         writer.name("slug");
         this.stringAdapter.toJson(writer, suggestedArticle.getSlug());
         writer.name("pinned");
         this.booleanAdapter.toJson(writer, suggestedArticle.getPinned());
         writer.name("category");
         this.categoryAdapter.toJson(writer, suggestedArticle.getCategory());
         writer.name("tags");
         this.tagsAdapter.toJson(writer, suggestedArticle.getTags());
         writer.name("highlights");
         this.highlightsAdapter.toJson(writer, suggestedArticle.getHighlights());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // The capacity 38 is the 21-character prefix plus the 16-character class name plus the
      // closing parenthesis.
      return StringBuilderJoiner.join(new StringBuilder(38), "GeneratedJsonAdapter(", "SuggestedArticle", ')',
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }

   // Rethrows checked reflection exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to the type parameter is erased, so the original Throwable is thrown
      // unchanged and no value is ever returned.
      throw (T) thrown;
   }
}
