/*
 * Keeps the most recent emitted values, up to capacity, in a circular array whose length is a
 * power of two. emit appends under the lock and drops the oldest value once count exceeds
 * capacity. With capacity 0 nothing is stored.
 */
package flow.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowSlot;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public final class RingBuffer<T> extends AbstractSharedFlow<SharedFlowSlot> {


    public final int capacity;

    public Object[] buffer;

    /**
     * Together with bufferEnd this gives the sequence number of the oldest slot, and both only
     * move forward.
     */
    public long replayIndex;

    // Amount of elements in the buffer, a number within 0..capacity
    public int count;

    public long bufferEnd;

    public RingBuffer(int capacity, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.capacity = capacity;
    }

    @Override
    protected SharedFlowSlot createSlot() {
        return new SharedFlowSlot();
    }

    @Override
    protected SharedFlowSlot[] createSlotArray(int size) {
        return new SharedFlowSlot[size];
    }

    // Sequence number of the oldest buffered element
    public long getReplayHead() {
        return Math.min(bufferEnd, replayIndex);
    }

    public void removeOldest() {
        // The length is always a power of two (2, 4, 8 and so on), so masking with length-1 acts
        // as a modulo.
        buffer[(int) (getReplayHead() & (buffer.length - 1))] = null;
        count--;
        long newReplayIndex = getReplayHead() + 1;
        if (replayIndex < newReplayIndex) replayIndex = newReplayIndex;
        if (bufferEnd < newReplayIndex) bufferEnd = newReplayIndex;
    }

    public void enqueue(Object element) {
        int index = count;
        Object[] buf = buffer;
        if (buf == null) {
            // The first write creates a 2-slot array. A full array doubles, and if doubling
            // overflows int, newSize is not positive and grow throws.
            buf = grow(null, 0, 2);
        } else if (index >= buf.length) {
            buf = grow(buf, index, buf.length * 2);
        }
        long l = getReplayHead() + index;
        buf[(int) (l & (buf.length - 1))] = element;
    }

    public Object[] grow(Object[] buffer, int head, int newSize) {
        boolean isValid = newSize > 0;
        if (!isValid) {
            throw new IllegalStateException("Buffer size overflow");
        }
        Object[] newBuffer = this.buffer = new Object[newSize];
        if (buffer == null) return newBuffer;

        long h = getReplayHead();
        // head is the element count. Each element moves to its sequence number modulo the new
        // length.
        for (int i = 0; i < head; i++) {
            int a = (int) (h + i);
            int insert = a & (newSize - 1);
            newBuffer[insert] = buffer[a & (buffer.length - 1)];
        }
        return newBuffer;
    }


    public void emit(T value) {
        Continuation<Unit>[] suspended = AbstractSharedFlowKt.EMPTY_RESUMES;
        synchronized (this) {
            if (capacity != 0) {
                enqueue(value);
                count++;
                // Capacity 2 with emits a, b, c: c grows the array to 4 and goes to slot 2. Then a
                // is cleared from slot 0, replayIndex becomes 1 and bufferEnd becomes 3.
                if (count > capacity) removeOldest();
                bufferEnd = getReplayHead() + count;
            }
        }
        // Continuations are resumed outside the lock, and null entries are skipped.
        for (Continuation c : suspended) {
            if (c == null) continue;
            c.resumeWith(Unit.INSTANCE);
        }
    }


}
