package com.belretec.messenger.core;

/**
 * Callbacks for support action modes; the third supplies a mode for a given callback.
 */
public interface ActionModeListener {
    void onSupportActionModeFinished(SupportActionMode mode);

    void onSupportActionModeStarted(SupportActionMode mode);

    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
