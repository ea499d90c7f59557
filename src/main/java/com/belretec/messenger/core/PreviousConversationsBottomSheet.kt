/*
 * Bottom sheet that lists the previous conversations passed in its arguments and opens the one the
 * user taps. The list is read lazily from the "previous_conversations" argument, wrapped into
 * ConversationItem rows in onViewCreated, and submitted to a MultiTypeListAdapter shown in a
 * vertical RecyclerView. Each row calls selectConversation, which forwards to the
 * ConversationNavigator view model's openConversation. onStart then sizes the sheet to full height
 * and wires the close button, which needs the view to be attached to its sheet container.
 */
package com.belretec.messenger.core

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.belretec.messenger.frontpage.R
import com.belretec.messenger.frontpage.databinding.DixaFragmentPreviousConversationsBinding
import com.belretec.messenger.ui.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviousConversationsBottomSheet : BaseBottomSheetFragment<ConversationNavigator>(R.layout.dixa_fragment_previous_conversations) {

    private val viewModel: ConversationNavigator by viewModel()
    val binding by viewBinding { fragment -> DixaFragmentPreviousConversationsBinding.bind(fragment.requireContentView()) }
    /**
     * Read once, on first access; it is null when there are no arguments or no list under that
     * key.
     */
    private val previousConversations : ArrayList<Conversation>? by lazy {
        arguments?.getParcelableArrayList<Conversation>("previous_conversations")
    }
    private val adapter = MultiTypeListAdapter<ConversationItem>()

    private fun selectConversation(conversation: ConversationParcelable) {
        viewModel.openConversation(conversation)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_Dixa_RoundedBottomSheetDialog)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the fragment's view; if that parent is not a View,
        // sizing, behaviour setup and the close button are all skipped.
        val sheet = view?.parent as? View
        if (sheet != null) {
            val behaviour = BottomSheetBehavior.from(sheet)
            sheet.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.MATCH_PARENT }
            behaviour.skipCollapsed = true
            behaviour.state = 3
            binding.imageViewClosePreviousConversations.setClickListener { dismiss() }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window inset handling for the root layout
        Insetter.builder()
            .paddingBottom(windowInsetTypesOf(navigationBars = true))
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(binding.constraintLayoutPreviousConversations)
        with(binding.recyclerViewPreviousConversations){
            adapter = this@PreviousConversationsBottomSheet.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // Casting null to the non-null List throws, so the arguments must contain the list before
        // the view is created.
        val holders = (previousConversations as List<Conversation>).map { ConversationItem(it, ::selectConversation) }
        adapter.submitList(holders)
    }

    companion object
}
