/*
 * Holds a field answer as three nullable parts and passes it between components as a Parcelable.
 * writeToParcel stores the kind by enum name, then the text, then the file list. CREATOR reads
 * them back in the same order and converts the name back to the enum with valueOf. Equality and
 * hashing cover all three parts.
 */
package com.belretec.messenger.core;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Objects;

/**
 * The answer to one field of a form: its kind, the text, or the files uploaded for it. The form row
 * keeps it and the socket's form response carries it (as type, value and files).
 */
public final class FileSelection implements Parcelable {
    private final FormFieldSpec.Type source;
    private final String name;
    private final List<FormAttachment> files;

    public FileSelection() {
        // Passes mask 7 (binary 111), so all three parts are null.
        this(null, null, null, 7);
    }

    public FileSelection(FormFieldSpec.Type source, String name, List<FormAttachment> filesParam) {
        this.source = source;
        this.name = name;
        this.files = filesParam;
    }

    /**
     * Each set bit of i replaces one argument with null: bit 1 the kind, bit 2 the text, bit 4 the
     * files. For example, i = 5 keeps only name.
     */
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

    /** The field kind under the socket's name. */
    public final FormFieldSpec.Type getType() {
        return getSource();
    }

    /** The text answer under the socket's name. */
    public final String getValue() {
        return getName();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSelection)) {
            return false;
        }
        FileSelection that = (FileSelection) other;
        // Kinds compare by identity, which is exact for enum constants. Files compare with
        // List.equals, so their order matters.
        return this.source == that.source && Objects.equals(this.name, that.name) && Objects.equals(this.files, that.files);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.source, this.name, this.files);
    }

    @Override
    public String toString() {
        return "FileSelection(source=" + this.source + ", name=" + this.name + ", files=" + this.files + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null kind is written as a null string, so the reader can restore it as null.
        parcel.writeString(this.source == null ? null : this.source.name());
        parcel.writeString(this.name);
        parcel.writeTypedList(this.files);
    }

    public static final Parcelable.Creator<FileSelection> CREATOR = new Parcelable.Creator<FileSelection>() {
        @Override
        public FileSelection createFromParcel(Parcel parcel) {
            String source = parcel.readString();
            String name = parcel.readString();
            // Reads in the same order writeToParcel writes. createTypedArrayList gives null back
            // when a null list was written.
            List<FormAttachment> files = parcel.createTypedArrayList(FormAttachment.CREATOR);
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            return new FileSelection(source == null ? null : FormFieldSpec.Type.valueOf(source), name, files);
        }

        @Override
        public FileSelection[] newArray(int size) {
            return new FileSelection[size];
        }
    };
}
