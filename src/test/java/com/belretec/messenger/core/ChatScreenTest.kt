package com.belretec.messenger.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A8: opening a conversation shows the chat screen, in its loading state until rows come. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun conversationOpensTheChatScreenWhichShowsLoadingAfterTheDelayAndAnswersClicks() {
        backend.putSettings("key-1", MessengerBackend.settings(
            listOf("en"), mapOf("en" to "Hello"), mapOf("en" to "We reply fast"), "#224466",
            listOf("a.png", "b.png", "c.png"), "ANONYMOUS", null, null))
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null))
        val intent = Intent(app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "c1")
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get() as FragmentActivity

        val chat = await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().firstOrNull() }
        val progress = chat.requireView().findViewById<View>(R.id.progressBarChat)!!
        await { (progress.visibility == View.VISIBLE).takeIf { it } }
        assertEquals(ChatScreenState.Idle, chat.viewModel.resultLiveData.value)

        // A click on a message not sent shows its id; other clicks go to the conversation
        chat.viewModel.onMessageClick(ChatItem.CustomerMessageItem("m1", DeliveryState.ReadState, false, null, "Hi", true))
        await { chat.viewModel.toastEvents.value }
        assertEquals("m1", chat.viewModel.toastEvents.value)
        chat.viewModel.onMessageClick(ChatItem.CustomerMessageItem("m2", DeliveryState.SentState("t"), false, null, "Hi", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("m1", chat.viewModel.toastEvents.value)
    }

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // The main looper's clock runs 50 ms on each turn, so delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
