package com.belretec.messenger.core;

/**
 * The end of a model's {@code toString}: appends the last value and the closing character. The
 * five-argument {@code format} is the generated adapters' {@code toString}, handed on to
 * {@link AdapterToString}.
 */
public final class ToStringFormatter {
    private ToStringFormatter() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String format(StringBuilder builder, Object value, char end) {
        return finish(builder, value, end);
    }

    public static String format(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
