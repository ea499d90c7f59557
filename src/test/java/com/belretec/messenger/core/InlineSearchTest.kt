/*
 * Checks the front page's inline article list against a backend holding three billing articles,
 * only one of them flagged. The search field is driven directly with setText, and the list is read
 * back through the rows and titles lambdas, which look up layoutInlineArticles again on every call
 * and treat each child as a TextView. The local await moves the main looper's clock in 10 ms steps
 * as well as sleeping, so that debounced searches get to fire. Koin is closed before the backend
 * after each test.
 */
package com.belretec.messenger.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.time.Duration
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

/** A11: the front page suggests articles inline, finds them as the customer types, and opens one. */
@RunWith(RobolectricTestRunner::class)
class InlineSearchTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun frontPageSuggestsPinnedArticlesFindsTypedQuestionsAndOpensAnArticle() {
        backend.putHelpCentreSettings("display-related-articles-on-the-home-page")
        backend.addHelpCategory("company-1", "billing", "Billing", null)
        // p1 is the only article passed true, and it is the one listed before anything is typed.
        backend.addHelpArticle("company-1", "p1", "billing", "en", "Opening hours", "<p>9 to 5</p>", true, listOf())
        backend.addHelpArticle("company-1", "r1", "billing", "en", "Refunds", "<p>Money back within 14 days</p>", false, listOf())
        backend.addHelpArticle("company-1", "r2", "billing", "en", "Vouchers", "<p>A voucher instead of money back</p>", false, listOf())
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null, backend.url(), backend.url()))
        MessengerSdk.openMessenger(app)
        // The intent comes from the one openMessenger started, so the activity is built exactly as
        // the SDK launched it.
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val rows = { activity.findViewById<LinearLayout>(R.id.layoutInlineArticles)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }.orEmpty() }
        val titles = { rows().map { it.text.toString() } }

        await { titles() == listOf("Opening hours") }
        val search = activity.findViewById<EditText>(R.id.editTextInlineSearch)!!
        // Both words appear in the bodies of r1 and r2, so both are listed, in that order.
        search.setText("money back")
        await { titles() == listOf("Refunds", "Vouchers") }
        // No article has both words, so the list empties and the no-results view is shown.
        search.setText("gift card")
        await { activity.findViewById<View>(R.id.textViewInlineNoResults)!!.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), titles())
        // Blank text counts as no query and brings back the suggestion list.
        search.setText(" ")
        await { titles() == listOf("Opening hours") }

        // Typed a letter at a time, the text is searched for once, when the typing pauses.
        val searches = backend.requests().size
        for (end in 1.."voucher".length) {
            search.setText("voucher".take(end))
            // idle runs only the tasks already due and leaves the clock where it is, so the
            // debounce cannot fire between letters.
            shadowOf(Looper.getMainLooper()).idle()
        }
        await { titles() == listOf("Vouchers") }
        // Seven prefixes were typed, but only one request mentioning search reached the backend.
        assertEquals(1, backend.requests().drop(searches).count { it.contains("search") })
        // Clicking the single row, Vouchers with id r2, routes to its article details.
        rows().single().performClick()
        assertEquals(ChatDestination.ArticleDetails("r2"), KoinHolder.koinApp.koin.get<Router>().destination)
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The looper's clock moves on too, for the search's debounce.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
