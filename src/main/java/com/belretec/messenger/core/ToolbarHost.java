/*
 * Contract for hosts that provide their layout binding.
 */
package com.belretec.messenger.core;

public interface ToolbarHost {
    LayoutBinding getLayoutBinding();
}
