/*
 * Copies a collection into an array by following its iterator rather than trusting size. When the
 * iterator yields more elements than size reported, the array grows; when it yields fewer, the
 * result is trimmed. The second overload writes into the caller's array when it is large enough
 * and marks the end with a null.
 */
package com.belretec.messenger.core

import java.util.Arrays

object CollectionArrays {
    /**
     * Growth stops at this bound, and reaching it throws OutOfMemoryError.
     */
    private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

    /**
     * Shared zero-length result, so every empty input gets the same instance.
     */
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }
        var answer = arrayOfNulls<Any>(size)
        var index = 0
        while (true) {
            answer[index] = it.next()
            index += 1
            // Example: a full array of 10 with more elements to come grows to (30 + 1) ushr 1 =
            // 15.
            if (index >= answer.size) {
                if (!it.hasNext()) {
                    return answer
                }
                // grow by half; once that overflows, fall back to the largest allowed size
                var newSize = ((index * 3) + 1) ushr 1
                // For a large enough index, index * 3 overflows Int and newSize is no longer above
                // index, so the bound is used instead.
                if (newSize <= index) {
                    if (index >= MAX_ARRAY_SIZE) {
                        throw OutOfMemoryError()
                    }
                    newSize = MAX_ARRAY_SIZE
                }
                answer = Arrays.copyOf(answer, newSize)
            } else if (!it.hasNext()) {
                // Example: size reported 5 but only 3 elements yielded, so a copy of length 3 is
                // returned.
                return Arrays.copyOf(answer, index)
            }
        }
    }

    fun toArray(collection: Collection<*>, nullArr: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // On empty input, the caller's first slot is set to null and the caller's array is
            // returned.
            if (nullArr.isNotEmpty()) {
                nullArr[0] = null
            }
            return nullArr
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (nullArr.isNotEmpty()) {
                nullArr[0] = null
            }
            return nullArr
        }
        // Reused when it fits; otherwise a new array of the same component type is made by
        // reflection.
        var answer = if (size <= nullArr.size) {
            nullArr
        } else {
            java.lang.reflect.Array.newInstance(nullArr.javaClass.componentType, size) as Array<Any?>
        }
        var index = 0
        while (true) {
            answer[index] = it.next()
            index += 1
            if (index >= answer.size) {
                if (!it.hasNext()) {
                    return answer
                }
                // grow by half; once that overflows, fall back to the largest allowed size
                var newSize = ((index * 3) + 1) ushr 1
                if (newSize <= index) {
                    if (index >= MAX_ARRAY_SIZE) {
                        throw OutOfMemoryError()
                    }
                    newSize = MAX_ARRAY_SIZE
                }
                answer = Arrays.copyOf(answer, newSize)
            } else if (!it.hasNext()) {
                // In the caller's array, the slot after the last element is set to null to mark
                // the end; a grown array is trimmed instead.
                return if (answer === nullArr) {
                    nullArr[index] = null
                    nullArr
                } else {
                    Arrays.copyOf(answer, index)
                }
            }
        }
    }
}
