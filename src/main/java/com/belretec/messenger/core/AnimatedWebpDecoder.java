/*
 * Decodes animated WebP images into Glide resources through the platform ImageDecoder. Two static
 * factories wrap a core instance in either a stream or a byte-buffer ResourceDecoder. Each
 * adapter's handles method asks the header parsers whether the data is animated WebP. Its decode
 * method turns the input into an ImageDecoder.Source and passes it to the core decode, which
 * applies the requested size and options through DefaultOnHeaderDecodedListener. The result is
 * wrapped in a resource that stops the animation when recycled.
 */
package com.belretec.messenger.core;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
    private final List<ImageHeaderParser> parsers;
    private final ArrayPool byteArrayPool;

    private AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = arrayPool;
    }

    /**
     * Each factory call builds a new core instance around the given parser list and pool.
     */
    public static ResourceDecoder<ByteBuffer, Drawable> forByteBuffer(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, byteArrayPool));
    }

    public static ResourceDecoder<InputStream, Drawable> forStream(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new StreamDecoder(new AnimatedWebpDecoder(parsers, byteArrayPool));
    }

    /**
     * Fails with IOException rather than returning any other drawable type, so callers only ever
     * receive an AnimatedImageDrawable resource.
     */
    Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new DrawableResource((AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }

    private boolean isAnimatedWebp(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    /**
     * Reads the header using byte arrays from the pool. Any type other than ANIMATED_WEBP,
     * including static WebP, makes this decoder decline the stream.
     */
    boolean handlesStream(InputStream inputStream) throws IOException {
        return isAnimatedWebp(ImageHeaderParserUtils.getType(this.parsers, inputStream, this.byteArrayPool));
    }

    boolean handlesBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimatedWebp(ImageHeaderParserUtils.getType(this.parsers, byteBuffer));
    }

    private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedWebpDecoder decoder;

        StreamDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(InputStream stream, int width, int height, Options options) throws IOException {
            // The whole stream is copied into a ByteBuffer before decoding, so memory use grows
            // with the file size.
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(stream));
            return decoder.decode(source, width, height, options);
        }

        @Override
        public boolean handles(InputStream stream, Options options) throws IOException {
            return decoder.handlesStream(stream);
        }
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedWebpDecoder decoder;

        ByteBufferDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer buffer, int width, int height, Options options) throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(buffer);
            return decoder.decode(source, width, height, options);
        }

        @Override
        public boolean handles(ByteBuffer buffer, Options options) throws IOException {
            return decoder.handlesBuffer(buffer);
        }
    }

    private static final class DrawableResource implements Resource<Drawable> {
        private final AnimatedImageDrawable drawable;

        DrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void recycle() {
            // Stops playback and removes any registered animation callbacks when the resource is
            // released.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public int getSize() {
            // Estimates two ARGB_8888 frames at the intrinsic size. For a 100 by 50 image this
            // gives 100 × 50 × 4 × 2 = 40,000 bytes.
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }
    }
}
