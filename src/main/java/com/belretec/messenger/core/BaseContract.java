package com.belretec.messenger.core;

/**
 * Base of {@link Base}; its owner is unknown and nothing in the tree calls a member of it.
 */
class BaseContract {
}
