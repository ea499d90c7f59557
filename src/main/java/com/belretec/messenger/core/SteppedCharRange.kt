/*
 * Iterable over chars that starts at start and moves by a signed step, with first and last fixed
 * at construction. The suppression lets the file use the standard library's internal
 * CharProgressionIterator, which walks from first by step until it passes last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import kotlin.collections.CharIterator as BaseCharIterator
import kotlin.ranges.CharProgressionIterator as SteppedCharIterator

public open class SteppedCharRange(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    public final val first: Char
    public final val last: Char
    private val step: Int

    init {
        // A zero step would never move the iterator forward.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.Companion.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        this.first = start
        // The end is computed on the char codes as Ints and narrowed back to Char.
        this.last = ProgressionMath.lastElement(start.code, endInclusive.code, step).toChar()
        this.step = step
    }

    public override operator fun iterator(): BaseCharIterator {
        return SteppedCharIterator(this.first, this.last, this.step)
    }

    public companion object
}
