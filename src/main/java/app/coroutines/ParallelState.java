package app.coroutines;

import eventloop.g1_2;

/**
 * values and dispatchers share the length given at construction. index starts at 0.
 */
public final class ParallelState {
    public final eb.f_2 context;
    public final Object[] values;
    public final g1_2<Object>[] dispatchers;
    public int index;

    public ParallelState(eb.f_2 context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.dispatchers = new g1_2[size];
    }
}
