package com.belretec.messenger.core

/**
 * The organization's colours. [primaryColors] are the two ends of the gradient that the screens
 * draw behind their headers; [colorScheme] is the same pair under the name the help centre uses.
 */
data class Theme(val primaryColors: Pair<Int, Int>) {
    val colorScheme: Pair<Int, Int>
        get() = primaryColors

    companion object {
        /** Used while no settings are known, and when the settings' colour does not parse. */
        const val DEFAULT_COLOR: Int = 0xFF3E4B5B.toInt()

        /** The theme of the settings' background colour, which fills both ends of the gradient. */
        fun from(background: String?): Theme {
            val color = background?.parseColorOrNull() ?: DEFAULT_COLOR
            return Theme(color to color)
        }
    }
}
