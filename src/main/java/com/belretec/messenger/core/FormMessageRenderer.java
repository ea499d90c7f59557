/*
 * Renders a chat form message: it shows the title and body, builds one input widget per field
 * spec, restores earlier answers and submits them once every field validates. bind and
 * onPartialUpdate pass the item's FormState to applyState, which decides whether the form is
 * read-only and which answers to show, and renderForm then rebuilds the inputs. formResponses
 * holds the answers and is shared state: renderForm replaces it for read-only forms,
 * storeInputValue writes each widget's value into it, and submitForm sends it. inputsByKey is
 * filled only by renderForm, so a form must be rendered before submitForm can read real widget
 * values.
 */
package com.belretec.messenger.core;

import android.text.InputType;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.belretec.messenger.chat.domain.entity.AttachmentInfo;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FormMessageRenderer extends BaseAdapterItem {

    private final ChatItem.FormItem message;
    /**
     * The caller's map is kept by reference and changed in place by clear, putAll and put, so the
     * caller sees every change.
     */
    private final Map<String, FileSelection> formResponses;
    private final TwoArgFunction<String, OneArgFunction<? super FileUploadResult, Unit>, Unit> fileUploader;
    private final ThreeArgFunction<String, FileUploadResult, TwoArgFunction<? super List<AttachmentInfo>, ? super Throwable, Unit>, Unit> uploadFormFileCallback;
    private final OneArgFunction<String, Unit> cancelFileUploadCallback;
    private final OneArgFunction<ChatUpdate.FormSubmission, Unit> submitFormResponseCallback;
    /**
     * Always Binder.INSTANCE; getBinder returns it so the adapter can turn the inflated view into
     * a FormBinding.
     */
    private final BindingFactory<FormBinding> bindingFactory;
    /**
     * One validator shared by all widgets of this form, including the file-upload fields, which
     * receive it in their constructor.
     */
    private final FormValidator validator = new FormValidator();
    /**
     * Maps a field key to the widget built for it, in field order. When two specs share a key, the
     * later widget replaces the earlier one, and both specs then read the later widget.
     */
    private final Map<String, FormField> inputsByKey = new LinkedHashMap();

    public FormMessageRenderer(
        ChatItem.FormItem message,
        Map<String, FileSelection> formResponses,
        TwoArgFunction<? super String, ? super OneArgFunction<? super FileUploadResult, Unit>, Unit> fileUploader,
        ThreeArgFunction<? super String, ? super FileUploadResult, ? super TwoArgFunction<? super List<AttachmentInfo>, ? super Throwable, Unit>, Unit> uploadFormFileCallback,
        OneArgFunction<? super String, Unit> cancelFileUploadCallback,
        OneArgFunction<? super ChatUpdate.FormSubmission, Unit> submitFormResponseCallback
    ) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(formResponses, "formResponses");
        Intrinsics.checkNotNullParameter(uploadFormFileCallback, "uploadFormFileCallback");
        Intrinsics.checkNotNullParameter(cancelFileUploadCallback, "cancelFileUploadCallback");
        Intrinsics.checkNotNullParameter(submitFormResponseCallback, "submitFormResponseCallback");
        this.message = message;
        this.formResponses = formResponses;
        // The casts only narrow the declared generic variance of the callbacks; the function
        // objects themselves are stored unchanged.
        this.fileUploader = (TwoArgFunction<String, OneArgFunction<? super FileUploadResult, Unit>, Unit>) (TwoArgFunction) fileUploader;
        this.uploadFormFileCallback = (ThreeArgFunction<String, FileUploadResult, TwoArgFunction<? super List<AttachmentInfo>, ? super Throwable, Unit>, Unit>) (ThreeArgFunction) uploadFormFileCallback;
        this.cancelFileUploadCallback = (OneArgFunction<String, Unit>) cancelFileUploadCallback;
        this.submitFormResponseCallback = (OneArgFunction<ChatUpdate.FormSubmission, Unit>) submitFormResponseCallback;
        this.bindingFactory = Binder.INSTANCE;
    }

    /**
     * Locked and Responded show their stored answers read-only, Expired is read-only with no
     * answers, and Pending and Failed stay editable. Returns null when no view is bound, so
     * nothing is drawn. Returns Unit otherwise, even for a state matched by none of the branches,
     * which then draws nothing.
     */
    private final Unit applyState(ChatItem.FormItem.FormState formState) {
        Map<String, FileSelection> responses;
        Unit unit;
        FormBinding binding = (FormBinding) getViewBinding();
        if (binding != null) {
            if (formState instanceof ChatItem.FormItem.FormState.Locked) {
                responses = ((ChatItem.FormItem.FormState.Locked) formState).getResponses();
                renderForm(binding, true, responses);
            } else if (formState instanceof ChatItem.FormItem.FormState.Responded) {
                responses = ((ChatItem.FormItem.FormState.Responded) formState).getResponses();
                renderForm(binding, true, responses);
            } else if (formState instanceof ChatItem.FormItem.FormState.Pending) {
                responses = MapsKt.emptyMap();
                renderForm(binding, false, responses);
            } else if (formState instanceof ChatItem.FormItem.FormState.Failed) {
                responses = ((ChatItem.FormItem.FormState.Failed) formState).getResponses();
                renderForm(binding, false, responses);
            } else if (formState instanceof ChatItem.FormItem.FormState.Expired) {
                responses = MapsKt.emptyMap();
                renderForm(binding, true, responses);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    // readOnly replaces the stored responses, disables the inputs and hides the submit button
    private final void renderForm(FormBinding formBinding, boolean readOnly, Map<String, FileSelection> map) {
        // An editable render ignores the map argument. The widgets are refilled from whatever
        // formResponses already holds, so a Pending or Failed rebind keeps the user's earlier
        // input.
        if (readOnly) {
            this.formResponses.clear();
            this.formResponses.putAll(map);
        }
        FormContent labels = this.message.getLabels();
        if (labels != null) {
            String title = labels.getTitle();
            if (title != null) {
                TextView textView = formBinding.formTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.formTitle");
                HtmlText.setHtml(textView, title, "text/html");
            }
        }
        FormContent labels2 = this.message.getLabels();
        if (labels2 != null) {
            String body = labels2.getBody();
            if (body != null) {
                TextView textView2 = formBinding.formBody;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.formBody");
                HtmlText.setHtml(textView2, body, "text/html");
            }
        }
        // The title and body are hidden when their text is null or empty. An empty string is still
        // passed to setHtml above, but the view then stays hidden.
        TextView formTitle = formBinding.formTitle;
        Intrinsics.checkNotNullExpressionValue(formTitle, "binding.formTitle");
        FormContent labels3 = this.message.getLabels();
        String title2 = labels3 != null ? labels3.getTitle() : null;
        HtmlText.setVisible(formTitle, !(title2 == null || title2.length() == 0));
        TextView formBody = formBinding.formBody;
        Intrinsics.checkNotNullExpressionValue(formBody, "binding.formBody");
        FormContent labels4 = this.message.getLabels();
        String body2 = labels4 != null ? labels4.getBody() : null;
        HtmlText.setVisible(formBody, !(body2 == null || body2.length() == 0));
        // The old widgets and the key map must be cleared first; otherwise each re-render would
        // stack a duplicate set of inputs and leave stale entries in inputsByKey.
        formBinding.formInputs.removeAllViews();
        this.inputsByKey.clear();
        Iterator<FormFieldSpec> it = this.message.getFields().iterator();
        while (it.hasNext()) {
            FormFieldSpec next = it.next();
            // The widget is chosen by the spec's subclass. TextField gets input type 0, Email gets
            // the email-address text variation, and any spec type not listed falls back to
            // UnsupportedField.
            FormField formFileUploadField = next instanceof FormFieldSpec.TextField ? new TextInputField(next, 0) : next instanceof FormFieldSpec.Email ? new TextInputField(next, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : next instanceof FormFieldSpec.FieldModel ? new DropdownField((FormFieldSpec.FieldModel) next) : next instanceof FormFieldSpec.TextArea ? new TextAreaField(next) : next instanceof FormFieldSpec.Files ? new FormFileUploadField(
                (FormFieldSpec.Files) next,
                this.validator,
                this.fileUploader,
                this.uploadFormFileCallback,
                this.cancelFileUploadCallback
            ) : new UnsupportedField(next);
            // Only file fields get a files-changed listener, and the cast is safe because the
            // Files branch above always builds a FormFileUploadField.
            if (next instanceof FormFieldSpec.Files) {
                ((FormFileUploadField) formFileUploadField).setOnFilesChanged(new FilesChangedListener(this, (FormFileUploadField) formFileUploadField, next));
            }
            this.inputsByKey.put(next.getKey(), formFileUploadField);
            Intrinsics.checkNotNullParameter(formBinding, "<this>");
            LayoutInflater inflater = LayoutInflater.from(formBinding.getRoot().getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(root.context)");
            LinearLayoutCompat linearLayoutCompat = formBinding.formInputs;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.formInputs");
            // The widget is inflated into formInputs before its listener and visibility are set,
            // and its container is shown only when the form is editable.
            formFileUploadField.inflate(inflater, linearLayoutCompat);
            formFileUploadField.setOnValueChanged(new ConsentObserver(formFileUploadField, this, next));
            formFileUploadField.setContainerVisible(!readOnly);
            // Restoring a stored answer has two parts: a non-null name becomes the widget's value,
            // and any file list is copied back. Validation runs only when the form is editable.
            if (this.formResponses.containsKey(next.getKey())) {
                FileSelection fileSelection = this.formResponses.get(next.getKey());
                if (fileSelection != null) {
                    String name = fileSelection.getName();
                    if (name != null) {
                        formFileUploadField.setValue(name);
                        if (!readOnly) {
                            this.validator.validate(formFileUploadField, next, false);
                        }
                    }
                }
                FileSelection fileSelection2 = this.formResponses.get(next.getKey());
                if (fileSelection2 != null) {
                    Iterable iterable = fileSelection2.getFiles();
                    if (iterable != null) {
                        Iterable iterable2 = (Iterable) iterable;
                        // Each restored attachment is rebuilt from its id, name, size, checksum
                        // and url and marked FileState.Done. Fields not passed in here are null in
                        // the copy.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            FormAttachment file = (FormAttachment) it2.next();
                            String url = file.getUrl();
                            String checksum = file.getChecksum();
                            String id = file.getId();
                            long size = file.getSize();
                            String fileName = file.getFileName();
                            arrayList.add(new FormAttachment(id, fileName, size, null, checksum, url, null, FileState.Done, 72));
                        }
                        formFileUploadField.updateFiles(arrayList);
                    }
                }
            }
        }
        MaterialButton materialButton = formBinding.submitFormButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.submitFormButton");
        // 8 and 0 are View.GONE and View.VISIBLE, so the submit button exists only for editable
        // forms.
        materialButton.setVisibility(readOnly ? 8 : 0);
        MaterialButton materialButton2 = formBinding.submitFormButton;
        FormContent labels5 = this.message.getLabels();
        String submitLabel = labels5 != null ? labels5.getSubmitLabel() : null;
        // When the message gives no submit label, the text comes from the app's string resources.
        if (submitLabel == null) {
            submitLabel = FormStrings.getString(formBinding, StringRes.submitLabel);
        }
        materialButton2.setText(submitLabel);
        MaterialButton materialButton3 = formBinding.submitFormButton;
        Intrinsics.checkNotNullExpressionValue(materialButton3, "binding.submitFormButton");
        // A new listener is attached on each render, and it captures the current renderer so that
        // a click submits this form.
        final class SubmitClickListener extends Lambda implements OneArgFunction {
            SubmitClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FormMessageRenderer.submitForm(FormMessageRenderer.this);
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.setClickListener(materialButton3, new SubmitClickListener());
    }

    /**
     * Every field is stored and validated; the loop does not stop at the first failure. For
     * example, with three fields where only the second is invalid, allValid becomes false and no
     * submission is sent, but all three values are still written to formResponses.
     */
    public static final void submitForm(FormMessageRenderer renderer) {
        Iterator<FormFieldSpec> it = renderer.message.getFields().iterator();
        boolean allValid = true;
        while (it.hasNext()) {
            FormFieldSpec next = it.next();
            FormField formField = renderer.inputsByKey.get(next.getKey());
            // A spec with no widget, such as one on a form that has not been rendered, is handled
            // by a fresh UnsupportedField.
            if (formField == null) {
                formField = new UnsupportedField(next);
            }
            renderer.storeInputValue(formField, next);
            // storeInputValue has already validated this field with true; only this second check,
            // with false, decides allValid.
            if (!renderer.validator.validate(formField, next, false)) {
                allValid = false;
            }
        }
        if (allValid) {
            OneArgFunction<ChatUpdate.FormSubmission, Unit> oneArgFunction = renderer.submitFormResponseCallback;
            // Each submission gets a new random UUID, so two submissions of the same form carry
            // different ids.
            String uuid = UUID.randomUUID().toString();
            String formId = renderer.message.getFormId();
            Integer formVersion = renderer.message.getFormVersion();
            String messageId = renderer.message.getMessageId();
            FormContent labels = renderer.message.getLabels();
            List<FormFieldSpec> fields = renderer.message.getFields();
            // The live formResponses map goes into the submission as it is, so later edits to it
            // also show in that object.
            Map<String, FileSelection> map = renderer.formResponses;
            PreSubmitForm preSubmit = renderer.message.getPreSubmit();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString()");
            oneArgFunction.invoke(new ChatUpdate.FormSubmission(formId, formVersion, uuid, messageId, labels, fields, map, preSubmit));
        }
    }

    /**
     * Static entry point that lets code holding only a renderer reference store a widget's current
     * value.
     */
    public static final void refreshInput(FormMessageRenderer renderer, FormField formField, FormFieldSpec formFieldSpec) {
        renderer.storeInputValue(formField, formFieldSpec);
    }

    /**
     * A non-null text is stored as a selection of the spec's own type. A non-null file list is
     * stored as a FILES selection and, because it is put second, replaces any text entry for the
     * same key. When both are null, the earlier entry stays.
     */
    private final void storeInputValue(FormField formField, FormFieldSpec formFieldSpec) {
        String text = formField.getText();
        Iterable fileList = formField.getFileList();
        if (text != null) {
            this.formResponses.put(formFieldSpec.getKey(), new FileSelection(formFieldSpec.getType(), text, null, 4));
        }
        if (fileList != null) {
            Map<String, FileSelection> map = this.formResponses;
            String key = formFieldSpec.getKey();
            FormFieldSpec.Type fieldType = FormFieldSpec.Type.FILES;
            Iterable<FormAttachment> iterable = (Iterable) fileList;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (FormAttachment file : iterable) {
                String url = file.getUrl();
                String checksum = file.getChecksum();
                // A null checksum or url is stored as an empty string, while the mime type is
                // copied as it is.
                if (checksum == null) {
                    checksum = "";
                }
                String fileName = file.getFileName();
                long size = file.getSize();
                String id = file.getId();
                String mimeType = file.getMimeType();
                arrayList.add(new FormAttachment(id, fileName, size, null, checksum, url == null ? "" : url, mimeType, null, 136));
            }
            map.put(key, new FileSelection(fieldType, null, arrayList, 2));
        }
        this.validator.validate(formField, formFieldSpec, true);
    }

    @Override
    public final void bind(ViewBinding binding) {
        // The binding argument is only null-checked; applyState fetches the binding itself through
        // getViewBinding.
        Intrinsics.checkNotNullParameter((FormBinding) binding, "binding");
        applyState(((ChatItem.FormItem) getItem()).getResponseState());
    }

    @Override
    public final void onPartialUpdate(Object payload, View view) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPartialUpdate(payload, view);
        // Only a Payload that wraps a FormState causes a re-render; every other payload is handled
        // by the superclass alone.
        if (payload instanceof RecyclerPayloads.Payload) {
            RecyclerPayloads.Payload payload2 = (RecyclerPayloads.Payload) payload;
            if (payload2.getValue() instanceof ChatItem.FormItem.FormState) {
                applyState((ChatItem.FormItem.FormState) payload2.getValue());
            }
        }
    }

    @Override
    public final OneArgFunction getBinder() {
        return (OneArgFunction) this.bindingFactory;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.form;
    }
}
