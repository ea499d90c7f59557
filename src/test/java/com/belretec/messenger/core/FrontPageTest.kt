/*
 * Opens the messenger home screen under Robolectric against a local MessengerBackend and checks
 * the front page and its previous-conversations sheet. Each test puts settings, conversations and
 * bulletin boards into the backend first, then inits the SDK and launches the home activity
 * through openHomeController. Views load asynchronously, so every check on the screen goes through
 * await, which runs the main looper until the condition holds. Rotation is tested with
 * controller.recreate, and the Router singleton from Koin is read to see where navigation went.
 * tearDown must close the Koin app before the backend.
 */
package com.belretec.messenger.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.android.controller.ActivityController

/** A12: the messenger opens on the front page, built from the settings and the customer's session state. */
@RunWith(RobolectricTestRunner::class)
class FrontPageTest {
    /**
     * The Robolectric application that the SDK is initialised with and that records the activity
     * the messenger starts.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A new backend is started for each test instance, so every test begins with no stored data.
     */
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun frontPageGreetsOffersTheOpenConversationAndShowsTheBulletinBoard() {
        // Settings with board "board-1" attached, under the same key "key-1" that
        // openHomeController passes to the SDK.
        backend.putSettings("key-1", MessengerBackend.withBulletinBoard(settings(), "board-1"))
        // The true flag makes this conversation the open one that the start button resumes; its 1
        // is not shown here, and its agent is Ana.
        backend.putConversation("key-1", MessengerBackend.conversation("conversation-open", 1, "Org", "Ana"), true)
        backend.putConversation("key-1", MessengerBackend.conversation("conversation-old", 0, "Org", null), false)
        // The entries are given with order 2 before 1, so the list checked below shows that the
        // board sorts by that number and maps a "card" to Card and a "link" to Link.
        backend.putBulletinBoard("board-1", listOf(
            MessengerBackend.bulletinEntry("entry-2", 2, "link", "Opening hours", "https://example.org/hours"),
            MessengerBackend.bulletinEntry("entry-1", 1, "card", "News", "<b>We moved</b>"),
        ))

        val activity = openHome()
        val content = { activity.findViewById<View>(R.id.includeFrontpageContent) }
        await { content()?.visibility == View.VISIBLE }

        // The organization name view shows "Hello" from the settings map for "en", not the "Org"
        // stored on the conversations.
        assertEquals("Hello", activity.findViewById<TextView>(R.id.organizationName)!!.text.toString())
        assertEquals("We reply fast", activity.findViewById<TextView>(R.id.greetingText)!!.text.toString())
        // Shown because an ended conversation, "conversation-old", exists.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonViewPreviousConversations)!!.visibility)
        val board = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as BaseDelegatingAdapter<*>
        assertEquals(
            listOf(BulletinBoardEntry.Card("entry-1", "News", "<b>We moved</b>"),
                BulletinBoardEntry.Link("entry-2", "Opening hours", "https://example.org/hours")),
            board.currentList.map { it.value }
        )

        // With an open conversation the button reads as "start conversation", and clicking it
        // routes to that conversation instead of creating a new one.
        val start = activity.findViewById<Button>(R.id.buttonStartNewConversation)!!
        assertEquals(activity.getString(R.string.dixa_ofs_start_conversation), start.text.toString())
        start.performClick()
        assertEquals(
            ChatDestination.Chat(ConversationParcelable("conversation-open")),
            KoinHolder.koinApp.koin.get<Router>().destination
        )
    }

    @Test
    fun previousConversationsOpenInASheetWhoseRowOpensTheConversationAndTheButtonStartsANewOneBackGoingToTheFrontPage() {
        backend.putSettings("key-1", settings())
        backend.putConversation("key-1", MessengerBackend.conversation("conversation-old", 2, "Org", "Ben"), false)
        // The controller is kept so that this test can later recreate the activity.
        val controller = openHomeController()
        val activity = controller.get()
        val router = KoinHolder.koinApp.koin.get<Router>()
        await { activity.findViewById<View>(R.id.buttonViewPreviousConversations)?.visibility == View.VISIBLE }
        // With only an ended conversation the button reads as "new conversation".
        assertEquals(activity.getString(R.string.dixa_ofs_new_conversation),
            activity.findViewById<Button>(R.id.buttonStartNewConversation)!!.text.toString())

        activity.findViewById<View>(R.id.buttonViewPreviousConversations)!!.performClick()
        await { sheetOf<PreviousConversationsBottomSheet>(activity)?.view != null }
        val list = sheetOf<PreviousConversationsBottomSheet>(activity)!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewPreviousConversations)!!
        // A RecyclerView that was never measured and laid out has no child views, so
        // findViewHolderForAdapterPosition would return null; 1080 by 1920 gives it room to bind
        // the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // "2" is the unseen count the backend stored for "conversation-old".
        assertEquals("2", row.findViewById<TextView>(R.id.textViewUnseenCount)!!.text.toString())
        row.performClick()
        assertEquals(ChatDestination.Chat(ConversationParcelable("conversation-old")), router.destination)
        await { chatShown(activity) == "conversation-old" }
        // Opening a row also closes the sheet.
        assertEquals(null, sheetOf<PreviousConversationsBottomSheet>(activity))

