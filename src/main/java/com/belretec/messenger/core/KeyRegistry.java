package com.belretec.messenger.core;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.Registry;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tink's registered key templates by name. Tink keeps its own map to itself, so it is built from
 * the names the {@link Registry} lists.
 */
final class KeyRegistry {
    private KeyRegistry() {
    }

    static Map<String, KeyTemplate> keyTemplates() throws GeneralSecurityException {
        Map<String, KeyTemplate> templates = new HashMap<>();
        for (String name : Registry.keyTemplates()) {
            templates.put(name, KeyTemplates.get(name));
        }
        return templates;
    }
}
