/*
 * Shows the messenger's front page: a toolbar with a logo, a greeting with three agent photo
 * slots, a start-or-resume conversation button, an optional bulletin board and help-center entry
 * points. FrontPageViewModel, resolved from Koin, drives all of it, and the fragment forwards
 * pause and resume to it. onViewCreated wires the static views and click handlers, then observes
 * uiState and connectionState. Each uiState goes through handleUiState, which shows one of the
 * content, loading or error panels and rebinds the content panel when data arrives. A scroll
 * listener keeps maxScrollY across events to fade the greeting block as it slides under the
 * toolbar.
 */
package com.belretec.messenger.core

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belretec.knowledgebase.ui.overview.InlineSearchFragment
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class FrontPageFragment : BaseFragment<FrontPageViewModel>(R.layout.dixa_fragment_frontpage) {

    /**
     * Koin's viewModel() delegate resolves lazily, so the first read happens in the lifecycle
     * callbacks after onCreate has loaded the module that provides it.
     */
    val viewModel: FrontPageViewModel by viewModel()

    val binding: DixaFragmentFrontpageBinding by viewBinding { fragment ->
        DixaFragmentFrontpageBinding.bind(fragment.contentView())
    }

    private val adapter = BaseDelegatingAdapter<BulletinBoardEntry>()

    /**
     * Largest distance between the greeting's bottom and the toolbar's bottom seen so far; it
     * starts at 0, and the first positive distance becomes the fully opaque reference.
     */
    private var maxScrollY: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is first read, otherwise Koin has no definition to build
        // FrontPageViewModel from.
        MessengerKoinContext.koinApp.koin.loadModules(listOf(frontPageModule()))
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the navigation-bar and status-bar insets so that content is not drawn
        // under the system bars.
        Insetter.builder()
            .paddingBottom(windowInsetTypesOf(navigationBars = true))
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(binding.constraintLayoutFrontPage)

        binding.apply {
            with(includeFrontpageContent.includeBulletinBoard.recyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = this@FrontPageFragment.adapter
            }
            includeFrontpageContent.includeBulletinBoard.recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }

        binding.run {
            includeFrontpageToolbar.imageViewCloseFrontPage.setOnClick {
                requireActivity().finishAfterTransition()
            }

            includeFrontpageContent.buttonViewPreviousConversations.setOnClick {
                viewModel.openPreviousConversations()
            }

            includeFrontpageContent.buttonFindArticles.setOnClick {
                viewModel.openHelpCenter()
            }
        }

        setupScrollListener()

        binding.run {
            val logo: Any
            val paddingDpValue: Int
            val heightDpValue: Int
            // An organization logo URL is shown unpadded at 40dp high; otherwise the bundled
            // drawable gets 16dp padding on each side inside a 56dp-high view.
            if (viewModel.logoUrl.isNotEmpty()) {
                logo = viewModel.logoUrl
                paddingDpValue = 0
                heightDpValue = dp(40)
            } else {
                logo = R.drawable.dixa_messenger_ic_toolbar_logo
                paddingDpValue = dp(16)
                heightDpValue = dp(56)
            }

            includeFrontpageToolbar.imageViewToolbarLogo.run {
                setPadding(paddingDpValue, paddingDpValue, paddingDpValue, paddingDpValue)
                updateLayoutParams {
                    height = heightDpValue
                }
            }

            // Glide accepts either model type here, so logo is a String URL in one branch and a
            // drawable resource id in the other.
            Glide.with(requireContext()).load(logo).fitCenter().into(includeFrontpageToolbar.imageViewToolbarLogo)
        }

        // Paints the background as a vertical gradient from the first to the second theme primary
        // color.
        val gradient = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(viewModel.theme.primaryColors.first, viewModel.theme.primaryColors.second)
        }
        binding.coordinatorLayout.background = gradient

        observe(viewModel.uiState, ::handleUiState)

        observe(viewModel.connectionState, ::showConnectionState)
    }

    // Fades the agent photos and greeting texts out as the greeting scrolls under the toolbar
    private fun setupScrollListener() {
        val content = binding.includeFrontpageContent
        content.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val toolbar = binding.includeFrontpageToolbar.constraintLayoutToolbar
            val greetingLocation = IntArray(2)
            val toolbarLocation = IntArray(2)

            content.greetingText.getLocationInWindow(greetingLocation)
            toolbar.getLocationInWindow(toolbarLocation)

            // Bottom edge of the toolbar in window coordinates
            val toolbarBottomY = toolbarLocation[1] + toolbar.height

            // Bottom edge of the greeting text in window coordinates
            val greetingBottomY = content.greetingText.height + greetingLocation[1]

            // Distance left before the greeting text crosses the toolbar
            val diff = greetingBottomY - toolbarBottomY

            // The largest distance seen so far is the fully opaque state
            if (diff > maxScrollY) {
                maxScrollY = diff
            }

            // Example: with maxScrollY 200, a diff of 50 gives alpha 0.25. Once the greeting has
            // passed the toolbar, diff is negative and the alpha is clamped to 0 rather than going
            // below it.
            val alpha = (diff.toFloat() / maxScrollY).coerceAtLeast(0f)
            content.imageViewAgentPhoto.alpha = alpha
            content.imageViewAgentLeftPhoto.alpha = alpha
            content.imageViewAgentRightPhoto.alpha = alpha
            content.organizationName.alpha = alpha
            content.greetingText.alpha = alpha
        })
    }

    private fun bindAgentPhoto(
        view: AgentPhotoView,
        agent: AgentInfo,
        primaryColors: Pair<Int, Int>
    ) {
        // A URL photo is set directly, a path photo goes through the sized setter, and an agent
        // without a photo has its view hidden.
        when (val source: AgentPhotoSource? = agent.photo) {
            is AgentPhotoSource.Url -> view.setAgent(agent.name, source.value)
            is AgentPhotoSource.Path -> {
                view.setAgentPhotoUrlWithSize(
                    agent.name,
                    source.value,
                    12
                )
            }
            null -> view.visibility = View.GONE
        }
        // The gradient is applied in every branch, including the one that hides the view.
        view.setGradient(primaryColors.first, primaryColors.second)
    }

    private fun handleUiState(uiState: FrontPageUiState): DixaFragmentFrontpageBinding {
        val binding = binding
        with(binding) {
            when (uiState) {
                is FrontPageUiState.Content -> {
                    val content = uiState.data
                    // The open-conversation list may hold several entries; the last one is used,
                    // and an empty list leaves openConversation null.
                    if (content.openConversations.size > 1) {
                        logWarning("More than 1 open conversation found. Using the last one.")
                    }
                    val openConversation = content.openConversations.lastOrNull()
                    with(includeFrontpageContent) {
                        val startConversationClickListener: (View) -> Unit
                        val startConversationResId: Int
                        // With an open conversation, the button resumes it under the
                        // start-conversation label; without one, it starts a new conversation
                        // under the new-conversation label. The listener and text are replaced on
                        // each Content emission, so the newest state always wins.
                        if (openConversation != null) {
                            startConversationClickListener = {
                                viewModel.openConversation(openConversation)
                            }
                            startConversationResId = R.string.dixa_ofs_start_conversation
                        } else {
                            startConversationClickListener = {
                                viewModel.startNewConversation()
                            }
                            startConversationResId = R.string.dixa_ofs_new_conversation
                        }
                        buttonStartNewConversation.setOnClick(startConversationClickListener)
                        buttonStartNewConversation.setText(startConversationResId)
                        // While a verified identity is awaited the label and listener are still set,
                        // but the button is disabled; once it has come the button is enabled again.
                        buttonStartNewConversation.isEnabled = !viewModel.isVerified
                    }

                    // Every bulletin entry type maps to an adapter item whose click opens the help
                    // center; cards use the card layout, while links and the default entry use the
                    // plain item.
                    if (content.bulletinBoard.isNotEmpty()) {
                        val items = content.bulletinBoard.map {
                            when (it) {
                                is BulletinBoardEntry.Card -> BulletinCardItem(it) {
                                    viewModel.openHelpCenter()
                                }
                                is BulletinBoardEntry.Link -> BulletinItem(it) {
                                    viewModel.openHelpCenter()
                                }
                                BulletinBoardEntry.Default -> BulletinItem(it) {
                                    viewModel.openHelpCenter()
                                }
                            }
                        }

                        includeFrontpageContent.includeBulletinBoard.root.show()
                        // With a non-empty board, the content block is given a height of 0 and the
                        // in-content footer is shown while the fragment-level footer is hidden.
                        // The empty-board branch reverses this, using WRAP_CONTENT height and the
                        // outer footer.
                        includeFrontpageContent.root.layoutParams.height = dp(0)
                        includeFrontpageContent.includeContentFrontPageFooter.root.show()

                        includeFragmentFrontPageFooter.root.hide(false)

                        // submitList lets the adapter diff against the previous bulletin list
                        // instead of rebuilding every row.
                        adapter.submitList(items)
                    } else {
                        includeFrontpageContent.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        includeFrontpageContent.includeContentFrontPageFooter.root.hide(false)

                        includeFragmentFrontPageFooter.root.show()
                    }

                    val organizationInfo = content.organizationInfo
                    val primaryColors = organizationInfo.theme.primaryColors
                    binding.includeFrontpageContent.apply {
                        // The left, center and right agent views are bound in the same way, each
                        // tinted with the organization theme's primary colors rather than the view
                        // model's theme.
                        bindAgentPhoto(imageViewAgentLeftPhoto, organizationInfo.agents.left, primaryColors)
                        bindAgentPhoto(imageViewAgentPhoto, organizationInfo.agents.center, primaryColors)
                        bindAgentPhoto(imageViewAgentRightPhoto, organizationInfo.agents.right, primaryColors)
                    }

                    // The previous-conversations button appears only when at least one past
                    // conversation exists.
                    includeFrontpageContent.buttonViewPreviousConversations.setVisible(
                        content.previousConversations.isNotEmpty()
                    )

                    includeFrontpageContent.organizationName.text = organizationInfo.greeting.title
                    includeFrontpageContent.greetingText.text = organizationInfo.greeting.message
                    includeFrontpageContent.buttonFindArticles.text = content.findArticlesText

                    val elevioEnabled = content.elevioIntegrationEnabled
                    val elevioDisplayType = content.elevioDisplayType
                    // The inline search container is shown only for DISPLAY_RELATED and the
                    // find-articles button only for DISPLAY_BUTTON, so any other display type
                    // shows neither.
                    binding.includeFrontpageContent.elevio.setVisible(elevioEnabled)
                    binding.includeFrontpageContent.inlineSearchFragmentContainer.setVisible(
                        elevioDisplayType == ElevioDisplayType.DISPLAY_RELATED
                    )

                    binding.includeFrontpageContent.buttonFindArticles.setVisible(
                        elevioDisplayType == ElevioDisplayType.DISPLAY_BUTTON
                    )

                    // A fresh InlineSearchFragment replaces whatever occupies the container on
                    // every Content emission, so at most one instance sits there at a time.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.inlineSearchFragmentContainer, InlineSearchFragment())
                        .commit()
                }
                is FrontPageUiState.Error -> {
                    // The retry handler passes the current error state back to the view model and
                    // is re-set on each Error emission.
                    includeFrontpageError.buttonRefreshFrontpage.setOnClick {
                        viewModel.retry(uiState)
                    }
                }
                is FrontPageUiState.Loading -> {
                }
            }

            // Each state shows only its own panel. Loading is compared with == because it is
            // matched as a single value rather than a type.
            includeFrontpageContent.root.setVisible(uiState is FrontPageUiState.Content)
            includeFrontpageLoading.root.setVisible(uiState == FrontPageUiState.Loading)
            includeFrontpageError.root.setVisible(uiState is FrontPageUiState.Error)
        }

        return binding
    }

    private fun showConnectionState(connection: ChatConnection.ConnectionState) {
        // Connected shows the connection indicator and Connecting hides it. Disconnected changes
        // nothing, so whatever was last shown stays.
        when (connection) {
            is ChatConnection.ConnectionState.Connected -> {
                setConnectionVisible(true, binding.coordinatorLayout)
            }
            is ChatConnection.ConnectionState.Disconnected -> {}
            is ChatConnection.ConnectionState.Connecting -> {
                setConnectionVisible(false, binding.coordinatorLayout)
            }
        }
    }
}
