package com.belretec.messenger.core;

import android.content.Context;
import android.media.AudioManager;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * The Android audio manager of one engine's audio session: holds the system audio service until the
 * plugin is detached.
 */
class AudioManagerBridge {
    private Context context;
    private BinaryMessenger messenger;
    private AudioManager audioManager;

    AudioManagerBridge(Context applicationContext, BinaryMessenger messenger) {
        this.context = applicationContext;
        this.messenger = messenger;
        this.audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    void dispose() {
        audioManager = null;
        messenger = null;
        context = null;
    }
}
