/*
 * Holds a coroutine context plus two arrays of one size, values and thread context elements, with
 * an int index that starts at zero.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ParallelState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] dispatchers;
    public int index;

    public ParallelState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.dispatchers = new ThreadContextElement[size];
    }
}
