package camera.size;

import java.util.Comparator;

import camera.model.Size2;

// Sorts sizes by descending score against the target
public final class SizeComparator implements Comparator<Size2> {

    public final ScaleStrategy scaleStrategy;
    public final Size2 target;

    /**
     * The score is recomputed on every comparison and is never cached.
     */
    public SizeComparator(ScaleStrategy scaleStrategy, Size2 target) {
        this.scaleStrategy = scaleStrategy;
        this.target = target;
    }

    @Override
    public int compare(Size2 lhs, Size2 rhs) {
        // The arguments are swapped so that higher scores sort first.
        return Float.compare(scaleStrategy.score(rhs, target), scaleStrategy.score(lhs, target));
    }
}
