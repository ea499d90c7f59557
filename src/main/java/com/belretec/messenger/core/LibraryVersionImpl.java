/*
 * Immutable pair of a library name and version that rejects nulls in its constructor and compares,
 * hashes and prints by both fields.
 */
package com.belretec.messenger.core;

import java.util.Objects;

final class LibraryVersionImpl extends LibraryVersion {
    private final String libraryName;
    private final String version;

    LibraryVersionImpl(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    /**
     * Equality accepts any LibraryVersion and reads the other side through its getters, so it can
     * match a different implementation with the same name and version.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) obj;
        if (!this.libraryName.equals(other.getLibraryName()) || !this.version.equals(other.getVersion())) {
            return false;
        }
        return true;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    /**
     * Mixes both field hashes, so objects that are equal here also share a hash.
     */
    @Override
    public int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
