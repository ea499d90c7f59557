/*
 * Runs under Robolectric to drive three classes from com.belretec.messenger.core: ArrayMap and its
 * key, value and entry views, ObjectPool's capacity and handout order, and MultiplePickContract
 * turning a picker result into a list of URIs. Each test puts one object through a fixed run of
 * calls and checks the state after each step, so each assert depends on the steps before it.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AndroidX fragments: ArrayMap's views, ObjectPool, the multiple-pick contract's result. */
@RunWith(RobolectricTestRunner.class)
public class AndroidxFragmentsTest {
    @Test
    public void arrayMapViewsWriteThroughToTheMap() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // keySet returns the same view object on each call.
        assertSame(map.keySet(), map.keySet());

        // Removing through the views changes the map: after dropping key "a" and value 3, only b=2
        // is left.
        assertTrue(map.keySet().remove("a"));
        assertTrue(map.values().remove(3));
        assertEquals(Map.of("b", 2), map);

        Map.Entry<String, Integer> entry = map.entrySet().iterator().next();
        // setValue on an entry writes through, so both get and entrySet.contains see 20.
        entry.setValue(20);
        assertEquals(Integer.valueOf(20), map.get("b"));
        assertTrue(map.entrySet().contains(Map.entry("b", 20)));

        Map<String, Integer> incoming = new LinkedHashMap<>();
        incoming.put("b", 200);
        incoming.put("d", 4);
        // putAll replaces b and adds d, while c and a are already gone, so the size stays 2.
        map.putAll(incoming);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(200), map.get("b"));

        // This removes the first entry the iterator gives, and the check that only d is left shows
        // that entry was b. A second remove without next throws IllegalStateException.
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        it.next();
        it.remove();
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals(Map.of("d", 4), map);

        map.put("e", 5);
        // Returns true if at least one listed key was removed and ignores absent keys; with only
        // absent keys it returns false.
        assertTrue(map.removeAllOf(Arrays.asList("d", "x")));
        assertFalse(map.removeAllOf(Arrays.asList("x")));
        assertEquals(Map.of("e", 5), map);
        // Clearing through the values view empties the map itself.
        map.values().clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void objectPoolHandsBackTheLastReleasedAndRefusesDoublesAndOverflow() {
        // A capacity of 0 is refused.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<Object>(0));
        ObjectPool<Object> pool = new ObjectPool<>(2);
        // An empty pool gives null rather than a new object.
        assertNull(pool.acquire());
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        // Releasing an object that is already in the pool throws.
        assertThrows(IllegalStateException.class, () -> pool.release(first));
        assertTrue(pool.release(second));
        // With the capacity of 2 already filled, release returns false and the object is not kept.
        assertFalse(pool.release(new Object()));
        // The last object released is handed out first: second, then first, then null once the
        // pool is empty.
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void multiplePickGivesTheDataUriThenEachClipUriOnce() {
        // The intent's data is first, and its clip holds second, first, second. The result is
        // [first, second]: the data URI first, then the clip's URIs in order, each URI given once.
        Uri first = Uri.parse("content://files/1");
        Uri second = Uri.parse("content://files/2");
        Intent intent = new Intent().setData(first);
        ClipData clip = ClipData.newRawUri(null, second);
        clip.addItem(new ClipData.Item(first));
        clip.addItem(new ClipData.Item(second));
        intent.setClipData(clip);
        MultiplePickContract contract = new MultiplePickContract();
        assertEquals(Arrays.asList(first, second), contract.parseResult(Activity.RESULT_OK, intent));
        // A result other than OK gives an empty list even with data present, and OK with neither
        // data nor a clip also gives an empty list.
        assertEquals(Arrays.asList(), contract.parseResult(Activity.RESULT_CANCELED, intent));
        assertEquals(Arrays.asList(), contract.parseResult(Activity.RESULT_OK, new Intent()));
    }
}
