package com.belretec.messenger.core;

/**
 * A library's name and version, as Firebase's platform info reports them. Firebase's own base
 * class can only be extended inside its package.
 */
abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
