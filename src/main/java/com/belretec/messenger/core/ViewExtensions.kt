package com.belretec.messenger.core

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1
import com.belretec.messenger.ui.viewbinding.ViewBindingProperty
import com.belretec.messenger.ui.viewbinding.viewBinding
import kotlin.math.roundToInt

/** This many density-independent pixels in pixels. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** [value] density-independent pixels in pixels. */
@JvmName("dpToPx")
fun dp(value: Int): Int = value.dp()

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** The same as [show], under the name the snackbar calls it by. */
fun View.makeVisible() = show()

/** Hides the view: invisible when it should [keepSpace], else gone. */
fun View.hide(keepSpace: Boolean) {
    visibility = if (keepSpace) View.INVISIBLE else View.GONE
}

/** Shows the view when [visible], else hides it (gone). */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide(false)
}

/** Sets [listener] as the click listener of the view. */
fun View.setOnClick(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** The same as [setOnClick], under the name the previous-conversations sheet calls it by. */
fun View.setClickListener(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** The same as [setOnClick], under the name the bulletin board calls it by. */
fun View.clicksThrottled(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** The same as [setOnClick], under the name the claim-identity screen calls it by. */
fun View.bind(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** Sets click listeners on views. */
object ViewClickHelper {
    /** Sets [listener] as the click listener of [view], called with the clicked view. */
    fun setClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }
}

/** The fragment's view, which must exist. */
fun Fragment.contentView(): View = requireView()

/** The same as [contentView], under the name the bottom sheets call it by. */
fun Fragment.requireContentView(): View = requireView()

/** The view-binding delegate, for the screens of this package. */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (Fragment) -> T): ViewBindingProperty<Fragment, T> =
    viewBinding<T>(viewBinder)

/** The view-binding delegate over the fragment's view, for the screens of this package. */
fun <T : ViewBinding> Fragment.viewBinding(
    vbFactory: KFunction1<View, T>,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> = viewBinding<T>(vbFactory, viewProvider)
