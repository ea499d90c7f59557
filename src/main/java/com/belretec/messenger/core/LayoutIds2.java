/*
 * Holds one Android resource id as a constant, assigned in a static block.
 */
package com.belretec.messenger.core;

public final class LayoutIds2 {
    public static final int ID;

    static {
        ID = 2131230817;
    }
}
