/*
 * Three constants, Singleton, Factory and Scoped, whose entries are also held in a static
 * EnumEntries list.
 */
package com.belretec.messenger.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Lifetime {
    Singleton(),
    Factory(),
    Scoped();

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
