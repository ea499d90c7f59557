package com.belretec.messenger.core;

import java.util.List;

public final class FileSelection {
    private final FormFieldSpec.Type source;
    private final String name;
    private final List<FormAttachment> files;

    public FileSelection() {
        this(null, null, null, 7);
    }

    public FileSelection(FormFieldSpec.Type source, String name, List<FormAttachment> filesParam) {
        this.source = source;
        this.name = name;
        this.files = filesParam;
    }

    public FileSelection(FormFieldSpec.Type source, String name, List filesParam, int i) {
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? null : name, (i & 4) != 0 ? null : filesParam);
    }

    public final List<FormAttachment> getFiles() {
        return this.files;
    }

    public final FormFieldSpec.Type getSource() {
        return this.source;
    }

    public final String getName() {
        return this.name;
    }
}
