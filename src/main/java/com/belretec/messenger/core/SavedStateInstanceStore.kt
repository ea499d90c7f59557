/*
 * Koin parameter holder that copies the initial parameters, if any are given, into its own list.
 * Lookups that ask for SavedStateHandle get one built from the creation extras; every other type
 * falls back to the stored parameters.
 */
package com.belretec.messenger.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder as InstanceStore

public class SavedStateInstanceStore(
    initialValues: (() -> InstanceStore?)?,
    private val extras: CreationExtras
) : InstanceStore(initialValues?.invoke()?.values?.let(::ArrayList) ?: ArrayList<Any?>()) {

    override fun <T> getOrNull(clazz: KClass<*>): T? = resolveInstance(clazz) { super.getOrNull(clazz) }

    private fun <T> resolveInstance(clazz: KClass<*>, block: () -> T): T = if (clazz == SavedStateHandle::class) {
        @Suppress("UNCHECKED_CAST")
        extras.createSavedStateHandle() as T
    } else {
        block()
    }
}
