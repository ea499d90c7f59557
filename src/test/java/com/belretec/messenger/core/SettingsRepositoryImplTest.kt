/*
 * Each test starts a local MessengerBackend, registers organization settings on it under an API
 * key, initialises the SDK against the backend URL with that key, and takes the settings
 * repository from the Koin container that init fills. The save call fetches and stores the
 * settings, and the assertions read them back through the repository getters. tearDown closes Koin
 * before the backend.
 */
package com.belretec.messenger.core

import android.app.Application
import com.belretec.messenger.backend.MessengerBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A4: the settings fetched for the API key, as the screens read them. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so its URL exists before any repository call uses it.
     */
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    private fun repository(apiKey: String): SettingsRepository {
        // Init must run before the Koin lookup below, since the repository comes from the
        // container built here; each call passes the key under test.
        MessengerSdk.init(app, MessengerConfig(apiKey, backend.url(), LogLevel.DEBUG, null))
        return KoinHolder.koinApp.koin.get()
    }

    /**
     * Positional settings body: locales de and en, titles in both, a description only in en, the
     * given background colour, three avatar files, the CLAIMED identification, a company id and a
     * display type.
     */
    private fun settings(background: String) = MessengerBackend.settings(
        listOf("de", "en"), mapOf("en" to "Hello", "de" to "Hallo"), mapOf("en" to "We reply fast"),
        background, listOf("first.png", "second.png", "third.png"), "CLAIMED",
        "company-9", "display-related-articles-on-the-home-page"
    )

    @Test
    fun settingsFromTheServerGiveLanguageGreetingAgentsInTheirPlacesThemeAndHelpCentre() {
        backend.putSettings("key-1", settings("#112233"))
        val repository = repository("key-1")
        runBlocking { repository.saveDixaMessengerSettings("key-1", null) }

        assertTrue(repository.hasSettings())
        assertEquals("en", repository.getSelectedLanguage())
        val info = repository.getWidgetSettings()
        assertEquals(GreetingMessages("Hello", "We reply fast"), info.greetingMessages)
        // The three avatars become agents named Agent 1 to Agent 3 in list order, each keeping its
        // file name as image source.
        assertEquals(
            AgentList(
                Agent("Agent 1", AgentImage.Source("first.png")),
                Agent("Agent 2", AgentImage.Source("second.png")),
                Agent("Agent 3", AgentImage.Source("third.png")),
            ),
            info.defaultAgents
        )
        // "#112233" reads as 0xFF112233, the six hex digits with full alpha, used for both colours
        // of the pair.
        assertEquals(0xFF112233.toInt() to 0xFF112233.toInt(), info.theme.primaryColors)
        // The display-type string given to the settings body comes back as DISPLAY_RELATED.
        assertEquals(ElevioDisplayType.DISPLAY_RELATED, repository.getLauncherMode())
        assertTrue(repository.isSuggestionsEnabled())
        assertEquals("company-9", repository.getCompanyId())
        assertEquals(IdentificationKind.CLAIMED, repository.getOrganizationType())

        // Languages passed by the host app take precedence over the organization's.
        runBlocking { repository.saveDixaMessengerSettings("key-1", listOf("fr")) }
        assertEquals("fr", repository.getSelectedLanguage())
    }

    @Test
    fun unknownApiKeyKeepsNoSettingsAndAnUnparsableColourGivesTheDefaultTheme() {
        val unknown = repository("key-unknown")
        runBlocking { unknown.saveDixaMessengerSettings("key-unknown", null) }
        assertFalse(unknown.hasSettings())
        // With no stored settings the launcher mode falls back to DISPLAY_BUTTON.
        assertEquals(ElevioDisplayType.DISPLAY_BUTTON, unknown.getLauncherMode())
        // The backend records each request as method, path and status; this one shows the key went
        // out as messengerToken and got 404.
        assertTrue(backend.requests().contains("GET /v1/messenger/settings?messengerToken=key-unknown -> 404"))

        backend.putSettings("key-2", settings("not a colour"))
        val repository = repository("key-2")
        runBlocking { repository.saveDixaMessengerSettings("key-2", null) }
        assertTrue(repository.hasSettings())
        // An unparsable colour still stores the settings, but both primary colours fall back to
        // Theme.DEFAULT_COLOR.
        assertEquals(Theme.DEFAULT_COLOR to Theme.DEFAULT_COLOR, repository.appConfig.value.primaryColors)
    }
}
