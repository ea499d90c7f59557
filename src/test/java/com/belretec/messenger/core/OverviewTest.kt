/*
 * Runs the help-centre overview end to end under Robolectric. A local MessengerBackend is seeded
 * with display settings, a Billing category with an Invoices sub-category, six Billing articles
 * and one Invoices article. The SDK is then initialised against it, and the home activity is built
 * from the intent openMessenger started. Helpers force a layout and read a section's rendered row
 * texts, click a row by its text, and poll while running the main looper, because backend results
 * arrive off the main thread. The test checks the suggestions, the expansion of a category, paging
 * behind a show-more row, and that an article tap sets the Router's destination.
 */
package com.belretec.messenger.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** A11: the front page's help-centre button opens the overview: suggested articles and categories, expanded and paged. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each test instance starts its own backend, which tearDown closes.
     */
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun helpCentreShowsSuggestionsAndCategoriesWhoseArticlesExpandPageAndOpen() {
        backend.putHelpCentreSettings("display-button-for-access-to-articles")
        backend.addHelpCategory("company-1", "billing", "Billing", null)
        // The last argument names billing as the parent, so Invoices appears only once Billing is
        // expanded.
        backend.addHelpCategory("company-1", "invoices", "Invoices", "billing")
        for (i in 1..6) {
            // The flag is true only for the first article, and the suggested section later shows
            // that one alone.
            backend.addHelpArticle("company-1", "b$i", "billing", "en", "Billing question $i", "<p>Answer $i</p>", i == 1, listOf())
        }
        backend.addHelpArticle("company-1", "i1", "invoices", "en", "Download an invoice", "<p>Open Invoices</p>", false, listOf())
        // The same backend URL serves all three endpoints in the config.
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null, backend.url(), backend.url()))
        MessengerSdk.openMessenger(app)
        // openMessenger only starts an intent; Robolectric records it, and setup drives the
        // activity through create, start and resume.
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The front page's content is bound with its greeting (the button shows before that, without its label).
        await { activity.findViewById<TextView>(R.id.organizationName)?.text?.isNotEmpty() == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonFindArticles)!!.visibility)
        assertEquals("Find answers", activity.findViewById<android.widget.TextView>(R.id.buttonFindArticles)!!.text.toString())
        activity.findViewById<View>(R.id.buttonFindArticles)!!.performClick()

        // These are lambdas, so each call reads the rows as they are at that moment.
        val suggested = { rows(activity, R.id.includeSuggestedArticles) }
        val topics = { rows(activity, R.id.includeCurrentTopics) }
        // Collapsed, the topics section lists only the top-level category.
        await { topics() == listOf("Billing") }
        assertEquals(listOf("Billing question 1"), suggested())

        click(activity, R.id.includeCurrentTopics, "Billing")
        await { topics().size > 1 }
        // Expanded, the section shows Billing, its sub-category, the first four of the six
        // articles, and a show-more row for the other two.
        assertEquals(
            listOf("Billing", "Invoices", "Billing question 1", "Billing question 2", "Billing question 3", "Billing question 4",
                activity.getString(R.string.help_center_show_more)),
            topics()
        )
        click(activity, R.id.includeCurrentTopics, activity.getString(R.string.help_center_show_more))
        // Show more adds the last two articles and removes its own row: 2 categories plus 6
        // articles make 8 rows.
        await { topics().size == 8 }
        assertEquals(listOf("Billing question 5", "Billing question 6"), topics().takeLast(2))

        click(activity, R.id.includeCurrentTopics, "Billing question 6")
        // The tap only routes: the Router from Koin now holds ArticleDetails with the article's
        // id.
        assertEquals(ChatDestination.ArticleDetails("b6"), KoinHolder.koinApp.koin.get<Router>().destination)
    }

    /**
     * Each section is an included layout whose list has the same id, so the lookup starts from the
     * section view.
     */
    private fun list(activity: DixaMessengerHomeActivity, section: Int): RecyclerView? =
        activity.findViewById<View>(section)?.findViewById(R.id.suggestedArticlesRv)

    /** The texts of a section's rows, as shown. */
    private fun rows(activity: DixaMessengerHomeActivity, section: Int): List<String> {
        val list = list(activity, section) ?: return emptyList()
        // A hidden list or a hidden section reads as empty, so await keeps polling until it is
        // shown.
        if (list.visibility != View.VISIBLE || (list.parent as View).visibility != View.VISIBLE) return emptyList()
        // An exact 1080 px width with an unspecified height, then a layout at the measured height,
        // lets the RecyclerView create a child for every item rather than only the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        // A row is either a plain TextView or a layout whose textViewSectionTitle holds its text.
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row as? TextView ?: row.findViewById<TextView>(R.id.textViewSectionTitle)!!).text.toString()
        }
    }

    private fun click(activity: DixaMessengerHomeActivity, section: Int, text: String) {
        val list = list(activity, section)!!
        // Child indexes line up with rows because rows has just laid the list out; a text that is
        // not found gives -1, and the click fails.
        val index = rows(activity, section).indexOf(text)
        list.getChildAt(index).performClick()
        // Runs the main-thread work the click queued, so its effects are in place before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(condition: () -> Boolean) {
        // Polls for up to 10 s of wall-clock time, running the main looper each round and sleeping
        // 10 ms so background threads can progress, then fails with "timed out".
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
