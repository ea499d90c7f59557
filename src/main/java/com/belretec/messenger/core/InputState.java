package com.belretec.messenger.core;

/**
 * State of an input: its content as DeliveryState and whether it is enabled.
 */
public interface InputState {
    DeliveryState getContent();

    boolean isEnabled();
}
