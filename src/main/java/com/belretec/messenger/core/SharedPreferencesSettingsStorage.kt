/*
 * Settings kept in private shared preferences: the settings object as JSON under one key, plus the
 * chosen language and the API key. The JSON is parsed once when the object is built, and the
 * parsed copy serves every read afterwards. A theme observable is kept beside it and updated
 * whenever settings are replaced or reset.
 */
package com.belretec.messenger.core

import android.content.Context
import com.belretec.messenger.settings.data.entity.SettingsDto
import com.squareup.moshi.Moshi

/**
 * [SettingsStorage] in the messenger's shared preferences: the settings are kept as their JSON, so
 * they outlive the process and are at hand before the next fetch completes.
 */
internal class SharedPreferencesSettingsStorage(
    context: Context,
    moshi: Moshi,
) : SettingsStorage {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val adapter = moshi.adapter(SettingsDto::class.java)
    /**
     * Parsed only at construction; with nothing stored, settings stay null and every getter
     * derived from them returns null, an empty collection or false.
     */
    private var settings: SettingsDto? =
        preferences.getString(KEY_SETTINGS, null)?.let { adapter.fromJson(it) }
    /**
     * Starts from the stored settings' background, or Theme.from(null) before any were kept.
     */
    private val theme = Observable(Theme.from(settings?.style?.theme?.background))

    override fun a(): String? = settings?.general?.minimumIdentification

    override fun b(): String? = preferences.getString(KEY_LANGUAGE, null)

    override fun c(): String? = settings?.general?.availableLocales?.firstOrNull()

    override fun c(language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
    }

    override fun d(): Observable<Theme> = theme

    override fun e(): Map<String, String> = settings?.general?.title.orEmpty()

    override fun f(): List<String> = settings?.avatars.orEmpty()

    /**
     * With no settings or no locale list the count is 0, so the result is false.
     */
    override fun g(): Boolean = (settings?.general?.availableLocales?.size ?: 0) > 1

    // The settings name no support address, so only the fallback is ever given.
    override fun h(): Map<String, String> = emptyMap()

    // The settings name no organization id.
    override fun i(): String? = null

    override fun j(): String = ""

    override fun k() {
        preferences.edit().remove(KEY_LANGUAGE).apply()
    }

    /**
     * apply() updates the preferences in memory at once and writes to disk in the background; the
     * parsed copy and the theme are replaced right after, so readers see the new settings without
     * re-parsing.
     */
    override fun k(settings: SettingsDto, language: String) {
        preferences.edit()
            .putString(KEY_SETTINGS, adapter.toJson(settings))
            .putString(KEY_LANGUAGE, language)
            .apply()
        this.settings = settings
        theme.update(Theme.from(settings.style.theme.background))
    }

    override fun l(): Map<String, String> = settings?.general?.title.orEmpty()

    override fun m(): String = ""

    override fun n(): Map<String, String> = settings?.general?.description.orEmpty()

    override fun o(): String? = preferences.getString(KEY_API_KEY, null)

    override fun p(): String = ""

    override fun q(): String = ""

    override fun r(): ElevioDisplayType? = settings?.general?.integrations?.elevio?.displayType

    override fun s(): String = DEFAULT_LANGUAGE

    override fun setApiKey(apiKey: String) {
        // A new key's settings are not those kept for the old one.
        if (apiKey != o()) {
            // clear() also drops the kept settings JSON and the chosen language, so nothing kept
            // for the previous key survives; the in-memory copy and the theme are reset to match.
            preferences.edit().clear().putString(KEY_API_KEY, apiKey).apply()
            settings = null
            theme.update(Theme.from(null))
        }
    }

    override fun hasSettings(): Boolean = settings != null

    override fun logo(): String? = settings?.general?.logo

    /**
     * Gives the id only when the board is flagged enabled, even if an id is present.
     */
    override fun bulletinBoardId(): String? =
        settings?.general?.takeIf { it.bulletinBoardEnabled }?.bulletinBoardId

    override fun findArticles(): Map<String, String> = settings?.general?.findArticles.orEmpty()

    override fun companyId(): String? = settings?.general?.integrations?.elevio?.companyId

    private companion object {
        const val PREFERENCES = "com.belretec.messenger.settings"
        const val KEY_SETTINGS = "settings"
        const val KEY_LANGUAGE = "language"
        const val KEY_API_KEY = "api_key"
        const val DEFAULT_LANGUAGE = "en"
    }
}
