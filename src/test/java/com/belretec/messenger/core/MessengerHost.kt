package com.belretec.messenger.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the messenger against the backend stand-in, opens its home screen and waits on it. */
class MessengerHost {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend: MessengerBackend = MessengerBackend().start()

    init {
        putSettings("ANONYMOUS")
    }

    /** Sets up the organization, with the identification it asks of customers at least. */
    fun putSettings(minimumIdentification: String) {
        backend.putSettings(
            API_KEY, MessengerBackend.settings(
                listOf("en"), mapOf("en" to "Hello"), mapOf("en" to "We reply fast"), "#224466",
                listOf("a.png", "b.png", "c.png"), minimumIdentification, null, null
            )
        )
    }

    fun start(apiKey: String = API_KEY) {
        MessengerSdk.init(app, MessengerConfig(apiKey, backend.url(), LogLevel.DEBUG, null, backend.socketUrl()))
    }

    fun openHome(): ActivityController<DixaMessengerHomeActivity> =
        Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, Intent(app, DixaMessengerHomeActivity::class.java)).setup()

    inline fun <reified T : Any> get(): T = KoinHolder.koinApp.koin.get()

    fun sessionToken(): String? = get<AuthRepository>().getSessionToken()

    fun requests(prefix: String) = backend.requests().count { it.startsWith(prefix) }

    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; backend: ${backend.requests()} ${backend.socketEvents()}" }
            idle(10)
        }
    }

    /** Lets the main looper and the network run for [millis]. */
    fun idle(millis: Long) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
    }

    fun close() {
        KoinHolder.koinApp.close()
        backend.close()
    }

    companion object {
        const val API_KEY = "key-1"
        const val SESSION_REQUEST = "POST /v1/messenger/session-token"
        const val SOCKET_REQUEST = "GET /?sessionToken="
    }
}

/**
 * Settings of an anonymous organization with help centre "company-1" in [displayType], under key-1;
 * the front page's help-centre button reads "Find answers".
 */
fun MessengerBackend.putHelpCentreSettings(displayType: String) = putSettings("key-1", MessengerBackend.withFindArticles(MessengerBackend.settings(
    listOf("en"), mapOf("en" to "Hello"), mapOf("en" to "We reply fast"), "#224466", listOf("a.png"),
    "ANONYMOUS", "company-1", displayType
), mapOf("en" to "Find answers")))
