/*
 * Comparator that sorts Comparable values from largest to smallest by calling compareTo with its
 * two arguments swapped. Its reversed() returns the AscendingOrder singleton.
 */
package app.sorting;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DescendingOrder implements Comparator {
    public static final DescendingOrder INSTANCE = new DescendingOrder();

    @Override
    public final int compare(Object o, Object o2) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o2;
        // Nulls are rejected before comparing; compare(1, 2) evaluates 2.compareTo(1) and so
        // returns a positive number.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingOrder.INSTANCE;
    }
}
