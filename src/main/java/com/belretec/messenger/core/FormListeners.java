package com.belretec.messenger.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Text changes of a form field: the field's current answer is written back into the form's
 * responses and checked again.
 */
final class ConsentListener implements Function0<Unit> {
    private final FormMessageRenderer renderer;
    private final FormField view;
    private final FormFieldSpec model;

    ConsentListener(FormMessageRenderer renderer, FormField view, FormFieldSpec model) {
        this.renderer = renderer;
        this.view = view;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        FormMessageRenderer.refreshInput(renderer, view, model);
        return Unit.INSTANCE;
    }
}

/** File changes of a form's file field: the same as {@link ConsentListener}, for its files. */
final class FilesChangedListener implements Function0<Unit> {
    private final FormMessageRenderer renderer;
    private final FormFileUploadField field;
    private final FormFieldSpec model;

    FilesChangedListener(FormMessageRenderer renderer, FormFileUploadField field, FormFieldSpec model) {
        this.renderer = renderer;
        this.field = field;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        FormMessageRenderer.refreshInput(renderer, field, model);
        return Unit.INSTANCE;
    }
}

/** A tap on a form file's delete button removes the file. */
final class FileRemoveListener extends Lambda<Unit> implements OneArgFunction<View, Unit> {
    private final FileAttachmentItem item;

    FileRemoveListener(FileAttachmentItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        FileAttachmentItem.getOnRemove(item).invoke();
        return Unit.INSTANCE;
    }
}
