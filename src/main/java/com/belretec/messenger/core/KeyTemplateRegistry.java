package com.belretec.messenger.core;

import java.security.GeneralSecurityException;

public final class KeyTemplateRegistry {
    /**
     * An unknown name throws GeneralSecurityException, which is not declared, so callers are not
     * forced to catch it.
     */
    public static KeyTemplateSpec getKeyTemplate(String str) {
        try {
            KeyTemplateSpec keyTemplate = (KeyTemplateSpec) KeyRegistry.keyTemplates().get(str);
            if (keyTemplate != null) {
                return keyTemplate;
            }
            throw new GeneralSecurityException("cannot find key template: " + str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
