package com.belretec.messenger.core;

/** Where an {@link OptionalResult} takes its code and availability from. */
interface CodeSource {
    Integer getCode();

    boolean isAvailable();
}
