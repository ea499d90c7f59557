package com.belretec.messenger.core

import android.content.Context
import android.text.format.DateFormat

/**
 * A row from an agent that shows the agent's avatar, only on the last row of a run from that
 * agent.
 */
interface AvatarAware {
    val isAvatarVisible: Boolean

    /** The received rows' time, in the device's 12- or 24-hour format like the detailed rows' time. */
    companion object INSTANCE {
        fun formatTimestamp(item: ChatItem, context: Context): String? = item.timestamp?.let {
            StatusFormatter.format(it, context.getString(if (DateFormat.is24HourFormat(context)) R.string.timeFormat24Hour else R.string.timeFormat12Hour))
        }
    }

    /** The time of an agent's row, under the name its Java rows call. */
    object DefaultImpls {
        @JvmStatic
        fun getTimestampText(item: ChatItem, context: Context): String? = formatTimestamp(item, context)
    }
}
