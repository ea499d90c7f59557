/*
 * Converts the identify payload, where type is required and name, email and token are optional
 * constructor parameters with defaults. fromJson reads the four keys and records in a bit mask
 * which optional ones actually appeared. When all three did, it calls the plain constructor.
 * Otherwise it calls the Kotlin synthetic defaults constructor through reflection, caching it, so
 * the missing fields take their declared defaults. Every exception leaves fromJson through
 * sneakyThrow, and toJson writes all four keys.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.Strings;

import java.lang.reflect.Constructor;
import java.util.Objects;

public final class WsEventDto_IdentifyMe_PayloadJsonAdapter extends JsonAdapter<WsEventDto.IdentifyMe.Payload> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Serves name, email and token; only these two adapters are created.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Looked up on first need and then reused. Because it is volatile, a constructor stored by one
    * thread is visible to the others.
    */
   private volatile Constructor<WsEventDto.IdentifyMe.Payload> constructorRef;

   public WsEventDto_IdentifyMe_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("type", "name", "email", "token");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"type\", \"name\", \"email\", \"token\")");
      this.options = options;
      JsonAdapter<String> adapter = Adapters.create(moshi, String.class, "type", "moshi.adapter(String::cl…emptySet(),\n      \"type\")");
      this.stringAdapter = adapter;
      adapter = Adapters.create(moshi, String.class, "name", "moshi.adapter(String::cl…      emptySet(), \"name\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public WsEventDto.IdentifyMe.Payload fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String type = null;
         String name = null;
         String email = null;
         String token = null;
         // Bits are cleared for each optional property that was read; -15 means all of them were present
         int mask = -1;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               if (index == 0) {
                  type = this.stringAdapter.fromJson(reader);
                  if (type == null) {
                     JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\", \"type\",\n            reader)");
                     throw exception;
                  }
               } else if (index == 1) {
                  name = this.nullableStringAdapter.fromJson(reader);
                  // Bit 1 (value 2) stands for name, and -3 is ~2, so only that bit is cleared. An
                  // explicit "name": null still clears it, so null is passed instead of the
                  // default.
                  mask &= -3;
               } else if (index == 2) {
                  email = this.nullableStringAdapter.fromJson(reader);
                  // -5 is ~4, clearing bit 2 for email.
                  mask &= -5;
               } else if (index == 3) {
                  token = this.nullableStringAdapter.fromJson(reader);
                  // -9 is ~8, clearing bit 3 for token.
                  mask &= -9;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         if (mask == -15) {
            // type is checked only after the object closes, so a missing type is reported once
            // every key has been read.
            if (type != null) {
               return new WsEventDto.IdentifyMe.Payload(type, name, email, token);
            }

            JsonDataException exception = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
            throw exception;
         } else {
            // For example, {"type":"t","name":"n"} leaves mask = -1 & -3 = -3. Bits 2 and 3 are
            // still set, so email and token take their defaults here.
            Constructor<WsEventDto.IdentifyMe.Payload> constructor = this.constructorRef;
            if (constructor == null) {
               // Kotlin's synthetic constructor takes the four values, then the int mask whose set
               // bits mean "use the default", then a marker parameter that keeps its signature
               // distinct from the ordinary constructor.
               constructor = WsEventDto.IdentifyMe.Payload.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "WsEventDto.IdentifyMe.Pa…his.constructorRef = it }");
            }

            Object[] arguments = new Object[6];
            if (type == null) {
               JsonDataException exception = Util.missingProperty("type", "type", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
               throw exception;
            }

            arguments[0] = type;
            arguments[1] = name;
            arguments[2] = email;
            arguments[3] = token;
            // The mask is passed on unchanged, and the marker slot that follows is always null.
            arguments[4] = mask;
            arguments[5] = null;
            // Any exception thrown by the constructor arrives wrapped in
            // InvocationTargetException, since nothing here unwraps it.
            WsEventDto.IdentifyMe.Payload payload = constructor.newInstance(arguments);
            Intrinsics.checkNotNullExpressionValue(payload, "localConstructor.newInst…torMarker */ null\n      )");
            return payload;
         }
      } catch (Throwable thrown) {
         // Catches everything, including JsonDataException and reflective failures such as
         // NoSuchMethodException, and rethrows the same object without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.IdentifyMe.Payload value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused; nullSafe is needed to write null.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("type");
      this.stringAdapter.toJson(writer, value.getType());
      writer.name("name");
      this.nullableStringAdapter.toJson(writer, value.getName());
      writer.name("email");
      this.nullableStringAdapter.toJson(writer, value.getEmail());
      writer.name("token");
      this.nullableStringAdapter.toJson(writer, value.getToken());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 51 is 21 for the prefix, plus 29 for the type name, plus 1 for the parenthesis.
      return Strings.build(new StringBuilder(51), "GeneratedJsonAdapter(", "WsEventDto.IdentifyMe.Payload", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }

   // Rethrows checked reflection exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter is erased, so no runtime check happens and the original
      // throwable propagates. The declared RuntimeException is never returned; it exists so
      // callers can write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
