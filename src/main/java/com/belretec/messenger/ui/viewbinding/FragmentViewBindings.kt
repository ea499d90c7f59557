package com.belretec.messenger.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1
import com.belretec.messenger.core.UnaryFunction

/** Binds a fragment's view: the binding lives as long as the fragment's view. */
private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    viewBinder: UnaryFunction<F, T>
) : ViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

/** A delegate of the binding that [viewBinder] makes from the fragment, on first read. */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (Fragment) -> T): ViewBindingProperty<Fragment, T> =
    FragmentViewBindingProperty(object : UnaryFunction<Fragment, T> {
        override fun invoke(fragment: Fragment): T = viewBinder(fragment)
    })

/**
 * A delegate of the binding that [vbFactory] (a binding class's `bind`) makes from the fragment's
 * view, on first read. Taking a function reference keeps a lambda for the other overload.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    vbFactory: KFunction1<View, T>,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> = viewBinding { fragment: Fragment -> vbFactory(viewProvider(fragment)) }
