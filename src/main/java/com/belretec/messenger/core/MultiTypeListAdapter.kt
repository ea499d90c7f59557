package com.belretec.messenger.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MultiTypeListAdapter<T>(
    diffUtilCallback: DiffUtil.ItemCallback<T> = DiffCallback(),
) : ListAdapter<T, ViewBindingHolder>(diffUtilCallback) {

    /** The Java rows' call with Kotlin's default-argument shape: a null callback takes the default. */
    constructor(diffUtilCallback: DiffUtil.ItemCallback<T>?, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(diffUtilCallback ?: DiffCallback())

    /**
     * Every list item must be a BaseAdapterItem, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as BaseAdapterItem<*, *>).viewType

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        (getItem(position) as BaseAdapterItem<*, *>).bind(holder.itemView)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the latest payload is applied. A null last payload leaves the view as it is,
            // with no full bind.
            payloads.last()?.let {
                (getItem(position) as BaseAdapterItem<*, *>).bind(it, holder.itemView)
            }
        }
    }

    /** Shows [items] in place of the current list. */
    fun setItems(items: List<T>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The layout is taken from the first current item with the requested view type
        val layoutId = currentList
            .firstOrNull { (it as BaseAdapterItem<*, *>).viewType == viewType }!!.let { it as BaseAdapterItem<*, *> }.layoutId

        val itemView = inflater.inflate(layoutId, parent, false)

        return ViewBindingHolder(itemView)
    }
}
