/*
 * Comparator that sorts Comparable values in their natural order, from smallest to largest. It is
 * paired with DescendingOrder so that each one's reversed() returns the other's singleton.
 */
package app.sorting;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AscendingOrder implements Comparator {
    public static final AscendingOrder INSTANCE = new AscendingOrder();

    @Override
    public final int compare(Object o, Object o2) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o2;
        // A null argument throws here, before compareTo runs; compare(1, 2) returns a negative
        // number.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingOrder.INSTANCE;
    }
}
