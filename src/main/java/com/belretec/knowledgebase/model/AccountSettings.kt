package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param uid Id of the account
 * @param kbLink Link of the account's knowledge base
 * @param defaultLanguage Default language of the knowledge base
 * @param name Name of the account
 */


@JsonClass(generateAdapter = true)
data class AccountSettings (

    /* Id of the account */
    @Json(name = "uid")
    val uid: kotlin.String,

    /* Link of the account's knowledge base */
    @Json(name = "kbLink")
    val kbLink: kotlin.String,

    /* Default language of the knowledge base */
    @Json(name = "defaultLanguage")
    val defaultLanguage: AccountSettingsDefaultLanguage,

    /* Name of the account */
    @Json(name = "name")
    val name: kotlin.String? = null,

    )
