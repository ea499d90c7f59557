/*
 * Exposes a Flow of AppVisibility values together with a reset call.
 */
package com.belretec.messenger.core;

import kotlinx.coroutines.flow.Flow;

public interface StateSource {
    Flow<AppVisibility> getStateFlow();

    void reset();
}
