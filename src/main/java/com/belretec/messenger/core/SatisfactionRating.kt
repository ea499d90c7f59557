package com.belretec.messenger.core

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * The five answers of a satisfaction rating, from 1 (very unsatisfied) to 5 (very satisfied): the
 * icon and label of each, and the colours of its highlight once chosen.
 */
enum class SatisfactionOption(val value: Int, val iconRes: Int, val labelRes: Int, val backgroundColor: Int, val strokeColor: Int) {
    VERY_UNSATISFIED(1, R.drawable.messenger_ic_rating_1, R.string.messenger_rating_1, R.color.messenger_rating_low_background, R.color.messenger_rating_low_stroke),
    UNSATISFIED(2, R.drawable.messenger_ic_rating_2, R.string.messenger_rating_2, R.color.messenger_rating_low_background, R.color.messenger_rating_low_stroke),
    NEUTRAL(3, R.drawable.messenger_ic_rating_3, R.string.messenger_rating_3, R.color.messenger_rating_low_background, R.color.messenger_rating_low_stroke),
    SATISFIED(4, R.drawable.messenger_ic_rating_4, R.string.messenger_rating_4, R.color.messenger_rating_high_background, R.color.messenger_rating_high_stroke),
    VERY_SATISFIED(5, R.drawable.messenger_ic_rating_5, R.string.messenger_rating_5, R.color.messenger_rating_high_background, R.color.messenger_rating_high_stroke),
}

/** Orders the rating's options by their value, lowest first. */
class OptionComparator : Comparator<SatisfactionOption> {
    override fun compare(a: SatisfactionOption, b: SatisfactionOption) = a.value.compareTo(b.value)
}

/** The colour resource [id] in the binding's context. */
fun resolveColor(binding: ViewBinding, id: Int): Int = ContextCompat.getColor(binding.root.context, id)

/** The string resource [id] in the binding's context. */
fun resolveString(binding: ViewBinding, id: Int): String = binding.root.context.getString(id)

/** Sets [listener] as the click listener of [view]. */
fun setOnClick(view: View, listener: (View) -> Any?) = ViewClickHelper.setClickListener(view) { listener(it) }

/** The comment form's cancel button: closes the form. */
class CancelCommentListener(private val binding: CommentSectionBinding) : (View) -> Unit {
    override fun invoke(view: View) = CommentViewKt.setCommentFormVisible(binding, false)
}

/** The comment form's save button: sends the chosen rating again with the typed comment. */
class SaveCommentListener(private val binding: CommentSectionBinding, private val item: CustomerSatisfactionItem) : (View) -> Unit {
    override fun invoke(view: View) {
        val comment = binding.editTextComment.text.toString().trim()
        if (comment.isEmpty()) return
        item.submitResponseOf(item.currentIndex, comment)
        view.hideKeyboard()
    }
}

/** The saved comment's toggle: shows or hides the comment, scrolling down when it opens. */
class ExpandCommentListener(private val binding: CommentSectionBinding, private val item: CustomerSatisfactionItem) : (View) -> Unit {
    override fun invoke(view: View) = CommentViewKt.setSavedCommentExpanded(
        binding, binding.textViewSavedComment.visibility != View.VISIBLE, CustomerSatisfactionItem.getScrollCallback(item)
    )
}

/** The saved comment's toggle labels, as the comment helpers read them. */
object StringResources {
    @JvmField val savedCommentExpandedLabel = R.string.messenger_saved_comment_hide
    @JvmField val savedCommentCollapsedLabel = R.string.messenger_saved_comment_show
}

/** The comment helpers' view calls, handed on to the view extensions. */
object HtmlText {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View, keepSpace: Boolean) = view.hide(keepSpace)

    /** The same as [setFormattedText], under the name the form row calls it by. */
    @JvmStatic
    fun setHtml(view: TextView, text: String, mimeType: String?) = setFormattedText(view, text, mimeType)

    @JvmStatic
    fun setFormattedText(view: TextView, text: String, mimeType: String?) = SearchViewUtils.setTextWithMimeType(view, text, mimeType)

    /** Gives [view] the focus. */
    @JvmStatic
    fun focusField(view: View) {
        view.requestFocus()
    }
}
