/*
 * Bundles the views of one long form into final fields so one fragment and its helper classes work
 * on the same references: three cards, two button containers, a toolbar binding, text inputs, five
 * dropdowns and three TextInputLayout wrappers. The constructor stores its 29 arguments in 31
 * fields, because two views are also kept under a second name. Nothing here looks views up, checks
 * them or attaches listeners.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Views of fragment_add_traveller that AddTravellerFragment and its handlers use; the fragment
 * looks them up itself and builds this holder.
 */
public final class AddTravellerBinding {
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardZero;
    public final ConstraintLayout clBtnNext;
    public final ConstraintLayout clBtnSaveTraveller;
    /**
     * Typed as NavDrawerBinding rather than a View, so the toolbar is reached through that
     * object's members.
     */
    public final NavDrawerBinding customToolbar;
    public final CustomTextInputEditText etAddressOne;
    public final CustomTextInputEditText etAddressTwo;
    public final CustomTextInputEditText etCity;
    /**
     * etDob and etExpiryDate are separate date inputs; only the expiry one also has a second name.
     */
    public final CustomTextInputEditText etDob;
    public final CustomTextInputEditText etEmailId;
    public final CustomTextInputEditText etExpiryDate;
    /** The passport expiry field under the name the date listener reads. */
    public final CustomTextInputEditText etPassportExpiry;
    public final CustomTextInputEditText etFirstName;
    public final CustomTextInputEditText etLandmark;
    public final CustomTextInputEditText etLastName;
    public final CustomTextInputEditText etMobileNumber;
    public final CustomTextInputEditText etPanNumber;
    /**
     * etPanParent with tilPanParent is a second PAN-style input and wrapper, held apart from
     * etPanNumber with tilPan; code must use the matching pair.
     */
    public final CustomTextInputEditText etPanParent;
    public final CustomTextInputEditText etPassName;
    public final CustomTextInputEditText etPassportNumber;
    public final CustomTextInputEditText etPinCode;
    public final MaterialAutoCompleteTextView spinnerDistrict;
    public final MaterialAutoCompleteTextView spinnerGender;
    public final MaterialAutoCompleteTextView spinnerRelationship;
    public final MaterialAutoCompleteTextView spinnerState;
    /** The state dropdown under the name the states observer reads. */
    public final MaterialAutoCompleteTextView stateDropdown;
    public final MaterialAutoCompleteTextView spinnerTitle;
    /**
     * The mobile number and the two PAN inputs are the fields with a wrapper here, so they are the
     * ones whose wrapper can show an error.
     */
    public final TextInputLayout tilMobileNumber;
    public final TextInputLayout tilPan;
    public final TextInputLayout tilPanParent;

    /**
     * Parameters come in field order, with cardOne, cardTwo, cardZero first rather than
     * zero-one-two; with runs of same-typed views, a misplaced argument compiles and binds the
     * wrong widget.
     */
    public AddTravellerBinding(MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardZero,
                               ConstraintLayout clBtnNext, ConstraintLayout clBtnSaveTraveller, NavDrawerBinding customToolbar,
                               CustomTextInputEditText etAddressOne, CustomTextInputEditText etAddressTwo, CustomTextInputEditText etCity,
                               CustomTextInputEditText etDob, CustomTextInputEditText etEmailId, CustomTextInputEditText etExpiryDate,
                               CustomTextInputEditText etFirstName, CustomTextInputEditText etLandmark, CustomTextInputEditText etLastName,
                               CustomTextInputEditText etMobileNumber, CustomTextInputEditText etPanNumber, CustomTextInputEditText etPanParent,
                               CustomTextInputEditText etPassName, CustomTextInputEditText etPassportNumber, CustomTextInputEditText etPinCode,
                               MaterialAutoCompleteTextView spinnerDistrict, MaterialAutoCompleteTextView spinnerGender,
                               MaterialAutoCompleteTextView spinnerRelationship, MaterialAutoCompleteTextView spinnerState,
                               MaterialAutoCompleteTextView spinnerTitle, TextInputLayout tilMobileNumber, TextInputLayout tilPan,
                               TextInputLayout tilPanParent) {
        // Each argument is stored as passed, null included; no view is checked.
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardZero = cardZero;
        this.clBtnNext = clBtnNext;
        this.clBtnSaveTraveller = clBtnSaveTraveller;
        this.customToolbar = customToolbar;
        this.etAddressOne = etAddressOne;
        this.etAddressTwo = etAddressTwo;
        this.etCity = etCity;
        this.etDob = etDob;
        this.etEmailId = etEmailId;
        this.etExpiryDate = etExpiryDate;
        // Same object as etExpiryDate, so a date set under either name is read under both.
        this.etPassportExpiry = etExpiryDate;
        this.etFirstName = etFirstName;
        this.etLandmark = etLandmark;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPanNumber = etPanNumber;
        this.etPanParent = etPanParent;
        this.etPassName = etPassName;
        this.etPassportNumber = etPassportNumber;
        this.etPinCode = etPinCode;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerGender = spinnerGender;
        this.spinnerRelationship = spinnerRelationship;
        this.spinnerState = spinnerState;
        // Same object as spinnerState; an adapter or text set through one name is seen through the
        // other.
        this.stateDropdown = spinnerState;
        this.spinnerTitle = spinnerTitle;
        this.tilMobileNumber = tilMobileNumber;
        this.tilPan = tilPan;
        this.tilPanParent = tilPanParent;
    }
}
