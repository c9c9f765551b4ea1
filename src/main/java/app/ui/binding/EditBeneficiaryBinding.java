package app.ui.binding;

import android.view.View;

/**
 * Views of fragment_edit_beneficiary, an alias of fragment_save_beneficiary: the save form's views.
 */
public final class EditBeneficiaryBinding extends FragmentSaveBeneficiaryBinding {

    private EditBeneficiaryBinding(View root) {
        super(root);
    }

    public static EditBeneficiaryBinding bind(View root) {
        return new EditBeneficiaryBinding(root);
    }
}
