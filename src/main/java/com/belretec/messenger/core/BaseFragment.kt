package com.belretec.messenger.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the messenger's screens. As a [KoinComponent] on the messenger's own Koin application,
 * its view models and other dependencies are resolved there rather than in the global context.
 */
abstract class BaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin
}
