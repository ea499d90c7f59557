package com.belretec.messenger.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.locks.Lock;

/**
 * Turns a decoded Drawable into a Bitmap resource: a BitmapDrawable gives its own bitmap, any other
 * still drawable is drawn at the requested size into a bitmap from the pool. An animated drawable,
 * or one without a size, gives null.
 */
final class BitmapResources {
    /**
     * A drawable's own bitmap belongs to the drawable, so it never goes to the pool.
     */
    private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private BitmapResources() {
    }

    static Resource<Bitmap> obtain(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), NO_RECYCLE_POOL);
        }
        if (current instanceof Animatable) {
            return null;
        }
        int targetWidth = width == Target.SIZE_ORIGINAL ? current.getIntrinsicWidth() : width;
        int targetHeight = height == Target.SIZE_ORIGINAL ? current.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Glide draws drawables into bitmaps under this lock only.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap);
            current.setBounds(0, 0, targetWidth, targetHeight);
            current.draw(canvas);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
