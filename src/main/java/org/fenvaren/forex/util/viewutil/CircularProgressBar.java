package org.fenvaren.forex.util.viewutil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.loader.ProgressAnimationListener;

/**
 * A ring drawn as an arc from the top, clockwise, over the given share of the circle. setProgress
 * animates the arc from where it stands to the new value.
 */
public class CircularProgressBar extends View {
    private static final long ANIMATION_DURATION = 500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /** Ring thickness in dp. */
    private int progressWidth = 4;
    /** The drawn progress, 0 to 100; the animator moves it towards the value given to setProgress. */
    private float animatedProgress;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(toPixels(progressWidth));
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        paint.setStrokeWidth(toPixels(progressWidth));
        invalidate();
    }

    /** Animates the arc to progress, in percent of the full ring. */
    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(animatedProgress, progress);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ProgressAnimationListener(this));
        animator.start();
    }

    public float getAnimatedProgress() {
        return animatedProgress;
    }

    public void setAnimatedProgress(float animatedProgress) {
        this.animatedProgress = animatedProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(arcBounds, -90f, 360f * animatedProgress / 100f, false, paint);
    }

    private float toPixels(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
