/*
 * Finds every input, container and control of the profile edit screen once, in the private
 * constructor, and keeps them in final fields. bind is the only entry point: it passes the
 * inflated view to the constructor, which resolves the ids one by one through the find helper. The
 * toolbar view is found the same way and then handed to ProfileEditBinding.bind, so its views sit
 * in a nested binding. Binding either ends with every field set or throws at the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;


import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Views of R.layout.fragment_edit_profile: the personal, address, KYC and passport fields, the
 * passport switch and its section, the update button and the toolbar.
 */
public final class EditProfileBinding {
    /**
     * The inflated view itself, cast to ConstraintLayout, so the layout's top element must be of
     * that class.
     */
    public final ConstraintLayout root;
    public final MaterialCheckBox cbPassportAvailability;
    public final ConstraintLayout clBtnUpdateProfile;
    public final LinearLayout llPassportContainer;
    /**
     * A nested binding built from the view with id toolbar_profile, not a plain view.
     */
    public final ProfileEditBinding toolbar;
    public final CustomTextInputEditText etAadhaarNumber;
    public final CustomTextInputEditText etAddressOne;
    public final CustomTextInputEditText etAddressTwo;
    public final CustomTextInputEditText etCity;
    public final CustomTextInputEditText etCountry;
    public final CustomTextInputEditText etDateOfBirth;
    public final CustomTextInputEditText etDrivingLicense;
    public final CustomTextInputEditText etDrivingLicenseExpiryDate;
    public final CustomTextInputEditText etEmailId;
    public final CustomTextInputEditText etFirstName;
    public final CustomTextInputEditText etLandmark;
    public final CustomTextInputEditText etLastName;
    public final CustomTextInputEditText etMobileNumber;
    public final CustomTextInputEditText etName;
    public final CustomTextInputEditText etPanNumber;
    public final CustomTextInputEditText etPassportExpiryDate;
    public final CustomTextInputEditText etPassportIssueDate;
    public final CustomTextInputEditText etPassportNumber;
    public final CustomTextInputEditText etPinCode;
    public final CustomTextInputEditText etVoterId;
    /**
     * These four dropdown fields are typed as AutoCompleteTextView, so code that fills them goes
     * through that class's adapter and text API.
     */
    public final AutoCompleteTextView spinnerDistrict;
    public final AutoCompleteTextView spinnerGender;
    public final AutoCompleteTextView spinnerState;
    public final AutoCompleteTextView spinnerTitle;

    /**
     * Lookups run in field order. The first id that find cannot resolve throws, so later fields
     * are never looked up and no half-built binding is returned.
     */
    private EditProfileBinding(View view) {
        // A root of another class fails here with ClassCastException before any id is looked up.
        root = (ConstraintLayout) view;
        cbPassportAvailability = find(view, R.id.cb_passport_availability);
        clBtnUpdateProfile = find(view, R.id.cl_btn_update_profile);
        llPassportContainer = find(view, R.id.ll_passport_container);
        // find returns the toolbar_profile view and ProfileEditBinding.bind builds the nested
        // binding from it. If that id is missing, find throws before bind is reached.
        toolbar = ProfileEditBinding.bind(find(view, R.id.toolbar_profile));
        etAadhaarNumber = find(view, R.id.et_aadhaar_number);
        etAddressOne = find(view, R.id.et_address_one);
        etAddressTwo = find(view, R.id.et_address_two);
        etCity = find(view, R.id.et_city);
        etCountry = find(view, R.id.et_country);
        etDateOfBirth = find(view, R.id.et_date_of_birth);
        etDrivingLicense = find(view, R.id.et_driving_license);
        etDrivingLicenseExpiryDate = find(view, R.id.et_driving_license_expiry_date);
        etEmailId = find(view, R.id.et_email_id);
        etFirstName = find(view, R.id.et_first_name);
        etLandmark = find(view, R.id.et_landmark);
        etLastName = find(view, R.id.et_last_name);
        etMobileNumber = find(view, R.id.et_mobile_number);
        etName = find(view, R.id.et_name);
        etPanNumber = find(view, R.id.et_pan_number);
        etPassportExpiryDate = find(view, R.id.et_passport_expiry_date);
        etPassportIssueDate = find(view, R.id.et_passport_issue_date);
        etPassportNumber = find(view, R.id.et_passport_number);
        etPinCode = find(view, R.id.et_pin_code);
        etVoterId = find(view, R.id.et_voter_id);
        spinnerDistrict = find(view, R.id.spinner_district);
        spinnerGender = find(view, R.id.spinner_gender);
        spinnerState = find(view, R.id.spinner_state);
        spinnerTitle = find(view, R.id.spinner_title);
    }

    /** Looks up every view of the layout in view; a missing one throws, naming its id. */
    public static EditProfileBinding bind(View view) {
        return new EditProfileBinding(view);
    }

    /**
     * Erasure turns the unchecked cast to T into a cast to View, so a view of the wrong class is
     * not caught here. The ClassCastException comes instead at the field assignment in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // findViewById returns null when no view in the tree has the id. This turns that case into
        // a NullPointerException whose message holds the full resource name, for example one
        // ending in id/et_city when etCity is missing.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
