/*
 * Unchecked exception for a protobuf message that lacks required fields. It carries a fixed
 * message and can be turned into the checked InvalidProtocolBufferException.
 */
package com.belretec.messenger.core;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
    private final List<String> missingFields;

    public MissingFieldsException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        // This constructor always leaves the field list null.
        this.missingFields = null;
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException() {
        // Only the message text is copied, and this exception is not attached as the cause.
        return new InvalidProtocolBufferException(getMessage());
    }
}
