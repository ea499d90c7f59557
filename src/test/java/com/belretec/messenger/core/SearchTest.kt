/*
 * Runs the help-centre search under Robolectric. The backend is seeded with one category and 35
 * articles titled "Refund n"; the SDK is initialised, the home activity opened, and the overview's
 * search field focused to open the search screen. Typing "refund" has to page in all 35 results,
 * "voucher" has to show the no-results view with its message, and "refund 35" has to leave one
 * result whose tap routes to that article. The polling helper moves the main looper's clock
 * forward in steps, so delays in the screens elapse while it waits.
 */
package com.belretec.messenger.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A11: the overview's search field opens the search; what is typed finds articles page by page, or none. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun typedTextFindsArticlesInAllPagesOrSaysThereAreNoneAndAFoundArticleOpens() {
        backend.putHelpCentreSettings("display-button-for-access-to-articles")
        backend.addHelpCategory("company-1", "billing", "Billing", null)
        for (i in 1..35) {
            backend.addHelpArticle("company-1", "r$i", "billing", "en", "Refund $i", "<p>Money back for order $i</p>", false, listOf())
        }
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null, backend.url(), backend.url()))
        MessengerSdk.openMessenger(app)
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // Here the test only waits for the button to become visible.
        await { activity.findViewById<View>(R.id.buttonFindArticles)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.buttonFindArticles)!!.performClick()
        await { activity.findViewById<View>(R.id.overviewSearchView) != null }
        // Focusing the search view, rather than clicking it, is what brings up the screen with
        // editTextSearch.
        activity.findViewById<View>(R.id.overviewSearchView)!!.requestFocus()
        await { activity.findViewById<View>(R.id.editTextSearch) != null }

        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSearchArticles)!!
        activity.findViewById<EditText>(R.id.editTextSearch)!!.setText("refund")
        // The first load takes three pages of ten; scrolling to the end loads the rest.
        await { list.adapter!!.itemCount >= 30 }
        // Each round scrolls to the last loaded item and lays the list out so it asks for the next
        // page; it stops once all 35 are loaded and the list is shown, that is 30 plus one more
        // page of 5.
        await {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            layout(list)
            list.adapter!!.itemCount == 35 && list.visibility == View.VISIBLE
        }

        activity.findViewById<EditText>(R.id.editTextSearch)!!.setText("voucher")
        // With no matches, the no-results view shows and its text names the query.
        await { activity.findViewById<View>(R.id.includeNoResult)!!.visibility == View.VISIBLE }
        assertEquals("No articles found for voucher", activity.findViewById<TextView>(R.id.textViewNoResults)!!.text.toString())

        activity.findViewById<EditText>(R.id.editTextSearch)!!.setText("refund 35")
        // Waits for the list to be shown again with a single result.
        await { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        // Lays the list out so that child 0 exists to be clicked.
        layout(list)
        list.getChildAt(0).performClick()
        assertEquals(ChatDestination.ArticleDetails("r35"), KoinHolder.koinApp.koin.get<Router>().destination)
    }

    private fun layout(view: View) {
        // A fixed 1080 by 1920 size gives the list a viewport, so it creates children for the rows
        // that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Waits for [condition], letting the screens' clocks run (the search waits for typing to pause). */
    private fun await(condition: () -> Boolean) {
        // Gives up after 15 s of wall-clock time; each round moves Robolectric's main-looper clock
        // 100 ms forward and sleeps 10 ms for the background work.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
