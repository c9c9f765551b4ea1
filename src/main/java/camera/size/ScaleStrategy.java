/*
 * Maps a preview size onto a target: it gives a frame rectangle and a score for ranking.
 */
package camera.size;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public abstract class ScaleStrategy {
    public abstract Rect computeFrame(Size preview, Size target);

    public abstract float score(Size preview, Size target);
}
