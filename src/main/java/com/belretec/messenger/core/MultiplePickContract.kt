package com.belretec.messenger.core

import android.content.Intent
import android.net.Uri

open class MultiplePickContract : c3<String, List<Uri>>() {

    companion object {
        // Collects the intent's data uri and all clip data uris, without duplicates.
        fun Intent.collectUris(): List<Uri> {
            // The set drops duplicate uris and keeps order: data uri first, then clip items by
            // index.
            val resultSet = LinkedHashSet<Uri>()

            data?.let { resultSet.add(it) }

            val clipData = this.clipData
            // No data uri and no clip data gives an empty list.
            if (clipData == null && resultSet.isEmpty()) {
                return emptyList()
            }

            clipData?.apply {
                (0 until itemCount).forEach { i ->
                    getItemAt(i).uri?.let { resultSet.add(it) }
                }
            }

            return ArrayList(resultSet)
        }
    }
}
