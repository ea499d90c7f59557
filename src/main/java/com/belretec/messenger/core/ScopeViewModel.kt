/*
 * Ties a Koin scope to a ViewModel's lifetime: when the ViewModel is cleared, the scope is closed
 * if still open.
 */
package com.belretec.messenger.core

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope as ComponentScope

class ScopeViewModel : ViewModel() {

    var scope: ComponentScope? = null

    override fun onCleared() {
        super.onCleared()
        val scope = scope
        if (scope != null && !scope.closed) {
            scope.logger.debug("Closing scope $scope")
            scope.close()
        }
        // Dropping the reference means a later onCleared closes nothing.
        this.scope = null
    }
}
