package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

/**
 * A Visible that also exposes its current Visibility.
 */
public interface HasVisibility extends DeclarationDescriptor {
    DescriptorVisibility getVisibility();
}
