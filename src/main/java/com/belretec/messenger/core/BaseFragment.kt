package com.belretec.messenger.core

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the messenger's screens. As a [KoinComponent] on the messenger's own Koin application,
 * its view models and other dependencies are resolved there rather than in the global context.
 */
abstract class BaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin

    /** The snackbar telling that the messenger is connecting, while it shows. */
    private var connectingSnackbar: SnackbarHost? = null

    /** Hands each value of [flow] to [action] while the screen's view is started. */
    fun <T> observe(flow: Flow<T>, action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    /**
     * Shows whether the messenger is [connected]: while it isn't, a snackbar at the bottom of
     * [parent] says it is connecting.
     */
    fun setConnectionVisible(connected: Boolean, parent: View) {
        if (connected) {
            connectingSnackbar?.dismiss()
            connectingSnackbar = null
        } else if (connectingSnackbar == null) {
            connectingSnackbar = SnackbarHost.make(parent as android.view.ViewGroup, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setTextResource(R.string.messenger_connecting)
                .also { it.show() }
        }
    }

    override fun onDestroyView() {
        connectingSnackbar?.dismiss()
        connectingSnackbar = null
        super.onDestroyView()
    }
}
