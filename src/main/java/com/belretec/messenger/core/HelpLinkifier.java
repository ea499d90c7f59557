package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.core.text.HtmlCompat;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class HelpLinkifier {
    public static final HelpLinkifier INSTANCE = new HelpLinkifier();
    private static final Regex ARTICLE_URL_PATTERN = new Regex("(?:http|https):\\/\\/docs.elevio.help\\/(?:[a-zA-Z-].)\\/articles\\/(\\d+)-.+");

    private HelpLinkifier() {
    }

    // Links plain URLs in the text and prefixes scheme-less anchor targets with "http://".
    public final SpannableString linkifyHtml(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        Spanned spanned = HtmlCompat.fromHtml(str, 0);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        SpannableString spannable = new SpannableString(spanned);
        // addLinks drops the URLSpans copied in from the HTML, so anchors are re-attached below
        // using offsets from the parsed text.
        Linkify.addLinks(spannable, 15);
        // The check is case-sensitive; without it, the method returns only the automatic links.
        if (!StringsKt.contains(str, "<a href=", false)) {
            return spannable;
        }
        URLSpan[] uRLSpanArr = spanned.getSpans(0, str.length(), URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(uRLSpanArr, "spans");
        for (URLSpan uRLSpan : uRLSpanArr) {
            String url = uRLSpan.getURL();
            Intrinsics.checkNotNullExpressionValue(url, "it.url");
            spannable.setSpan(StringsKt.startsWith(url, "http", false) ? uRLSpan : new URLSpan(StringBuilders.create("http://").append(uRLSpan.getURL()).toString()), spanned.getSpanStart(uRLSpan), spanned.getSpanEnd(uRLSpan), 0);
        }
        return spannable;
    }

    public final String extractArticleId(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        MatchResult match = ARTICLE_URL_PATTERN.find(str, 0);
        // With one capture group, any match has exactly two group values, so null here means no
        // match anywhere in url.
        if (match == null || match.getGroupValues().size() != 2) {
            return null;
        }
        return match.getGroupValues().get(1);
    }
}
