/*
 * Tests the help-centre data source that the messenger's Koin provides, against a backend seeded
 * in setUp with a Billing category, an Invoices subcategory under it, six billing articles of
 * which only b1 is flagged, and one invoice article in English and German. startMessenger
 * initialises the SDK, opens the home screen and waits until the session token and the settings
 * both exist, because the repository's calls need the token. The tests then check the overview,
 * paging by page number and by offset, article details, suggestions, feedback posts, search and
 * the failure without a token. Koin is closed before the backend after each test.
 */
package com.belretec.messenger.core

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.paging.PagingSource
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A11: the help centre's data, through the repository the messenger's Koin makes, from the backend. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()

    @Before
    fun setUp() {
        backend.putHelpCentreSettings("display-related-articles-on-the-home-page")
        backend.addHelpCategory("company-1", "billing", "Billing", null)
        backend.addHelpCategory("company-1", "invoices", "Invoices", "billing")
        for (i in 1..6) {
            // Only i == 1 passes true, so b1 is the one flagged article.
            backend.addHelpArticle("company-1", "b$i", "billing", "en", "Billing question $i", "<p>Answer $i</p>", i == 1, listOf())
        }
        backend.addHelpArticle("company-1", "i1", "invoices", "en", "Download an invoice", "<p>Open <b>Invoices</b></p>", false, listOf())
        // A German copy in the same category; English results never include it.
        backend.addHelpArticle("company-1", "i1-de", "invoices", "de", "Rechnung herunterladen", "<p>Invoices</p>", false, listOf())
    }

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun overviewCategoryPagesArticleAndFeedbackGoThroughTheMessengersRepository() {
        val repository = startMessenger()

        val overview = runBlocking { repository.getCategoriesWithArticles() }
        assertEquals(listOf("Billing"), overview.map { it.displayName })
        // The overview holds four of Billing's six articles, in id order.
        assertEquals(listOf("b1", "b2", "b3", "b4"), overview[0].articles.map { it.id })
        // subCategories comes back nullable, and Invoices appears there rather than as a second
        // top-level category.
        assertEquals(listOf("Invoices"), overview[0].subCategories!!.map { it.displayName })
        assertEquals(listOf("Download an invoice"), overview[0].subCategories!![0].articles.map { it.displayName })

        // Pages of ten from 0: the second page of billing is empty, the first holds all six.
        assertEquals(6, runBlocking { repository.getCategoryArticles("billing", 0) }.articles.results.size)
        assertEquals(0, runBlocking { repository.getCategoryArticles("billing", 1) }.articles.results.size)

        val article = runBlocking { repository.getArticleDetails("i1") }
        // The slug joins the id with the lowered, hyphenated title, and the body HTML is returned
        // unchanged.
        assertEquals(ArticleDetails("i1", "Download an invoice", "Invoices", "i1-download-an-invoice", "<p>Open <b>Invoices</b></p>"), article)
        // b1 is the only flagged article, so it is the only suggestion.
        assertEquals(listOf(ArticleLink("b1", "Billing question 1", null)), runBlocking { repository.suggestFromContextArticles() })

        runBlocking {
            repository.postArticleView("i1", article.title)
            assertEquals("OK", repository.postArticleFeedback(ArticleFeedbackRequest("i1", article.title, ArticleFeedbackPost.Reaction.NEGATIVE)).status)
            repository.postArticleComment(ArticleCommentRequest("i1", article.title, "ana@example.com", "Where is the button?"))
        }
        // The backend keeps the posts in the order they were made, one line each, with the kind
        // and fields sent.
        assertEquals(listOf(
            "i1 view {articleTitle=Download an invoice, pageUrl=https://}",
            "i1 feedback {articleTitle=Download an invoice, pageUrl=https://, reaction=NEGATIVE}",
            "i1 comment {articleTitle=Download an invoice, pageUrl=https://, text=Where is the button?, email=ana@example.com}",
        ), backend.helpCentreReceived())
    }

    @Test
    fun searchFindsEveryWordInTitleOrBodyTitlesFirstAndPagesByOffsetUntilTheTotal() {
        for (i in 1..12) {
            // Twelve articles with "Refund" in the title, plus x, which only has "refund" in its
            // body.
            backend.addHelpArticle("company-1", "r$i", "billing", "en", "Refund $i", "<p>Money back for order $i</p>", false, listOf())
        }
        backend.addHelpArticle("company-1", "x", "billing", "en", "Orders", "<p>A refund takes a week</p>", false, listOf())
        val repository = startMessenger()
        val koin = KoinHolder.koinApp.koin
        // The session token must exist, which startMessenger waited for; the post carries locale,
        // page URL and query text.
        val query = ArticleSearchQuery(
            "company-1", koin.get<AuthRepository>().getSessionToken()!!, FindArticlesPost("en", "https://", "refund")
        )
        val source = SearchArticlesSource(koin.get<KnowledgeBaseService>(), query)

        // Refresh with a null key starts at offset 0 with a load size of 10, giving r1 to r10.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) } as PagingSource.LoadResult.Page
        assertEquals((1..10).map { "r$it" }, first.data.map { it.id })
        // The next key is the offset of the following page, 0 + 10 = 10.
        assertEquals(10, first.nextKey)
        val last = runBlocking { source.load(PagingSource.LoadParams.Append(10, 10, false)) } as PagingSource.LoadResult.Page
        // From offset 10 the remaining three come back, and with 13 of 13 results returned there
        // is no next key.
        assertEquals(listOf("r11", "r12", "x"), last.data.map { it.id })
        assertNull(last.nextKey)

        // Every word must be found; the inline lookup takes the first five.
        assertEquals(listOf("x"), runBlocking { repository.search("week REFUND").first() }.map { it.id })
        // Thirteen articles match, and the inline lookup returns five of them.
        assertEquals(5, runBlocking { repository.search("refund").first() }.size)
        val none = runBlocking {
            SearchArticlesSource(koin.get(), query.copy(findArticlesPost = FindArticlesPost("en", "https://", "voucher")))
                .load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page
        // No match gives an empty page with no next key, instead of an error.
        assertEquals(0, none.data.size)
        assertNull(none.nextKey)
    }

    @Test
    fun withoutASessionTokenACallFailsBeforeAnyRequest() {
        val repository = startMessenger()
        // Clearing the auth repository removes the session token the calls depend on.
        KoinHolder.koinApp.koin.get<AuthRepository>().clear()
        val before = backend.requests().size

        // The call fails with IllegalStateException, and the unchanged request count shows it
        // failed before anything was sent.
        val failure = runCatching { runBlocking { repository.getArticleDetails("i1") } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertEquals(before, backend.requests().size)
    }

    /** Starts the messenger as a host app does and opens its home screen, which starts the session. */
    private fun startMessenger(): KnowledgeBaseDataSource {
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null))
        Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, Intent(app, DixaMessengerHomeActivity::class.java)).setup()
        val koin = KoinHolder.koinApp.koin
        val deadline = System.currentTimeMillis() + 10_000
        // Both must be present: the session token for the calls and the settings for the help
        // centre's company; the main looper is idled each pass so their loads can finish.
        while (koin.get<AuthRepository>().getSessionToken() == null || !koin.get<SettingsRepository>().hasSettings()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The KnowledgeBaseDataSource that the messenger's own Koin module provides.
        return koin.get()
    }
}
