/*
 * Shared one-argument function that formats a number's low byte as two lowercase hex digits.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    HexByteFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        byte byteHex = ((Number) obj).byteValue();
        // %02x on a Byte prints its unsigned value padded to two digits, so -1 gives "ff" and 10
        // gives "0a".
        String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteHex)}, 1));
        Intrinsics.checkNotNullExpressionValue(hex, "format(this, *args)");
        return hex;
    }
}
