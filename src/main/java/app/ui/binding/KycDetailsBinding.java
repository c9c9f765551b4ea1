/*
 * Holds the KYC details form's views: a save-and-continue button, four document number or date
 * text fields and a back icon. They are assigned once in the constructor and never replaced. There
 * is no getRoot, so whoever inflates the layout keeps the root view and passes each child in.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import android.view.View;

/**
 * Views of fragment_add_kyc_details, found by id as a generated view binding finds them.
 */
public final class KycDetailsBinding {
    public final AppCompatButton btnSaveNext;
    public final CustomTextInputEditText etAadhaarNumber;
    public final CustomTextInputEditText etDlExpiryDate;
    public final CustomTextInputEditText etDrivingLicenseNumber;
    public final CustomTextInputEditText etVoterIdNumber;
    public final AppCompatImageView ivBack;

    /**
     * Each argument is stored as given with no null check, so a view that was not found only fails
     * later, when its field is used.
     */
    public KycDetailsBinding(AppCompatButton btnSaveNext, CustomTextInputEditText etAadhaarNumber, CustomTextInputEditText etDlExpiryDate, CustomTextInputEditText etDrivingLicenseNumber, CustomTextInputEditText etVoterIdNumber, AppCompatImageView ivBack) {
        this.btnSaveNext = btnSaveNext;
        this.etAadhaarNumber = etAadhaarNumber;
        this.etDlExpiryDate = etDlExpiryDate;
        this.etDrivingLicenseNumber = etDrivingLicenseNumber;
        this.etVoterIdNumber = etVoterIdNumber;
        this.ivBack = ivBack;
    }
}
