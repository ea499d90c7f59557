package com.belretec.messenger.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseDelegatingAdapter]: its [value], its layout, and how it shows the value. */
abstract class DelegateItem<T>(val value: T) {
    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun bind(view: View)
}

/** A list whose rows each bring their own layout and binding (their [DelegateItem]). */
class BaseDelegatingAdapter<T> :
    ListAdapter<DelegateItem<T>, RecyclerView.ViewHolder>(DelegateItemDiff()) {

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bind(holder.itemView)
    }

    /** Rows are the same when they show equal values with the same layout. */
    private class DelegateItemDiff<T> : DiffUtil.ItemCallback<DelegateItem<T>>() {
        override fun areItemsTheSame(oldItem: DelegateItem<T>, newItem: DelegateItem<T>): Boolean =
            oldItem.layoutId == newItem.layoutId && oldItem.value == newItem.value

        override fun areContentsTheSame(oldItem: DelegateItem<T>, newItem: DelegateItem<T>): Boolean =
            areItemsTheSame(oldItem, newItem)
    }
}

/** A bulletin-board row showing the entry's title (a link's; other entries have none). */
class BulletinItem(entry: BulletinBoardEntry, private val onClick: () -> Unit) :
    DelegateItem<BulletinBoardEntry>(entry) {
    override val layoutId: Int = R.layout.messenger_item_bulletin

    override fun bind(view: View) {
        view.findViewById<android.widget.TextView>(R.id.textViewBulletinTitle)!!.text =
            (value as? BulletinBoardEntry.Link)?.title.orEmpty()
        view.setOnClick { onClick() }
    }
}

/** A bulletin-board card: its title and its (HTML) content. */
class BulletinCardItem(entry: BulletinBoardEntry.Card, private val onClick: () -> Unit) :
    DelegateItem<BulletinBoardEntry>(entry) {
    override val layoutId: Int = R.layout.messenger_item_bulletin_card

    override fun bind(view: View) {
        val card = value as BulletinBoardEntry.Card
        view.findViewById<android.widget.TextView>(R.id.textViewBulletinTitle)!!.text = card.title
        view.findViewById<android.widget.TextView>(R.id.textViewBulletinContent)!!.text =
            androidx.core.text.HtmlCompat.fromHtml(card.content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT)
        view.setOnClick { onClick() }
    }
}
