/*
 * Converts between a JSON object with members "slug" and "featuredImageUrl" and a CategoryAllOf.
 * Reading requires slug, while featuredImageUrl may be absent or null, and a bit mask records
 * whether featuredImageUrl was seen. When it was seen, the two-argument constructor is called
 * directly. When it was not, a four-parameter constructor is found by reflection, cached in
 * constructorRef, and given the mask. Writing always emits both members.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterNames;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class CategoryAllOfJsonAdapter extends JsonAdapter {
   /**
    * Volatile so that a constructor cached by one thread is seen by the others; two threads may
    * both look it up on first use, and the later write simply replaces the earlier one.
    */
   private volatile Constructor<CategoryAllOf> constructorRef;
   private final JsonReader.Options options;
   private final JsonAdapter<String> slugAdapter;
   private final JsonAdapter<String> featuredImageUrlAdapter;

   public CategoryAllOfJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options jsonOptions = JsonReader.Options.of("slug", "featuredImageUrl");
      Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"slug\", \"featuredImageUrl\")");
      this.options = jsonOptions;
      JsonAdapter<String> jsonCodec = AdapterLookup.adapter(moshi, String.class, "slug", "moshi.adapter(String::cl\u2026emptySet(),\n      \"slug\")");
      this.slugAdapter = jsonCodec;
      jsonCodec = AdapterLookup.adapter(moshi, String.class, "featuredImageUrl", "moshi.adapter(String::cl\u2026et(), \"featuredImageUrl\")");
      this.featuredImageUrlAdapter = jsonCodec;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bit mask of constructor parameters left at their defaults; bit 1 is featuredImageUrl.
         int mask = -1;

         String slug = null;
         String featuredImageUrl = null;
         while(reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if(selectName == -1) {
               reader.skipName();
               reader.skipValue();
            } else if(selectName != 0) {
               if(selectName == 1) {
                  // There is no null check here: an explicit "featuredImageUrl":null is taken as a
                  // real value and still clears the bit.
                  featuredImageUrl = this.featuredImageUrlAdapter.fromJson(reader);
                  // -3 has all bits set except bit 1, so this AND clears that bit, and the mask
                  // goes from -1 to -3.
                  mask &= -3;
               }
            } else if((slug = this.slugAdapter.fromJson(reader)) == null) {
               JsonDataException unexpectedNull = Util.unexpectedNull("slug", "slug", reader);
               Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"slug\", \"slug\",\n            reader)");
               throw unexpectedNull;
            }
         }

         reader.endObject();
         // -3 means featuredImageUrl was read, so the direct constructor is enough;
         // {"slug":"a","featuredImageUrl":null} ends here with new CategoryAllOf("a", null).
         if(mask == -3) {
            // Slug is checked only after the whole object is read, so its position in the JSON
            // does not matter.
            if(slug == null) {
               JsonDataException missingProperty = Util.missingProperty("slug", "slug", reader);
               Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"slug\", \"slug\", reader)");
               throw missingProperty;
            } else {
               return new CategoryAllOf(slug, featuredImageUrl);
            }
         } else {
            // The mask is still -1 here because featuredImageUrl never appeared, as in
            // {"slug":"a"}, so the reflective constructor is used.
            Constructor<CategoryAllOf> constructor = this.constructorRef;
            if(constructor == null) {
               // The lookup needs the exact parameter list String, String, int, Util.DEFAULT_CONSTRUCTOR_MARKER. A mismatch
               // throws NoSuchMethodException, which the catch passes on unchanged.
               constructor = CategoryAllOf.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "CategoryAllOf::class.jav\u2026his.constructorRef = it }");
            }

            Object[] args = new Object[4];
            // The slug check is repeated because this branch bypasses the one above; a missing
            // slug fails before the constructor is invoked.
            if(slug == null) {
               JsonDataException missingProperty2 = Util.missingProperty("slug", "slug", reader);
               Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"slug\", \"slug\", reader)");
               throw missingProperty2;
            } else {
               // For {"slug":"a"} the arguments become "a", null, -1 and a null marker, with bit 1
               // still set to mark featuredImageUrl as not supplied.
               args[0] = slug;
               args[1] = featuredImageUrl;
               args[2] = mask;
               args[3] = null;
               // Reflection errors, and anything the constructor throws (which newInstance wraps),
               // leave through the catch below.
               Object obj = constructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(obj, "localConstructor.newInst\u2026torMarker */ null\n      )");
               return (CategoryAllOf)obj;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, including the JsonDataException from the missing-field checks, leaves unchanged. The
         // throw keyword is there only for flow analysis, since rethrow never returns normally.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      CategoryAllOf value_ = (CategoryAllOf) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("slug");
      this.slugAdapter.toJson(writer, value_.getSlug());
      writer.name("featuredImageUrl");
      this.featuredImageUrlAdapter.toJson(writer, value_.getFeaturedImageUrl());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 35 is the 21 characters of the prefix, the 13 of the class name and one for the
      // closing parenthesis.
      return GeneratedAdapterNames.format(new StringBuilder(35), "GeneratedJsonAdapter(", "CategoryAllOf", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at run time, so the original throwable is thrown as it
      // is, whether checked or not.
      throw (T) thrown;
   }
}
