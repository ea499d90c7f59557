package com.belretec.messenger.core

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the rows of a [MultiTypeListAdapter]: a row is the same row when it has the same view
 * type and shows the same message (or the same item), and unchanged when its item is equal. A
 * message the customer sent whose details were shown or hidden, or whose delivery state changed,
 * gets a [RecyclerPayload] instead of a full bind.
 */
class DiffCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        val old = oldItem as BaseAdapterItem<*, *>
        val new = newItem as BaseAdapterItem<*, *>
        return old.viewType == new.viewType && key(old.getItem()) == key(new.getItem())
    }

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        (oldItem as BaseAdapterItem<*, *>).getItem() == (newItem as BaseAdapterItem<*, *>).getItem()

    override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? {
        val old = (oldItem as BaseAdapterItem<*, *>).getItem() as? InputState ?: return null
        val new = (newItem as BaseAdapterItem<*, *>).getItem() as? InputState ?: return null
        return when {
            old.isMessageDetailsVisible != new.isMessageDetailsVisible ->
                RecyclerPayload.ExpansionChanged(new.isMessageDetailsVisible)
            old.deliveryState != new.deliveryState -> RecyclerPayload.StatusChanged(new.deliveryState)
            else -> null
        }
    }

    private fun key(item: Any?): Any? = (item as? ChatItem)?.messageId ?: item
}
