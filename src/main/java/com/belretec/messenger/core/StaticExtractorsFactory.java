/*
 * Stateless singleton ExtractorsFactory: the no-argument createExtractors returns whatever
 * ExtractorCreator.createExtractors builds, and the Uri overload falls through to the interface's
 * default implementation.
 */
package com.belretec.messenger.core;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class StaticExtractorsFactory implements ExtractorsFactory {
    public static final StaticExtractorsFactory INSTANCE = new StaticExtractorsFactory();

    private StaticExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorCreator.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
