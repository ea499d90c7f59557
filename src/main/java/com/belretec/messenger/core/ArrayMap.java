/*
 * Adapts the array-backed SimpleArrayMap to the full java.util.Map interface. The key, value and
 * entry views all come from one MapCollections adapter, which is created on first use and then
 * cached. The adapter's callbacks read the inherited count and keyValues array. They send every
 * change back through this map's own put, removeAt, setValueAt and clear. So a change made through
 * a view lands in this map, and the views see later changes to it.
 */
package com.belretec.messenger.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    MapCollections<K, V> collections;

    public ArrayMap() {
    }

    /**
     * Builds the adapter only once, so repeated keySet, values and entrySet calls share the same
     * instance.
     */
    private MapCollections<K, V> getCollections() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override
                protected int getSize() {
                    return ArrayMap.this.count;
                }

                // Keys and values are interleaved: key at index * 2, value at index * 2 + 1
                @Override
                protected Object getArrayItem(int i, int i2) {
                    // i picks the entry and i2 picks the half: entry 3 with i2 = 1 reads slot 7,
                    // which holds its value.
                    return ArrayMap.this.keyValues[(i << 1) + i2];
                }

                @Override
                protected Map<K, V> getMap() {
                    return ArrayMap.this;
                }

                @Override
                protected int indexOfKey(Object obj) {
                    return ArrayMap.this.indexOfKey(obj);
                }

                @Override
                protected int indexOfValue(Object obj) {
                    return ArrayMap.this.indexOfValue(obj);
                }

                @Override
                protected void putEntry(K k, V v) {
                    ArrayMap.this.put(k, v);
                }

                @Override
                protected void removeEntryAt(int i) {
                    ArrayMap.this.removeAt(i);
                }

                @Override
                protected V setValueAt(int i, V v) {
                    return ArrayMap.this.setValueAt(i, v);
                }

                @Override
                protected void clearMap() {
                    ArrayMap.this.clear();
                }
            };
        }
        return this.collections;
    }

    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    public boolean removeAllOf(Collection<?> collection) {
        return MapCollections.removeAllOf(this, collection);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Asks for room for the current count plus every incoming entry before the loop. Keys
        // already present are only overwritten by put, so the request can exceed the final size.
        ensureCapacity(this.count + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }
}
