/*
 * Renders a chat row where the user picks one of five rating options, then moves it through the
 * rating and comment states. bind fills the question and, for CUSTOMER_SATISFACTION, the five icon
 * and label slots, then hands the item's responseState to renderCommentState; bindPayload later
 * passes a new state from a payload to the same method. A tap goes through selectOption, which
 * dims the other icons, moves the animated highlight via updateSelection, records selectedIndex
 * and, only for taps, sends a SubmittedResponse to responseSubmittedCallback. Most helpers read
 * binding from getViewBinding at call time, so before the first bind they do nothing.
 */
package com.belretec.messenger.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.chat.R
import com.belretec.messenger.chat.databinding.DixaItemCustomerSatisfactionBinding
import java.util.UUID.randomUUID
import com.belretec.messenger.core.CommentViewKt.enableScrollOnCommentField
import com.belretec.messenger.core.CommentViewKt.setCommentFormVisible
import com.belretec.messenger.core.CommentViewKt.setSavedCommentExpanded

class CustomerSatisfactionItem(message: ChatItem.RatingItem, private val responseSubmittedCallback: Function1<ChatUpdate.SubmittedResponse, Unit>, private val requestScrollToBottomCallback: Function0<Unit>) : BaseAdapterItem<ChatItem.RatingItem, DixaItemCustomerSatisfactionBinding>(message) {
    /**
     * Holds 1 to 5 once an option is chosen. selectOption compares it with the tapped index to
     * ignore repeat taps.
     */
    private var selectedIndex = -1

    /** The binding of the view this row is bound to, null before the first bind. */
    private val binding: DixaItemCustomerSatisfactionBinding? get() = getViewBinding()

    override val bindingFactory = DixaItemCustomerSatisfactionBinding::bind

    override val layoutId: Int = R.layout.messenger_item_customer_satisfaction

    /**
     * Reads binding when the delayed call runs, not when it was posted, and returns without change
     * if either view cannot be reached.
     */
    private fun hideThankYouLabel() {
        val thankYouLabel = binding?.includeAddComment?.textViewThankYouLabel ?: return
        val savedIcon = binding?.includeAddComment?.imageViewCommentSavedIcon ?: return
        SearchViewUtils.setVisible(thankYouLabel, false)
        SearchViewUtils.setVisible(savedIcon, false)
    }

    // Hides the thank-you label and the saved icon again after three seconds.
    private fun scheduleThankYouHide() = binding?.includeAddComment?.also { commentBinding ->
        commentBinding.textViewThankYouLabel.postDelayed({ hideThankYouLabel() }, 3000L)
    }

    /**
     * Each of the five icons gets a handler that selects it as a tap and then asks for a scroll to
     * the bottom. Before bind the list is empty, so no handler is set.
     */
    private fun setOptionClickListeners() = getOptionViews().forEach { optionView ->
        setOnClick(optionView) {
            selectOption(optionView, userInitiated = true)
            requestScrollToBottomCallback()
        }
    }

    /**
     * Maps a stored index 1 to 5 onto its icon. Any other value, such as -1 or 0, matches no
     * branch and leaves the views as they are.
     */
    private fun selectOptionByIndex(index: Int) = binding?.apply {
        when (index) {
            1 -> selectOption(option1Icon, userInitiated = false)
            2 -> selectOption(option2Icon, userInitiated = false)
            3 -> selectOption(option3Icon, userInitiated = false)
            4 -> selectOption(option4Icon, userInitiated = false)
            5 -> selectOption(option5Icon, userInitiated = false)
        }
    }

    /**
     * The order 1 to 5 matters: bind pairs these slots with the sorted options in this order.
     */
    private fun getOptionViews(): List<ImageView> = binding?.run {
        return listOf(option1Icon, option2Icon, option3Icon, option4Icon, option5Icon)
    } ?: emptyList()

