/*
 * Static list helpers for equality, forward and backward search, and presized ArrayList creation.
 * The searches and comparisons use index access when the list implements RandomAccess and an
 * iterator otherwise, and a null target matches null elements.
 */
package com.belretec.messenger.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ListHelper {
    /**
     * Unchecked view of an iterable as a list; anything that is not a List fails here with
     * ClassCastException.
     */
    static <T> List<T> castToList(Iterable<T> iterable) {
        return (List) iterable;
    }

    // Leaves room for 5 extra elements plus 10% of the requested size
    static int computeArrayCapacity(int i) {
        // Negative sizes are rejected, and the sum is taken in long so it cannot wrap before
        // conversion, e.g. 20 gives 20 + 5 + 2 = 27.
        CollectionChecks.checkNonnegative(i, "arraySize");
        return IntCasts.saturatedCast(((long) i) + 5 + ((long) (i / 10)));
    }

    /**
     * Returns true for the same reference and false for a non-list or a size mismatch. Otherwise
     * it compares elements pairwise in order with null-tolerant equality, using the indexed loop
     * only when both lists are RandomAccess.
     */
    static boolean equalsImpl(List<?> list, Object obj) {
        if (obj == Checks.checkNotNull(list)) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list2 = (List) obj;
        int size = list.size();
        if (size != list2.size()) {
            return false;
        }
        if (list instanceof RandomAccess && list2 instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(list.get(i), list2.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return IteratorHelper.elementsEqual(list.iterator(), list2.iterator());
    }

    static int indexOfImpl(List<?> list, Object obj) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, obj);
        }
        // previousIndex right after next is the index of the element just returned, e.g. a match
        // on the first element yields 0.
        ListIterator<?> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            if (ObjectEquality.equal(obj, listIterator.next())) {
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    private static int indexOfRandomAccess(List<?> list, Object obj) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        // A null target is matched with ==, so equals is never called on null; otherwise the
        // target's own equals is used.
        if (obj == null) {
            while (i2 < size) {
                if (list.get(i2) == null) {
                    return i2;
                }
                i2++;
            }
        } else {
            while (i < size) {
                if (obj.equals(list.get(i))) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    static int lastIndexOfImpl(List<?> list, Object obj) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, obj);
        }
        // The iterator starts past the end and walks backwards; nextIndex after previous is the
        // index just returned, e.g. a match on the last of 3 elements yields 2.
        ListIterator<?> listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (ObjectEquality.equal(obj, listIterator.previous())) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    private static int lastIndexOfRandomAccess(List<?> list, Object obj) {
        if (obj == null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                if (list.get(size) == null) {
                    return size;
                }
            }
        } else {
            for (int size2 = list.size() - 1; size2 >= 0; size2--) {
                if (obj.equals(list.get(size2))) {
                    return size2;
                }
            }
        }
        return -1;
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static <E> ArrayList<E> newArrayListFromIterator(Iterator<? extends E> it) {
        ArrayList<E> newArrayList = newArrayList();
        IteratorHelper.addAll(newArrayList, it);
        return newArrayList;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayListWithElements(E... elements) {
        Checks.checkNotNull(elements);
        // Presized by computeArrayCapacity, e.g. 3 elements give a capacity of 8, so a few later
        // additions need no regrowth.
        ArrayList<E> arrayList = new ArrayList<>(computeArrayCapacity(elements.length));
        Collections.addAll(arrayList, elements);
        return arrayList;
    }
}
