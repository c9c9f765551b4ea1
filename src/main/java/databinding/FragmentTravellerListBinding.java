/*
 * Binds the traveller list screen: bind finds each view by id under the root and passes the views
 * to the constructor. The constructor is public and takes the views directly, so a binding can
 * also be made from views already found.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.R;

/**
 * View binding of fragment_traveller_list: the travellers list or its empty state, back, add
 * traveller and Proceed.
 */
public final class FragmentTravellerListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBtnProceed;
    public final RecyclerView rvTravellerList;
    /**
     * Typed as a plain View, so the empty-state layout can be any view type.
     */
    public final View layoutNoTravellers;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivAddTraveller;

    public FragmentTravellerListBinding(ConstraintLayout root, ConstraintLayout clBtnProceed, RecyclerView rvTravellerList,
            View layoutNoTravellers, AppCompatImageView ivBack, AppCompatImageView ivAddTraveller) {
        this.root = root;
        this.clBtnProceed = clBtnProceed;
        this.rvTravellerList = rvTravellerList;
        this.layoutNoTravellers = layoutNoTravellers;
        this.ivBack = ivBack;
        this.ivAddTraveller = ivAddTraveller;
    }

    public static FragmentTravellerListBinding bind(View view) {
        // The root is cast to ConstraintLayout, so bind fails for any other root type.
        return new FragmentTravellerListBinding((ConstraintLayout) view, view.findViewById(R.id.cl_btn_proceed),
                view.findViewById(R.id.rv_traveller_list), view.findViewById(R.id.layout_no_travellers),
                view.findViewById(R.id.iv_back), view.findViewById(R.id.iv_add_traveller));
    }
}