    /**
     * Alpha is changed before the id check, so a view whose id is not one of the five option ids
     * is still dimmed or brightened but leaves selectedIndex alone. Example: selectedIndex is 2
     * and option3Icon is tapped, so updateSelection runs, selectedIndex becomes 3 and
     * submitResponse(3, null) is sent; a second tap on option3Icon only resets the alphas.
     */
    private fun selectOption(it: View, userInitiated: Boolean) = binding?.also { bindingValue ->
        getOptionViews().filterNot { v -> v == it }.forEach { v -> v.alpha = 0.6f }
        it.alpha = 1.0f
        val clickedIndex = when (it.id) {
            R.id.option1Icon -> 1
            R.id.option2Icon -> 2
            R.id.option3Icon -> 3
            R.id.option4Icon -> 4
            R.id.option5Icon -> 5
            else -> return@also
        }
        // A tap updates only when the index changes; a restore always updates so a rebound view
        // shows the highlight. Only taps submit; restoring a stored index through
        // selectOptionByIndex passes false, so rebinding never sends a response again.
        if (selectedIndex != clickedIndex || !userInitiated) {
            updateSelection(bindingValue, it, clickedIndex)
            selectedIndex = clickedIndex
            if (userInitiated) submitResponse(clickedIndex, null)
        }
    }

    /**
     * Each call makes a new random UUID, so two submissions of the same rating carry different
     * ids. The message id comes from chatItem, and the response is returned after the callback has
     * run.
     */
    private fun submitResponse(index: Int, comment: String?) = ChatUpdate.SubmittedResponse(randomUUID().toString(), chatItem.messageId, index, comment).also {
        responseSubmittedCallback.invoke(it)
    }

