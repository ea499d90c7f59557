/*
 * Builds the entry set, key set and values collection of java.util.Map on a few index operations
 * that a subclass supplies: the entry count, the key or value at an index, index lookups by key
 * and by value, removal at an index, value replacement and clearing. The views hold no data of
 * their own. Size, contents and iteration therefore follow the map as it changes, and removing or
 * clearing through any view changes the map. Adding through a view throws
 * UnsupportedOperationException.
 */
package com.belretec.messenger.core;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The entry, key and value views of an array-backed map ({@link ArrayMap}), reading and writing
 * through the map by entry index. Each view is made once and then reused.
 */
abstract class MapCollections<K, V> {
    /**
     * Null until the matching getter below is first called.
     */
    private EntrySet entrySet;
    private KeySet keySet;
    private ValuesCollection values;

    /**
     * Read on every hasNext and size call rather than cached, so the views follow entries removed
     * later.
     */
    protected abstract int getSize();

    /** The key (offset 0) or the value (offset 1) of the entry at index. */
    protected abstract Object getArrayItem(int index, int offset);

    /**
     * Read only by KeySet.removeAll, which removes through the map itself.
     */
    protected abstract Map<K, V> getMap();

    /**
     * A negative result means absent; contains and remove in the views test only for a value below
     * zero.
     */
    protected abstract int indexOfKey(Object key);

    protected abstract int indexOfValue(Object value);

    protected abstract void putEntry(K key, V value);

    protected abstract void removeEntryAt(int index);

    /**
     * Returns the replaced value, which Entry.setValue hands back as Map.Entry requires.
     */
    protected abstract V setValueAt(int index, V value);

    protected abstract void clearMap();

    /** Removes every key of the collection from the map; true when one was there. */
    static <K, V> boolean removeAllOf(Map<K, V> map, Collection<?> collection) {
        // Compares sizes instead of tracking each remove. With 5 entries and keys a and b given,
        // where only a is present, the size drops to 4 and the result is true. Keys that are
        // absent or listed twice change nothing.
        int size = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return size != map.size();
    }

    Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    /** Walks the entries by index; remove takes out the entry last returned. */
    private abstract class IndexIterator<T> implements Iterator<T> {
        /**
         * Starts before the first index, so the first next() returns index 0; canRemove stays
         * false until next() runs.
         */
        int index = -1;
        boolean canRemove;

        @Override
        public boolean hasNext() {
            // Compared against the live size, so entries removed elsewhere during a walk shorten
            // it rather than raising ConcurrentModificationException.
            return index + 1 < getSize();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            canRemove = true;
            return item(index);
        }

        abstract T item(int index);

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Removes at the index just returned, then steps back so the following next() reads
            // this index again. Clearing canRemove makes a second remove without a next() throw
            // IllegalStateException.
            removeEntryAt(index);
            index--;
            canRemove = false;
        }
    }

    private final class Entry implements Map.Entry<K, V> {
        /**
         * Only the index is kept, so getKey, getValue and setValue act on whatever entry occupies
         * that index when they are called.
         */
        private final int index;

        Entry(int index) {
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            return (K) getArrayItem(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            return (V) getArrayItem(index, 1);
        }

        @Override
        public V setValue(V value) {
            return setValueAt(index, value);
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            // Accepts any Map.Entry, so an entry here equals one from another map holding the same
            // key and value.
            return ObjectEquality.equal(entry.getKey(), getKey()) && ObjectEquality.equal(entry.getValue(), getValue());
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            // Key hash XOR value hash, with null counted as 0, is the formula Map.Entry defines,
            // so equal entries hash alike across map types.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    private final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new IndexIterator<Map.Entry<K, V>>() {
                @Override
                Map.Entry<K, V> item(int index) {
                    return new Entry(index);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            int index = indexOfKey(entry.getKey());
            // Looks up by key, then compares values, so an entry with a matching key but a
            // different value is not contained.
            return index >= 0 && ObjectEquality.equal(getArrayItem(index, 1), entry.getValue());
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            // Clearing any of the three views empties the whole map.
            clearMap();
        }
    }

    private final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>() {
                @SuppressWarnings("unchecked")
                @Override
                K item(int index) {
                    return (K) getArrayItem(index, 0);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object key) {
            return indexOfKey(key) >= 0;
        }

        @Override
        public boolean remove(Object key) {
            int index = indexOfKey(key);
            if (index < 0) {
                return false;
            }
            removeEntryAt(index);
            return true;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return removeAllOf(getMap(), collection);
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    private final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<V>() {
                @SuppressWarnings("unchecked")
                @Override
                V item(int index) {
                    return (V) getArrayItem(index, 1);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object value) {
            return indexOfValue(value) >= 0;
        }

        @Override
        public boolean remove(Object value) {
            // Only the one index that indexOfValue reports is removed, even when several keys
            // share the value.
            int index = indexOfValue(value);
            if (index < 0) {
                return false;
            }
            removeEntryAt(index);
            return true;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }
}
