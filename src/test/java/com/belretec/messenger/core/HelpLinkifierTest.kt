/*
 * Tests HelpLinkifier.INSTANCE on message text. linkifyHtml strips the HTML, adds http to anchors
 * that lack a scheme, and turns plain web addresses into URLSpans. extractArticleId returns the
 * number of an article link only when the link is on the help-center host and the number is
 * followed by a slug.
 */
package com.belretec.messenger.core

import android.text.style.URLSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A11: help links in messages: anchors get a scheme, plain addresses become links, article ids are read off links. */
@RunWith(RobolectricTestRunner::class)
class HelpLinkifierTest {
    @Test
    fun anchorsWithoutASchemeGetHttpAndPlainAddressesBecomeLinks() {
        // One anchor without a scheme and one plain address, so both ways of making a link are
        // checked in one string.
        val text = HelpLinkifier.INSTANCE.linkifyHtml("See <a href=\"example.com/help\">help</a> or https://example.org/faq")
        assertEquals("See help or https://example.org/faq", text.toString())
        // Sorting spans by their start keeps the comparison independent of the order getSpans
        // returns them in.
        val urls = text.getSpans(0, text.length, URLSpan::class.java).sortedBy { text.getSpanStart(it) }
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it.url }
        assertEquals(listOf("help" to "http://example.com/help", "https://example.org/faq" to "https://example.org/faq"), urls)
    }

    @Test
    fun articleIdIsTheNumberBeforeTheSlugOfAnArticleLink() {
        // The id is the digits between the articles path and the hyphen, so the number must be
        // followed by a slug.
        assertEquals("123", HelpLinkifier.INSTANCE.extractArticleId("https://docs.elevio.help/en/articles/123-setup"))
        // The same host and path without a slug gives null, and so does the same path on another
        // host.
        assertNull(HelpLinkifier.INSTANCE.extractArticleId("https://docs.elevio.help/en/articles/123"))
        assertNull(HelpLinkifier.INSTANCE.extractArticleId("https://example.com/en/articles/123-setup"))
    }
}
