/*
 * Reads two boolean flags, measurement.sfmc.client and measurement.sfmc.service. Both come from a
 * factory scoped to the com.google.android.gms.measurement package with defaults and overrides
 * enabled, and each is created with true passed in. isAvailable always returns true, and the other
 * two getters read their flag on every call.
 */
package com.belretec.messenger.core;

public final class MeasurementFlags implements MeasurementFlagsContract {
    private static final FlagValue<Boolean> sfmcClientFlag;
    private static final FlagValue<Boolean> sfmcServiceFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagNamespace.forPackage("com.google.android.gms.measurement")).withDefaults().withOverrides();
        sfmcClientFlag = flagFactory.createFlag("measurement.sfmc.client", true);
        sfmcServiceFlag = flagFactory.createFlag("measurement.sfmc.service", true);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isClientEnabled() {
        return sfmcClientFlag.get().booleanValue();
    }

    @Override
    public boolean isServiceEnabled() {
        return sfmcServiceFlag.get().booleanValue();
    }
}
