package com.belretec.messenger.core;

/** A value of the measurement script runtime ({@link Interpreter}, {@link PlatformModule}). */
interface Value {
    /** The value of a call that gives nothing. */
    Value EMPTY = new Value() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
