package com.belretec.messenger.core

import com.belretec.messenger.settings.data.entity.SettingsDto

/**
 * Keeps the messenger settings fetched for the API key, and the language chosen from them.
 * Per-language texts are maps from language code to text; each has a fallback for languages the
 * organization has no text for.
 */
interface SettingsStorage {
    /** The minimum identification the organization asks for, as sent by the server. */
    fun a(): String?

    /** The language chosen for the UI, if any. */
    fun b(): String?

    /** The organization's default language: the first of its languages. */
    fun c(): String?

    /** Keeps [language] as the language chosen for the UI. */
    fun c(language: String)

    /** The theme, updated whenever new settings are kept. */
    fun d(): Observable<Theme>

    /** The greeting title shown to the customer, per language. */
    fun e(): Map<String, String>

    /** The images of the organization's default agents, in order. */
    fun f(): List<String>

    /** Whether the organization offers more than one language. */
    fun g(): Boolean

    /** The support e-mail address, per language. */
    fun h(): Map<String, String>

    /** The organization id. */
    fun i(): String?

    /** Fallback of [n]. */
    fun j(): String

    /** Forgets the language chosen for the UI. */
    fun k()

    /** Keeps newly fetched [settings] and the UI [language] chosen for them. */
    fun k(settings: SettingsDto, language: String)

    /** The greeting, per language. */
    fun l(): Map<String, String>

    /** Fallback of [e]. */
    fun m(): String

    /** The greeting description from the organization, per language. */
    fun n(): Map<String, String>

    /** The API key (messenger token). */
    fun o(): String?

    /** Fallback of [l]. */
    fun p(): String

    /** Fallback of [h]. */
    fun q(): String

    /** How the help centre is offered on the home screen, if it is integrated. */
    fun r(): ElevioDisplayType?

    /** Fallback of [c]. */
    fun s(): String

    /** Keeps the API key the messenger was started with. */
    fun setApiKey(apiKey: String)

    /** Whether settings were fetched and kept. */
    fun hasSettings(): Boolean

    /** The help-centre company id, when the help centre is integrated. */
    fun companyId(): String?

    /** The address of the organization's logo, if it has one. */
    fun logo(): String?

    /** The id of the organization's bulletin board, when the board is enabled. */
    fun bulletinBoardId(): String?

    /** The label of the front page's help-centre button, per language. */
    fun findArticles(): Map<String, String>
}
