/*
 * Holds two ConstraintLayouts, an image view and a RecyclerView as public final references that
 * the constructor sets once.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    /**
     * Arguments map one-to-one by name. topLayout and bottomLayout share a type, so swapping them
     * compiles.
     */
    public RecyclerPanelBinding(
            ConstraintLayout topLayout,
            ConstraintLayout bottomLayout,
            AppCompatImageView imageView,
            RecyclerView recyclerView
    ) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
