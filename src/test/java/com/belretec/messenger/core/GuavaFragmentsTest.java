/*
 * Tests ListHelper and ArrayNullChecks at the edges of their input. ListHelper sizes new lists and
 * compares and searches lists of both kinds, ArrayList-like and LinkedList, null elements
 * included. ArrayNullChecks rejects nulls and reports where the first one is, and it copies arrays
 * with null padding.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import org.junit.Test;

/** The shaded Guava fragments: ListHelper and ArrayNullChecks at their edges. */
public class GuavaFragmentsTest {
    @Test
    public void listHelperCapacityEqualityAndSearchEdges() {
        // 100 elements get a capacity of 115, which is 15 more than asked for.
        assertEquals(115, ListHelper.computeArrayCapacity(100));
        // Near the top of the int range the capacity stops at Integer.MAX_VALUE instead of
        // overflowing, and a negative size is refused.
        assertEquals(Integer.MAX_VALUE, ListHelper.computeArrayCapacity(Integer.MAX_VALUE - 1));
        assertThrows(IllegalArgumentException.class, () -> ListHelper.computeArrayCapacity(-1));
        // Null elements are kept as given.
        assertEquals(Arrays.asList("a", null), ListHelper.newArrayListWithElements("a", null));

        List<String> array = Arrays.asList("a", null, "b", null);
        List<String> linked = new LinkedList<>(array);
        // An array-backed list and a LinkedList with the same elements in the same order, nulls
        // included, are equal.
        assertTrue(ListHelper.equalsImpl(array, linked));
        assertFalse(ListHelper.equalsImpl(array, Arrays.asList("a", null, "b", "c")));
        // A list that is the first three of the same elements is not equal, and neither is an
        // object that is not a list.
        assertFalse(ListHelper.equalsImpl(array, array.subList(0, 3)));
        assertFalse(ListHelper.equalsImpl(array, "a"));
        // Runs each search on both list kinds, so that index-based and iterator-based lists give
        // the same indexes.
        for (List<String> list : Arrays.asList(array, linked)) {
            assertEquals(1, ListHelper.indexOfImpl(list, null));
            assertEquals(3, ListHelper.lastIndexOfImpl(list, null));
            assertEquals(2, ListHelper.indexOfImpl(list, "b"));
            assertEquals(-1, ListHelper.lastIndexOfImpl(list, "c"));
        }
    }

    @Test
    public void arrayNullChecksNameTheFirstNullAndCheckOnlyTheCount() {
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> ArrayNullChecks.requireAllNonNull("a", null, null));
        // Two values are null, but the message names only the first, at index 1.
        assertEquals("at index 1", error.getMessage());
        Object[] values = {"a", "b", null};
        // Only the first 2 elements are checked, so the trailing null passes, and the same array
        // object comes back.
        assertEquals(values, ArrayNullChecks.requireElementsNonNull(values, 2));
        // A count larger than the array reaches past its end and throws
        // ArrayIndexOutOfBoundsException instead of a null error.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> ArrayNullChecks.requireElementsNonNull(new Object[] {"a"}, 2));
        // Copying to a longer length pads the new slots with null.
        assertEquals(Arrays.asList("a", null, null), Arrays.asList(ArrayNullChecks.copyOf(new String[] {"a", null}, 3)));
    }
}