        // Back returns to the front page, whose button starts a new conversation on the backend and shows it.
        activity.onBackPressed()
        // Back leaves the chat and routes to Empty; the start button must be shown again before it
        // is clicked.
        await { chatShown(activity) == null && activity.findViewById<View>(R.id.buttonStartNewConversation)?.isShown == true }
        assertEquals(ChatDestination.Empty, router.destination)
        activity.findViewById<View>(R.id.buttonStartNewConversation)!!.performClick()
        // Here a new conversation is identified by a numeric id rather than one of the named ids
        // stored above.
        await { chatShown(activity)?.toIntOrNull() != null }
        val started = chatShown(activity)!!
        assertEquals(ChatDestination.Chat(ConversationParcelable(started)), router.destination)
        // Exactly one start-conversation event reached the socket, so the click created a single
        // conversation.
        assertEquals(1, backend.socketEvents().count { it.endsWith(" start-conversation") })

        // Back, then a rotation: the front page again, with its content.
        activity.onBackPressed()
        await { chatShown(activity) == null }
        assertEquals(ChatDestination.Empty, router.destination)
        // After the rotation the route is still Empty, and the recreated activity shows the front
        // page rather than the chat just left.
        controller.recreate()
        val recreated = controller.get()
        await { recreated.findViewById<View>(R.id.includeFrontpageContent)?.visibility == View.VISIBLE }
        assertEquals("Hello", recreated.findViewById<TextView>(R.id.organizationName)!!.text.toString())
        assertEquals(ChatDestination.Empty, router.destination)
        assertEquals(null, chatShown(recreated))
    }

    /**
     * After a rotation the open sheet is restored exactly once, and once closed it is not restored
     * by a later rotation.
     */
    @Test
    fun aSheetOpenDuringARotationShowsOnceAndOnceClosedStaysClosed() {
        backend.putSettings("key-1", settings())
        backend.putConversation("key-1", MessengerBackend.conversation("conversation-old", 2, "Org", "Ben"), false)
        val controller = openHomeController()
        await { controller.get().findViewById<View>(R.id.buttonViewPreviousConversations)?.visibility == View.VISIBLE }
        controller.get().findViewById<View>(R.id.buttonViewPreviousConversations)!!.performClick()
        await { sheetOf<PreviousConversationsBottomSheet>(controller.get())?.view != null }

        controller.recreate()
        await { controller.get().findViewById<View>(R.id.includeFrontpageContent)?.visibility == View.VISIBLE }
        // Collects the children of every top-level fragment, the same level that sheetOf searches,
        // so a duplicated sheet would count as 2.
        val sheets = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertEquals(1, sheets.count { it is PreviousConversationsBottomSheet })
        sheetOf<PreviousConversationsBottomSheet>(controller.get())!!.requireView()
            .findViewById<View>(R.id.imageViewClosePreviousConversations)!!.performClick()
        await { sheetOf<PreviousConversationsBottomSheet>(controller.get()) == null }
        assertEquals(ChatDestination.Empty, KoinHolder.koinApp.koin.get<Router>().destination)

        controller.recreate()
        await { controller.get().findViewById<View>(R.id.includeFrontpageContent)?.visibility == View.VISIBLE }
        assertEquals(null, sheetOf<PreviousConversationsBottomSheet>(controller.get()))
    }

    @Test
    fun aBoardThatCannotBeLoadedShowsTheErrorAndRetryLoadsItOnceItIsThere() {
        // The settings name "board-9" but the backend holds no such board yet, so loading the
        // front page fails and shows the error view.
        backend.putSettings("key-1", MessengerBackend.withBulletinBoard(settings(), "board-9"))
        val activity = openHome()
        await { activity.findViewById<View>(R.id.includeFrontpageError)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.includeFrontpageContent)!!.visibility)

        // An entry of type "poll" is expected to show as BulletinBoardEntry.Default once the retry
        // loads it.
        backend.putBulletinBoard("board-9", listOf(MessengerBackend.bulletinEntry("entry-1", 1, "poll", "Vote", "")))
        activity.findViewById<View>(R.id.buttonRefreshFrontpage)!!.performClick()
        await { activity.findViewById<View>(R.id.includeFrontpageContent)?.visibility == View.VISIBLE }
        val board = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as BaseDelegatingAdapter<*>
        assertEquals(listOf(BulletinBoardEntry.Default), board.currentList.map { it.value })
    }

    /**
     * Settings for one language, "en", whose greeting values are "Hello" and "We reply fast"; the
     * other arguments are passed as given to MessengerBackend.settings.
     */
    private fun settings() = MessengerBackend.settings(
        listOf("en"), mapOf("en" to "Hello"), mapOf("en" to "We reply fast"),
        "#224466", listOf("a.png", "b.png", "c.png"), "ANONYMOUS", null, null
    )

    private fun openHome(): DixaMessengerHomeActivity = openHomeController().get()

    /**
     * Inits the SDK with key "key-1" and the backend's URL in all three URL slots. openMessenger
     * then starts an activity, whose recorded intent Robolectric takes through
     * nextStartedActivity; setup drives that activity through create, start and resume. It is
     * called again on each opening, so the SDK is inited again each time.
     */
    private fun openHomeController(): ActivityController<DixaMessengerHomeActivity> {
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null, backend.url(), backend.url()))
        MessengerSdk.openMessenger(app)
        return Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The id of the conversation the home screen shows, or null when it shows none. */
    private fun chatShown(activity: DixaMessengerHomeActivity): String? =
        sheetOf<ChatFragment>(activity)?.takeIf { it.isResumed }?.requireArguments()?.getString("conversationId")

    /**
     * Searches only the child fragment managers of the activity's top-level fragments and returns
     * the first fragment of type T, or null; chatShown uses it for ChatFragment as well as for
     * sheets.
     */
    private inline fun <reified T : Fragment> sheetOf(activity: DixaMessengerHomeActivity): T? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()

    /**
     * Polls the condition for up to 10 seconds. In each round it idles the main looper so posted
     * UI work runs, then sleeps 10 ms so that work on other threads can progress. When time runs
     * out, check throws IllegalStateException("timed out").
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
