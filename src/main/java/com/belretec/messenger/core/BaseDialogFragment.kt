@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.belretec.messenger.core

import androidx.fragment.app.DialogFragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Base of the messenger's dialogs. Like [BaseFragment] it resolves its view model and other
 * dependencies in the messenger's own Koin application.
 */
abstract class BaseDialogFragment : DialogFragment(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin

    /** The scope the dialog's view model is made in: the messenger's root scope. */
    fun dependencyScope(): Scope = getKoin().scopeRegistry.rootScope
}

/** The toolbar a screen shows; the screens that show none of their own give [ToolbarLayoutBindingProvider]'s. */
open class LayoutBinding

/** The toolbar binding under the name the screens give it. */
typealias ToolbarLayoutBinding = LayoutBinding

/** Gives the screens that have no toolbar of their own the toolbar binding that stands for none. */
object ToolbarLayoutBindingProvider {
    private val none = LayoutBinding()

    fun get(): ToolbarLayoutBinding = none
}
