/*
 * Concrete BaseScreen that adds nothing of its own.
 */
package com.belretec.messenger.core;

public final class DefaultScreen extends BaseScreen {
}
