/*
 * Package-private subclass of BaseContract that adds no members.
 */
package com.belretec.messenger.core;

class Base extends BaseContract {
}
