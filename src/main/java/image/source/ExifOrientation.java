/*
 * Holds clockwise rotation constants in degrees, with -1 meaning undefined, plus several fixed
 * integer lists built once when the class loads.
 */
package image.source;

import java.util.Arrays;
import java.util.List;

public final class ExifOrientation {

    /**
     * 0 degrees clockwise.
     */
    static final int ORIENTATION_0 = 0;

    /**
     * 90 degrees clockwise.
     */
    static final int ORIENTATION_90 = 90;

    /**
     * 180 degrees clockwise.
     */
    static final int ORIENTATION_180 = 180;

    /**
     * 270 degrees clockwise.
     */
    static final int ORIENTATION_270 = 270;

    /**
     * Undefined orientation.
     */
    static final int EXIF_ORIENTATION_UNDEFINED = -1;

    /**
     * The order is the four right angles followed by the undefined marker, so indexOf maps 0, 90,
     * 180, 270 and -1 to 0 through 4.
     */
    public static final List<Integer> rotationDegrees = Arrays.asList(
            ORIENTATION_0, ORIENTATION_90, ORIENTATION_180, ORIENTATION_270, EXIF_ORIENTATION_UNDEFINED
    );

    /**
     * Lists from Arrays.asList are fixed-size: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<Integer> rightAngleOrientations = Arrays.asList(
            1, 2, 3
    );

    public static final List<Integer> flipOrientations = Arrays.asList(
            2, 1
    );

    public static final List<Integer> mirroredOrientations = Arrays.asList(
            1, 2, 3
    );

    public static final List<Integer> fullOrientations = Arrays.asList(
            2, 1, 3, 4
    );
}
