/*
 * Optional pin-state and tag filters for an article search, both null by default.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class FindArticlesPostFilters(
    @FieldName(name = "pinState")
    public val pinState: PinState? = null,
    @FieldName(name = "tags")
    public val tags: List<String>? = null,
) {
  /**
   * Each constant carries a value string and a FieldName annotation, and both equal the constant's
   * own name.
   */
  public enum class PinState(
    public val `value`: String,
  ) {
    @FieldName(name = "PINNED")

    PINNED("PINNED"),
    @FieldName(name = "UNPINNED")

    UNPINNED("UNPINNED"),
  }
}
