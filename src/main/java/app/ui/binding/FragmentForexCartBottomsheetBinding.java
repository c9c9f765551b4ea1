/*
 * Holds three views of the cart sheet in final fields, set once by the constructor. The class has
 * no lookup method of its own.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of R.layout.fragment_forex_cart_bottomsheet (the forex cart sheet), as CartBottomSheetFragment binds them. */
public final class FragmentForexCartBottomsheetBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBtnClose;
    public final RecyclerView rvCartItems;

    /**
     * Stores the root, the close icon and the item list as passed, with no null or type checks.
     */
    public FragmentForexCartBottomsheetBinding(ConstraintLayout rootView, AppCompatImageView ivBtnClose, RecyclerView rvCartItems) {
        this.rootView = rootView;
        this.ivBtnClose = ivBtnClose;
        this.rvCartItems = rvCartItems;
    }
}
