package com.belretec.messenger.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the messenger's bottom sheets: shows [layoutId] as the sheet's content and, like
 * [BaseFragment], resolves its view model and other dependencies in the messenger's own Koin
 * application.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin

    /** Hands each value of this flow to [action] while the sheet's view is started. */
    fun <T> Flow<T>.collectState(action: (T) -> Unit) {
        val flow = this
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
