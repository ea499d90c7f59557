/*
 * Shows one file attachment whose look follows its download state. bindAttachment maps the
 * TaskState to a private FileAttachmentFormState holding a background, a type icon, a label and a
 * button description, then writes those values onto the child views of the binding. The binding is
 * inflated once when the view is built, so bindAttachment can be called again whenever the state
 * changes, and each call sets the same group of view properties.
 */
package com.belretec.messenger.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.core.Attachment
import com.belretec.messenger.core.Colors
import com.belretec.messenger.core.FileAttachmentBinding
import com.belretec.messenger.core.FileContentType
import com.belretec.messenger.core.FileSizeFormatter
import com.belretec.messenger.core.StringRes
import com.belretec.messenger.core.TaskState
import com.belretec.messenger.core.getDrawable
import com.belretec.messenger.core.getString
import com.belretec.messenger.core.setClickAction
import com.belretec.messenger.core.setVisible

class FileAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once, with this view passed as parent, so every bindAttachment call reuses the same
     * child views.
     */
    private val binding: FileAttachmentBinding
        = FileAttachmentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns the binding itself, since apply yields its receiver. For example, a NOT_STARTED
     * attachment shows its formatted size, the download icon and an enabled button, while
     * IN_PROGRESS swaps the icon for the progress bar and disables the button.
     */
    fun bindAttachment(
        attachment: Attachment,
        downloadState: TaskState,
        actionClickListener: (Attachment) -> Unit,
    ) = binding.apply {
        // Background, file icon, label and button description for the current download state
        val (
            backgroundColorRes,
            fileTypeIconRes,
            stateIconLabel,
            actionDescriptionRes
        ) = when (downloadState) {
            TaskState.IN_PROGRESS -> FileAttachmentFormState(
                backgroundColorRes = Colors.backgroundDefault,
                fileTypeIconRes = if (attachment.type == FileContentType.PDF) Colors.iconPdf else Colors.iconFile,
                stateIconLabel = binding.getString(StringRes.statusInProgress),
                actionDescriptionRes = StringRes.actionDescriptionInProgress,
            )
            TaskState.FAILED -> FileAttachmentFormState(
                backgroundColorRes = Colors.backgroundFailed,
                fileTypeIconRes = Colors.iconFailed,
                stateIconLabel = binding.getString(StringRes.statusFailed),
                actionDescriptionRes = StringRes.actionDescriptionFailed,
            )
            TaskState.SUCCEED -> FileAttachmentFormState(
                backgroundColorRes = Colors.backgroundCompleted,
                fileTypeIconRes = Colors.iconCompleted,
                stateIconLabel = binding.getString(StringRes.statusCompleted),
                actionDescriptionRes = StringRes.actionDescriptionDefault,
            )
            // Only this state puts the formatted file size into the label; the other three put a
            // status string there, so textViewFileSize does not always hold a size.
            TaskState.NOT_STARTED -> FileAttachmentFormState(
                backgroundColorRes = Colors.backgroundDefault,
                fileTypeIconRes = if (attachment.type == FileContentType.PDF) Colors.iconPdf else Colors.iconFile,
                stateIconLabel = FileSizeFormatter.format(attachment.size),
                actionDescriptionRes = StringRes.actionDescriptionDefault,
            )
        }
        textViewFileName.text = attachment.name
        textViewFileSize.text = stateIconLabel
        imageViewFileType.setImageDrawable(binding.getDrawable(fileTypeIconRes))
        imageViewDownloadIcon.setVisible(downloadState != TaskState.IN_PROGRESS)
        progressBarDownloading.setVisible(downloadState == TaskState.IN_PROGRESS)
        root.background = binding.getDrawable(backgroundColorRes)
        // The button stays enabled in FAILED and SUCCEED as well as NOT_STARTED; only IN_PROGRESS
        // disables it.
        viewButtonContainer.isEnabled = downloadState != TaskState.IN_PROGRESS
        viewButtonContainer.contentDescription = binding.getString(actionDescriptionRes)
        viewButtonContainer.setClickAction { actionClickListener(attachment) }
    }

    /**
     * Destructured by position in bindAttachment, so reordering these properties would silently
     * swap values, and three of them are plain Ints the compiler cannot tell apart.
     */
    private data class FileAttachmentFormState(
        val backgroundColorRes: Int,
        val fileTypeIconRes: Int,
        val stateIconLabel: String,
        val actionDescriptionRes: Int,
    )

}
