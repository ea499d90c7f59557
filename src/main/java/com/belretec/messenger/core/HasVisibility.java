package com.belretec.messenger.core;

/**
 * A Visible that also exposes its current Visibility.
 */
public interface HasVisibility extends Visible {
    Visibility getVisibility();
}
