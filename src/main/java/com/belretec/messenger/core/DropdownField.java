/*
 * A form field shown as a label, a non-editable AutoCompleteTextView that lists the model's
 * options, and an error text. render inflates the layout and keeps the dropdown and error views in
 * fields. Until render runs, those fields are null, so getValue returns null and setValue,
 * setEnabled and the error and state methods do nothing. The focus and text-changed listeners are
 * stored separately and read only when an event fires, so they may be set before or after render.
 * Attachments are not supported: getFiles returns null and setFiles discards its list.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropdownField implements FormField {
    private final FormFieldSpec.FieldModel model;
    private AutoCompleteTextView autoCompleteView;
    private MaterialTextView errorView;
    /**
     * Receives hasFocus on each focus change of the dropdown; while it is null, focus changes are
     * ignored.
     */
    private OneArgFunction<? super Boolean, Unit> focusListener;
    /**
     * Called with no arguments on every text change, including changes made through setValue.
     */
    private Function0<Unit> textChangedListener;

    public DropdownField(FormFieldSpec.FieldModel fieldModel) {
        Intrinsics.checkNotNullParameter(fieldModel, "field");
        this.model = fieldModel;
    }

    /**
     * Bridge for the lambda set in render. It reads focusListener at the moment of the event, so a
     * listener set after render is still used.
     */
    private static final void onFocusChange(DropdownField dropdownField, View view, boolean z) {
        Intrinsics.checkNotNullParameter(dropdownField, "this$0");
        OneArgFunction<? super Boolean, Unit> oneArgFunction = dropdownField.focusListener;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(Boolean.valueOf(z));
        }
    }

    @Override
    public void markValid() {
        // clearError restores the default look; this method instead hides the error and applies
        // the valid styling.
        View view = this.errorView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            ViewUtils.applyValidState(autoCompleteTextView);
        }
    }

    @Override
    public List<FormAttachment> getFiles() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public String getValue() {
        EditText editText;
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        // Null before render or when the text is null. Otherwise it returns the shown text, which
        // is the chosen option because typing is blocked.
        if (autoCompleteTextView == null || (editText = (EditText) autoCompleteTextView) == null || editText.getText() == null) {
            return null;
        }
        return editText.getText().toString();
    }

    @Override
    public void setValue(String str) {
        // Throws on a null string and does nothing before render. The text change fires the
        // watcher, which calls the text-changed listener.
        Intrinsics.checkNotNullParameter(str, "s");
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            ((TextView) autoCompleteTextView).setText(str);
        }
    }

    @Override
    public void clearError() {
        View view = this.errorView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            ViewUtils.applyDefaultState(autoCompleteTextView);
        }
    }

    @Override
    public void showErrorRes(int i) {
        // Same steps as showError, but the message comes from a string resource id.
        TextView view = this.errorView;
        if (view != null) {
            view.setText(i);
        }
        View view2 = this.errorView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            ViewUtils.applyErrorState(autoCompleteTextView);
        }
    }

    @Override
    public void render(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With a parent given, the layout is attached to it and the parent is returned, so the
        // lookups below search the whole parent.
        View inflate = layoutInflater.inflate(R.layout.zd_view_resolution_category_field, viewGroup);
        TextView textView = (TextView) inflate.findViewById(R.id.zde_resolution_label_category);
        // Each view that is found gets a freshly generated id. If another field later inflates the
        // same layout into this parent, its lookups by the layout ids then find its own views and
        // not this one's.
        textView.setId(View.generateViewId());
        String b = this.model.getLabel();
        if (b != null) {
            textView.setText(b);
        }
        Intrinsics.checkNotNullExpressionValue(textView, "label");
        String b2 = this.model.getLabel();
        // The label shows (0) only when it is non-empty and is gone (8) otherwise, so an empty
        // string hides it.
        boolean z2 = b2 == null || b2.length() == 0;
        textView.setVisibility(!z2 ? 0 : 8);
        View findViewById = (TextInputLayout) inflate.findViewById(R.id.zee_resolution_category_input);
        if (findViewById != null) {
            findViewById.setId(View.generateViewId());
        }
        this.autoCompleteView = (AutoCompleteTextView) inflate.findViewById(R.id.auto_complete_text_view);
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            // Input type 0 takes no text input, so no keyboard is offered for the field.
            autoCompleteTextView.setInputType(0);
        }
        AutoCompleteTextView autoCompleteTextView2 = this.autoCompleteView;
        if (autoCompleteTextView2 != null) {
            autoCompleteTextView2.setId(View.generateViewId());
        }
        AutoCompleteTextView autoCompleteTextView3 = this.autoCompleteView;
        if (autoCompleteTextView3 != null) {
            autoCompleteTextView3.setHint(this.model.getHint());
        }
        AutoCompleteTextView autoCompleteTextView4 = this.autoCompleteView;
        if (autoCompleteTextView4 != null) {
            AutoCompleteTextView autoCompleteTextView5 = this.autoCompleteView;
            // The adapter needs a Context, which is taken from the dropdown itself; the dropdown
            // is non-null inside this branch.
            Context context2 = autoCompleteTextView5 != null ? autoCompleteTextView5.getContext() : null;
            Intrinsics.checkNotNull(context2);
            // The model's options list becomes the dropdown's entries, one row for each element.
            List f = this.model.getOptions();
            autoCompleteTextView4.setAdapter(new ArrayAdapter(context2, 17367043, f));
        }
        AutoCompleteTextView autoCompleteTextView6 = this.autoCompleteView;
        if (autoCompleteTextView6 != null) {
            autoCompleteTextView6.setInputType(0);
        }
        // Selection only through the dropdown, no typing
        AutoCompleteTextView autoCompleteTextView7 = this.autoCompleteView;
        if (autoCompleteTextView7 != null) {
            autoCompleteTextView7.setKeyListener(null);
        }
        this.errorView = (MaterialTextView) inflate.findViewById(R.id.zde_resolution_text_view_category_error);
        MaterialTextView materialTextView = this.errorView;
        if (materialTextView != null) {
            materialTextView.setId(View.generateViewId());
        }
        AutoCompleteTextView autoCompleteTextView8 = this.autoCompleteView;
        if (autoCompleteTextView8 != null) {
            // Only onTextChanged acts. It looks up the listener on each change, so a replaced
            // listener takes effect at once.
            autoCompleteTextView8.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Function0<Unit> function0 = DropdownField.this.getTextChangedListener();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
            });
        }
        AutoCompleteTextView autoCompleteTextView9 = this.autoCompleteView;
        if (autoCompleteTextView9 != null) {
            autoCompleteTextView9.setOnFocusChangeListener((focusedView, hasFocus) -> onFocusChange(this, focusedView, hasFocus));
        }
    }

    @Override
    public void showError(String str) {
        // Throws if the message is null. Otherwise it shows the message and applies error styling,
        // skipping any view not yet rendered.
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        View view = this.errorView;
        if (view != null) {
            ((MaterialTextView) view).setText(str);
        }
        View view2 = this.errorView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            ViewUtils.applyErrorState(autoCompleteTextView);
        }
    }

    @Override
    public void setFiles(List<FormAttachment> list) {
        // Only checks that the list is non-null; the files are not kept.
        Intrinsics.checkNotNullParameter(list, "files");
    }

    /**
     * Enables or disables only the dropdown; the label and error text are untouched. It has no
     * effect before render.
     */
    @Override
    public void setEnabled(boolean z) {
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setEnabled(z);
        }
    }

    @Override
    public void setOnFocusChangedListener(OneArgFunction<? super Boolean, Unit> oneArgFunction) {
        // Replaces any earlier listener; passing null stops focus notifications.
        this.focusListener = oneArgFunction;
    }

    @Override
    public void setOnTextChangedListener(Function0<Unit> function0) {
        // Replaces any earlier listener; passing null stops text notifications.
        this.textChangedListener = function0;
    }

    public final Function0<Unit> getTextChangedListener() {
        return this.textChangedListener;
    }
}
