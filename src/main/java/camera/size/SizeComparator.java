/*
 * Ranks candidate preview sizes against one fixed target using a ScaleStrategy.
 */
package camera.size;

import java.util.Comparator;

import com.journeyapps.barcodescanner.Size;

// Sorts sizes by descending score against the target
public final class SizeComparator implements Comparator<Size> {

    public final ScaleStrategy scaleStrategy;
    public final Size target;

    public SizeComparator(ScaleStrategy scaleStrategy, Size target) {
        this.scaleStrategy = scaleStrategy;
        this.target = target;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        // rhs is scored first to reverse the natural order. Both scores are recomputed on every
        // comparison.
        return Float.compare(scaleStrategy.score(rhs, target), scaleStrategy.score(lhs, target));
    }
}
