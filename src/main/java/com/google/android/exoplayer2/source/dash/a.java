/*
 * Declares a ChunkSource subtype for DASH playback, along with a nested factory interface. The
 * factory's single method takes the loader error thrower, manifest, base URL exclusion list,
 * period index and track selection, plus event, emsg-handler, transfer-listener and player-id
 * arguments.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

public interface a extends ChunkSource {

    // Creates instances of this source.
    interface a_2 {
        /**
         * The format list and the emsg handler are handed over per created instance, together with
         * the track type and time offset in milliseconds.
         */
        a a(LoaderErrorThrower errorThrower, DashManifest manifest, BaseUrlExclusionList baseUrls, int periodIndex, int[] groupIndices, ExoTrackSelection trackSelection, int trackType, long timeOffsetMs, boolean enableEvents, List<Format> formats, PlayerEmsgHandler.PlayerTrackEmsgHandler emsgHandler, TransferListener transferObserver, PlayerId playerIdentity);
    }

    void h(DashManifest manifest, int periodIndex);

    void c(ExoTrackSelection trackSelection);
}
