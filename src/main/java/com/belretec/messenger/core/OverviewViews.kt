package com.belretec.messenger.core

import android.view.View
import dev.chrisbanes.insetter.applyInsetter

fun View.setOnClickListenerWithDebounce(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** The system bars a screen keeps its content clear of. */
class InsetsConfig(val statusBars: Boolean, val navigationBars: Boolean)

object InsetsConfigs {
    /** The overview pads its content clear of the status and navigation bars. */
    val overview = InsetsConfig(statusBars = true, navigationBars = true)
}

object WindowInsetsUtils {
    fun applyInsets(view: View, config: InsetsConfig) = view.applyInsetter {
        type(statusBars = config.statusBars, navigationBars = config.navigationBars) { padding() }
    }
}

/** Renders the help centre's screen states: background, connection and error content. */
object ViewStateRenderer {
    fun applyBackground(view: View, color: Int) = view.setBackgroundColor(color)

    /** While offline, a snackbar over [parent] says the messenger is connecting. */
    fun renderState(fragment: BaseFragment<*>, connected: Boolean, parent: View) = fragment.setConnectionVisible(connected, parent)

    fun renderErrorContent(binding: MessengerArticleErrorBinding, connected: Boolean) = binding.bindState(connected)
}
