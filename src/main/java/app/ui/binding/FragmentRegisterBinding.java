/*
 * Binds the registration screen in two passes. bind first looks up all nine child views, then
 * walks a table that pairs each found view with its id and throws for the first null. Only after
 * that check does it cast the root and call the constructor, and getRoot returns that root. The
 * three section containers each have a matching completion status icon.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import android.view.View;

import org.fenvaren.forex.R;

/**
 * Views of fragment_register, found by id as a generated view binding finds them.
 */
public final class FragmentRegisterBinding {
    /**
     * The root of the layout, taken from the view passed to bind after the cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final AppCompatButton btnRegister;
    public final AppCompatImageView ivBack;
    public final MaterialCheckBox cbPassportAvailability;
    public final ConstraintLayout clPersonalDetails;
    public final AppCompatImageView ivPersonalDetailsCompleteStatus;
    public final ConstraintLayout clKycDetails;
    public final AppCompatImageView ivKycDetailsCompleteStatus;
    public final ConstraintLayout clPassportDetails;
    public final AppCompatImageView ivPassportDetailsCompleteStatus;

    /**
     * Stores every argument unchanged. The null checks happen in bind, not here.
     */
    public FragmentRegisterBinding(ConstraintLayout rootView, AppCompatButton btnRegister, AppCompatImageView ivBack, MaterialCheckBox cbPassportAvailability, ConstraintLayout clPersonalDetails, AppCompatImageView ivPersonalDetailsCompleteStatus, ConstraintLayout clKycDetails, AppCompatImageView ivKycDetailsCompleteStatus, ConstraintLayout clPassportDetails, AppCompatImageView ivPassportDetailsCompleteStatus) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.ivBack = ivBack;
        this.cbPassportAvailability = cbPassportAvailability;
        this.clPersonalDetails = clPersonalDetails;
        this.ivPersonalDetailsCompleteStatus = ivPersonalDetailsCompleteStatus;
        this.clKycDetails = clKycDetails;
        this.ivKycDetailsCompleteStatus = ivKycDetailsCompleteStatus;
        this.clPassportDetails = clPassportDetails;
        this.ivPassportDetailsCompleteStatus = ivPassportDetailsCompleteStatus;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All nine lookups run before any check, so every findViewById call happens even when the
     * first id is missing.
     */
    public static FragmentRegisterBinding bind(View view) {
        AppCompatButton btnRegister = view.findViewById(R.id.btn_register);
        AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
        MaterialCheckBox cbPassportAvailability = view.findViewById(R.id.cb_passport_availability);
        ConstraintLayout clPersonalDetails = view.findViewById(R.id.cl_personal_details);
        AppCompatImageView ivPersonalDetailsCompleteStatus = view.findViewById(R.id.iv_personal_details_complete_status);
        ConstraintLayout clKycDetails = view.findViewById(R.id.cl_kyc_details);
        AppCompatImageView ivKycDetailsCompleteStatus = view.findViewById(R.id.iv_kyc_details_complete_status);
        ConstraintLayout clPassportDetails = view.findViewById(R.id.cl_passport_details);
        AppCompatImageView ivPassportDetailsCompleteStatus = view.findViewById(R.id.iv_passport_details_complete_status);
        // Each row is {found view, its id}, and the int ids are boxed into Integer to fit in
        // Object[]. Rows follow lookup order, so the first null row decides the message. For
        // example, with iv_back and cl_kyc_details both missing, the second row fires first and
        // names iv_back.
        for (Object[] found : new Object[][]{{btnRegister, R.id.btn_register}, {ivBack, R.id.iv_back}, {cbPassportAvailability, R.id.cb_passport_availability}, {clPersonalDetails, R.id.cl_personal_details}, {ivPersonalDetailsCompleteStatus, R.id.iv_personal_details_complete_status}, {clKycDetails, R.id.cl_kyc_details}, {ivKycDetailsCompleteStatus, R.id.iv_kyc_details_complete_status}, {clPassportDetails, R.id.cl_passport_details}, {ivPassportDetailsCompleteStatus, R.id.iv_passport_details_complete_status}}) {
            if (found[0] == null) {
                // The boxed id is cast back to Integer and unboxed for getResourceName, which
                // gives the full package:id/name form.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName((Integer) found[1]));
            }
        }
        // The cast comes after the null checks, so a missing view is reported before a root of the
        // wrong class can raise ClassCastException.
        return new FragmentRegisterBinding((ConstraintLayout) view, btnRegister, ivBack, cbPassportAvailability, clPersonalDetails, ivPersonalDetailsCompleteStatus, clKycDetails, ivKycDetailsCompleteStatus, clPassportDetails, ivPassportDetailsCompleteStatus);
    }
}
