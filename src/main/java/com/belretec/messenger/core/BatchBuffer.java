/*
 * Packs several encoded samples into one DecoderInputBuffer so they can be handed on as a single
 * batch. Each append is first checked by canAppend, then copies the sample's bytes into data,
 * takes the batch time and key-frame flag from the first sample and records the time of the latest
 * one. A batch never mixes decode-only and normal samples, and it is capped both by maxSampleCount
 * and by a byte limit. clear resets the count so a new batch can start.
 */
package com.belretec.messenger.core;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

final class BatchBuffer extends DecoderInputBuffer {
    private long lastSampleTimeUs;
    private int maxSampleCount = 32;
    private int sampleCount;

    public BatchBuffer() {
        // Mode 2 is ExoPlayer's direct buffer replacement mode, so ensureSpaceForWrite grows data
        // as a direct ByteBuffer.
        super(2);
    }

    /**
     * An empty batch accepts any sample. Otherwise a sample is refused when the count has reached
     * the cap, when its decode-only flag differs from the batch's, or when its bytes would push
     * the total past 3072000. For example, position 3000000 plus 100000 remaining is refused.
     */
    private boolean canAppend(DecoderInputBuffer buffer) {
        if (!hasSamples()) {
            return true;
        }
        if (this.sampleCount >= this.maxSampleCount || buffer.isDecodeOnly() != isDecodeOnly()) {
            return false;
        }
        ByteBuffer byteBuffer = buffer.data;
        if (byteBuffer != null) {
            ByteBuffer byteBuffer2 = this.data;
            if (byteBuffer2 != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                return false;
            }
        }
        return true;
    }

    public boolean append(DecoderInputBuffer buffer) {
        Assertions.checkArgument(!buffer.isEncrypted());
        Assertions.checkArgument(!buffer.hasSupplementalData());
        Assertions.checkArgument(!buffer.isEndOfStream());
        if (!canAppend(buffer)) {
            return false;
        }
        // The post-increment means only the first sample sees 0 and sets timeUs and the key-frame
        // flag (1).
        if (this.sampleCount++ == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.isKeyFrame()) {
                addFlag(1);
            }
        }
        // Integer.MIN_VALUE is the decode-only flag, which matches every sample because canAppend
        // enforces that.
        if (buffer.isDecodeOnly()) {
            addFlag(Integer.MIN_VALUE);
        }
        ByteBuffer byteBuffer = buffer.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.lastSampleTimeUs = buffer.timeUs;
        return true;
    }

    public long getFirstSampleTimeUs() {
        return this.timeUs;
    }

    public long getLastSampleTimeUs() {
        return this.lastSampleTimeUs;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public void setMaxSampleCount(int i) {
        Assertions.checkArgument(i > 0);
        this.maxSampleCount = i;
    }

    @Override
    public void clear() {
        // Without resetting sampleCount, hasSamples would stay true after clearing.
        super.clear();
        this.sampleCount = 0;
    }
}
