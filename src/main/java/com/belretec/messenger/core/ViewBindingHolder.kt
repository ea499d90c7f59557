package com.belretec.messenger.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of a [MultiTypeListAdapter] row: just the inflated view, which each row binds
 * itself.
 */
class ViewBindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
