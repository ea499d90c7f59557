package com.belretec.messenger.core

/** The messenger settings of the organization behind the API key, as the screens read them. */
interface SettingsRepository {
    val appConfig: Observable<Theme>

    fun hasApiKey(): Boolean

    fun getApiKey(): String?

    fun getOrganizationType(): IdentificationKind

    fun getSelectedLanguage(): String

    fun getDefaultLanguage(): String

    fun getOrgId(): String

    fun getSupportEmail(): String

    fun getWidgetSettings(): OrganizationInfo

    fun isTranslationEnabled(): Boolean

    fun getLauncherMode(): ElevioDisplayType

    fun getGreeting(): String

    /** Fetches the settings for [apiKey] and keeps them, with the language chosen from them. */
    suspend fun saveDixaMessengerSettings(apiKey: String, availableLangs: List<String>?)

    suspend fun saveAvailableLanguages(availableLangs: List<String>)

    /** Whether settings were fetched and kept. */
    fun hasSettings(): Boolean

    /** The help-centre company id, when the help centre is integrated. */
    fun getCompanyId(): String?

    /** Whether the home screen suggests help-centre articles inline. */
    fun isSuggestionsEnabled(): Boolean

    /** The language the help centre's articles are asked in: the one chosen for the messenger. */
    fun getLanguageId(): String = getSelectedLanguage()

    /** The locale the inline search shows its articles in. */
    fun getLocale(): String = getSelectedLanguage()

    /** The address of the organization's logo, or an empty string. */
    fun getLogoUrl(): String

    /** The id of the organization's bulletin board, when the board is enabled. */
    fun getBulletinBoardId(): String?

    /** The label of the front page's help-centre button in the selected language. */
    fun getFindArticlesLabel(): String
}
