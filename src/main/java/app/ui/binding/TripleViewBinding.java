/*
 * Holds three views of any kind in public final fields, first to third in constructor order.
 */
package app.ui.binding;

import android.view.View;

public final class TripleViewBinding {

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public TripleViewBinding(
            View firstView,
            View secondView,
            View thirdView
    ) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

}
