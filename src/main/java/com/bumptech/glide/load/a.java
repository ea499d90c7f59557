/*
 * Asks a list of image header parsers, in list order, for an image's orientation or its type, and
 * stops at the first parser that gives a definite answer. Each public method turns one kind of
 * source (a file-descriptor rewinder, an InputStream or a ByteBuffer) into a callback of the small
 * g or h interface. d or h then runs that callback over the parsers. Orientation uses -1, and type
 * uses UNKNOWN, both for a null source and for a result no parser could give. A stream source is
 * marked once and reset after each parser, so every parser reads from the same starting point.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {
    /**
     * Callback that applies one orientation query to one parser; d calls it once per parser.
     */
    private interface g {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
    /**
     * Type counterpart of g, driven by the h method.
     */
    private interface h {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets its own new stream over the descriptor from rewinder.rewindAndGet(). rewinder.rewindAndGet() is
     * called again after every attempt, on both the success and the failure path, so every parser
     * is handled the same way.
     */
    public static int a(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                int result;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    result = parser.getOrientation(is, byteArrayPool);
                } catch (Throwable th) {
                    // is stays null if opening the stream threw, so only a stream that was opened
                    // gets closed. Close errors are dropped so that the original throwable is the
                    // one that propagates.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                // A failure to close after a successful parse is ignored, so it never replaces the
                // result.
                try {
                    is.close();
                } catch (IOException e) {
                }
                rewinder.rewindAndGet();
                return result;
            }
        });
    }

    public static int b(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // A null stream yields -1 without asking any parser.
        if (is == null) {
            return -1;
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream that takes
        // its buffers from byteArrayPool, so the reset after each parser can work.
        final InputStream markSupportedIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // The mark limit is 5242880 bytes (5 MiB); if a parser reads more than that before reset,
        // the reset may fail.
        markSupportedIs.mark(5242880);
        return d(parsers, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    int i = parser.getOrientation(markSupportedIs, byteArrayPool);
                    return i;
                } finally {
                    // reset runs in finally, so the stream goes back to the mark even if the
                    // parser threw; that exception still propagates and ends the search.
                    markSupportedIs.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(parsers, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(byteBuffer, byteArrayPool);
            }
        });
    }

    /**
     * Returns the first result other than -1: if the parsers answer -1 and then 6, the result is 6
     * and a third parser is never asked. An empty list gives -1, and an exception from any parser
     * stops the search and propagates.
     */
    private static int d(List<ImageHeaderParser> parsers, g operation) throws IOException {
        List<ImageHeaderParser> imageHeaderParsers = parsers;
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            int result = operation.a(imageHeaderParsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Same per-parser open, close and rewinder.rewindAndGet() sequence as the int variant, but asks each
     * parser for the image type.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                ImageHeaderParser.ImageType result;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    result = parser.getType(is);
                } catch (Throwable th) {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    is.close();
                } catch (IOException e) {
                }
                rewinder.rewindAndGet();
                return result;
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final InputStream bufferedStream, final ArrayPool byteArrayPool) throws IOException {
        // A null stream yields UNKNOWN, the same answer as when no parser recognises the data.
        if (bufferedStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markSupportedIs = bufferedStream.markSupported() ? bufferedStream : new RecyclableBufferedInputStream(bufferedStream, byteArrayPool);
        markSupportedIs.mark(5242880);
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    ImageHeaderParser.ImageType result = parser.getType(markSupportedIs);
                    return result;
                } finally {
                    markSupportedIs.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Follows the same first-match rule as d, with UNKNOWN in the role of -1: the first type that
     * is not UNKNOWN is returned and later parsers are not asked.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h operation) throws IOException {
        List<ImageHeaderParser> imageHeaderParsers = parsers;
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = operation.a(imageHeaderParsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
