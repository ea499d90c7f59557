/*
 * Deprecated holder of a static flag that starts false and is only read.
 */
package com.belretec.messenger.core;

@Deprecated
public class LegacyFlags {
    private static boolean enabled = false;
    public static boolean getEnabled() {
        return enabled;
    }


}
