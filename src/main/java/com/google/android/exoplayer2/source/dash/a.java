package com.google.android.exoplayer2.source.dash;

import com.belretec.messenger.core.BaseUrlList;
import com.belretec.messenger.core.ErrorThrower;
import com.belretec.messenger.core.MediaChunkSource;
import com.belretec.messenger.core.PlayerIdentity;
import com.belretec.messenger.core.StreamManifest;
import com.belretec.messenger.core.TrackFormat;
import com.belretec.messenger.core.TrackSelectionState;
import com.belretec.messenger.core.TransferObserver;

import java.util.List;

/**
 * A MediaChunkSource that also takes a replacement manifest and period index through h, and a
 * track selection through c, after creation.
 */
public interface a extends MediaChunkSource {

    // Creates instances of this source.
    interface a_2 {
        a a(ErrorThrower errorThrower, StreamManifest manifest, BaseUrlList baseUrls, int periodIndex, int[] groupIndices, TrackSelectionState trackSelection, int trackType, long timeOffsetMs, boolean enableEvents, List<TrackFormat> formats, e.c emsgHandler, TransferObserver transferObserver, PlayerIdentity playerIdentity);
    }

    void h(StreamManifest manifest, int periodIndex);

    void c(TrackSelectionState trackSelection);
}
