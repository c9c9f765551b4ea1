/*
 * Holds one value guarded by its own monitor, with a version counter that is odd while an update
 * is in progress. Setting an equal value changes nothing. getValue reads the volatile field
 * without locking.
 */
package flow.state;

import app.dispatch.AbstractSlot;
import app.navigation.NavigationHelper;
import app.util.NullSentinel;
import kotlin.jvm.internal.Intrinsics;

public final class StateCell<T> extends AbstractSlot implements ValueHolder<T> {

    // This state is shared, and mutation must be thread-safe!

    private volatile Object _state;

    /**
     * Even means idle and odd means an update is underway. For example, 0 becomes 1 on a set, and
     * the owning caller then makes it 2.
     */
    public int version = 0;

    public StateCell(Object state) {
        this._state = state;
    }

    public void setValue(T value) {
        int curSequence;
        synchronized (this) {
            Object oldState = _state;
            if (!Intrinsics.areEqual(oldState, value)) {
                this._state = value;
                curSequence = version;

                if ((curSequence & 1) == 0) {
                    // mySequence -> mySequence + 1 (odd)
                    curSequence += 1;
                    version = curSequence;
                } else {
                    // already odd == already updating, update mySequence + 2 (also odd)
                    curSequence += 2;
                    version = curSequence;
                    return;
                }
            } else return;
        }

        // Only the caller that made version odd runs this loop. If another set raised it to 3
        // meanwhile, this pass sees the mismatch, adopts 3, and the next pass makes it 4.
        for (; ; ) {
            synchronized (this) {
                int curSequence2 = version;
                if (curSequence2 == curSequence) {
                    version = curSequence + 1; // make it even
                    return;
                }
                curSequence = curSequence2; // update and try again
            }
        }
    }

    @Override
    public T getValue() {
        NullSentinel nullValue = NavigationHelper.NULL_VALUE;
        Object state = this._state;
        // The shared NULL_VALUE sentinel is reported as null.
        return state == nullValue ? null : (T) state;
    }
}
