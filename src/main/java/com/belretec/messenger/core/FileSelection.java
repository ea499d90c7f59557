package com.belretec.messenger.core;

import java.util.List;

public final class FileSelection {
    private final FormField.Source source;
    private final String name;
    private final List<Attachment2> files;

    public FileSelection() {
        this(null, null, null, 7);
    }

    public FileSelection(FormField.Source source, String name, List<Attachment2> filesParam) {
        this.source = source;
        this.name = name;
        this.files = filesParam;
    }

    public FileSelection(FormField.Source source, String name, List filesParam, int i) {
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? null : name, (i & 4) != 0 ? null : filesParam);
    }

    public final List<Attachment2> getFiles() {
        return this.files;
    }

    public final FormField.Source getSource() {
        return this.source;
    }

    public final String getName() {
        return this.name;
    }
}
