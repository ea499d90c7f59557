package com.belretec.messenger.core;

import java.util.Collection;
import java.util.List;

public interface EntryStore {
    /**
     * Shared Defaults singleton, reachable as EntryStore.DEFAULTS.
     */
    Defaults DEFAULTS = Defaults.INSTANCE;

    /**
     * Every operation takes the caller's Transaction together with the key.
     */
    void addEntries(Transaction tx, EntryKey key, Entry entry, Collection<PendingEntry> pending);

    void removeEntries(Transaction tx, EntryKey key, Entry entry, List<EntryKey> keys);

    void updateEntries(Transaction tx, EntryKey key, Entry entry, Collection<PendingEntry> pending);

    List<Entry> listEntries(Transaction tx, EntryKey key);

    List<Entry> listPending(Transaction tx, EntryKey key);

    List<Entry> listIndexes(Transaction tx, EntryKey key);

    void writeIndexes(Transaction tx, EntryKey key, List<Index> indexes);

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();
        /**
         * Built once with an empty list; every caller gets this same config.
         */
        private static final StoreConfig defaultConfig = new StoreConfig(CollectionUtils.emptyList());

        private Defaults() {
        }

        public final StoreConfig getDefaultConfig() {
            return defaultConfig;
        }
    }
}
