/*
 * Constant value that wraps a non-null String. Its type is whatever the given module reports as
 * its built-in String type. toString wraps the text in double quotes without escaping, so abc
 * prints as "abc".
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class StringValue extends ConstantValue<String> {
    public StringValue(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "value");
    }

    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        KotlinType r = moduleDescriptor.getBuiltIns().getStringType();
        Intrinsics.checkNotNullExpressionValue(r, "module.builtIns.stringType");
        return r;
    }

    @Override
    public String toString() {
        return '\"' + ((String) getValue()) + '\"';
    }
}
