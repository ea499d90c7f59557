/*
 * Looks up a Tink key template by name in the map returned by KeyRegistry.keyTemplates(). An
 * unknown name, or any throwable from the lookup, is rethrown unchecked through sneakyThrow, so
 * getKeyTemplate declares no exceptions.
 */
package com.belretec.messenger.core;

import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;

public final class KeyTemplateRegistry {
    public static KeyTemplate getKeyTemplate(String str) {
        try {
            KeyTemplate keyTemplate = (KeyTemplate) KeyRegistry.keyTemplates().get(str);
            if (keyTemplate != null) {
                return keyTemplate;
            }
            throw new GeneralSecurityException("cannot find key template: " + str);
        } catch (Throwable thrown) {
            // The return type lets callers write "throw", which satisfies the compiler even though
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
