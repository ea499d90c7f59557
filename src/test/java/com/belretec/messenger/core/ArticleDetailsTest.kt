/*
 * Drives the messenger's home activity under Robolectric against an in-process MessengerBackend.
 * It opens a help article through the Router and checks both the screens and the calls the backend
 * records. setUp seeds help-centre settings, one category and article i1. openArticle starts the
 * SDK once per test and routes to the article, and await pumps the main looper until a condition
 * holds, for at most 10 seconds. One test covers negative feedback with an open conversation; the
 * other covers starting a conversation, a saved comment, links inside the article, and closing it
 * with back.
 */
package com.belretec.messenger.core

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A11: an article opened over the messenger's home screen, its feedback, comment and the way on to a conversation. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built, so each test gets its own backend, which tearDown
     * closes.
     */
    private val backend = MessengerBackend().start()
    /**
     * Set by the first openArticle in a test; openArticle checks isInitialized so that the SDK and
     * the activity are built only once.
     */
    private lateinit var activity: DixaMessengerHomeActivity

    @Before
    fun setUp() {
        backend.putHelpCentreSettings("display-button-for-access-to-articles")
        backend.addHelpCategory("company-1", "invoices", "Invoices", null)
        backend.addHelpArticle("company-1", "i1", "invoices", "en", "Download an invoice", "<p>Open <b>Invoices</b></p>", false, listOf())
    }

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun negativeFeedbackOffersToContinueTheOpenConversationAndGoesThere() {
        // Registers an open conversation under "key-1", the same key openArticle initialises the
        // SDK with.
        backend.putConversation("key-1", MessengerBackend.conversation("conversation-open", 0, "Org", "Ana"), true)
        val router = openArticle("i1")
        assertEquals("Download an invoice", view<TextView>(R.id.textViewTitle).text.toString())
        // The stylesheets the article's HTML links from the app's assets.
        assertEquals(listOf("kb-article-styles.css", "style.css"), activity.assets.list("")!!.filter { it.endsWith(".css") }.sorted())

        // The continue button appears only after the feedback call is done, so the test waits for
        // it.
        view<Button>(R.id.buttonNegative).performClick()
        await { view<View>(R.id.buttonInitConversation).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.feedback_continue_conversation), view<Button>(R.id.buttonInitConversation).text.toString())
        view<Button>(R.id.buttonInitConversation).performClick()
        // Lets the posted navigation run before the router's destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Routing to the open conversation also removes the article fragment.
        assertEquals(ChatDestination.Chat(ConversationParcelable("conversation-open")), router.destination)
        assertNull(article())
        // The backend recorded exactly two calls, in this order: the view when the article opened
        // and then the NEGATIVE feedback.
        assertEquals(listOf(
            "i1 view {articleTitle=Download an invoice, pageUrl=https://}",
            "i1 feedback {articleTitle=Download an invoice, pageUrl=https://, reaction=NEGATIVE}",
        ), backend.helpCentreReceived())
    }

    @Test
    fun withoutAnOpenConversationNegativeFeedbackStartsOneAndPositiveFeedbackTakesAComment() {
        val router = openArticle("i1")
        view<Button>(R.id.buttonNegative).performClick()
        await { view<View>(R.id.buttonInitConversation).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.feedback_start_conversation), view<Button>(R.id.buttonInitConversation).text.toString())
        view<Button>(R.id.buttonInitConversation).performClick()
        // The destination starts as Chat(null), and it gets its conversation only once the backend
        // has started one.
        assertEquals(ChatDestination.Chat(null), router.destination)
        // The conversation starts on the backend and shows in place of the article.
        await { (router.destination as ChatDestination.Chat).conversationParcelable != null }
        // Exactly one start-conversation event reached the socket.
        assertEquals(1, backend.socketEvents().count { it.endsWith(" start-conversation") })
        assertNull(article())

        // The activity is already set, so this only routes to the article again.
        openArticle("i1")
        view<Button>(R.id.buttonPositive).performClick()
        await { view<View>(R.id.includeCommentContent).visibility == View.VISIBLE }
        // The comment field is reached by tapping the expandable container first.
        view<View>(R.id.cardViewExpandableButtonContainer).performClick()
        view<EditText>(R.id.editTextComment).setText("Add a screenshot")
        view<Button>(R.id.buttonSaveComment).performClick()
        await { view<TextView>(R.id.textViewSavedComment).text.toString() == "Add a screenshot" }
        assertEquals(activity.getString(R.string.comment_saved_title), view<TextView>(R.id.textViewCommentTitle).text.toString())
        // The comment is recorded as the backend's last call, with no email key.
        assertEquals(
            "i1 comment {articleTitle=Download an invoice, pageUrl=https://, text=Add a screenshot}",
            backend.helpCentreReceived().last()
        )

        // A link in it to another article opens that one with no feedback given and no comment.
        backend.addHelpArticle("company-1", "2", "invoices", "en", "Pay an invoice", "<p>Pay</p>", false, listOf())
        val web = view<WebView>(R.id.webViewContent)
        // Calls the WebView's client directly with a fake GET request, as a user's tap on a link
        // would.
        fun tap(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A link that no installed app opens leaves the article as it is.
        shadowOf(app).checkActivities(true)
        tap("tel:+4512345678")
        assertEquals("Download an invoice", view<TextView>(R.id.textViewTitle).text.toString())
        // The link points at the article with id 2 added above, and it opens in place.
        tap("https://docs.elevio.help/en/articles/2-pay")
        await { view<TextView>(R.id.textViewTitle).text.toString() == "Pay an invoice" }
        // The new article starts with the feedback buttons shown and the comment part hidden.
        assertEquals(View.VISIBLE, view<View>(R.id.buttonPositive).visibility)
        assertEquals(View.GONE, view<View>(R.id.includeCommentContent).visibility)

        // Back closes it, and the router stands on the conversation beneath.
        article()!!.dialog!!.onBackPressed()
        await { article() == null }
        // Only the class is compared, because the conversation's id was filled in after it
        // started.
        assertEquals(ChatDestination.Chat::class, router.destination::class)
    }

    /** Starts the messenger, waits for the front page and routes to the article, as a help link does. */
    private fun openArticle(articleId: String): Router {
        if (!::activity.isInitialized) {
            // The backend's URL is given for all three endpoint arguments.
            MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null, backend.url(), backend.url()))
            MessengerSdk.openMessenger(app)
            // Builds the activity from the intent that openMessenger started.
            activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, shadowOf(app).nextStartedActivity)
                .setup().get()
            await { activity.findViewById<View>(R.id.includeFrontpageContent)?.visibility == View.VISIBLE }
        }
        // The Router comes from the SDK's Koin container.
        val router = KoinHolder.koinApp.koin.get<Router>()
        // Finishes pending main-thread work before navigating.
        shadowOf(Looper.getMainLooper()).idle()
        router.navigate(ChatDestination.ArticleDetails(articleId))
        // A non-empty title is taken as the sign that the article has loaded.
        await { article()?.view?.findViewById<TextView>(R.id.textViewTitle)?.text?.isNotEmpty() == true }
        return router
    }

    /**
     * Expects exactly one HomeFragment and finds the article among its child fragments by tag,
     * giving null once the article has closed.
     */
    private fun article(): ArticleDetailsFragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<HomeFragment>().single()
        .childFragmentManager.findFragmentByTag(HomeFragment.TAG_ARTICLE) as ArticleDetailsFragment?

    private fun <T : View> view(id: Int): T = article()!!.requireView().findViewById(id)!!

    /**
     * Idles the main looper and sleeps 10 ms so that background work can finish, failing with
     * "timed out" once 10 seconds have passed.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
