/*
 * Registers the AEAD key types, then checks that a known template name resolves to the AES-GCM key
 * type URL and that an unknown name throws with a message naming it.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.aead.AeadConfig;
import java.security.GeneralSecurityException;
import org.junit.Test;

/** The Tink fragment: key templates looked up by name among the registered ones. */
public class TinkFragmentsTest {
    @Test
    public void keyTemplateRegistryFindsRegisteredTemplatesAndRejectsUnknownNames() throws Exception {
        AeadConfig.register();
        assertEquals("type.googleapis.com/google.crypto.tink.AesGcmKey",
                KeyTemplateRegistry.getKeyTemplate("AES128_GCM").getTypeUrl());
        // assertThrows returns the thrown exception, so its message can be checked next.
        GeneralSecurityException error = assertThrows(GeneralSecurityException.class,
                () -> KeyTemplateRegistry.getKeyTemplate("NO_SUCH_TEMPLATE"));
        assertEquals("cannot find key template: NO_SUCH_TEMPLATE", error.getMessage());
    }
}
