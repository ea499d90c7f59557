package com.belretec.messenger.core;

/**
 * Holds the collection base that {@link ObjectCollectionBase} extends; its owner is unknown and
 * nothing in the tree calls a member of it.
 */
final class CollectionSupport {
    private CollectionSupport() {
    }

    abstract static class AbstractBase<E> {
    }
}
