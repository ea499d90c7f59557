/*
 * Lists the two ways articles can be displayed, each tied to the string used for it in JSON.
 */
package com.belretec.messenger.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ElevioDisplayType(val value: String) {
    @Json(name = "display-related-articles-on-the-home-page")
    DISPLAY_RELATED("display-related-articles-on-the-home-page"),

    @Json(name = "display-button-for-access-to-articles")
    DISPLAY_BUTTON("display-button-for-access-to-articles");

    companion object
}
