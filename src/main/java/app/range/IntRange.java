/*
 * Closed int range with step 1 built on Kotlin's IntProgression, with equality, hashing and
 * membership decided by its two bounds. Any range whose first exceeds its last is empty. All empty
 * ranges compare equal and share one hash, so equals and hashCode agree.
 */
package app.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);
    public static final IntRange.Companion Companion = new IntRange.Companion();

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Empty ranges with different bounds, such as 1..0 and 5..2, are equal.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                return (this.getFirst() == ((IntRange) other).getFirst())
                        && (this.getLast() == ((IntRange) other).getLast());
            }
        } else {
            return false;
        }
    }

    public final boolean contains(int value) {
        // An empty range contains nothing, since no value can be at least first and at most a
        // smaller last.
        return this.getFirst() <= value && value <= this.getLast();
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 to match equals; otherwise 3..5 hashes to 31*3+5 = 98.
        return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
    }

    @Override
    public final boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public final String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    public static final class Companion {
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

}
