/*
 * Holds the edit-traveller form's views: the save button container, a toolbar holder, text fields
 * for name, contact, address, PAN and passport data, and dropdowns for title, gender,
 * relationship, state and district. Two fields are aliases: etPassportExpiry holds the same view
 * as etExpiryDate and actvDistrict the same view as spinnerDistrict, so code reading either name
 * reaches one widget. Nothing is looked up here; the constructor only stores what it is given, and
 * there is no getRoot.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Views of fragment_edit_traveller that EditTravellerFragment and its handlers use; the fragment
 * looks them up itself and builds this holder.
 */
public final class TravellerDetailsBinding {
    /**
     * The save action is a ConstraintLayout used as the button, so its click listener covers the
     * whole container.
     */
    public final ConstraintLayout clBtnSaveTraveller;
    /**
     * The toolbar views come as one NavDrawerBinding holder rather than as separate fields here.
     */
    public final NavDrawerBinding customToolbar;
    public final CustomTextInputEditText etAddressOne;
    public final CustomTextInputEditText etAddressTwo;
    public final CustomTextInputEditText etCity;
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
    public final CustomTextInputEditText etPassName;
    public final CustomTextInputEditText etPassportNumber;
    public final CustomTextInputEditText etPinCode;
    /**
     * Despite the spinner prefix these are MaterialAutoCompleteTextView dropdowns, so the chosen
     * entry is read through the field's text.
     */
    public final MaterialAutoCompleteTextView spinnerDistrict;
    /** The district dropdown under the name the district handlers read. */
    public final MaterialAutoCompleteTextView actvDistrict;
    public final MaterialAutoCompleteTextView spinnerGender;
    public final MaterialAutoCompleteTextView spinnerRelationship;
    public final MaterialAutoCompleteTextView spinnerState;
    public final MaterialAutoCompleteTextView spinnerTitle;

    /**
     * Twenty-one views stored by position; the two aliases have no parameters of their own, and
     * the many CustomTextInputEditText arguments share a type, so a swapped pair compiles and
     * mixes up fields.
     */
    public TravellerDetailsBinding(ConstraintLayout clBtnSaveTraveller, NavDrawerBinding customToolbar,
                                   CustomTextInputEditText etAddressOne, CustomTextInputEditText etAddressTwo, CustomTextInputEditText etCity,
                                   CustomTextInputEditText etDob, CustomTextInputEditText etEmailId, CustomTextInputEditText etExpiryDate,
                                   CustomTextInputEditText etFirstName, CustomTextInputEditText etLandmark, CustomTextInputEditText etLastName,
                                   CustomTextInputEditText etMobileNumber, CustomTextInputEditText etPanNumber,
                                   CustomTextInputEditText etPassName, CustomTextInputEditText etPassportNumber, CustomTextInputEditText etPinCode,
                                   MaterialAutoCompleteTextView spinnerDistrict, MaterialAutoCompleteTextView spinnerGender,
                                   MaterialAutoCompleteTextView spinnerRelationship, MaterialAutoCompleteTextView spinnerState,
                                   MaterialAutoCompleteTextView spinnerTitle) {
        this.clBtnSaveTraveller = clBtnSaveTraveller;
        this.customToolbar = customToolbar;
        this.etAddressOne = etAddressOne;
        this.etAddressTwo = etAddressTwo;
        this.etCity = etCity;
        this.etDob = etDob;
        this.etEmailId = etEmailId;
        this.etExpiryDate = etExpiryDate;
        // Same object as etExpiryDate, so text or listeners set through either field act on the
        // one passport expiry view.
        this.etPassportExpiry = etExpiryDate;
        this.etFirstName = etFirstName;
        this.etLandmark = etLandmark;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPanNumber = etPanNumber;
        this.etPassName = etPassName;
        this.etPassportNumber = etPassportNumber;
        this.etPinCode = etPinCode;
        this.spinnerDistrict = spinnerDistrict;
        // Same object as spinnerDistrict, so an adapter or text set through actvDistrict changes
        // the one district dropdown.
        this.actvDistrict = spinnerDistrict;
        this.spinnerGender = spinnerGender;
        this.spinnerRelationship = spinnerRelationship;
        this.spinnerState = spinnerState;
        this.spinnerTitle = spinnerTitle;
    }
}
