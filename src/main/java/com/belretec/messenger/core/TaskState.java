/*
 * Four states of a task: not started, running, succeeded or failed.
 */
package com.belretec.messenger.core;

public enum TaskState {
    NOT_STARTED,
    IN_PROGRESS,
    SUCCEED,
    FAILED;
}
