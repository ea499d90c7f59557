package com.belretec.messenger.core

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One row of a [MultiTypeListAdapter]: the item it shows, the layout it inflates and the binding
 * it binds that layout with.
 *
 * The rows name the same members in several ways. Each group below is one member: its names hand
 * on to each other in a ring, and a row overrides any one of them.
 * - layout: [layoutId], [getContainerLayoutResId], [getLayoutResId], [getLayoutRes], [layoutId()];
 *   the adapter inflates [layoutId], and [viewType] is [getLayoutResId], so a row that wraps its
 *   own layout in a container ([DetailedMessageItem]) gets a view type of its own;
 * - binder: [binder], [bindingFactory], [getBinderFactory], [getBinding];
 * - full bind: [bind] (binding), [bindViews], [bindView], [updateBinding];
 * - partial bind with a payload: [updatePayload], [bindPayload], [onPayloadChanged],
 *   [onPartialUpdate].
 */
abstract class BaseAdapterItem<T, VB : ViewBinding>(private var adapterItem: T) {

    private var viewBinding: VB? = null

    fun getItem(): T = adapterItem

    fun currentItem(): T = adapterItem

    val chatItem: T get() = adapterItem

    /** Takes the newer [item] that a partial update brings, in place of the one shown. */
    fun updateItem(item: T) {
        adapterItem = item
    }

    /** The binding of the view this row was last bound to, null before the first bind. */
    fun getViewBinding(): VB? = viewBinding

    fun currentBinding(): VB? = viewBinding

    fun boundBinding(): VB? = viewBinding

    fun setBoundBinding(binding: VB?) {
        viewBinding = binding
    }

    open val layoutId: Int get() = getContainerLayoutResId()

    open fun getContainerLayoutResId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = layoutId()

    open fun layoutId(): Int = layoutId

    open val viewType: Int get() = getLayoutResId()

    open val binder: (View) -> VB get() = bindingFactory

    open val bindingFactory: (View) -> VB get() = getBinderFactory()

    open fun getBinderFactory(): (View) -> VB = getBinding()

    open fun getBinding(): (View) -> VB = binder

    /** Binds the row to a view the adapter inflated from [layoutId] or recycled. */
    fun bind(view: View) {
        createBinding(view)
    }

    open fun createBinding(view: View) {
        val binding = binder(view)
        setBoundBinding(binding)
        bind(binding)
    }

    open fun bind(binding: VB) = bindViews(binding)

    open fun bindViews(binding: VB) = bindView(binding)

    open fun bindView(binding: VB) = updateBinding(binding)

    open fun updateBinding(binding: VB) {}

    /** Applies a change the diff reported as [payload] to a view already bound to this row. */
    fun bind(payload: Any, view: View) {
        setBoundBinding(binder(view))
        updatePayload(payload, view)
    }

    open fun updatePayload(payload: Any, view: View) = bindPayload(payload, view)

    open fun bindPayload(payload: Any, view: View) = onPayloadChanged(payload, view)

    open fun onPayloadChanged(payload: Any, view: View) = onPartialUpdate(payload, view)

    open fun onPartialUpdate(payload: Any, view: View) {}
}
