/*
 * Keeps the resume state of InlineSearchFragment's suspend function
 * handleSuggestFromContextArticles: savedState, result and label carry data between suspension
 * points, and invokeSuspend re-enters that function with this object so it picks up from the
 * stored step; the file-level suppression is what lets it extend the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import com.belretec.knowledgebase.ui.overview.InlineSearchFragment
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belretec.knowledgebase.ui.overview.InlineSearchFragment",
    f = "InlineSearchFragment.kt",
    l = [87],
    m = "handleSuggestFromContextArticles"
)
internal class HandleSuggestContinuation(
    private val fragment: InlineSearchFragment,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var result: Any? = null
    /**
     * Records which suspension point to continue from; invokeSuspend sets its top bit before
     * re-entering.
     */
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed so the suspend function restores its state
        label = label or Int.MIN_VALUE
        return fragment.handleSuggestFromContextArticles(null, this)
    }
}
