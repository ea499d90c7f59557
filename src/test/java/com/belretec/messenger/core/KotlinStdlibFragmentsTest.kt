/*
 * Plain JUnit tests, run without Robolectric, that check StringNumbersKt, SteppedCharRange,
 * CollectionArrays and BinaryVersion at their edges: number range limits, radix checks, the last
 * char reached by a step, collections whose size disagrees with their iterator, and counted ints
 * read from a stream. The ints helper builds that stream for BinaryVersion.read.
 */
package com.belretec.messenger.core

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stdlib and kotlin-reflect fragments (L1) whose own rules can go wrong. */
class KotlinStdlibFragmentsTest {

    @Test
    fun stringNumbersParseTheWholeRangeAndRejectEverythingElse() {
        // Both limits parse, with an optional sign; one past either limit, or an overflowing
        // number, gives null instead of wrapping.
        assertEquals(Int.MIN_VALUE, StringNumbersKt.parseIntOrNull("-2147483648"))
        assertEquals(Int.MAX_VALUE, StringNumbersKt.parseIntOrNull("+2147483647"))
        assertNull(StringNumbersKt.parseIntOrNull("2147483648"))
        assertNull(StringNumbersKt.parseIntOrNull("-2147483649"))
        assertNull(StringNumbersKt.parseIntOrNull("99999999999"))
        // An empty string, a sign alone or a trailing letter all give null.
        assertNull(StringNumbersKt.parseIntOrNull(""))
        assertNull(StringNumbersKt.parseIntOrNull("-"))
        assertNull(StringNumbersKt.parseIntOrNull("12a"))
        assertEquals(255, StringNumbersKt.parseIntOrNullRadix("ff", 16))
        assertEquals(Long.MIN_VALUE, StringNumbersKt.parseLongOrNull("-9223372036854775808"))
        assertNull(StringNumbersKt.parseLongOrNull("9223372036854775808"))
        // In base 36, z is 35, so "-z" gives -35.
        assertEquals(-35L, StringNumbersKt.parseLongOrNullRadix("-z", 36))
    }

    @Test(expected = IllegalArgumentException::class)
    fun stringNumbersRejectAnInvalidRadix() {
        // Radixes go up to 36, so 37 throws rather than returning null.
        StringNumbersKt.parseIntOrNullRadix("1", 37)
    }

    @Test
    fun steppedCharRangeEndsOnTheLastCharReachedAndRejectsAZeroStep() {
        val range = SteppedCharRange('a', 'e', 3)
        // From 'a' in steps of 3 come 'a' and 'd'; the next step, 'g', is past 'e', so last is
        // 'd', not 'e'.
        assertEquals('d', range.last)
        assertEquals(listOf('a', 'd'), range.toList())
        assertEquals(listOf('e', 'c', 'a'), SteppedCharRange('e', 'a', -2).toList())
        // A positive step with the start above the end gives an empty range.
        assertEquals(emptyList<Char>(), SteppedCharRange('e', 'a', 1).toList())
        try {
            SteppedCharRange('a', 'e', 0)
            throw AssertionError("step 0 accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun collectionArraysTrustTheIteratorOverSize() {
        // A collection that reports more elements than it yields, and one that reports fewer.
        val shorter = object : AbstractCollection<Any?>() {
            override val size = 5
            override fun iterator() = listOf<Any?>("a", "b").iterator()
        }
        val longer = object : AbstractCollection<Any?>() {
            override val size = 1
            override fun iterator() = listOf<Any?>("a", "b", "c").iterator()
        }
        // The array's length follows what the iterator yields: 2 from the collection claiming 5,
        // and 3 from the one claiming 1.
        assertArrayEquals(arrayOf<Any?>("a", "b"), CollectionArrays.toArray(shorter))
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), CollectionArrays.toArray(longer))

        // A caller's array that is big enough is filled, and a null marks the end of the data.
        val target = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(target, CollectionArrays.toArray(listOf("a", "b"), target))
        // The array of 4 gets "a" and "b", null at index 2, and index 3 keeps its "x".
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), target)
        // An empty collection returns the same shared array on every call.
        assertSame(CollectionArrays.toArray(emptyList<Any>()), CollectionArrays.toArray(emptyList<Any>()))
    }

    @Test
    fun binaryVersionReadsItsCountedIntsAndComparesWithTheCurrentVersion() {
        // The first int is the count, so 3, 1, 0, 7 reads as 1.0.7; 1.0.7 and 1.0.3 are accepted,
        // while 1.1.0 and 2.0.0 are not.
        assertTrue(BinaryVersion.read(ints(3, 1, 0, 7)).isCompatibleWithCurrent())
        assertTrue(BinaryVersion.read(ints(3, 1, 0, 3)).isCompatibleWithCurrent())
        assertFalse(BinaryVersion.read(ints(3, 1, 1, 0)).isCompatibleWithCurrent())
        assertFalse(BinaryVersion.read(ints(3, 2, 0, 0)).isCompatibleWithCurrent())
        // A count of 0 reads no more ints and gives an empty array.
        assertArrayEquals(IntArray(0), BinaryVersion.read(ints(0)).toArray())
    }

    /**
     * DataOutputStream writes each int as four big-endian bytes, the layout BinaryVersion.read
     * reads back.
     */
    private fun ints(vararg values: Int): ByteArrayInputStream {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out -> values.forEach { out.writeInt(it) } }
        return ByteArrayInputStream(bytes.toByteArray())
    }
}
