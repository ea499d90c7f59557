package com.belretec.messenger.core

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * One option of a chat-menu row. A tap hands the option's id to [onSelect]; without one the
 * option can't be tapped. A chosen option shows checked, a disabled one faded; [compact] options
 * (a short menu, one option a line) take the row's width.
 */
class ChatMenuOptionItem(
    option: ChatMenuOption,
    private val onSelect: ((String) -> Unit)?,
    private val compact: Boolean,
) : BaseAdapterItem<ChatMenuOption, ViewBinding>(option) {

    override val layoutId: Int get() = LayoutIds.chatMenuOption

    override fun getBinding(): (View) -> ViewBinding = { view -> ViewBinding { view } }

    override fun updateBinding(binding: ViewBinding) {
        val option = getItem()
        val button = binding.root as MaterialButton
        button.text = option.label
        button.isCheckable = option.status == ChatMenuOption.Status.Chosen
        button.isChecked = option.status == ChatMenuOption.Status.Chosen
        button.alpha = if (option.status == ChatMenuOption.Status.Disabled) 0.5f else 1f
        button.setOnClickListener(onSelect?.let { select -> View.OnClickListener { select(option.id) } })
        button.isClickable = onSelect != null
        button.layoutParams?.width = if (compact) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
