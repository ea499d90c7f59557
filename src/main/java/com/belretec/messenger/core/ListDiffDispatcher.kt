/*
 * Replays a DiffUtil result, computed over only the loaded items of two placeholder-padded paging
 * lists, onto a ListUpdateCallback that sees the full padded lists. dispatchUpdates feeds the diff
 * into a private batching callback, which shifts each position past the leading placeholders and,
 * where an insert or removal touches either end of the data, turns it into a placeholder-to-item
 * or item-to-placeholder change instead. Afterwards dispatchChanges settles both placeholder
 * counts to the new list's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.belretec.messenger.core

import androidx.paging.DiffingChangePayload as PlaceholderChange
import androidx.paging.PlaceholderPaddedDiffResult as PagedDiffResult
import androidx.paging.PlaceholderPaddedList as PagedSnapshot
import androidx.recyclerview.widget.ListUpdateCallback

object ListDiffDispatcher {

    /**
     * dispatchChanges has to run after dispatchUpdatesTo, because it reads the counters that the
     * diff callbacks have moved.
     */
    fun <T : Any> dispatchUpdates(
        oldList: PagedSnapshot<T>,
        newList: PagedSnapshot<T>,
        callback: ListUpdateCallback,
        diffResult: PagedDiffResult,
    ) {
        val dispatcher = BatchingListUpdateCallback(
            oldList,
            newList,
            callback,
        )
        diffResult.diff.dispatchUpdatesTo(dispatcher)
        dispatcher.dispatchChanges()
    }

    private class BatchingListUpdateCallback<T : Any>(
        private val oldList: PagedSnapshot<T>,
        private val newList: PagedSnapshot<T>,
        private val callback: ListUpdateCallback,
    ) : ListUpdateCallback {

        /**
         * Running counts in padded coordinates: placeholders now before and after the data, and
         * data items now present; each callback updates them so that later positions line up.
         */
        private var oldStartSize = oldList.placeholdersBefore
        private var oldEndSize = oldList.placeholdersAfter
        private var currentSize = oldList.dataCount

        /**
         * One state per end lets that end convert in one direction only: once placeholders have
         * become items there, removals are no longer turned into placeholders, and the reverse.
         */
        private var startState = PLACEHOLDERS
        private var endState = PLACEHOLDERS

        override fun onInserted(position: Int, count: Int) {
            // End is tried before start, so an insert at position 0 into empty data is matched
            // against trailing placeholders first.
            if (!matchEndPlaceholders(position, count) &&
                !matchStartPlaceholders(position, count)
            ) {
                callback.onInserted(position + oldStartSize, count)
            }
            currentSize += count
        }

        override fun onRemoved(position: Int, count: Int) {
            if (!matchEndItems(position, count) &&
                !matchStartItems(position, count)
            ) {
                callback.onRemoved(position + oldStartSize, count)
            }
            currentSize -= count
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            callback.onMoved(fromPosition + oldStartSize, toPosition + oldStartSize)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            callback.onChanged(position + oldStartSize, count, payload)
        }

        private fun matchEndPlaceholders(position: Int, count: Int): Boolean {
            // Only an insert at or past the current data end can fill trailing placeholders; with
            // currentSize 10 and oldEndSize 5, inserting 7 at 10 gives onChanged(oldStartSize +
            // 10, 5) and onInserted(oldStartSize + 15, 2), leaving oldEndSize 0.
            if (position < currentSize) return false
            if (endState == ITEMS) return false
            val matchedEnd = minOf(count, oldEndSize)
            if (matchedEnd > 0) {
                endState = PLACEHOLDERS_TO_ITEMS
                callback.onChanged(
                    oldStartSize + position,
                    matchedEnd,
                    PlaceholderChange.PLACEHOLDER_TO_ITEM,
                )
                oldEndSize -= matchedEnd
            }
            if (count - matchedEnd > 0) {
                callback.onInserted(
                    oldStartSize + position + matchedEnd,
                    count - matchedEnd,
                )
            }
            return true
        }

        private fun matchStartPlaceholders(position: Int, count: Int): Boolean {
            // Example: with oldStartSize 2, inserting 5 at 0 turns placeholders 0 and 1 into
            // items, then inserts 3 at position 0, since oldStartSize is already 0.
            if (position > 0) return false
            if (startState == ITEMS) return false
            val matchedStart = minOf(count, oldStartSize)
            if (matchedStart > 0) {
                startState = PLACEHOLDERS_TO_ITEMS
                callback.onChanged(
                    0 + oldStartSize - matchedStart,
                    matchedStart,
                    PlaceholderChange.PLACEHOLDER_TO_ITEM,
                )
                oldStartSize -= matchedStart
            }
            if (count - matchedStart > 0) {
                callback.onInserted(
                    0 + oldStartSize,
                    count - matchedStart,
                )
            }
            return true
        }

        private fun matchEndItems(position: Int, count: Int): Boolean {
            // Applies when the removal reaches the end of the data; matchedCount is how many
            // removed items can become trailing placeholders the new list still needs, so with
            // currentSize 10, oldEndSize 0 and two new trailing placeholders, removing 3 at 7
            // turns data positions 7 and 8 into placeholders and removes one.
            if (position + count < currentSize) return false
            if (endState == PLACEHOLDERS_TO_ITEMS) return false
            val matchedCount = minOf(newList.placeholdersAfter - oldEndSize, count).coerceAtLeast(0)
            val removeCount = count - matchedCount
            if (matchedCount > 0) {
                endState = ITEMS
                callback.onChanged(
                    oldStartSize + position,
                    matchedCount,
                    PlaceholderChange.ITEM_TO_PLACEHOLDER,
                )
                oldEndSize += matchedCount
            }
            if (removeCount > 0) {
                callback.onRemoved(
                    position + matchedCount + oldStartSize,
                    removeCount,
                )
            }
            return true
        }

        private fun matchStartItems(position: Int, count: Int): Boolean {
            if (position > 0) return false
            if (startState == PLACEHOLDERS_TO_ITEMS) return false
            // Removes first, then converts, so the matched items sit directly after the leading
            // placeholders before they are counted into oldStartSize.
            val matchedCount = minOf(newList.placeholdersBefore - oldStartSize, count).coerceAtLeast(0)
            val removeCount = count - matchedCount
            if (removeCount > 0) {
                callback.onRemoved(0 + oldStartSize, removeCount)
            }
            if (matchedCount > 0) {
                startState = ITEMS
                callback.onChanged(
                    0 + oldStartSize,
                    matchedCount,
                    PlaceholderChange.ITEM_TO_PLACEHOLDER,
                )
                oldStartSize += matchedCount
            }
            return true
        }

        private fun dispatchStartChanges() {
            // oldCount is how many old leading placeholders still exist; with 3 of them, a new
            // count of 1 removes 2 at 0 and marks the remaining 1 as moved, while a new count of 5
            // marks all 3 as moved and inserts 2 at 0.
            val oldCount = minOf(oldList.placeholdersBefore, oldStartSize)
            val newCount = newList.placeholdersBefore - oldStartSize
            if (newCount > 0) {
                if (oldCount > 0) {
                    callback.onChanged(
                        0,
                        oldCount,
                        PlaceholderChange.PLACEHOLDER_POSITION_CHANGE,
                    )
                }
                callback.onInserted(0, newCount)
            } else if (newCount < 0) {
                callback.onRemoved(0, -newCount)
                val retainedStartCount = oldCount + newCount
                if (retainedStartCount > 0) {
                    callback.onChanged(
                        0,
                        retainedStartCount,
                        PlaceholderChange.PLACEHOLDER_POSITION_CHANGE,
                    )
                }
            }
            oldStartSize = newList.placeholdersBefore
        }

        private fun dispatchEndChanges() {
            val originalOldEndSize = oldEndSize
            // Positions already use the leading count set by dispatchStartChanges;
            // endChangePosition is the first surviving old trailing placeholder, and a
            // position-change notice goes out only if that differs from where they sat in the old
            // list.
            var oldCount = minOf(oldList.placeholdersAfter, originalOldEndSize)
            val newCount = newList.placeholdersAfter - originalOldEndSize
            val endStartPosition = oldStartSize + currentSize + originalOldEndSize
            val endChangePosition = endStartPosition - oldCount
            val endPositionChanged = endChangePosition != (oldList.size - oldCount)
            if (newCount > 0) {
                callback.onInserted(endStartPosition, newCount)
            } else if (newCount < 0) {
                callback.onRemoved(
                    endStartPosition + newCount,
                    -newCount,
                )
                oldCount += newCount
            }
            if (oldCount > 0 && endPositionChanged) {
                callback.onChanged(
                    endChangePosition,
                    oldCount,
                    PlaceholderChange.PLACEHOLDER_POSITION_CHANGE,
                )
            }
            oldEndSize = newList.placeholdersAfter
        }

        /**
         * Start goes first because end positions are computed from the updated oldStartSize.
         */
        fun dispatchChanges() {
            dispatchStartChanges()
            dispatchEndChanges()
        }

        companion object {
            // No placeholders at this end have been converted yet
            private const val PLACEHOLDERS = 1
            // Items at this end have been turned into placeholders
            private const val ITEMS = 2
            // Placeholders at this end have been turned into items
            private const val PLACEHOLDERS_TO_ITEMS = 3
        }
    }
}
