/*
 * Width by mode: modes 1 and 65534 defer to ValueMappings.lookup; mode 3 gives 4 for code point
 * 32; any other case gives 0.
 */
package com.belretec.messenger.core;

public final class CharacterWidth {
    public static int getWidth(int mode, int codePoint) {
        if (mode != 1) {
            int zero = 0;
            if (mode == 3) {
                return codePoint == 32 ? 4 : zero;
            }
            if (mode != 65534) {
                return 0;
            }
        }
        return ValueMappings.lookup(codePoint);
    }
}
