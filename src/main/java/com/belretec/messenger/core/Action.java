package com.belretec.messenger.core;

/**
 * No arguments and no result; it can be implemented with a lambda.
 */
public interface Action {
    /**
     * Performs the action.
     */
    void perform();
}
