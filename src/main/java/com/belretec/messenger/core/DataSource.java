/*
 * Five constants naming data sources: local, remote, two disk caches and memory.
 */
package com.belretec.messenger.core;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
