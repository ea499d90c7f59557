/*
 * Shows a form row where the user picks files to upload and can remove them. A click on the upload
 * container asks the host picker for a file; FileSelectionHandler adds a pending attachment and
 * starts its upload, and onUploadFinished swaps it for a Done or Failed copy. All steps edit
 * files, and each ends with updateFiles, which rebuilds the list's items from it. Message,
 * container and list views exist only after createView.
 */
package com.belretec.messenger.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.chat.domain.entity.AttachmentInfo
import com.belretec.messenger.core.FormAttachment as Attachment

internal class FormFileUploadField(
    private val field: FormFieldSpec.Files,
    private val inputValidator: FormValidator,
    private val onFilePickRequested: ((filePickerId: String, onResult: (FileUploadResult) -> Unit) -> Unit)?,
    private val uploadFormFileCallback: (
        uuid: String,
        fileUploadResult: FileUploadResult,
        onComplete: (attachmentInfoList: List<AttachmentInfo>, exception: Throwable?) -> Unit
    ) -> Unit,
    private val cancelFileUploadCallback: (uuid: String) -> Unit
) : FormField {
    /** The form row's call, with the chat's picker, upload and cancel as the Java function types. */
    constructor(
        field: FormFieldSpec.Files,
        inputValidator: FormValidator,
        onFilePickRequested: TwoArgFunction<String, OneArgFunction<in FileUploadResult, Unit>, Unit>?,
        uploadFormFileCallback: ThreeArgFunction<String, FileUploadResult, TwoArgFunction<in List<AttachmentInfo>, in Throwable, Unit>, Unit>,
        cancelFileUploadCallback: OneArgFunction<String, Unit>,
    ) : this(
        field,
        inputValidator,
        onFilePickRequested?.let { pick -> { id: String, onResult: (FileUploadResult) -> Unit -> pick.invoke(id, OneArgFunction { onResult(it) }) } },
        { uuid, result, onComplete -> uploadFormFileCallback.invoke(uuid, result, TwoArgFunction { list, e -> onComplete(list, e) }) },
        { uuid -> cancelFileUploadCallback.invoke(uuid) },
    )

    /**
     * Called after a file is removed or an upload finishes, so the form can re-check its state;
     * set only through setOnFilesChanged.
     */
    var onFilesChanged: (() -> Unit)? = null
        private set
    private var messageView: TextView? = null
    private var container: ConstraintLayout? = null
    private val fileAdapter = MultiTypeListAdapter<FileAttachmentItem>()
    /**
     * Current attachments in display order; the adapter's items are rebuilt from this list, and a
     * finished upload moves to its end.
     */
    private val files: MutableList<Attachment> = mutableListOf()

    override val text: String? = null

    override fun showMessage(messageId: Int) {
        messageView?.isVisible = true
        messageView?.setText(messageId)
    }

    override fun hideMessage() {
        messageView?.isVisible = false
    }

    override fun showError(errorMessage: String) {
        messageView?.isVisible = true
        messageView?.text = errorMessage
    }

    override fun hideErrorMessage() {
        messageView?.isVisible = false
    }

    override fun setContainerVisible(visible: Boolean) {
        container?.isVisible = visible
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) {
        // With a parent given, inflate attaches the layout and returns the parent, so lookups
        // search it whole; fresh ids keep a later field inflated into it from finding these views.
        val view = inflater.inflate(LayoutIds.formFileUploadField, parent) as ViewGroup

        view.findViewById<TextView>(ViewIds.label)!!.apply {
            id = View.generateViewId()

            field.label?.let {
                text = it
            }

            // The label shows only for non-empty text; a null or empty label leaves it gone.
            isVisible = field.label?.isNotEmpty() == true
        }
        messageView = view.findViewById<TextView>(ViewIds.message)?.apply { id = View.generateViewId() }
        container = view.findViewById<ConstraintLayout>(ViewIds.uploadContainer)?.apply {
            id = View.generateViewId()
            setOnClick {
                // The picker id is the spec's hash as a string; the handler receives the picked
                // file or a cancel.
                onFilePickRequested?.invoke(getFormField().hashCode().toString(), FileSelectionHandler(this@FormFileUploadField))
            }
        }
        view.findViewById<TextView>(ViewIds.hint)?.apply {
            id = View.generateViewId()
            text = field.hint
        }
        view.findViewById<RecyclerView>(ViewIds.fileList)!!.apply {
            id = View.generateViewId()
            itemAnimator = FormFileItemAnimator()
            adapter = fileAdapter
        }.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun setValue(s: String) = Unit

    fun getFormField(): FormFieldSpec.Files = field

    override fun getFileList(): List<Attachment> = files

    override fun setOnFilesChanged(onFilesChanged: (() -> Unit)?) {
        this.onFilesChanged = onFilesChanged
    }

    override fun setOnValidityChanged(onValidityChanged: ((Boolean) -> Unit)?) {
        // no-op. No validity change events in this field.
    }

    override fun updateFiles(files: List<Attachment>) {
        // A non-empty list replaces the current files; an empty one keeps them, so
        // updateFiles(emptyList()) just re-renders, as the other methods use it.
        files.takeIf { it.isNotEmpty() }?.let {
            this.files.clear()
            this.files.addAll(it)
        }
        // Each item carries whether the upload container is hidden, a remove action and the
        // validator's result for that file against the spec.
        fileAdapter.submitList(
            this.files.map { file ->
                FileAttachmentItem(
                    file,
                    container?.isGone == true,
                    {
                        removeFile(file)
                    },
                    inputValidator.validate(file, field)
                )
            }
        )
    }

    private fun removeFile(file: Attachment) {
        cancelFileUploadCallback(file.id)
        // Read before files changes so it matches the adapter row: removing b from [a, b, c] drops
        // row 1; a file not listed gives -1 and leaves the adapter alone.
        val index = files.indexOf(file)
        with(fileAdapter) {
            val items = currentList.toMutableList()
            if (index in items.indices) {
                items.removeAt(index)
                submitList(items)
            }
        }
        files.remove(file)
        onFilesChanged?.invoke()
        updateFiles(emptyList())
    }

    private class FileSelectionHandler(private val field: FormFileUploadField) : (FileUploadResult) -> Unit {
        override fun invoke(result: FileUploadResult) {
            // A cancelled pick adds nothing and starts no upload.
            if (result.isCancelled) return
            val attachment = Attachment(
                id = result.safeAttachmentId(),
                uri = result.uri,
                name = result.fileName,
                size = result.fileSize,
            )
            // The pending attachment is listed first, so it shows before the upload reports back;
            // its id is the one later used to cancel or replace it.
            field.files.add(attachment)
            field.uploadFormFileCallback(attachment.id, result) { attachmentInfoList, exception ->
                field.onUploadFinished(
                    file = attachment,
                    attachmentInfoList = attachmentInfoList,
                    exception = exception
                )
            }
            field.updateFiles(emptyList())
        }
    }

    private fun onUploadFinished(
        file: Attachment,
        attachmentInfoList: List<AttachmentInfo>,
        exception: Throwable?
    ) {
        // The pending entry is dropped and a new one appended, so a finished file moves to the end
        // of the list.
        files.remove(file)
        if (exception == null) {
            // On success only the first AttachmentInfo supplies the checksum and url; an empty
            // list leaves both null.
            files.add(
                Attachment(
                    id = file.id,
                    uri = file.uri,
                    name = file.name,
                    size = file.size,
                    checksum = attachmentInfoList.firstOrNull()?.checksum,
                    url = attachmentInfoList.firstOrNull()?.url,
                    status = FileState.Done
                )
            )
        } else {
            // A cancelled upload leaves the file removed but skips the re-render and the
            // onFilesChanged call.
            if (exception is UploadCancelledException) return
            files.add(
                Attachment(
                    id = file.id,
                    uri = file.uri,
                    name = file.name,
                    size = file.size,
                    errorMessage = exception.message,
                    status = FileState.Failed
                )
            )
        }
        updateFiles(emptyList())
        onFilesChanged?.invoke()
    }

    private class FormFileItemAnimator : DefaultItemAnimator() {
        // Finishes the animation at once instead of running it.
        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            // Returning false tells RecyclerView there is no pending add animation to run later.
            dispatchAddFinished(holder)
            return false
        }
    }
}
