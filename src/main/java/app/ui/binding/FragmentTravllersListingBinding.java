/*
 * Binds a travellers listing layout under a FrameLayout root. bind finds the close icon, the add
 * traveller text, the no-travellers container and the list by id, and hands them to the private
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of fragment_travllers_listing, found by id as a generated view binding finds them.
 */
public final class FragmentTravllersListingBinding {
    public final FrameLayout root;
    public final AppCompatImageView ivClose;
    public final TypefacedTextView tvAddNewtraveller;
    public final ConstraintLayout clNoTravellersContainer;
    public final RecyclerView rvTravellersList;

    private FragmentTravllersListingBinding(FrameLayout root, AppCompatImageView ivClose, TypefacedTextView tvAddNewtraveller,
                                            ConstraintLayout clNoTravellersContainer, RecyclerView rvTravellersList) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvAddNewtraveller = tvAddNewtraveller;
        this.clNoTravellersContainer = clNoTravellersContainer;
        this.rvTravellersList = rvTravellersList;
    }

    /**
     * The cast to FrameLayout is the first argument, so it runs before the lookups; none of the
     * found views are checked, so a missing id gives a null field.
     */
    public static FragmentTravllersListingBinding bind(android.view.View root) {
        return new FragmentTravllersListingBinding((FrameLayout) root, root.findViewById(R.id.iv_close),
                root.findViewById(R.id.tv_add_newtraveller), root.findViewById(R.id.cl_no_travellers_container),
                root.findViewById(R.id.rv_travellers_list));
    }

    /**
     * Returns the root already cast to FrameLayout in bind.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