    // Moves the highlight card onto the chosen option and animates it in.
    private fun updateSelection(binding: DixaItemCustomerSatisfactionBinding, view: View, index: Int) {
        // An index with no SatisfactionOption whose value matches leaves the highlight untouched.
        SatisfactionOption.values().firstOrNull { it.value == index }?.also { option ->
            val layoutParams = binding.cardViewSelectedButtonBackground.layoutParams as ConstraintLayout.LayoutParams
            // When the card is already constrained to this view, the method returns with no
            // animation, so restoring the same index on a rebind does not replay it.
            if (layoutParams.startToStart == view.id && layoutParams.endToEnd == view.id) return
            // Both views are hidden here and made visible again by IconShowListener and
            // CardShowListener when the animations start, so they reappear at scale 0 and alpha 0
            // rather than at full size.
            SearchViewUtils.setVisible(binding.cardViewSelectedButtonBackground, false)
            SearchViewUtils.setVisible(binding.imageViewSelectedButtonIcon, false)
            // The drawable is chosen by the enum's declaration order (ordinal), not by its value:
            // ordinals 0 to 2 get the primary drawable and 3 and 4 the secondary one.
            binding.imageViewSelectedButtonIcon.setImageResource(
                when (option.ordinal) {
                    0, 1, 2 -> R.drawable.ic_selected_rating_primary
                    3, 4 -> R.drawable.ic_selected_rating_secondary
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            binding.cardViewSelectedButtonBackground.setCardBackgroundColor(resolveColor(binding, option.backgroundColor))
            binding.cardViewSelectedButtonBackground.setStrokeColor(resolveColor(binding, option.strokeColor))
            // Assigning layoutParams back, rather than only changing the object, makes the view
            // request a new layout so the new constraints take effect.
            binding.cardViewSelectedButtonBackground.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = view.id
                layoutParams.endToEnd = view.id
                this.layoutParams = layoutParams
            }
            // The icon and the card animate together for 350 ms. The icon scales from 0 to 1 with
            // an overshoot of tension 1.35, so it briefly grows past full size, while the card
            // fades in with a decelerating curve.
            val iconAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animator ->
                    binding.imageViewSelectedButtonIcon.scaleX = animator.animatedValue as Float
                    binding.imageViewSelectedButtonIcon.scaleY = animator.animatedValue as Float
                }
                interpolator = OvershootInterpolator(1.35f)
                addListener(IconShowListener(binding))
                duration = 350L
            }
            val backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animator -> binding.cardViewSelectedButtonBackground.alpha = animator.animatedValue as Float }
                interpolator = DecelerateInterpolator()
                addListener(CardShowListener(binding))
                duration = 350L
            }
            AnimatorSet().apply {
                playTogether(iconAnimator, backgroundAnimator)
                start()
            }
        }
    }

    /**
     * Every branch returns early when the comment include cannot be reached. Unrated and Responded
     * keep the option handlers, so the rating can still change. CommentSent and Locked remove
     * them, which freezes the choice, and restore the highlight through selectOptionByIndex
     * without submitting. Responded fills the follow-up question and hint and wires the delete,
     * cancel and save handlers, giving the delete and save handlers this item.
     */
    private fun renderCommentState(displayState: ChatItem.CustomerSatisfaction.CustomerSatisfactionState): Unit = when (displayState) {
        is ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Unrated -> {
            val ratingItem = binding?.includeAddComment ?: return
            setOptionClickListeners()
            SearchViewUtils.setVisible(ratingItem.cardViewExpandableButtonContainer, false)
            SearchViewUtils.setVisible(ratingItem.imageViewCommentSavedIcon, false)
            SearchViewUtils.setVisible(ratingItem.textViewThankYouLabel, false)
            SearchViewUtils.setVisible(ratingItem.cardViewCommentContainer, false)
        }
        is ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Responded -> {
            val ratingItem = binding?.includeAddComment ?: return
            setOptionClickListeners()
            selectOptionByIndex(displayState.index)
            ratingItem.textViewManageComment.text = chatItem.followUpQuestion
            ratingItem.commentField.hint = chatItem.inputFieldHint
            SearchViewUtils.show(ratingItem.cardViewExpandableButtonContainer)
            SearchViewUtils.show(ratingItem.textViewManageComment)
            SearchViewUtils.setVisible(ratingItem.imageViewExpandCommentArrow, false)
            SearchViewUtils.setVisible(ratingItem.progressBar, false)
            SearchViewUtils.setVisible(ratingItem.viewSavedCommentDivider, false)
            SearchViewUtils.setVisible(ratingItem.textViewSavedComment, false)
            setOnClick(ratingItem.cardViewExpandableButtonContainer, DeleteClickListener(ratingItem, this))
            setOnClick(ratingItem.buttonCancelComment, CancelCommentListener(ratingItem))
            setOnClick(ratingItem.buttonSaveComment, SaveCommentListener(ratingItem, this))
        }
        is ChatItem.CustomerSatisfaction.CustomerSatisfactionState.CommentSent -> {
            val ratingItem = binding?.includeAddComment ?: return
            getOptionViews().forEach { view -> view.setOnClickListener(null) }
            selectOptionByIndex(displayState.index)
            setCommentFormVisible(ratingItem, false)
            SearchViewUtils.show(ratingItem.cardViewExpandableButtonContainer)
            SearchViewUtils.setVisible(ratingItem.textViewManageComment, false)
            SearchViewUtils.show(ratingItem.progressBar)
            SearchViewUtils.setVisible(ratingItem.imageViewExpandCommentArrow, false)
        }
        is ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Locked -> {
            val ratingItem = binding?.includeAddComment ?: return
            // Read before the progress bar is hidden below. The thank-you label and saved icon
            // appear only when this row was showing the progress bar, as it does after
            // CommentSent, and not on a later render where the bar was already hidden.
            val visible = ratingItem.progressBar.visibility == View.VISIBLE
            setCommentFormVisible(ratingItem, false)
            selectOptionByIndex(displayState.index)
            SearchViewUtils.show(ratingItem.cardViewExpandableButtonContainer)
            ratingItem.textViewSavedComment.text = displayState.comment
            SearchViewUtils.show(ratingItem.imageViewExpandCommentArrow)
            SearchViewUtils.show(ratingItem.textViewManageComment)
            ratingItem.textViewThankYouLabel.text = chatItem.thankYouMessage
            SearchViewUtils.setVisibleIf(ratingItem.textViewThankYouLabel, visible)
            SearchViewUtils.setVisibleIf(ratingItem.imageViewCommentSavedIcon, visible)
            SearchViewUtils.setVisible(ratingItem.progressBar, false)
            // setSavedCommentExpanded is called with false only while the saved comment text is
            // not visible, so a comment the user has expanded stays open when the state is
            // rendered again.
            if (ratingItem.textViewSavedComment.visibility != View.VISIBLE) setSavedCommentExpanded(ratingItem, false, requestScrollToBottomCallback)
            getOptionViews().forEach { view -> view.setOnClickListener(null) }
            setOnClick(ratingItem.cardViewExpandableButtonContainer, ExpandCommentListener(ratingItem, this))
        }
        else -> Unit
    }

    /**
     * Other rating types skip the slot setup and keep whatever the layout holds. zip stops at the
     * shorter list, so if there are fewer than five options the last slots keep their layout
     * contents, and extra options are dropped.
     */
    override fun bind(viewBinding: DixaItemCustomerSatisfactionBinding) {
        viewBinding.ratingQuestion.text = chatItem.ratingQuestion
        when (chatItem.ratingType) {
            RatingType.CUSTOMER_SATISFACTION -> {
                binding?.also { binding ->
                    // Pairs the icon and label slots with the options in sorted order.
                    listOf(
                        binding.option1Icon to binding.option1Label,
                        binding.option2Icon to binding.option2Label,
                        binding.option3Icon to binding.option3Label,
                        binding.option4Icon to binding.option4Label,
                        binding.option5Icon to binding.option5Label
                    ).zip(SatisfactionOption.values().apply { sortWith(OptionComparator()) }) { (icon, label), option ->
                        Triple(icon, label, option)
                    }.forEach { (icon, label, option) ->
                        icon.setImageResource(option.iconRes)
                        // The same string goes to contentDescription, so accessibility services
                        // announce the option by its label.
                        val text = resolveString(binding, option.labelRes)
                        icon.contentDescription = text
                        label.text = text
                    }
                }
            }
            else -> {}
        }
        viewBinding.agentPhotoView.setAgentPhotoUrlWithSize(chatItem.agentInfo.name, chatItem.agentInfo.avatarUrl, 12)
        // The state is rendered after the slots are filled, so the icons that selectOptionByIndex
        // highlights already carry their images.
        renderCommentState(chatItem.responseState)
        enableScrollOnCommentField(viewBinding.includeAddComment)
    }

    /**
     * Only a RecyclerPayloads.Payload whose data is a CustomerSatisfactionState is handled; any
     * other payload stops after super. Example: a Locked payload arrives while the row shows
     * CommentSent, so the progress bar was visible, the label becomes visible, a scroll is
     * requested and the label hides again three seconds later.
     */
    override fun bindPayload(payload: Any, view: View) {
        super.bindPayload(payload, view)
        val state = (payload as? RecyclerPayloads.Payload<*>)?.data ?: return
        if (state is ChatItem.CustomerSatisfaction.CustomerSatisfactionState) {
            renderCommentState(state)
            if (state is ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Locked) if (binding?.includeAddComment?.textViewThankYouLabel?.visibility == View.VISIBLE) {
                requestScrollToBottomCallback()
                scheduleThankYouHide()
            }
        }
    }

    /**
     * Lets code holding this item send a rating together with a comment. Like a tap, it creates a
     * new id and calls responseSubmittedCallback.
     */
    fun submitResponseOf(index: Int, comment: String?) = submitResponse(index, comment)

    /** The option chosen last, -1 before any. */
    val currentIndex: Int get() = selectedIndex

    companion object {
        /** What the row calls to have the list scrolled down to it. */
        @JvmStatic
        fun getScrollCallback(item: CustomerSatisfactionItem): () -> Unit = item.requestScrollToBottomCallback
    }

    /**
     * Shows the icon at the start of the animation because updateSelection hid it just before. The
     * other callbacks do nothing.
     */
    class IconShowListener(private val binding: DixaItemCustomerSatisfactionBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = SearchViewUtils.show(binding.imageViewSelectedButtonIcon)

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    }

    /**
     * Shows the card at the start of its fade, the counterpart of IconShowListener for the
     * background.
     */
    class CardShowListener(private val binding: DixaItemCustomerSatisfactionBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = SearchViewUtils.show(binding.cardViewSelectedButtonBackground)

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    }
}
