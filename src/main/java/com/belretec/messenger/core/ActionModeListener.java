/*
 * Callbacks for support action-mode start and finish, plus a hook that supplies the mode to start.
 */
package com.belretec.messenger.core;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
