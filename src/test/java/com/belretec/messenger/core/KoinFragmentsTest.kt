/*
 * Builds a standalone Koin application with a CounterViewModel factory that takes an Int and an
 * empty "screen" scope. It checks that ScopeViewModelFactory passes its parameters into Koin, and
 * that clearing a ViewModelStore closes the scope held by a ScopeViewModel and sets it to null.
 */
package com.belretec.messenger.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The Koin fragments: view models made from a scope with their parameters, and the scope closed with its view model. */
class KoinFragmentsTest {
    class CounterViewModel(val start: Int) : ViewModel()

    private val koin = koinApplication {
        modules(module {
            // The parameter is destructured from the ones parametersOf supplies.
            factory { (start: Int) -> CounterViewModel(start) }
            scope(named("screen")) { }
        })
    }.koin

    @Test
    fun factoryPassesItsParametersAndTheViewModelClosesItsScope() {
        val scope = koin.createScope("screen-1", named("screen"))
        val factory = ScopeViewModelFactory(CounterViewModel::class, scope, null) { parametersOf(5) }
        assertEquals(5, factory.create(CounterViewModel::class.java, MutableCreationExtras()).start)

        val viewModel = ScopeViewModel().apply { this.scope = scope }
        // clear on the store calls onCleared on each stored view model, and that is where
        // ScopeViewModel closes its scope.
        ViewModelStore().apply { put("scope", viewModel) }.clear()
        assertTrue(scope.closed)
        assertNull(viewModel.scope)
    }
}
