/*
 * Stretches the preview onto the target and scores sizes by how little scaling and aspect
 * distortion that needs.
 */
package camera.size;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public final class FitScaleStrategy extends ScaleStrategy {
    @Override
    public Rect computeFrame(Size preview, Size target) {
        // The frame is always the whole target, whatever the preview size.
        return new Rect(0, 0, target.width, target.height);
    }

    public static float invertIfSmall(float f) {
        // Folds any ratio to 1 or more, so 0.5 and 2 both become 2.
        return f < 1f ? 1f / f : f;
    }

    @Override
    public float score(Size preview, Size target) {
        if (preview.width <= 0 || preview.height <= 0) return 0;

        // For a 640x480 preview and a 1280x960 target, both axes fold to 2 and scaleScore is 0.25.
        // The aspect ratios match, so the total score is 0.25.
        float scaleScoreX = preview.width / (1f * target.width);
        scaleScoreX = invertIfSmall(scaleScoreX);
        float scaleScoreY = preview.height / (1f * target.height);
        scaleScoreY = invertIfSmall(scaleScoreY);
        float scaleScore = 1f / scaleScoreX / scaleScoreY; // bigger is better

        float dimensionScore = preview.width * 1f / preview.height / (1f * target.width / target.height);
        dimensionScore = invertIfSmall(dimensionScore);
        dimensionScore = 1f / dimensionScore / dimensionScore / dimensionScore; // closer to 1 is better

        return scaleScore * dimensionScore;
    }
}
