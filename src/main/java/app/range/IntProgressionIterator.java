/*
 * Iterates the ints of an arithmetic progression from first to last by step, yielding last exactly
 * once and then reporting exhaustion. The constructor decides emptiness from the sign of step, and
 * nextInt then walks next forward until it equals last.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public int next;
    /**
     * True until last has been returned; an empty progression starts out false.
     */
    public boolean hasRemaining;
    public final int last;

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Ending relies on next landing exactly on last. For example, first 1, last 7 and step 3
        // yield 1, 4 and 7, and the call after that throws.
        if (value == this.last) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.next + this.step;
        }

        return value;
    }

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements;
        if (this.step > 0) {
            hasElements = first <= last;
        } else {
            hasElements = first >= last;
        }

        this.hasRemaining = hasElements;
        // For an empty progression next is parked on last, so a call to nextInt takes the
        // last-value branch and throws because hasRemaining is false.
        this.next = this.hasRemaining ? first : this.last;
    }
}
