/*
 * Parses text in radix 10 or another radix into an Integer or a Long, returning null instead of
 * throwing on empty text, a lone sign, a non-digit or overflow. The int and long parsers follow
 * the same steps: read an optional sign, then fold the digits into a negative accumulator,
 * checking the bounds before each multiply and subtract.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

class StringNumbersKt {
    public static Integer parseIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return parseIntOrNullRadix(str, 10);
    }

    public static final Integer parseIntOrNullRadix(String str, int radix) {
        boolean isNegative;
        int index;
        Intrinsics.checkNotNullParameter(str, "<this>");
        RadixChecks.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        // A first char below '0' must be a sign; chars at or above '0' go straight to the digit
        // loop, which rejects any that are not digits in the radix.
        int firstCompare = Intrinsics.compare(str.charAt(0), 48);
        // Lower bound for a positive result, -Integer.MAX_VALUE; a leading '-' widens it to
        // MIN_VALUE so that "-2147483648" parses.
        int limit = -2147483647;
        if (firstCompare < 0) {
            if (length == 1) {
                return null;
            }
            if (str.charAt(0) == '-') {
                isNegative = true;
                limit = Integer.MIN_VALUE;
                index = 1;
            } else {
                if (str.charAt(0) != '+') {
                    return null;
                }
                isNegative = false;
                index = 1;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        // The result is accumulated as a negative number so that MIN_VALUE fits.
        int result = 0;
        // Equals Integer.MIN_VALUE / 36, a pre-multiply bound that holds for every radix up to 36.
        // The first time result drops below it, the bound is replaced by limit / radix for the
        // actual radix, and a second drop below it means overflow.
        int limitBeforeMul = -59652323;
        while (index < length) {
            int digit = CharDigits.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // Checks that multiplied - digit stays at or above limit without overflowing: for
            // "2147483648", multiplied is -2147483640 and limit + 8 is -2147483639, so it returns
            // null, while "-2147483648" has limit + 8 = -2147483640 and passes.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
        // Negating is safe for positive input because limit kept result at or above -MAX_VALUE;
        // "-128" builds -1, -12, -128 and returns it unchanged.
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long parseLongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return parseLongOrNullRadix(str, 10);
    }

    public static final Long parseLongOrNullRadix(String str, int radix) {
        long digitValue;
        boolean isNegative;
        int index;
        Intrinsics.checkNotNullParameter(str, "<this>");
        RadixChecks.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int firstCompare = Intrinsics.compare(str.charAt(0), 48);
        long limit = -9223372036854775807L;
        if (firstCompare < 0) {
            if (length == 1) {
                return null;
            }
            if (str.charAt(0) == '-') {
                isNegative = true;
                limit = Long.MIN_VALUE;
                index = 1;
            } else {
                if (str.charAt(0) != '+') {
                    return null;
                }
                isNegative = false;
                index = 1;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        // The result is accumulated as a negative number so that MIN_VALUE fits.
        long result = 0;
        // Long.MIN_VALUE / 36, playing the same role as the matching bound in the int parser.
        long limitBeforeMul = -256204778801521550L;
        while (index < length) {
            int digit = CharDigits.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long multiplied = result * radix;
            digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
