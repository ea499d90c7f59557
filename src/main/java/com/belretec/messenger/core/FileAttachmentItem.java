/*
 * Renders one attached file as a row in a form list. bind fills in the name, a size line ending in
 * the uppercased extension, and the delete button's enabled state and tint. It also sets a status
 * area made of a progress bar, a status icon and an error label. An Invalid validation result
 * decides the status area first; otherwise the file's Loading, Done or Failed state does. Status
 * updates go through getViewBinding rather than the binding passed in, and are skipped when that
 * returns null.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Locale;

public final class FileAttachmentItem extends BaseAdapterItem {
    private final FormAttachment file;
    private final BindingFactory<FormFileBinding> binder;
    /**
     * When true, the delete button is disabled and gets the disabled tint, though its click
     * listener is still attached.
     */
    private final boolean readOnly;
    private final Function0<Unit> onRemove;
    /**
     * Checked before the file state in bind, so an Invalid result overrides the loading, done or
     * failed display.
     */
    private final FormValidator.Result validation;

    public FileAttachmentItem(FormAttachment file, boolean readOnly, Function0<Unit> onRemove, FormValidator.Result validation) {
        super(file);
        this.file = file;
        this.readOnly = readOnly;
        this.onRemove = onRemove;
        this.validation = validation;
        // The binder is always the shared FormFileBinder and is not taken from the constructor.
        this.binder = FormFileBinder.INSTANCE;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.FORM_FILE;
    }

    /**
     * The shared FormFileBinder turns the row's inflated view into a FormFileBinding.
     */
    @Override
    public OneArgFunction getBinderFactory() {
        return (OneArgFunction) binder;
    }

    @Override
    public void bind(ViewBinding binding) {
        FormFileBinding fileBinding = (FormFileBinding) binding;

        fileBinding.fileName.setText(this.file.getName());
        StringBuilder sizeBuilder = new StringBuilder();
        long fileSize = this.file.getSize();
        String sizeStr;
        // Sizes above 1,048,576 bytes show in MB and all others in KB, with one decimal in the US
        // locale. For example, 2,621,440 bytes gives "2.5 MB", exactly 1,048,576 gives "1024.0
        // KB", and 512 gives "0.5 KB".
        if (fileSize > 1048576L) {
            Locale locale = Locale.US;
            String formatStr = "%.1f MB";
            Float sizeMb = Float.valueOf((float) fileSize / 1048576.0f);
            sizeStr = String.format(locale, formatStr, sizeMb);
            Intrinsics.checkNotNullExpressionValue(sizeStr, "format(locale, format, *args)");
        } else {
            Locale locale = Locale.US;
            String formatStr = "%.1f KB";
            Float sizeKb = Float.valueOf((float) fileSize / 1024.0f);
            sizeStr = String.format(locale, formatStr, sizeKb);
            Intrinsics.checkNotNullExpressionValue(sizeStr, "format(locale, format, *args)");
        }
        sizeBuilder.append(sizeStr);
        StringBuilder appendedSize = sizeBuilder.append(' ');

        String fileName = this.file.getName();
        String extension = "";
        int lastDot = StringsKt.c0(fileName, '.', 0, false, 6, null);
        // The extension is taken only when the index is non-negative and not the last character.
        // If the index is 6 on "report.pdf", substring(7) gives "pdf", which becomes "PDF".
        if (lastDot >= 0 && lastDot < fileName.length() - 1) {
            String ext = fileName.substring(lastDot + 1);
            Intrinsics.checkNotNullExpressionValue(ext, "this as java.lang.String).substring(startIndex)");
            extension = ext.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).toUpperCase()");
        }
        // Produces text such as "2.5 MB PDF". With no extension, the line keeps its trailing
        // space.
        String displaySize = appendedSize.append((Object) extension).toString();
        fileBinding.fileSize.setText(displaySize);

        AppCompatImageButton deleteButton = fileBinding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "deleteButton");
        // The listener is attached on every bind. In read-only mode, disabling the button is what
        // stops clicks from reaching it.
        ViewClickHelper.setOnClick(deleteButton, new FileRemoveListener(this));

        if (this.readOnly) {
            fileBinding.deleteButton.setEnabled(false);
            fileBinding.deleteButton.setImageTintList(ContextCompat.getColorStateList(fileBinding.deleteButton.getContext(), Palette.TINT_DISABLED));
        } else {
            fileBinding.deleteButton.setEnabled(true);
            fileBinding.deleteButton.setImageTintList(ContextCompat.getColorStateList(fileBinding.deleteButton.getContext(), Palette.TINT_ENABLED));
        }

        // A non-empty message goes through showError. A null or empty message falls back to the
        // resource id from the Invalid result.
        if (this.validation instanceof FormValidator.Result.Invalid) {
            String message = this.validation.getMessage();
            boolean hasMessage = (message == null || message.length() == 0) ? false : true;

            if (hasMessage) {
                showError(this.validation.getMessage());
            } else {
                // No message text: show the error from its string resource instead
                int messageRes = ((FormValidator.Result.Invalid) this.validation).getMessageRes();
                // Gives the same display as showError, except that setText receives a resource id,
                // so the label shows that string resource.
                FormFileBinding invalidBinding = (FormFileBinding) getViewBinding();
                if (invalidBinding != null) {
                    View statusIcon = invalidBinding.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(statusIcon, "statusIcon");
                    statusIcon.setVisibility(View.VISIBLE);
                    View progressBar = invalidBinding.progressBarLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBarLoading");
                    progressBar.setVisibility(View.GONE);
                    invalidBinding.statusIcon.setImageDrawable(FormStrings.tintIcon(invalidBinding, Colors.ERROR));
                    View errorLabel = invalidBinding.errorLabel;
                    Intrinsics.checkNotNullExpressionValue(errorLabel, "errorLabel");
                    errorLabel.setVisibility(View.VISIBLE);
                    invalidBinding.errorLabel.setText(messageRes);
                }
            }
        } else if (this.file.getStatus() == FileState.Loading) {
            FormFileBinding loadingBinding = (FormFileBinding) getViewBinding();
            if (loadingBinding != null) {
                View progressBar = loadingBinding.progressBarLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBarLoading");
                progressBar.setVisibility(View.VISIBLE);
                View statusIcon = loadingBinding.statusIcon;
                Intrinsics.checkNotNullExpressionValue(statusIcon, "statusIcon");
                statusIcon.setVisibility(View.GONE);
                View errorLabel = loadingBinding.errorLabel;
                Intrinsics.checkNotNullExpressionValue(errorLabel, "errorLabel");
                errorLabel.setVisibility(View.GONE);
            }
        } else if (this.file.getStatus() == FileState.Done) {
            FormFileBinding doneBinding = (FormFileBinding) getViewBinding();
            if (doneBinding != null) {
                View progressBar = doneBinding.progressBarLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBarLoading");
                progressBar.setVisibility(View.GONE);
                View statusIcon = doneBinding.statusIcon;
                Intrinsics.checkNotNullExpressionValue(statusIcon, "statusIcon");
                statusIcon.setVisibility(View.VISIBLE);
                View errorLabel = doneBinding.errorLabel;
                Intrinsics.checkNotNullExpressionValue(errorLabel, "errorLabel");
                errorLabel.setVisibility(View.GONE);
                doneBinding.statusIcon.setImageDrawable(FormStrings.tintIcon(doneBinding, Colors.SUCCESS));
            }
        } else if (this.file.getStatus() == FileState.Failed) {
            // The file's own error message may be null, in which case the label shows empty text.
            showError(this.file.getErrorMessage());
        }
    }

    /**
     * Shows the status icon tinted ERROR, hides the progress bar and shows the message in the
     * error label. Does nothing when the item has no current view binding.
     */
    private final void showError(String message) {
        FormFileBinding errorBinding = (FormFileBinding) getViewBinding();
        if (errorBinding != null) {
            View statusIcon = errorBinding.statusIcon;
            Intrinsics.checkNotNullExpressionValue(statusIcon, "statusIcon");
            statusIcon.setVisibility(View.VISIBLE);
            View progressBar = errorBinding.progressBarLoading;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBarLoading");
            progressBar.setVisibility(View.GONE);
            errorBinding.statusIcon.setImageDrawable(FormStrings.tintIcon(errorBinding, Colors.ERROR));
            View errorLabel = errorBinding.errorLabel;
            Intrinsics.checkNotNullExpressionValue(errorLabel, "errorLabel");
            errorLabel.setVisibility(View.VISIBLE);
            errorBinding.errorLabel.setText(message);
        }
    }

    /**
     * Gives code outside the class that holds an item access to its private removal callback.
     */
    public static final Function0 getOnRemove(FileAttachmentItem item) {
        return item.onRemove;
    }
}
