package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

/**
 * A declaration that also exposes its current visibility.
 */
public interface HasVisibility extends DeclarationDescriptor {
    DescriptorVisibility getVisibility();
}
