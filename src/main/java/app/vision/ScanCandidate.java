/*
 * Holds a score, a counts array kept by reference, and two points at start and end on one row.
 * Equality and hashing use only the score, so candidates with equal scores are equal whatever
 * their points.
 */
package app.vision;

import com.google.zxing.ResultPoint;

public final class ScanCandidate {

    public final int score;
    public final int[] counts;
    public final ResultPoint[] points;

    public ScanCandidate(int score, int[] counts, int start, int end, int row) {
        this.score = score;
        this.counts = counts;
        this.points = new ResultPoint[] { new ResultPoint(start, row), new ResultPoint(end, row) };
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ScanCandidate && score == ((ScanCandidate) o).score;
    }

    @Override
    public final int hashCode() {
        return score;
    }
}
