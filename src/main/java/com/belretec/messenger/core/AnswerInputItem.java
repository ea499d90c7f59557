/*
 * Shows a received chat message with a one-field answer form, and switches the form between
 * editing, sending, answered and hidden layouts according to the item's ChatInputState. bind fills
 * in the message, avatar, label and hint, applies the current state and attaches the send action.
 * Later state changes arrive through onPayloadChanged, which reapplies only the state. Every view
 * access goes through getViewBinding, so the methods do nothing and return null while no binding
 * is held. AnswerTextWatcher, installed for the Closed and Pending states, allows sending only
 * when the text is not blank, and it reads the error text built by the lambda below.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belretec.messenger.core.ChatItem.ChatInput;
import com.belretec.messenger.core.ChatItem.ChatInput.ChatInputState;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AnswerInputItem extends BaseAdapterItem {
    /**
     * Binder returned to the adapter through getBinding; always ChatInputBinder.INSTANCE.
     */
    private final BindingFactory<DixaItemChatInputBinding> bindingFactory;
    /**
     * Passed as the first argument to setAgentPhotoUrlWithSize when the avatar is bound.
     */
    private final String organizationName;
    /**
     * Holds the required-answer error text, which AnswerTextWatcher reads through access$getLabel
     * when the field is blank.
     */
    private final Lazy<SpannableString> label$delegate;
    /**
     * Receives each submission built in submitResponse.
     */
    private final OneArgFunction<ChatUpdate.ChatInputSubmission, Unit> responseSubmittedCallback;

    public AnswerInputItem(ChatInput message, String organizationName, OneArgFunction<? super ChatUpdate.ChatInputSubmission, Unit> responseSubmittedCallback) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(organizationName, "organizationName");
        Intrinsics.checkNotNullParameter(responseSubmittedCallback, "responseSubmittedCallback");
        this.organizationName = organizationName;
        // The cast narrows the accepted consumer type; it holds because the callback is only
        // invoked with a ChatInputSubmission.
        this.responseSubmittedCallback = (OneArgFunction<ChatUpdate.ChatInputSubmission, Unit>) responseSubmittedCallback;
        // Lazily builds the error text shown while the answer is blank
        final class ErrorLabelLambda extends Lambda implements NoArgFunction {
            ErrorLabelLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DixaItemChatInputBinding binding = (DixaItemChatInputBinding) AnswerInputItem.this.getViewBinding();
                // Returns null when the item is not bound, since the colored text is built from
                // the binding.
                return binding != null ? FormStrings.coloredText(binding, StringIds.answerRequired, AttrIds.errorColor) : null;
            }
        }
        this.label$delegate = ObservableFactory.create(new ErrorLabelLambda());
        this.bindingFactory = ChatInputBinder.INSTANCE;
    }

    /**
     * Static accessor that lets AnswerTextWatcher read the label value from outside this class.
     */
    public static final SpannableString access$getLabel(AnswerInputItem item) {
        return (SpannableString) item.label$delegate.getValue();
    }

    /**
     * While sending, the field is disabled, the progress bar shows and the button text is cleared.
     * Otherwise the field is enabled, the bar is hidden and the button shows the send string. The
     * button is made visible in both cases and its enabled state is left alone, so callers set it
     * separately. Returns the edit-content binding, or null when unbound.
     */
    private final IncludeEditContentBinding setSending(boolean sending) {
        DixaItemChatInputBinding binding = (DixaItemChatInputBinding) getViewBinding();
        if (binding != null) {
            IncludeEditContentBinding editContent = binding.includeEditContent;
            if (editContent != null) {
                MaterialButton materialButton = editContent.buttonSend;
                Intrinsics.checkNotNullExpressionValue(materialButton, "buttonSend");
                SearchViewUtils.setVisible(materialButton, true);
                editContent.editTextAnswer.setEnabled(!sending);
                ProgressBar progressBar = editContent.progressChatInput;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressChatInput");
                SearchViewUtils.setVisible(progressBar, sending);
                if (!sending) {
                    editContent.buttonSend.setText(FormStrings.getString(editContent, StringIds.send));
                } else {
                    editContent.buttonSend.setText("");
                }
                return editContent;
            }
        }
        return null;
    }

    /**
     * Trims the current answer, e.g. "  yes \n" becomes "yes", and passes the callback a new
     * submission with a fresh id from RandomIds, the item's message id and the trimmed text.
     * Writing the trimmed text back into the field afterwards fires any attached
     * AnswerTextWatcher, so a blank result shows the error and disables send. Returns null without
     * calling the callback when unbound.
     */
    public static final IncludeEditContentBinding submitResponse(AnswerInputItem item) {
        DixaItemChatInputBinding binding = (DixaItemChatInputBinding) item.getViewBinding();
        if (binding != null) {
            IncludeEditContentBinding editContent = binding.includeEditContent;
            if (editContent != null) {
                String answer = StringsKt.trim(String.valueOf(editContent.editTextAnswer.getText())).toString();
                item.responseSubmittedCallback.invoke(new ChatUpdate.ChatInputSubmission(RandomIds.newUuid("randomUUID().toString()"), ((ChatInput) item.getItem()).getMessageId(), answer));
                editContent.editTextAnswer.setText(answer);
                return editContent;
            }
        }
        return null;
    }

    /**
     * Applies one ChatInputState to the bound views; states other than the four handled leave the
     * views unchanged. Returns the binding, or null when unbound.
     */
    private final DixaItemChatInputBinding updateAnswerState(ChatInputState chatInputState) {
        DixaItemChatInputBinding binding = (DixaItemChatInputBinding) getViewBinding();
        if (binding != null) {
            // Closed and Pending share the editable layout: result card hidden, form shown, idle
            // look restored and send disabled. Send stays disabled until the watcher sees a change
            // to non-blank text, so text already in the field does not enable it until it is
            // edited again.
            if (chatInputState instanceof ChatInputState.Closed ? true : chatInputState instanceof ChatInputState.Pending) {
                MaterialCardView materialCardView = binding.cardViewAnswerResult;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cardViewAnswerResult");
                SearchViewUtils.setVisible(materialCardView, false);
                IncludeEditContentBinding editContent = binding.includeEditContent;
                ConstraintLayout root = editContent.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "root");
                SearchViewUtils.setVisible(root, true);
                MaterialButton materialButton = editContent.buttonSend;
                Intrinsics.checkNotNullExpressionValue(materialButton, "buttonSend");
                SearchViewUtils.setEnabledState(materialButton, false);
                setSending(false);
                TextView textView = editContent.editTextAnswer;
                Intrinsics.checkNotNullExpressionValue(textView, "editTextAnswer");
                // The current watcher is kept in the field's tag so that a repeat call removes it
                // before adding a new one; without this, each call would stack another watcher on
                // the same field.
                Object previousWatcher = textView.getTag();
                if (previousWatcher instanceof AnswerTextWatcher) {
                    textView.removeTextChangedListener((AnswerTextWatcher) previousWatcher);
                }
                AnswerTextWatcher answerTextWatcher = new AnswerTextWatcher(editContent, this);
                textView.addTextChangedListener(answerTextWatcher);
                textView.setTag(answerTextWatcher);
            } else if (chatInputState instanceof ChatInputState.Responded) {
                // Responded keeps the form visible in its sending look: field disabled, spinner
                // showing, and a blank send button that is disabled.
                MaterialCardView materialCardView2 = binding.cardViewAnswerResult;
                Intrinsics.checkNotNullExpressionValue(materialCardView2, "cardViewAnswerResult");
                SearchViewUtils.setVisible(materialCardView2, false);
                IncludeEditContentBinding editContent2 = binding.includeEditContent;
                ConstraintLayout root2 = editContent2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "root");
                SearchViewUtils.setVisible(root2, true);
                setSending(true);
                MaterialButton materialButton2 = editContent2.buttonSend;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "buttonSend");
                SearchViewUtils.setEnabledState(materialButton2, false);
            } else if (chatInputState instanceof ChatInputState.Locked) {
                // Locked swaps the form for the result card, which shows the item's label and the
                // answer carried by the state.
                ConstraintLayout root3 = binding.includeEditContent.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "includeEditContent.root");
                SearchViewUtils.setVisible(root3, false);
                MaterialCardView materialCardView3 = binding.cardViewAnswerResult;
                Intrinsics.checkNotNullExpressionValue(materialCardView3, "cardViewAnswerResult");
                SearchViewUtils.setVisible(materialCardView3, true);
                binding.textViewAnswerResultLabel.setText(((ChatInput) getItem()).getLabel());
                binding.textViewAnswerResult.setText(((ChatInputState.Locked) chatInputState).getAnswer());
            } else if (chatInputState instanceof ChatInputState.Expired) {
                // Expired hides both the form and the result card, leaving only the received
                // message.
                ConstraintLayout root4 = binding.includeEditContent.getRoot();
                Intrinsics.checkNotNullExpressionValue(root4, "includeEditContent.root");
                SearchViewUtils.setVisible(root4, false);
                MaterialCardView materialCardView4 = binding.cardViewAnswerResult;
                Intrinsics.checkNotNullExpressionValue(materialCardView4, "cardViewAnswerResult");
                SearchViewUtils.setVisible(materialCardView4, false);
            }
            return binding;
        }
        return null;
    }

    /**
     * Binds the fixed parts of the item, then leaves the state-dependent visibility to
     * updateAnswerState.
     */
    @Override
    public final void bind(ViewBinding holder) {
        DixaItemChatInputBinding binding = (DixaItemChatInputBinding) holder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = binding.includeReceivedMessage.textViewTimeStamp;
        Intrinsics.checkNotNullExpressionValue(textView, "includeReceivedMessage.textViewTimeStamp");
        SearchViewUtils.hide(textView, false);
        TextView textView2 = binding.includeReceivedMessage.textViewMessage;
        Intrinsics.checkNotNullExpressionValue(textView2, "includeReceivedMessage.textViewMessage");
        // The message body is rendered as HTML.
        SearchViewUtils.setTextWithMimeType(textView2, ((ChatInput) getItem()).getMessage(), "text/html");
        AgentPhotoView agentPhotoView = binding.includeReceivedMessage.agentPhoto;
        boolean isAvatarVisible = ((ChatInput) getItem()).isAvatarVisible();
        Intrinsics.checkNotNullExpressionValue(agentPhotoView, "bindViews$lambda$2$lambda$0");
        // Avatar visibility follows the item's isAvatarVisible flag; the photo content below is
        // set either way.
        if (isAvatarVisible) {
            SearchViewUtils.show(agentPhotoView);
        } else {
            SearchViewUtils.hide(agentPhotoView, true);
        }
        AgentPhotoView defaultAgentPhoto = binding.includeReceivedMessage.agentPhoto;
        defaultAgentPhoto.showDefault();
        defaultAgentPhoto.setAgentPhotoUrlWithSize(this.organizationName, null, 10);
        binding.includeEditContent.textViewAnswerLabel.setText(((ChatInput) getItem()).getLabel());
        AppCompatTextView appCompatTextView = binding.includeEditContent.textViewAnswerLabel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "includeEditContent.textViewAnswerLabel");
        SearchViewUtils.styleAsLabel(appCompatTextView);
        binding.includeEditContent.editTextAnswer.setHint(((ChatInput) getItem()).getPlaceholder());
        // updateAnswerState and the click setup below read getViewBinding rather than the holder
        // parameter, so they act only when the base class already holds a binding.
        updateAnswerState(((ChatInput) getItem()).getResponseState());
        DixaItemChatInputBinding currentBinding = (DixaItemChatInputBinding) getViewBinding();
        IncludeEditContentBinding editContent;
        if (!(currentBinding == null || (editContent = currentBinding.includeEditContent) == null)) {
            MaterialButton materialButton = editContent.buttonSend;
            Intrinsics.checkNotNullExpressionValue(materialButton, "buttonSend");
            ViewClickHelper.setOnClickAction(materialButton, new SendAnswerClickAction(this));
        }
    }

    @Override
    public final OneArgFunction getBinding() {
        return (OneArgFunction) this.bindingFactory;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.dixaItemChatInput;
    }

    /**
     * Partial update path: after the base handling, a Payload whose change is a ChatInputState
     * reapplies only that state, leaving the message, avatar and label as bound; other payloads
     * get no extra handling here.
     */
    @Override
    public final void onPayloadChanged(Object payload, View view) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPayloadChanged(payload, view);
        if (payload instanceof RecyclerPayloads.Payload) {
            RecyclerPayloads.Payload payload2 = (RecyclerPayloads.Payload) payload;
            if (payload2.getChange() instanceof ChatInputState) {
                updateAnswerState((ChatInputState) payload2.getChange());
            }
        }
    }
}
