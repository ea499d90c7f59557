/*
 * A List of String values that declares no members of its own.
 */
package com.belretec.messenger.core;

import java.util.List;

public interface StringList extends List<String> {
}
