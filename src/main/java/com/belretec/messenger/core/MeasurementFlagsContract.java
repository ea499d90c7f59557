package com.belretec.messenger.core;

/** The measurement flags that {@link MeasurementFlags} answers. */
interface MeasurementFlagsContract {
    boolean isAvailable();

    boolean isClientEnabled();

    boolean isServiceEnabled();
}
