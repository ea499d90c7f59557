package com.belretec.messenger.core;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Makes the extractors that StaticExtractorsFactory hands out: a new set of ExoPlayer's default
 * extractors on every call.
 */
final class ExtractorCreator {
    private ExtractorCreator() {
    }

    static Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }
}
