package com.belretec.messenger.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a model's property, as the model generator writes it. The generated adapters
 * hold the names themselves, so no library reads this one; where Moshi reads the name (an enum
 * constant whose JSON name differs) the code uses {@link com.squareup.moshi.Json}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface o22 {
    String name();
}
