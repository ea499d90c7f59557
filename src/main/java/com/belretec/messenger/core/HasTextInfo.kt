package com.belretec.messenger.core

/**
 * Provides texts and a count for display.
 */
interface HasTextInfo {
  /**
   * All three texts are non-null; an absent text still needs a string value.
   */
  val title: String
  val subtitle: String
  val description: String
  val count: Int
}
