package com.belretec.messenger.core

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The messenger's home screen and the [Navigator] of its router. It waits for the settings (showing
 * the loading state, or the error state with a retry when there are none), then goes to the
 * conversation given in its arguments, or else home (the front page), which it shows in its
 * container; the bulletin board, the previous conversations and claiming the identity open as
 * bottom sheets over it. A conversation without an id is started first. A screen shown over
 * another (the help centre, a conversation) goes on the back stack. Back pops its child
 * fragments, and finishes the activity when there are none; the router's destination follows it.
 */
class HomeFragment : BaseFragment<HostViewModel>(R.layout.messenger_fragment_home), Navigator {

    val viewModel: HostViewModel by viewModel()

    private val router: Router by inject()

    private val settingsLoader: SettingsLoader by inject()

    /** How many screens the back stack held; when it holds fewer, back went to the screen shown. */
    private var backStackSize = 0

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (childFragmentManager.backStackEntryCount < backStackSize) {
            router.wentBackTo(shownDestination() ?: ChatDestination.Empty)
        }
        backStackSize = childFragmentManager.backStackEntryCount
    }

    /**
     * A sheet or article that closes while the router still stands on it (its close button, back)
     * leaves the router on the screen beneath.
     */
    private val sheetCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            val shownOver = when (router.destination) {
                is ChatDestination.BulletinBoard, is ChatDestination.PreviousConversations, is ChatDestination.ClaimIdentity -> TAG_SHEET
                is ChatDestination.ArticleDetails -> TAG_ARTICLE
                else -> null
            }
            if (shownOver != null && f.tag == shownOver) {
                router.wentBackTo(shownDestination() ?: ChatDestination.Empty)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.buttonHomeRetry)!!.setOnClickListener { showFirstDestination() }
        backStackSize = childFragmentManager.backStackEntryCount
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        childFragmentManager.registerFragmentLifecycleCallbacks(sheetCallbacks, false)
        viewModel.navigate(this)
        if (savedInstanceState == null || router.destination == ChatDestination.Loading) {
            showFirstDestination()
        }
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.unregisterFragmentLifecycleCallbacks(sheetCallbacks)
        router.setNavigator(null)
        super.onDestroyView()
    }

    private fun showFirstDestination() {
        val conversationId = arguments?.getString(ARG_CONVERSATION_ID)
        router.navigate(ChatDestination.Loading)
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                !settingsLoader.load() -> router.navigate(ChatDestination.Error)
                conversationId != null -> viewModel.openConversation(ConversationParcelable(conversationId))
                else -> viewModel.goToHome()
            }
        }
    }

    override fun navigate(destination: ChatDestination) {
        val view = view ?: return
        // A sheet or article that the fragment manager restored (a rotation) for this destination stays, shown once.
        if (childFragmentManager.fragments.any { it is DialogFragment && it.arguments?.getParcelable<ChatDestination>(ARG_DESTINATION) == destination }) return
        // Another destination closes the article shown over the screen.
        if (destination !is ChatDestination.ArticleDetails) {
            (childFragmentManager.findFragmentByTag(TAG_ARTICLE) as? DialogFragment)?.dismiss()
        }
        when (destination) {
            ChatDestination.Dismissed -> requireActivity().finish()
            ChatDestination.Empty -> showScreen(view, FrontPageFragment(), destination)
            is ChatDestination.BulletinBoard -> BulletinBoardFragment().apply {
                arguments = bundleOf(
                    "BULLETIN_BOARD_TITLE" to destination.title,
                    "BULLETIN_BOARD_CONTENT" to destination.content,
                    ARG_DESTINATION to destination,
                )
            }.show(childFragmentManager, TAG_SHEET)
            is ChatDestination.PreviousConversations -> PreviousConversationsBottomSheet().apply {
                arguments = bundleOf("previous_conversations" to ArrayList(destination.previousConversations), ARG_DESTINATION to destination)
            }.show(childFragmentManager, TAG_SHEET)
            is ChatDestination.ClaimIdentity -> ClaimIdentityFragment().apply {
                arguments = bundleOf("redirect_target" to destination.redirectTarget, ARG_DESTINATION to destination)
            }.show(childFragmentManager, TAG_SHEET)
            // The help centre opens over the front page; back returns to it.
            ChatDestination.HelpCenter -> {
                showScreen(view, OverviewFragment(), destination, addToBackStack = true)
            }
            ChatDestination.HelpCenterSearch -> showScreen(view, SearchFragment(), destination, addToBackStack = true)
            is ChatDestination.ArticleDetails -> ArticleDetailsFragment().apply {
                arguments = bundleOf("article_id" to destination.articleId, ARG_DESTINATION to destination)
            }.show(childFragmentManager, TAG_ARTICLE)
            // A conversation opened over a screen goes back to it; one without an id is started
            // first, in the loading state, and shows once the router is told its id.
            is ChatDestination.Chat -> destination.conversationParcelable?.let { conversation ->
                val overScreen = childFragmentManager.findFragmentById(R.id.homeContainer) != null
                showScreen(view, ChatFragment.newInstance(conversation.conversationId), destination, addToBackStack = overScreen)
            } ?: run {
                view.findViewById<View>(R.id.layoutHomeError)!!.isVisible = false
                view.findViewById<View>(R.id.progressBarHome)!!.isVisible = true
                viewModel.startConversation()
            }
            else -> {
                // Loading and Error: the loading state, or the error state with its retry.
                val isError = destination == ChatDestination.Error
                view.findViewById<View>(R.id.layoutHomeError)!!.isVisible = isError
                view.findViewById<View>(R.id.progressBarHome)!!.isVisible = !isError
            }
        }
    }

    /**
     * Shows [screen], the screen of [destination], in the home screen's container, in place of the
     * loading and error states, and closes the sheet shown over the screen. When the container
     * shows that destination already (the screen the fragment manager restored), it stays.
     */
    private fun showScreen(view: View, screen: Fragment, destination: ChatDestination, addToBackStack: Boolean = false) {
        view.findViewById<View>(R.id.layoutHomeError)!!.isVisible = false
        view.findViewById<View>(R.id.progressBarHome)!!.isVisible = false
        (childFragmentManager.findFragmentByTag(TAG_SHEET) as? DialogFragment)?.dismiss()
        if (destination == shownDestination()) return
        screen.arguments = (screen.arguments ?: Bundle()).apply { putParcelable(ARG_DESTINATION, destination) }
        childFragmentManager.beginTransaction().replace(R.id.homeContainer, screen)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    /** The destination of the screen in the container, or null when it shows none. */
    private fun shownDestination(): ChatDestination? =
        childFragmentManager.findFragmentById(R.id.homeContainer)?.arguments?.getParcelable(ARG_DESTINATION)

    override fun navigateBack() {
        val article = childFragmentManager.findFragmentByTag(TAG_ARTICLE) as? DialogFragment
        if (article != null) {
            article.dismiss()
        } else if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        /** The argument that names the conversation to open. */
        const val ARG_CONVERSATION_ID = "conversationId"

        /** The argument of a screen in the container that names its destination. */
        private const val ARG_DESTINATION = "homeDestination"

        /** The tag of the bottom sheet shown over the home screen. */
        private const val TAG_SHEET = "sheet"

        /** The tag of the article dialog shown over the home screen. */
        const val TAG_ARTICLE = "article"
    }
}
