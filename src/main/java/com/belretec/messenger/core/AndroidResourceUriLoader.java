/*
 * Glide decoder that turns android.resource URIs into bitmaps. handles accepts only that scheme.
 * decode first asks the wrapped ResourceDrawableDecoder for a Drawable, then turns it into a
 * Bitmap resource using the shared BitmapPool and the requested size.
 */
package com.belretec.messenger.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class AndroidResourceUriLoader implements ResourceDecoder<Uri, Bitmap> {
    private final BitmapPool bitmapPool;
    private final ResourceDrawableDecoder modelLoader;

    public AndroidResourceUriLoader(ResourceDrawableDecoder modelLoader, BitmapPool bitmapPool) {
        this.modelLoader = modelLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(Uri uri, Options options) {
        // The scheme string must match exactly, so any other scheme, or a URI with no scheme,
        // gives false.
        return "android.resource".equals(uri.getScheme());
    }

    @Override
    public Resource<Bitmap> decode(Uri uri, int i, int i2, Options options) {
        Resource<Drawable> load = this.modelLoader.decode(uri, i, i2, options);
        // When no drawable is produced, there is no bitmap either, and null is passed back to the
        // caller unchanged.
        if (load == null) {
            return null;
        }
        // The pool, the drawable and the requested size i by i2 go to BitmapResources.obtain, and
        // its result is returned as the Bitmap resource.
        return BitmapResources.obtain(this.bitmapPool, load.get(), i, i2);
    }
}
