/*
 * Scales the preview to cover the target and centres it, so the overflow on each side is cropped
 * equally.
 */
package camera.size;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public final class CropScaleStrategy extends ScaleStrategy {
    @Override
    public Rect computeFrame(Size preview, Size target) {
        final Size scaledSize = preview.scaleCrop(target);

        Log.i("k", "Preview: " + preview + "; Scaled: " + scaledSize + "; Want: " + target);

        // With scaled 1200x900 and target 1000x900, dx is 100 and dy is 0, so the frame is (-100,
        // 0, 1100, 900).
        int dx = (scaledSize.width - target.width) / 2;
        int dy = (scaledSize.height - target.height) / 2;
        return new Rect(-dx, -dy, scaledSize.width - dx, scaledSize.height - dy);
    }

    @Override
    public float score(Size preview, Size target) {
        // A preview with zero or negative size scores 0.
        if (preview.width <= 0 || preview.height <= 0) return 0;
        final Size scaledSize = preview.scaleCrop(target);

        // Upscaling is penalised. A scale of 2 becomes 0.5^1.1, about 0.47, while downscaling
        // keeps its ratio.
        float scaleScore = 1.0f * scaledSize.width / preview.width;
        if (scaleScore > 1.0f) {
            scaleScore = (float) Math.pow(1f / scaleScore, 1.1);
        }

        float scaleScoreX = 1.0f * target.width / scaledSize.width;
        float scaleScoreY = 1.0f * target.height / scaledSize.height;

        float dimensionScore = scaleScoreX * scaleScoreY;
        // Cube of the area ratio, so cropping is penalized. Ratio 0.8 gives 0.512.
        dimensionScore = dimensionScore * dimensionScore * dimensionScore;
        return scaleScore * dimensionScore;
    }
}
