package com.belretec.messenger.core;

/** Base of {@link TimeFormatter}; nothing in the tree calls a member of it. */
public interface ValueFormatter {
}
