package com.belretec.messenger.core;

/**
 * Another name of {@link AdapterToString}, kept for the adapters that call it so; and the string
 * resources of the claim-identity sheet under the names it reads them by.
 */
public final class Strings {
    /** The claim-identity sheet's invitation. */
    public static final int Q = R.string.messenger_claim_identity;
    /** The claim-identity sheet's button. */
    public static final int O = R.string.messenger_continue;
    /** The claim-identity sheet's button while claiming is not available. */
    public static final int p0 = R.string.messenger_claim_disabled;

    private Strings() {
    }

    public static String build(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }

    public static String buildString(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
