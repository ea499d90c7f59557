/*
 * Fixes CollectionSupport.AbstractBase to Object elements, behind a protected no-argument
 * constructor.
 */
package com.belretec.messenger.core;

class ObjectCollectionBase extends CollectionSupport.AbstractBase<Object> {

    protected ObjectCollectionBase() {
    }
}
