/*
 * Tests how the host app launches the messenger's home screen and how the screen reaches its first
 * destination, read from the Router in the messenger's Koin. Covered are the normal start, a
 * conversationId extra with German settings, an unknown API key followed by retry, and a rotation
 * while settings are still loading. await idles the main looper for up to ten seconds until a
 * condition holds, and awaitDestination uses it to wait for the Router to leave Loading. Teardown
 * closes Koin, then the backend, and restores the default locale.
 */
package com.belretec.messenger.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import java.net.ServerSocket
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lanvelio.talkingpoints.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A3: the host app starts the messenger and opens its home screen. */
@RunWith(RobolectricTestRunner::class)
class MessengerStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()
    /**
     * Captured at construction and restored in tearDown, so each test starts from the same default
     * locale.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // key-1 serves English and German settings to every test that does not replace them.
        backend.putSettings("key-1", settings(listOf("en", "de")))
    }

    @After
    fun tearDown() {
        // Stops the chat connection that the home screen started.
        KoinHolder.koinApp.close()
        backend.close()
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun startOpensTheHomeScreenThenANewIntentOpensItsConversationBackGoesHomeAndBackAgainRelaunchesTheApp() {
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null))
        MessengerSdk.openMessenger(app)
        // openMessenger only starts an intent, which Robolectric records rather than launching.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DixaMessengerHomeActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup()
        val router = KoinHolder.koinApp.koin.get<Router>()
        awaitDestination(router)
        // With no conversationId extra, the settings load ends on the Empty home destination.
        assertEquals(ChatDestination.Empty, router.destination)

        // A new intent carrying a conversationId moves the router straight to that conversation.
        controller.newIntent(Intent(intent).putExtra("conversationId", "conversation-7"))
        assertEquals(ChatDestination.Chat(ConversationParcelable("conversation-7")), router.destination)

        // Idling lets pending navigation settle before each back press is handled.
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatDestination.Empty, router.destination)
        // Back from home finishes the activity and starts the host's MainActivity.
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun conversationIdExtraOpensThatConversationInTheSettingsLanguage() {
        // key-de serves only German, which decides the screen's language.
        backend.putSettings("key-de", settings(listOf("de")))
        MessengerSdk.init(app, MessengerConfig("key-de", backend.url(), LogLevel.DEBUG, null, backend.socketUrl()))
        val settings = KoinHolder.koinApp.koin.get<SettingsRepository>()
        // Waits for the settings before building the activity, so the screen already has them.
        await { settings.hasSettings() }

        val intent = Intent(app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "conversation-3")
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        val router = KoinHolder.koinApp.koin.get<Router>()
        awaitDestination(router)

        assertEquals(ChatDestination.Chat(ConversationParcelable("conversation-3")), router.destination)
        // The activity's resources use German, as the localized retry label confirms.
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals("Erneut versuchen", activity.getString(R.string.messenger_retry))

        // A conversation without an id starts in that language, once the socket is there to ask.
        await { runBlocking { KoinHolder.koinApp.koin.get<ChatConnection>().getState() } is ChatConnection.ConnectionState.Connected }
        router.navigate(ChatDestination.Chat(null))
        // A null id gives null, not false, so the wait also needs the new conversation to have an
        // id that does not begin with conversation-3.
        await { (router.destination as ChatDestination.Chat).conversationParcelable?.conversationId?.startsWith("conversation-3") == false }
        // The backend records the German language for the new conversation.
        assertEquals("de", backend.languageOf((router.destination as ChatDestination.Chat).conversationParcelable!!.conversationId))
    }

    @Test
    fun unknownApiKeyShowsTheErrorStateAndRetryLoadsOnceTheKeyIsKnown() {
        // The backend has no settings for key-2, so loading them fails.
        MessengerSdk.init(app, MessengerConfig("key-2", backend.url(), LogLevel.DEBUG, null))
        val activity = Robolectric.buildActivity(
            DixaMessengerHomeActivity::class.java,
            Intent(app, DixaMessengerHomeActivity::class.java)
        ).setup().get()
        val router = KoinHolder.koinApp.koin.get<Router>()
        awaitDestination(router)
        assertEquals(ChatDestination.Error, router.destination)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutHomeError)!!.visibility)

        // Once key-2 has settings, a retry loads them, and the error layout is hidden again.
        backend.putSettings("key-2", settings(listOf("en")))
        activity.findViewById<View>(R.id.buttonHomeRetry)!!.performClick()
        awaitDestination(router)
        assertEquals(ChatDestination.Empty, router.destination)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutHomeError)!!.visibility)
    }

    @Test
    fun aRotationWhileTheSettingsLoadStillShowsTheirOutcome() {
        // A server that takes the requests and answers none keeps the settings loading.
        val silent = ServerSocket(0)
        MessengerSdk.init(app, MessengerConfig("key-1", "http://localhost:${silent.localPort}/", LogLevel.DEBUG, null))
        val controller = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, Intent(app, DixaMessengerHomeActivity::class.java)).setup()
        val router = KoinHolder.koinApp.koin.get<Router>()
        // Recreating during the load must not lose the result that is still pending.
        controller.recreate()
        assertEquals(ChatDestination.Loading, router.destination)

        // Closing the server ends the hanging request, and its failure shows on the recreated
        // activity.
        silent.close()
        awaitDestination(router)
        assertEquals(ChatDestination.Error, router.destination)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.layoutHomeError)!!.visibility)
    }

    /**
     * Anonymous settings with no help centre, under whichever key a test stores them.
     */
    private fun settings(locales: List<String>) = MessengerBackend.settings(
        locales, mapOf("en" to "Hello", "de" to "Hallo"), mapOf("en" to "We reply fast"),
        "#224466", listOf("a.png", "b.png", "c.png"), "ANONYMOUS", null, null
    )

    private fun awaitDestination(router: Router) = await { router.destination != ChatDestination.Loading }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
