/*
 * Tests how BatchBuffer packs ExoPlayer DecoderInputBuffer samples into one batch. A batch closes
 * when it reaches the sample count, when a sample would pass the byte cap, or when a sample's
 * decode-only flag differs from the batch's. The batch keeps the first and last sample times and
 * takes its key-frame flag from its first sample.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ExoPlayer's BatchBuffer: how many samples, and which, go into one decoder input buffer. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerFragmentsTest {
    /**
     * Builds a sample holding size zero bytes; flip sets the limit to the bytes written and the
     * position back to 0, so the buffer reads as holding size bytes.
     */
    private static DecoderInputBuffer sample(long timeUs, int size, int flags) {
        DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        buffer.timeUs = timeUs;
        buffer.ensureSpaceForWrite(size);
        buffer.data.put(new byte[size]);
        buffer.flip();
        buffer.setFlags(flags);
        return buffer;
    }

    @Test
    public void batchStopsAtTheSampleCountAndTheByteCap() {
        BatchBuffer batch = new BatchBuffer();
        batch.setMaxSampleCount(2);
        assertTrue(batch.append(sample(10, 100, C.BUFFER_FLAG_KEY_FRAME)));
        assertTrue(batch.append(sample(20, 100, 0)));
        // The third sample is refused only by the count of 2, since 300 bytes is far below the
        // cap.
        assertFalse(batch.append(sample(30, 100, 0)));
        assertEquals(2, batch.getSampleCount());
        assertEquals(10, batch.getFirstSampleTimeUs());
        assertEquals(20, batch.getLastSampleTimeUs());
        // The batch is a key frame because its first sample is, though the second sample has no
        // flags.
        assertTrue(batch.isKeyFrame());
        // 200 bytes is the two accepted 100-byte samples; the refused one added nothing.
        assertEquals(200, batch.data.position());

        // An empty batch takes an oversized first sample; nothing fits after it.
        batch.clear();
        // 3,000,000 bytes is taken because the batch is empty, however large the sample.
        assertTrue(batch.append(sample(40, 3_000_000, 0)));
        // 3,000,000 + 80,000 = 3,080,000 is refused, while 3,000,000 + 72,000 = 3,072,000 is
        // accepted next, so the cap lies at or above 3,072,000 and below 3,080,000 bytes.
        assertFalse(batch.append(sample(50, 80_000, 0)));
        assertTrue(batch.append(sample(50, 72_000, 0)));
        // After clear the first sample has no key flag, so the batch is no longer a key frame.
        assertFalse(batch.isKeyFrame());
    }

    @Test
    public void decodeOnlySamplesAreNotMixedWithOthers() {
        BatchBuffer batch = new BatchBuffer();
        assertTrue(batch.append(sample(10, 10, C.BUFFER_FLAG_DECODE_ONLY)));
        assertTrue(batch.isDecodeOnly());
        // A sample without the decode-only flag can't join a decode-only batch, but a later
        // decode-only sample still can.
        assertFalse(batch.append(sample(20, 10, 0)));
        assertTrue(batch.append(sample(30, 10, C.BUFFER_FLAG_DECODE_ONLY)));
        assertEquals(2, batch.getSampleCount());
    }
}
