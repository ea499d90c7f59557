package com.belretec.messenger.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.belretec.messenger.core.UnaryFunction

/** Binds a fragment's view: the binding lives as long as the fragment's view. */
private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    viewBinder: UnaryFunction<F, T>
) : ViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

/** A delegate of the binding that [viewBinder] makes from the fragment, on first read. */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(object : UnaryFunction<F, T> {
        override fun invoke(fragment: F): T = viewBinder(fragment)
    })

/** A delegate of the binding that [vbFactory] makes from the fragment's view, on first read. */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBinding { fragment: F -> vbFactory(viewProvider(fragment)) }
