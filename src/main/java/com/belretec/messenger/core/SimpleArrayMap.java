/*
 * Small map over one interleaved key-value array, with linear lookups and entries kept in
 * insertion order. put appends new keys at the end and replaces values of existing ones; removeAt
 * shifts later pairs down to close the gap. Equality and hashing follow the java.util.Map rules,
 * so it compares equal to a Map or another array map holding the same entries, in any order.
 */
package com.belretec.messenger.core;

/**
 * The array-backed map that {@link ArrayMap} builds on: keys and values interleaved in one array
 * (key at index * 2, value at index * 2 + 1), {@code count} entries in insertion order. AndroidX
 * keeps these fields and {@link MapCollections} to its own package, so ArrayMap builds on this.
 */
public class SimpleArrayMap<K, V> {
    Object[] keyValues;
    int count;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        // Two array slots per entry, so a capacity of 4 allocates 8 slots.
        this.keyValues = new Object[capacity << 1];
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        this(map == null ? 0 : map.count);
        if (map != null) {
            // Only the used pairs are copied; the new array is exactly as large as the source's
            // entry count.
            System.arraycopy(map.keyValues, 0, keyValues, 0, map.count << 1);
            count = map.count;
        }
    }

    public void ensureCapacity(int minimumCapacity) {
        // Grows to exactly minimumCapacity entries, and only the used pairs are copied over.
        if (keyValues.length < (minimumCapacity << 1)) {
            Object[] grown = new Object[minimumCapacity << 1];
            System.arraycopy(keyValues, 0, grown, 0, count << 1);
            keyValues = grown;
        }
    }

    /**
     * Linear scan over the key slots, compared with ObjectEquality.equal; returns the entry index,
     * not the array index.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (ObjectEquality.equal(key, keyValues[i << 1])) {
                return i;
            }
        }
        return -1;
    }

    int indexOfValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (ObjectEquality.equal(value, keyValues[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) keyValues[(index << 1) + 1] : null;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) keyValues[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) keyValues[(index << 1) + 1];
    }

    public V setValueAt(int index, V value) {
        V old = valueAt(index);
        keyValues[(index << 1) + 1] = value;
        return old;
    }

    /**
     * An existing key keeps its position and returns the replaced value; a new key is appended and
     * null is returned.
     */
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        ensureCapacity(count + 1);
        keyValues[count << 1] = key;
        keyValues[(count << 1) + 1] = value;
        count++;
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public V removeAt(int index) {
        V old = valueAt(index);
        // Moves every later pair down by one entry. Example: with count 3, removing index 0 copies
        // the 4 slots from array index 2 to 0.
        System.arraycopy(keyValues, (index + 1) << 1, keyValues, index << 1, (count - index - 1) << 1);
        count--;
        // The freed last pair is nulled so the array keeps no reference to the moved key and
        // value.
        keyValues[count << 1] = null;
        keyValues[(count << 1) + 1] = null;
        return old;
    }

    public void clear() {
        // Only the used slots are cleared; the array keeps its size.
        java.util.Arrays.fill(keyValues, 0, count << 1, null);
        count = 0;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public int size() {
        return count;
    }

    /** Equal to any map, array map or not, with the same keys mapped to equal values. */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof java.util.Map) {
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) object;
            if (map.size() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                Object value = valueAt(i);
                // A missing key and a null value both make get return null, so a null value also
                // needs containsKey to count as a match.
                if (!ObjectEquality.equal(value, map.get(keyAt(i))) || (value == null && !map.containsKey(keyAt(i)))) {
                    return false;
                }
            }
            return true;
        }
        if (object instanceof SimpleArrayMap) {
            SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) object;
            if (map.count != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                // Keys are looked up in the other map, since the two may hold them in a different
                // order.
                int other = map.indexOfKey(keyAt(i));
                if (other < 0 || !ObjectEquality.equal(valueAt(i), map.valueAt(other))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** The sum of the entries' hashes, as {@link java.util.Map#hashCode()} asks. */
    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < count; i++) {
            Object key = keyAt(i);
            Object value = valueAt(i);
            // Each entry adds key hash XOR value hash, with null counted as 0, which matches
            // java.util.Map's hashCode.
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }
}
