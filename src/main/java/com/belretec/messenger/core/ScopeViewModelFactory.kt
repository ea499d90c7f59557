/*
 * Creates ViewModels by resolving them from a Koin scope, using the class and qualifier fixed at
 * construction. Each request's creation extras go through a SavedStateInstanceStore as the
 * injection parameters.
 */
package com.belretec.messenger.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal class ScopeViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val params: (() -> ParametersHolder)?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parameters = SavedStateInstanceStore(params, extras)
        val instanceStore: () -> ParametersHolder = {
            parameters
        }
        // The result is cast to whatever type the caller asked for and is not checked against
        // kClass.
        @Suppress("UNCHECKED_CAST")
        return scope.get(kClass, qualifier, instanceStore) as T
    }
}
