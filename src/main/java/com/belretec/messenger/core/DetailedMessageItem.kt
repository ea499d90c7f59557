/*
 * Wraps a subclass's message layout in a shared container layout and manages the delivery-status
 * row around it: the icon or progress bar, the status label, the timestamp, the dividers and the
 * container's margins. createBinding binds the container, inflates and binds the subclass layout
 * inside it, and lets the subclass fill it through bindDetailedLayout. It then applies status and
 * expansion through updateBinding. Later payloads change that state in place: ExpansionChanged
 * runs a margin animation and a fade in sequence, and StatusChanged rebinds the label, icon and
 * timestamp. The outer binding is read through boundBinding(), while the inner one is kept in
 * binding and refreshed from the container's first child.
 */
package com.belretec.messenger.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.belretec.messenger.chat.databinding.ItemBaseDetailedMessageBinding as DixaItemBaseDetailedMessageBinding
import kotlin.reflect.KFunction
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the inner layout id and its binder, plus the delivery status, direction and
 * expansion flag; the outer container layout is fixed.
 */
abstract class DetailedMessageItem<T : ChatMessage, VB : ViewBinding>(
    message: T,
) : BaseAdapterItem<T, DixaItemBaseDetailedMessageBinding>(message) {

    private val binderFactory: KFunction<DixaItemBaseDetailedMessageBinding> =
        DixaItemBaseDetailedMessageBinding::bind
    /**
     * Binding of the subclass layout. It stays null until createBinding or updatePayload sets it,
     * and until then setRootClickListener does nothing.
     */
    private var binding: VB? = null
    /**
     * Last started expand/collapse set, kept so that the next toggle can end it first.
     */
    private var visibilityAnimator: Animator? = null
    final override fun getLayoutResId(): Int = getBindingLayoutId()
    final override fun getContainerLayoutResId(): Int = R.layout.messenger_item_base_detailed_message
    abstract fun getBindingLayoutId(): Int
    abstract fun getDetailedBinder(): (View) -> VB
    final override val binder get() = binderFactory as (View) -> DixaItemBaseDetailedMessageBinding
    /**
     * The container binding is stored before bindLayoutViews runs, because updateBinding and the
     * status helpers read it back through boundBinding().
     */
    final override fun createBinding(view: View) {
        (binderFactory as (View) -> DixaItemBaseDetailedMessageBinding)(view).also {
            setBoundBinding(it)
            bindLayoutViews(it)
        }
    }

    private fun bindLayoutViews(binding: DixaItemBaseDetailedMessageBinding) {
        val container = binding.frameLayoutMessageContainer

        // The message layout is inflated into the container only once
        val messageView = if (container.childCount == 0) {
            val inflater = LayoutInflater.from(binding.root.context)
            inflater.inflate(getBindingLayoutId(), container) as ViewGroup
        } else {
            container
        }

        // The subclass layout is the container's first child; first() throws if the container is
        // empty.
        val child = messageView.children.first()
        val messageBinding = getDetailedBinder()(child)
        this.binding = messageBinding
        // Subclass content is bound first, then the status row is set from the item's current
        // status and expansion.
        bindDetailedLayout(messageBinding)
        updateBinding(binding)
    }

    abstract fun bindDetailedLayout(binding: VB)

    abstract val status: DeliveryState

    abstract fun isOutgoing(): Boolean

    override fun updatePayload(payload: Any, view: View) {
        super.updatePayload(payload, view)

        // Rebinds the subclass binding from whatever view the container holds now, before the
        // payload is applied.
        boundBinding()?.let {
            val messageView = it.frameLayoutMessageContainer
            binding = getDetailedBinder()(messageView.children.first())
        }

        when (payload) {
            is RecyclerPayload.ExpansionChanged -> {
                animateVisibility(payload.expanded)
            }

            is RecyclerPayload.StatusChanged -> {
                val newStatus = payload.newStatus
                bindStatusText(newStatus)
                // The icon or progress bar stays visible for outgoing messages, for expanded
                // items, and for ReadState even when collapsed; in every other case both are
                // hidden.
                bindStatusIcon(
                    showStatusText = isOutgoing() || isStatusExpanded() || newStatus is DeliveryState.ReadState,
                    status = newStatus
                )
            }

            else -> {
                // Unsupported
            }
        }
    }

    /**
     * Does nothing while binding is still null.
     */
    protected fun setRootClickListener(listener: (View) -> Unit) {
        binding?.root?.setClickListener(listener)
    }

    abstract fun isStatusExpanded(): Boolean

    final override fun updateBinding(messageBinding: DixaItemBaseDetailedMessageBinding) {
        bindStatusText(status)
        bindStatusIcon(
            showStatusText = isOutgoing() || isStatusExpanded() || status is DeliveryState.ReadState,
            status = status
        )

        // The timestamp and its dividers show only when the item is expanded and the status is
        // Pending, Delivered or Sent; a collapsed Sent message or an expanded Failed one gets
        // none.
        messageBinding.textViewTimeStamp.visible = shouldShowTimeStamp(isStatusExpanded())
        messageBinding.viewDividerStart.visible = shouldShowTimeStamp(isStatusExpanded())
        messageBinding.viewDividerEnd.visible = shouldShowTimeStamp(isStatusExpanded())
        messageBinding.textViewDeliveryStatusLabel.visible = isStatusExpanded()
        // Snaps both margins to the expanded or collapsed size without animation;
        // animateVisibility animates between the same two dimensions.
        applyTopMargin(
            messageBinding,
            messageBinding.getDimension(if (isStatusExpanded()) R.dimen.marginExpanded else R.dimen.marginCollapsed).toInt()
        )
    }

    private fun animateVisibility(
        expand: Boolean,
    ) = boundBinding()?.let { messageBinding ->
        visibilityAnimator?.end()
        // Ending the previous set first jumps its margins and alphas to their final values, so the
        // new set starts from a settled state rather than mid-animation.
        val heightAnimator = if (expand) {
            ValueAnimator.ofFloat(
                messageBinding.getDimension(R.dimen.marginCollapsed),
                messageBinding.getDimension(R.dimen.marginExpanded)
            )
        } else {
            ValueAnimator.ofFloat(
                messageBinding.getDimension(R.dimen.marginExpanded),
                messageBinding.getDimension(R.dimen.marginCollapsed)
            )
        }.apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                updateTopMargin(messageBinding, animator)
            }
        }

        // Views are sorted into show and hide lists for the target state. For example, expanding a
        // Pending message shows the dividers, timestamp, label and icon.
        val showTimestamp = shouldShowTimeStamp(expand)
        val viewsToShow = mutableListOf<View>()
        val viewsToHide = mutableListOf<View>()

        (if (showTimestamp) viewsToShow else viewsToHide).run {
            add(messageBinding.viewDividerStart)
            add(messageBinding.viewDividerEnd)
            add(messageBinding.textViewTimeStamp)
        }

        if (expand) {
            viewsToShow.add(messageBinding.textViewDeliveryStatusLabel)
        } else {
            viewsToHide.add(messageBinding.textViewDeliveryStatusLabel)
        }

        // When expanding, the icon and progress bar swap by status just as in bindStatusIcon. When
        // collapsing, an incoming message hides both, while an outgoing one leaves them as they
        // are.
        if (expand) {
            when (status) {
                DeliveryState.ReadState, is DeliveryState.SentState, is DeliveryState.DeliveredState, is DeliveryState.PendingState, is DeliveryState.FailedState -> {
                    viewsToHide.add(messageBinding.progressBarDeliveryStatusSending)
                    viewsToShow.add(messageBinding.imageViewMessageStatus)
                }

                DeliveryState.ReadReceiptState -> {
                    viewsToShow.add(messageBinding.progressBarDeliveryStatusSending)
                    viewsToHide.add(messageBinding.imageViewMessageStatus)
                }
            }
        } else if (!isOutgoing()) {
            viewsToHide.run {
                add(messageBinding.imageViewMessageStatus)
                add(messageBinding.progressBarDeliveryStatusSending)
            }
        }

        // Only views whose visibility must change are faded, so views already in the target state
        // are not animated.
        val alphaAnimator = createVisibilityAnimator(
            viewsToShow.filterNot { it.visible }, viewsToHide.filter { it.visible })

        AnimatorSet().apply {
            // Expanding grows the margin first and then fades views; collapsing fades views first
            // and then shrinks the margin.
            if (expand) {
                playSequentially(heightAnimator, alphaAnimator)
            } else {
                playSequentially(alphaAnimator, heightAnimator)
            }
        }.also { visibilityAnimator = it }.start()

        messageBinding
    }

    private fun createVisibilityAnimator(
        viewsToShow: List<View>,
        viewsToHide: List<View>
    ) = AnimatorSet().apply {
        // Views to show are made visible at zero alpha when this animator is built, not when it
        // starts. During an expand they therefore sit transparent while the margin animation runs.
        val showAnimator: Animator? = if (viewsToShow.isNotEmpty()) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                viewsToShow.forEach { view ->
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
                addUpdateListener { animator ->
                    fadeInViews(viewsToShow, animator)
                }
                interpolator = AccelerateInterpolator()
                duration = 150L
            }
        } else {
            null
        }
        val hideAnimator: Animator? = if (viewsToHide.isNotEmpty()) {
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { animator ->
                    fadeOutViews(viewsToHide, animator)
                }
                // At the end of the fade, the listener hides these views and resets their alpha to
                // 1.
                addListener(VisibilityAnimatorListener(viewsToHide))
                interpolator = AccelerateInterpolator()
                duration = 150L
            }
        } else {
            null
        }

        // When both lists have views, the two fades run at the same time. When neither has any,
        // the returned set is empty and plays nothing.
        if (showAnimator != null && hideAnimator != null) {
            playTogether(showAnimator, hideAnimator)
        } else {
            showAnimator?.let { play(it) }
            hideAnimator?.let { play(it) }
        }
    }

    private fun fadeOutViews(
        viewsToHide: List<View>,
        animator: ValueAnimator
    ) {
        val alpha = animator.animatedValue as Float
        viewsToHide.forEach { it.alpha = alpha }
    }

    /**
     * True only when expanding or expanded and the status is Pending, Delivered or Sent. Failed
     * never shows the row, even though it carries a timestamp.
     */
    private fun shouldShowTimeStamp(expand: Boolean) =
        expand && (status is DeliveryState.PendingState || status is DeliveryState.DeliveredState || status is DeliveryState.SentState)

    private fun fadeInViews(
        viewsToShow: List<View>,
        animator: ValueAnimator
    ) {
        val alpha = animator.animatedValue as Float
        viewsToShow.forEach { it.alpha = alpha }
    }

    private fun updateTopMargin(
        messageBinding: DixaItemBaseDetailedMessageBinding,
        animator: ValueAnimator
    ) {
        // The animated float is truncated, so 12.9 becomes a 12 px margin.
        val margin = (animator.animatedValue as Float).toInt()
        applyTopMargin(messageBinding, margin)
    }

    private fun applyTopMargin(
        messageBinding: DixaItemBaseDetailedMessageBinding,
        margin: Int
    ) {
        val frameLayout = messageBinding.frameLayoutMessageContainer
        val params = frameLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        // The bottom margin follows the top at 70%, truncated: a top of 20 gives a bottom of 14.
        params.bottomMargin = (margin * 0.7f).toInt()
        // Assigning layoutParams back is what makes the view apply the changed margins.
        frameLayout.layoutParams = params
    }

    private fun bindStatusIcon(showStatusText: Boolean, status: DeliveryState) =
        boundBinding()?.let { messageBinding ->
            var statusColorResId: Drawable? = null
            var statusText = ""

            val viewsToHide = mutableListOf<View>()
            val viewsToShow = mutableListOf<View>()

            // Each state picks a label and an icon drawable. ReadReceiptState sets no drawable, so
            // the icon is cleared to null; the progress bar is shown in its place.
            when (status) {
                is DeliveryState.DeliveredState -> {
                    statusText = messageBinding.getString(R.string.deliveredStatus)
                    statusColorResId = messageBinding.getDrawable(Colors.delivered)
                }

                DeliveryState.ReadState -> {
                    statusText = messageBinding.getString(R.string.readStatus)
                    statusColorResId = messageBinding.getDrawable(Colors.sent)
                }

                is DeliveryState.SentState -> {
                    statusText = messageBinding.getString(R.string.sentStatus)
                    statusColorResId = messageBinding.getDrawable(Colors.sent)
                }

                is DeliveryState.PendingState -> {
                    statusText = messageBinding.getString(R.string.pendingStatus)
                    statusColorResId = messageBinding.getDrawable(Colors.pending)
                }

                is DeliveryState.FailedState -> {
                    statusText = messageBinding.getString(R.string.failedStatus)
                    statusColorResId = messageBinding.getDrawable(Colors.failed)
                }

                DeliveryState.ReadReceiptState -> {
                    statusText = messageBinding.getString(R.string.readReceiptStatus)
                }
            }

            with(messageBinding.imageViewMessageStatus) {
                setImageDrawable(statusColorResId)
            }

            messageBinding.textViewDeliveryStatusLabel.run {
                text = statusText
                // The label text also serves as the icon's content description.
                messageBinding.imageViewMessageStatus.contentDescription = statusText
            }

            if (showStatusText) {
                when (status) {

                    is DeliveryState.DeliveredState, DeliveryState.ReadState, is DeliveryState.SentState, is DeliveryState.PendingState, is DeliveryState.FailedState -> {
                        viewsToHide.add(messageBinding.progressBarDeliveryStatusSending)
                        viewsToShow.add(messageBinding.imageViewMessageStatus)
                    }

                    DeliveryState.ReadReceiptState -> {
                        viewsToShow.add(messageBinding.progressBarDeliveryStatusSending)
                        viewsToHide.add(messageBinding.imageViewMessageStatus)
                    }
                }
            } else {
                viewsToHide.add(messageBinding.imageViewMessageStatus)
                viewsToHide.add(messageBinding.progressBarDeliveryStatusSending)
            }

            // Unlike animateVisibility, this applies visibility at once without any fade.
            viewsToShow.forEach { view ->
                view.show()
            }

            viewsToHide.forEach { view ->
                view.hide(false)
            }

            messageBinding
        }

    /**
     * The 24- or 12-hour pattern is chosen from the device's time-format setting on each call.
     */
    private fun bindStatusText(status: DeliveryState) = this.boundBinding()?.let { binding ->
        val timeFormat = binding.getString(
            if (DateFormat.is24HourFormat(binding.textViewTimeStamp.context)) R.string.timeFormat24Hour else R.string.timeFormat12Hour
        )
        // Read and ReadReceipt states carry no timestamp, so the text is cleared to null.
        binding.textViewTimeStamp.text = when (status) {
            is DeliveryState.DeliveredState -> StatusFormatter.format(status.timestamp, timeFormat)
            is DeliveryState.PendingState -> StatusFormatter.format(status.timestamp, timeFormat)
            is DeliveryState.SentState -> StatusFormatter.format(status.timestamp, timeFormat)
            is DeliveryState.FailedState -> StatusFormatter.format(status.timestamp, timeFormat)
            DeliveryState.ReadState,
            DeliveryState.ReadReceiptState -> null
        }
        binding
    }
}
