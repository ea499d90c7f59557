package com.belretec.messenger.core

import android.view.View

/** One link preview under a received message; a click opens the link through [onLinkClick]. */
class LinkPreviewItem(link: Link, private val onLinkClick: (String) -> Unit) : BaseAdapterItem<Link, ItemLinkPreviewBinding>(link) {
    override fun layoutId(): Int = R.layout.messenger_item_link_preview

    override fun getBinding(): (View) -> ItemLinkPreviewBinding = ItemLinkPreviewBinding::bind

    override fun updateBinding(binding: ItemLinkPreviewBinding) {
        binding.textViewLink.text = getItem().url
        binding.root.setClickAction { onLinkClick(getItem().url) }
    }
}
