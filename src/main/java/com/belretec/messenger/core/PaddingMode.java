/*
 * Lists two RSA padding modes, each with a constructor reference that produces its cipher and an
 * integer code.
 */
package com.belretec.messenger.core;

enum PaddingMode {
    RSA_ECB_PKCS1Padding(RsaPkcs1Cipher::new, 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(RsaOaepCipher::new, 23);

    final CipherFactory factory;
    final int code;

    PaddingMode(CipherFactory factory, int code) {
        this.factory = factory;
        this.code = code;
    }
}
