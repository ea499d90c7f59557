package com.belretec.messenger.core;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

/** The read side of {@link KeyMessage}, which has no fields. */
public interface KeyMessageOrBuilder extends MessageLiteOrBuilder {
}
