/*
 * Holds the beneficiary picker's views, each looked up by id once when bind wraps an inflated
 * root. findViewById gives null for an id the layout lacks, and nothing here checks for that, so a
 * field can be null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.R;

/**
 * Views of fragment_select_beneficiary, found by id as a generated view binding finds them.
 */
public final class FragmentSelectBeneficiaryBinding {
    public final View root;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivAddBeneficiary;
    public final LinearLayout layoutNoTravellers;
    public final LinearLayout layoutTravellerlist;
    public final RecyclerView rvBeneficiaryList;
    public final MaterialCardView cardButtonContainer;
    public final ConstraintLayout clBtnProceed;

    /**
     * Private, so bind is the only way in. It does not inflate anything: the caller passes a root
     * that already holds the layout.
     */
    private FragmentSelectBeneficiaryBinding(View root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.ivAddBeneficiary = root.findViewById(R.id.iv_add_beneficiary);
        this.layoutNoTravellers = root.findViewById(R.id.layout_no_travellers);
        this.layoutTravellerlist = root.findViewById(R.id.layout_travellerlist);
        this.rvBeneficiaryList = root.findViewById(R.id.rv_beneficiary_list);
        this.cardButtonContainer = root.findViewById(R.id.card_button_container);
        this.clBtnProceed = root.findViewById(R.id.cl_btn_proceed);
    }

    public static FragmentSelectBeneficiaryBinding bind(View root) {
        return new FragmentSelectBeneficiaryBinding(root);
    }

    /**
     * Returns the same view that bind was given.
     */
    public View getRoot() {
        return root;
    }
}
