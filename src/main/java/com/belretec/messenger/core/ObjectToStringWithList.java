package com.belretec.messenger.core;

/**
 * Another name of {@link ToStringFormatter#finish}, kept for the models that call it so.
 */
public final class ObjectToStringWithList {
    private ObjectToStringWithList() {
    }

    public static String format(StringBuilder builder, Object value, char end) {
        return ToStringFormatter.finish(builder, value, end);
    }

    public static String appendWithList(StringBuilder builder, Object value, char end) {
        return ToStringFormatter.finish(builder, value, end);
    }
}
