/*
 * Material's snackbar drives this content view: once the layout is inflated it looks up its bar,
 * icon and message children, and the snackbar's calls to animateContentIn and animateContentOut
 * both go to fade with opposite alpha ranges. The icon and message fields stay null until
 * onFinishInflate runs, so the animation callbacks must come after inflation.
 */
package org.fenvaren.forex.util.custom_snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import org.fenvaren.forex.R;

/**
 * Root of R.layout.custom_snackbar_layout: a coloured bar with an icon and a message. The bar's
 * content fades in when the snackbar slides in and fades out when it leaves.
 */
public class CustomSnackBarView extends ConstraintLayout implements ContentViewCallback {
    public View layRoot;
    public ImageView icon;
    public TextView message;

    public CustomSnackBarView(Context context) {
        super(context);
    }

    public CustomSnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSnackBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here rather than in the constructors because they exist only once
        // the layout's XML has been inflated into this view.
        layRoot = findViewById(R.id.snack_lay_root);
        icon = findViewById(R.id.snack_icon);
        message = findViewById(R.id.snack_message);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        fade(0f, 1f, delay, duration);
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        fade(1f, 0f, delay, duration);
    }

    private void fade(float from, float to, int delay, int duration) {
        // Only the icon and the message change opacity; layRoot, the coloured bar, stays fully
        // visible throughout.
        for (View view : new View[]{icon, message}) {
            // The start alpha is set first so each animation begins from a known value: an
            // out-animation always runs 1 to 0, even if an in-animation was cut short halfway.
            view.setAlpha(from);
            view.animate().alpha(to).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
