/*
 * Binds one conversation's view model to the screen. The conversation id travels in the arguments
 * that newInstance sets, and the view model reads it from there. onViewCreated subscribes to the
 * view model's streams: screen state, toasts, link clicks, scroll requests, file picks and file
 * opens. Each stream turns into a view change or a started activity. A file pick leaves through
 * startActivityForResult and comes back in onActivityResult, which hands the outcome to
 * onFilePicked.
 */
package com.belretec.messenger.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The chat screen: the rows of one conversation, the loading state while they come, or the error
 * that stopped them.
 */
class ChatFragment : BaseFragment<ChatViewModel>(R.layout.messenger_fragment_chat) {

    /**
     * A fragment made without newInstance has no arguments, so the first use of viewModel throws
     * here.
     */
    val viewModel: ChatViewModel by viewModel { parametersOf(requireArguments().getString(ARG_CONVERSATION_ID)!!) }

    private val adapter = MultiTypeListAdapter<BaseAdapterItem<out ChatItem, *>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewChat)!!
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        val progressBar = view.findViewById<View>(R.id.progressBarChat)!!
        val error = view.findViewById<View>(R.id.textViewChatError)!!
        // On Content both the progress bar and the error view hide. On Idle or Error the list
        // keeps whatever it last showed.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { state ->
            progressBar.visible = state is ChatScreenState.Idle
            error.visible = state is ChatScreenState.Error
            if (state is ChatScreenState.Content) {
                adapter.submitList(state.messages)
            }
        }
        viewModel.toastEvents.observe(viewLifecycleOwner) { messageId ->
            Toast.makeText(view.context, messageId, Toast.LENGTH_SHORT).show()
        }
        // createLinkIntent may give null, and then nothing opens; runCatching drops a failed
        // start, such as a link no installed app handles.
        viewModel.linkClicks.observe(viewLifecycleOwner) { link ->
            MessengerIntentFactory().createLinkIntent(view.context, link)?.let { runCatching { startActivity(it) } }
        }
        viewModel.scrollToBottom.observe(viewLifecycleOwner) {
            // With an empty list, the last position would be -1, so the scroll is skipped.
            if (adapter.itemCount > 0) recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        // A form's file field asks for a file: the system's picker gives it.
        viewModel.filePickRequests.observe(viewLifecycleOwner) {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK_FILE)
        }
        // A downloaded attachment opens in the app that views its type, through the file provider.
        viewModel.fileOpens.observe(viewLifecycleOwner) { (address, type) ->
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(address), type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            runCatching { startActivity(intent) }
        }
    }

    @Deprecated("The file picker answers through the fragment's activity result.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes only reach super.
        if (requestCode != REQUEST_PICK_FILE) return
        val uri = data?.data
        // A result that isn't OK, or an OK one without a uri, is reported as cancelled, so the
        // view model hears back for every pick.
        viewModel.onFilePicked(if (resultCode == Activity.RESULT_OK && uri != null) FileUploadResult.of(requireContext(), uri) else FileUploadResult.cancelled())
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "conversationId"
        /**
         * Must match the code passed to startActivityForResult above, or picked files are ignored.
         */
        private const val REQUEST_PICK_FILE = 7

        fun newInstance(conversationId: String) = ChatFragment().apply {
            arguments = bundleOf(ARG_CONVERSATION_ID to conversationId)
        }
    }
}
