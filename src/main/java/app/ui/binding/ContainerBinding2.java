/*
 * Keeps five references for a container screen: a FrameLayout, a LinearLayout, a ConstraintLayout,
 * a RecyclerView and a nested NavDrawerBinding, each set once by the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContainerBinding2 {

    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final ConstraintLayout contentLayout;
    /**
     * This is a whole binding object and not a single view, so the views it holds are reached
     * through its own fields.
     */
    public final NavDrawerBinding includedLayout;
    public final RecyclerView recyclerView;

    public ContainerBinding2(
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            ConstraintLayout contentLayout,
            NavDrawerBinding includedLayout,
            RecyclerView recyclerView
    ) {
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }
}
