package com.belretec.messenger.core;

public final class StringValue extends ConstantValue<String> {
    /**
     * Rejects null, so getValue and toString never see null.
     */
    public StringValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        super(str);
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
        // Adds double quotes without escaping, so quotes inside the value appear unchanged.
        return '\"' + ((String) getValue()) + '\"';
    }
}
