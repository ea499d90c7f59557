/*
 * Maps each PagingData item through a suspend transform, page by page, reusing the source's UI and
 * hint receivers; the suppressed visibility checks allow that access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import androidx.paging.PagingData
import kotlinx.coroutines.flow.map

internal fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (value: T) -> R): PagingData<R> {
    val transformedFlow = this.flow.map { page -> page.map(transform) }
    val iPagingDataEventReceiver = this
        .uiReceiver
    return PagingData(transformedFlow, iPagingDataEventReceiver, this.hintReceiver)
}
