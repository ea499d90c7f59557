package com.belretec.messenger.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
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

/** Whether the view is shown; hiding it frees its space. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Shows the view when [visible], else hides it (gone). */
@JvmName("setVisibleIf")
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

/** The same, for a compiled click lambda ([ClickHandler]), which is called with the clicked view. */
@JvmName("bindHandler")
fun View.bind(listener: OneArgFunction<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val handler = listener as OneArgFunction<View, Any?>
    ViewClickHelper.setClickListener(this) { handler.invoke(it) }
}

fun ViewBinding.getString(@StringRes id: Int): String = root.context.getString(id)

fun ViewBinding.getDimension(@DimenRes id: Int): Float = root.resources.getDimension(id)

fun ViewBinding.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(root.context, id)

/** Sets click listeners on views. */
object ViewClickHelper {
    /** Sets [listener] as the click listener of [view], called with the clicked view. */
    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }

    /** The same as [setClickListener], under the name the chat-input row calls it by. */
    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) = setClickListener(view, action)

    /** The same as [setClickListener], under the name the form's file row calls it by. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = setClickListener(view, action)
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
