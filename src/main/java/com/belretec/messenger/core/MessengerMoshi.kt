package com.belretec.messenger.core

import com.belretec.messenger.network.adapter.UriAdapter
import com.belretec.messenger.network.entity.event.WsEventLabels
import com.squareup.moshi.Moshi

/**
 * Builds the Moshi that the messenger reads and writes its REST bodies and socket events with:
 * the generated adapters are found through @JsonClass, the sealed socket families through their
 * labels, and Uri through UriAdapter.
 */
object MessengerMoshi {
    fun create(): Moshi =
        Moshi.Builder()
            .apply { WsEventLabels.factories().forEach { add(it) } }
            .add(UriAdapter.INSTANCE)
            .build()
}
