/*
 * Serves messenger settings from a local settings store and falls back to fixed values when stored
 * ones are null or blank. Texts that vary by language, such as the support email and greetings,
 * come from per-language maps keyed by the selected language. Saving fetches settings over the
 * network, resolves a locale from the organization's locales and the available translations, and
 * writes both to storage. Failures during saving are logged and swallowed.
 */
package com.belretec.messenger.core

import com.belretec.messenger.settings.data.network.SettingsService
import kotlinx.coroutines.withContext
import java.util.Locale

internal class SettingsRepositoryImpl(
    private val settingsService: SettingsService,
    private val settingsStorage: SettingsStorage,
    private val availableTranslations: List<String>,
    private val dispatchersProvider: Dispatchers,
) : SettingsRepository {
    /**
     * Built on the first read of appConfig or getWidgetSettings and then reused, so d() runs at
     * most once per instance.
     */
    private val lazyConfig: Lazy<Observable<Theme>> =
        lazy {
            settingsStorage
                .d()
        }

    override fun hasApiKey(): Boolean {
        val hasKey = settingsStorage.o() != null
        return hasKey
    }

    override fun getOrganizationType(): IdentificationKind {
        val rawType = settingsStorage.a()
        // The stored value is compared with each kind's g() result; a missing or unmatched value
        // gives ANONYMOUS.
        return rawType?.let { raw -> IdentificationKind.values().firstOrNull { it.g() == raw } }
            ?: IdentificationKind.ANONYMOUS
    }

    override fun getSelectedLanguage(): String {
        val preferredLang = settingsStorage.b()
        if (preferredLang.isNullOrBlank()) {
            settingsStorage.k()
            return "en"
        } else {
            return preferredLang
        }
    }

    override fun getDefaultLanguage(): String {
        val rawLang = settingsStorage.c()
        return when {
            rawLang != null && rawLang.isNotBlank() -> rawLang
            else -> settingsStorage.s()
        }
    }

    override val appConfig: Observable<Theme> get() = lazyConfig.value

    override fun getApiKey(): String? =
        settingsStorage.o()

    override fun getOrgId(): String {
        val orgId = settingsStorage.i()
        // Null and blank both become an empty string, so callers never receive null.
        return if (orgId.isNullOrBlank()) {
            ""
        } else {
            orgId
        }
    }

    override fun getSupportEmail(): String {
        // A missing or blank entry for the selected language falls back to q().
        val rawEmail = settingsStorage.h()[getSelectedLanguage()]
        return when {
            rawEmail != null && rawEmail.isNotBlank() -> rawEmail
            else -> settingsStorage.q()
        }
    }

    override fun getWidgetSettings(): OrganizationInfo {
        val emails = settingsStorage.f()
        // Agent n takes the n-th entry. An entry missing from the list leaves that agent without
        // an image.
        val agentLists = AgentList(
            Agent("Agent 1", emails.getOrNull(0)?.let { AgentImage.Source(it) }),
            Agent("Agent 2", emails.getOrNull(1)?.let { AgentImage.Source(it) }),
            Agent("Agent 3", emails.getOrNull(2)?.let { AgentImage.Source(it) }),
        )
        // Each greeting falls back when the selected language has no non-blank entry: m() for the
        // client greeting and j() for the server greeting.
        val greeting = settingsStorage.e()[getSelectedLanguage()]
        val greetingMessages = GreetingMessages(
            greetingClient = if (greeting.isNullOrBlank()) {
                settingsStorage.m()
            } else {
                greeting
            },
            greetingServer = settingsStorage.n()[getSelectedLanguage()].orEmpty()
                .ifBlank { settingsStorage.j() },
        )

        // The theme is read from the lazily created observable at call time.
        return OrganizationInfo(
            agentLists,
            greetingMessages,
            lazyConfig.value.value,
        )
    }

    /**
     * Collects options from the organization locales plus every available translation contained in
     * one of them, then keeps only those options that are available translations. Example: org
     * ["de_DE", "fr"] and translations ["de", "en", "fr"] give options {"fr", "de"}. A device
     * language of "de" is returned as is, while "it" falls to the first org locale and gives "de".
     */
    private fun resolveLocale(regionLocales: List<String>): String {
        val deviceLocale = Locale.getDefault().language

        val deviceLocaleAvailableOption =
            regionLocales.flatMap { orgRegional ->
                availableTranslations.mapNotNull {
                    if (orgRegional.contains(it)) it else null
                }
            }

        val availableOptions =
            regionLocales.plus(deviceLocaleAvailableOption).intersect(availableTranslations.toSet())

        val localeToBeUsed = when (true) {
            availableOptions.contains(deviceLocale) -> {
                deviceLocale
            }

            // A case-insensitive match returns the device language cut at its first hyphen.
            availableOptions.any { deviceLocale.equals(it, true) } -> {
                deviceLocale.substringBefore("-")
            }

            else -> {
                Logger.debug("Device locale does not match any of org locales. Stick to default")
                // Uses the first organization locale reduced to its lowercased language part, so
                // "pt_BR" or "pt-BR" becomes "pt". With no org locales the result is "en".
                val orgLocale = regionLocales.firstOrNull()
                if (orgLocale == null) {
                    settingsStorage.k()
                    "en"
                } else {
                    when {
                        orgLocale.contains('_') -> orgLocale.substringBefore('_')
                        orgLocale.contains("-") -> orgLocale.substringBefore("-")
                        else -> orgLocale
                    }.lowercase(Locale.ROOT)
                }
            }
        }

        Logger.debug("Locale resolving:\ndevice -> $deviceLocale\navailable -> ${availableTranslations}\norganization -> $regionLocales\nlocale to be used -> $localeToBeUsed")

        return localeToBeUsed
    }

    /**
     * Only the network call runs on the dispatcher from a(). A non-null availableLangs overrides
     * the fetched locales. Any exception is logged and not rethrown, so callers cannot tell
     * whether anything was saved.
     */
    override suspend fun saveDixaMessengerSettings(
        apiKey: String,
        availableLangs: List<String>?,
    ) {
        try {
            val settings =
                withContext(dispatchersProvider.a()) {
                    settingsService.getMessengerSettings(apiKey)
                }
            val localeToBeUsed = resolveLocale(availableLangs ?: settings.general.availableLocales)
            settingsStorage.k(settings, localeToBeUsed)
        } catch (e: Exception) {
            Logger.error("Unable to fetch settings", e)
        }
    }

    override fun isTranslationEnabled(): Boolean =
        settingsStorage.g()

    /**
     * Re-resolves the locale from the given list without contacting the network.
     */
    override suspend fun saveAvailableLanguages(availableLangs: List<String>) {
        try {
            val localeToBeUsed = resolveLocale(availableLangs)
            settingsStorage.c(localeToBeUsed)
        } catch (exception: Exception) {
            Logger.error("Failed to save availableLanguages", exception)
        }
    }

    override fun getLauncherMode(): ElevioDisplayType =
        settingsStorage
            .r()
            ?: ElevioDisplayType.DISPLAY_BUTTON

    override fun getGreeting(): String {
        val rawGreeting = settingsStorage.l()[getSelectedLanguage()]
        return when {
            rawGreeting != null && rawGreeting.isNotBlank() -> rawGreeting
            else -> settingsStorage.p()
        }
    }

    override fun hasSettings(): Boolean =
        settingsStorage.hasSettings()

    override fun getCompanyId(): String? =
        settingsStorage.companyId()

    /**
     * Suggestions are on only for DISPLAY_RELATED; a null stored mode counts as off.
     */
    override fun isSuggestionsEnabled(): Boolean =
        settingsStorage.r() == ElevioDisplayType.DISPLAY_RELATED

    override fun getLogoUrl(): String = settingsStorage.logo().orEmpty()

    override fun getBulletinBoardId(): String? = settingsStorage.bulletinBoardId()

    /**
     * A missing entry gives an empty string; unlike the greeting and email lookups, there is no
     * fallback.
     */
    override fun getFindArticlesLabel(): String =
        settingsStorage.findArticles()[getSelectedLanguage()].orEmpty()
}
