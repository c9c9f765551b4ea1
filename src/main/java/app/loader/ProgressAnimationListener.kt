/*
 * Copies each animation frame's float value into the progress bar's animatedProgress, then
 * invalidates the bar so it redraws at that value.
 */
package app.loader

import android.animation.ValueAnimator
import org.fenvaren.forex.util.viewutil.CircularProgressBar

class ProgressAnimationListener(private val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Float
        progressBar.animatedProgress = progress
        progressBar.invalidate()
    }
}
