/*
 * Keeps the answer field's error message and the send button in step with whether the typed answer
 * is blank; AnswerInputItem creates one for each editable state and stores it in the field's tag.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import kotlin.text.StringsKt;

public final class AnswerTextWatcher implements TextWatcher {
    final AnswerInputItem answerInputItem;
    final IncludeEditContentBinding includeEditContent;

    public AnswerTextWatcher(IncludeEditContentBinding includeEditContent, AnswerInputItem answerInputItem) {
        this.includeEditContent = includeEditContent;
        this.answerInputItem = answerInputItem;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank means null, empty or whitespace only. So "  " shows AnswerInputItem's label as the
        // error and disables send, while "a" clears the error and enables send. The other two
        // callbacks do nothing.
        boolean empty = s == null || StringsKt.isBlank(s);
        this.includeEditContent.textInputLayoutAnswer.setErrorEnabled(empty);
        this.includeEditContent.textInputLayoutAnswer.setError(empty ? AnswerInputItem.access$getLabel(this.answerInputItem) : null);
        MaterialButton materialButton2 = this.includeEditContent.buttonSend;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "buttonSend");
        SearchViewUtils.setEnabledState(materialButton2, !empty);
    }
}
