package app.vision;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

/**
 * Count and weight buffers are allocated once per scanner and reused across rows.
 */
public abstract class FinderPatternScanner extends OneDReader {

    public final int[] sideCounts;
    public final int[] moduleCounts;
    public final int[] leftCounts;
    public final int[] rightCounts;

    public final float[] sideWeights;
    public final float[] moduleWeights;

    public FinderPatternScanner() {
        sideCounts = new int[4];
        moduleCounts = new int[8];

        sideWeights = new float[4];
        // Has 4 entries, matching the halves below rather than moduleCounts.
        moduleWeights = new float[4];

        // Each half holds 4 counts, half of moduleCounts.
        leftCounts = new int[moduleCounts.length / 2];
        rightCounts = new int[moduleCounts.length / 2];
    }

    /**
     * Finds the first pattern whose variance against the input counts is below the threshold.
     *
     * @param counts the input counts.
     * @param patterns all the patterns that can be matched against.
     * @return index of the matched pattern within patterns.
     * @throws NotFoundException if no pattern matches.
     */
    public static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {

        for (int k = 0; k < patterns.length; k++) {

            final int[] pattern = patterns[k];
            // 0.45f is passed as the per-count limit; a pattern is accepted when the total
            // variance is under 0.2f. Earlier patterns win ties.
            float variance = patternMatchVariance(counts, pattern, 0.45f);

            if (variance < 0.2f) {
                return k;
            }
        }

        // Throws the shared instance instead of allocating an exception per miss.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Decrements the count at the index of the smallest weight.
     */
    public static void decrementMinIndex(final int[] counts, final float[] weights) {

        int minIndex = 0;
        float min = weights[0];

        // Loops to counts.length, so weights must be at least that long. Strict < keeps the lowest
        // index on ties.
        for (int i = 1; i < counts.length; i++) {
            final float weight = weights[i];
            if (weight < min) {
                min = weight;
                minIndex = i;
            }
        }

        counts[minIndex]--;
    }

    /**
     * Increments the count at the index of the biggest weight.
     */
    public static void incrementMaxIndex(final int[] counts, final float[] weights) {

        int maxIndex = 0;
        float max = weights[0];

        // Loops to counts.length; strict > keeps the first index on ties.
        for (int i = 1; i < counts.length; i++) {
            final float weight = weights[i];
            if (weight > max) {
                max = weight;
                maxIndex = i;
            }
        }

        counts[maxIndex]++;
    }

    /**
     * Checks whether the four counts have the proportions of a finder pattern.
     */
    public static boolean isFinderRatio(final int[] counts) {

        // Share of the first two counts in the total width.
        final int leftWidth = counts[0] + counts[1];

        // Float width keeps the division from truncating. Example: {4,4,1,1} gives 8 / 10 = 0.8,
        // which is inside the range.
        final float width = leftWidth + counts[2] + counts[3];
        final float x = leftWidth / width;

        // All-zero counts give 0/0 = NaN, which fails both comparisons and returns false.
        if (!(x >= 0.7916666666666666f && x <= 0.8928571428571429f)) {
            return false;
        }

        // The largest count must stay below ten times the smallest.
        int minSide = Integer.MAX_VALUE;
        int maxSide = Integer.MIN_VALUE;

        for (final int side : counts) {
            if (side > maxSide) {
                maxSide = side;
            }

            if (side < minSide) {
                minSide = side;
            }
        }

        // Example: min 1 and max 9 passes, max 10 fails. Any zero count makes the bound 0, so it
        // always fails.
        return maxSide < minSide * 10;
    }
}
