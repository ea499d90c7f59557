/*
 * FixedParser stubs always return one fixed type and orientation and append the first byte they
 * see to a list shared by the stubs of a test, so after each call the list shows how many parsers
 * were asked and where in the input each read began. The stream test puts the only real answers in
 * the middle parser of three; the buffer test uses two parsers that give only the no-answer
 * values, -1 and UNKNOWN.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The Glide header-parser helper: the first real answer across the parsers, in list order. */
public class GlideFragmentsTest {
    /** Answers with fixed values and records the first byte it reads. */
    private static final class FixedParser implements ImageHeaderParser {
        private final int orientation;
        private final ImageType type;
        /**
         * Shared between stubs; the order of entries is the order in which parsers were read.
         */
        private final List<Integer> firstBytes;

        FixedParser(int orientation, ImageType type, List<Integer> firstBytes) {
            this.orientation = orientation;
            this.type = type;
            this.firstBytes = firstBytes;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            // read() returns the next unread byte as 0 to 255, so a repeated value means the
            // stream was back at its start.
            firstBytes.add(is.read());
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // get(0) is an absolute read and leaves the buffer's position unchanged.
            firstBytes.add((int) byteBuffer.get(0));
            return type;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            firstBytes.add(is.read());
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            firstBytes.add((int) byteBuffer.get(0));
            return orientation;
        }
    }

    @Test
    public void streamAnswersComeFromTheFirstParserThatKnowsEachFromTheStart() throws IOException {
        ArrayPool pool = new LruArrayPool();
        List<Integer> firstBytes = new ArrayList<>();
        List<ImageHeaderParser> parsers = Arrays.asList(
                new FixedParser(-1, ImageHeaderParser.ImageType.UNKNOWN, firstBytes),
                new FixedParser(6, ImageHeaderParser.ImageType.PNG, firstBytes),
                new FixedParser(3, ImageHeaderParser.ImageType.JPEG, firstBytes));

        // 6 is the second parser's orientation; the first parser's -1 is the no-answer value.
        assertEquals(6, a.b(parsers, new ByteArrayInputStream(new byte[] {7, 8, 9}), pool));
        // The stream is reset for each parser, and the third parser is never asked.
        assertEquals(Arrays.asList(7, 7), firstBytes);
        firstBytes.clear();
        // The expected entries again show two parsers reading from the first byte.
        assertEquals(ImageHeaderParser.ImageType.PNG, a.f(parsers, new ByteArrayInputStream(new byte[] {5}), pool));
        assertEquals(Arrays.asList(5, 5), firstBytes);

        // No stream or no parser gives the "no answer" values.
        assertEquals(-1, a.b(parsers, null, pool));
        // An empty parser list is expected to give -1 too.
        assertEquals(-1, a.b(Collections.<ImageHeaderParser>emptyList(), new ByteArrayInputStream(new byte[] {1}), pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a.f(parsers, null, pool));
    }

    @Test
    public void bufferAnswersFallBackToNoAnswerWhenNoParserKnows() throws IOException {
        List<Integer> firstBytes = new ArrayList<>();
        List<ImageHeaderParser> unknowing = Arrays.asList(
                new FixedParser(-1, ImageHeaderParser.ImageType.UNKNOWN, firstBytes),
                new FixedParser(-1, ImageHeaderParser.ImageType.UNKNOWN, firstBytes));
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {4});

        // Both parsers give -1 here, so -1 is the expected result.
        assertEquals(-1, a.c(unknowing, buffer, new LruArrayPool()));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a.g(unknowing, buffer));
        // Four entries of 4: two from each of the calls above, each reading index 0.
        assertEquals(Arrays.asList(4, 4, 4, 4), firstBytes);
        // A null buffer is expected to give UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a.g(unknowing, null));
    }
}
