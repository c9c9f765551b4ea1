/*
 * Immutable pair of ints compared by value. hashCode XORs the two, so (1, 2) and (2, 1) share hash
 * 3 without being equal, and toString renders (1, 2) as "1(2)".
 */
package app.vision;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }
        final IntPair other = (IntPair) o;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ')';
    }
}
