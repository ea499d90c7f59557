/*
 * A one-argument callback that holds a view, a renderer and a field spec. When called, it ignores
 * the boolean it gets and sets a new ConsentListener, built from those three, as the view's
 * text-changed listener. It then returns Unit.
 */
package com.belretec.messenger.core;

import kotlin.Unit;

final class ConsentObserver extends Lambda implements OneArgFunction {
    final FormFieldSpec $model;
    final FormMessageRenderer $state;
    final FormField $view;

    ConsentObserver(FormField iFormField, FormMessageRenderer formMessageRenderer, FormFieldSpec formField2) {
        super(1);
        this.$view = iFormField;
        this.$state = formMessageRenderer;
        this.$model = formField2;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Boolean) obj).booleanValue());
    }

    public final Unit invoke(boolean z) {
        FormField iFormField = this.$view;
        iFormField.setOnTextChangedListener(new ConsentListener(this.$state, this.$view, this.$model));
        return Unit.INSTANCE;
    }
}
