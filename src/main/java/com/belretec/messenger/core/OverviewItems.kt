package com.belretec.messenger.core

import android.view.View
import androidx.core.view.updatePaddingRelative

/** How far a row of the overview is indented per level of its category. */
private fun View.indent(level: Int) = updatePaddingRelative(start = 16.dp() * (level + 1))

/** An article of the overview; a click opens it. */
class ArticleItem(
    cardContent: ArticleLink,
    private val onItemSelected: (ArticleLink) -> Unit,
    private val level: Int = 0,
) : BaseAdapterItem<ArticleLink, MessengerItemArticleBinding>(cardContent) {
    override fun layoutId(): Int = R.layout.messenger_item_article

    override fun getBinding(): (View) -> MessengerItemArticleBinding = MessengerItemArticleBinding::bind

    override fun updateBinding(binding: MessengerItemArticleBinding) {
        binding.root.text = getItem().displayName
        binding.root.indent(level)
        binding.root.setOnClickListener { onItemSelected(getItem()) }
    }
}

/** A category's header; a click expands or collapses it. */
class SectionItem(
    topic: CategoryWithArticles2,
    private val toggleTopicClick: (CategoryWithArticles2) -> Unit,
    private val level: Int,
) : BaseAdapterItem<CategoryWithArticles2, MessengerItemSectionBinding>(topic) {
    override fun layoutId(): Int = R.layout.messenger_item_section

    override fun getBinding(): (View) -> MessengerItemSectionBinding = MessengerItemSectionBinding::bind

    override fun updateBinding(binding: MessengerItemSectionBinding) {
        binding.textViewSectionTitle.text = getItem().displayName
        binding.imageViewSectionArrow.rotation = if (getItem().isExpanded) 180f else 0f
        binding.root.indent(level)
        binding.root.setOnClickListener { toggleTopicClick(getItem()) }
    }
}

/** Under a category's loaded articles while it holds more; a click loads the next page of them. */
class ShowMoreArticlesItem(
    topic: CategoryWithArticles2,
    private val onShowMore: (CategoryWithArticles2) -> Unit,
    private val level: Int,
) : BaseAdapterItem<CategoryWithArticles2, MessengerItemShowMoreBinding>(topic) {
    override fun layoutId(): Int = R.layout.messenger_item_show_more

    override fun getBinding(): (View) -> MessengerItemShowMoreBinding = MessengerItemShowMoreBinding::bind

    override fun updateBinding(binding: MessengerItemShowMoreBinding) {
        binding.root.indent(level)
        binding.root.setOnClickListener { onShowMore(getItem()) }
    }
}
