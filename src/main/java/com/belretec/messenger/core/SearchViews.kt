package com.belretec.messenger.core

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The articles found by the search, a page at a time; a click opens an article through the
 * messenger's router.
 */
class SearchAdapter<T : ArticleLink> : PagingDataAdapter<T, ViewBindingHolder>(ArticleLinkDiff()), KoinComponent {
    override fun getKoin() = KoinHolder.koinApp.koin

    override fun getItemViewType(position: Int): Int = ITEM_VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(LayoutInflater.from(parent.context).inflate(R.layout.messenger_item_article, parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        val article = getItem(position) ?: return
        val row = MessengerItemArticleBinding.bind(holder.itemView).root
        row.text = article.displayName
        row.setOnClickListener { get<Router>().navigate(ChatDestination.ArticleDetails(article.id)) }
    }

    private class ArticleLinkDiff<T : ArticleLink> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    companion object {
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_ITEM = 1
        const val ITEM_VIEW_TYPE_FOOTER = 2
    }
}

/** The row under the found articles while the next page loads. */
class LoadStateFooter : LoadStateAdapter<LoadStateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoadStateViewHolder(parent)

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) = holder.bindLoadState(loadState)
}

/** Tells [onToolbarShown] whether the toolbar should show: when the list scrolls back up, not down. */
class ToolbarScrollListener(private val onToolbarShown: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) onToolbarShown(dy < 0)
    }
}

/** Keeps the list's first rows clear of the toolbar over it, whatever height the toolbar takes. */
class ToolbarLayoutListener(private val recyclerView: RecyclerView, private val binding: DixaFragmentSearchBinding) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val top = v.height + binding.viewStatusBar.height
        if (recyclerView.paddingTop != top) recyclerView.setPadding(recyclerView.paddingLeft, top, recyclerView.paddingRight, recyclerView.paddingBottom)
    }
}

fun View.clickable(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

fun EditText.showKeyboard() {
    requestFocus()
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Fills the view with the theme's gradient. */
fun View.applyTheme(colorScheme: Pair<Int, Int>) {
    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorScheme.first, colorScheme.second))
}

fun Fragment.colorOf(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun ProgressBar.showProgress() {
    isVisible = true
}

/** Shows or hides the view, fading it. */
fun View.setVisibleAnimated(visible: Boolean) {
    if (visible == isVisible) return
    animate().cancel()
    if (visible) {
        alpha = 0f
        isVisible = true
        animate().alpha(1f)
    } else {
        isVisible = false
    }
}

/** Shows [text] as HTML when [mimeType] says so, else as it is. */
fun TextView.setHtml(text: String, mimeType: String) {
    this.text = if (mimeType == "text/html") HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) else text
}

/** While offline, a snackbar over [parent] says the messenger is connecting. */
fun showConnectionState(fragment: BaseFragment<*>, connected: Boolean, parent: View) = fragment.setConnectionVisible(connected, parent)

/** The error content's message says whether the device is offline. */
fun MessengerArticleErrorBinding.showErrorContent(connected: Boolean) = bindState(connected)
