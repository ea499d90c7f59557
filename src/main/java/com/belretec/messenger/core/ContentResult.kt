/*
 * Models a content load as an error with a reason, loaded overview data, or empty.
 */
package com.belretec.messenger.core

internal sealed class ContentResult {
    data class Error(val reason: ErrorReason) : ContentResult()
    data class Content(val data: OverviewState.Success) : ContentResult()
    object Empty : ContentResult()
}
