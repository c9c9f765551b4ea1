/*
 * Holds one form's views as final fields: the root layout, the save button, text inputs for name,
 * contact, address, date of birth and PAN, three dropdowns, and TextInputLayout wrappers. The
 * constructor only stores what it is given, so any lookup of views happens wherever it is called.
 * Two dropdowns are each kept under a second name, and getRoot() returns the root layout.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;
import android.view.View;

/**
 * Views of fragment_add_personal_details, found by id as a generated view binding finds them.
 */
public final class AddPersonalBinding {
    /**
     * The layout's top view, kept so getRoot() can return it.
     */
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSaveNext;
    public final CustomTextInputEditText etAddressOne;
    public final CustomTextInputEditText etAddressTwo;
    public final CustomTextInputEditText etCity;
    public final CustomTextInputEditText etDob;
    public final CustomTextInputEditText etEmailId;
    public final CustomTextInputEditText etFirstName;
    public final CustomTextInputEditText etLandmark;
    public final CustomTextInputEditText etLastName;
    public final CustomTextInputEditText etMobileNumber;
    public final CustomTextInputEditText etPanNumber;
    public final CustomTextInputEditText etPinCode;
    /**
     * Back arrow; no click handling is attached here.
     */
    public final AppCompatImageView ivBack;
    /**
     * Material dropdown fields: the chosen item appears as the view's text.
     */
    public final MaterialAutoCompleteTextView spinnerDistrict;
    public final MaterialAutoCompleteTextView spinnerGender;
    public final MaterialAutoCompleteTextView spinnerState;
    /** spinner_state and spinner_district under the names the dispatchers fill them by. */
    public final MaterialAutoCompleteTextView actvState;
    public final MaterialAutoCompleteTextView actvDistrict;
    /**
     * Material wrappers around the inputs; an error or helper text set on one of these shows under
     * its field.
     */
    public final TextInputLayout tilAddressOne;
    public final TextInputLayout tilAddressTwo;
    public final TextInputLayout tilCity;
    public final TextInputLayout tilDistrict;
    public final TextInputLayout tilDob;
    public final TextInputLayout tilEmailId;
    public final TextInputLayout tilLandmark;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilMobileNumber;
    public final TextInputLayout tilPan;
    public final TextInputLayout tilPinCode;
    public final TextInputLayout tilState;
    public final TypefacedTextView tvCreateAccount;
    public final TypefacedTextView tvCreateAccountMsg;

    /**
     * Takes 31 views in field order and fills 33 fields; long runs of same-typed parameters mean a
     * swapped pair still compiles and binds the wrong view.
     */
    public AddPersonalBinding(ConstraintLayout rootView, AppCompatButton btnSaveNext, CustomTextInputEditText etAddressOne, CustomTextInputEditText etAddressTwo, CustomTextInputEditText etCity, CustomTextInputEditText etDob, CustomTextInputEditText etEmailId, CustomTextInputEditText etFirstName, CustomTextInputEditText etLandmark, CustomTextInputEditText etLastName, CustomTextInputEditText etMobileNumber, CustomTextInputEditText etPanNumber, CustomTextInputEditText etPinCode, AppCompatImageView ivBack, MaterialAutoCompleteTextView spinnerDistrict, MaterialAutoCompleteTextView spinnerGender, MaterialAutoCompleteTextView spinnerState, TextInputLayout tilAddressOne, TextInputLayout tilAddressTwo, TextInputLayout tilCity, TextInputLayout tilDistrict, TextInputLayout tilDob, TextInputLayout tilEmailId, TextInputLayout tilLandmark, TextInputLayout tilLastName, TextInputLayout tilMobileNumber, TextInputLayout tilPan, TextInputLayout tilPinCode, TextInputLayout tilState, TypefacedTextView tvCreateAccount, TypefacedTextView tvCreateAccountMsg) {
        // Each argument is stored as passed, null included, so a null view fails where it is used,
        // not here.
        this.rootView = rootView;
        this.btnSaveNext = btnSaveNext;
        this.etAddressOne = etAddressOne;
        this.etAddressTwo = etAddressTwo;
        this.etCity = etCity;
        this.etDob = etDob;
        this.etEmailId = etEmailId;
        this.etFirstName = etFirstName;
        this.etLandmark = etLandmark;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPanNumber = etPanNumber;
        this.etPinCode = etPinCode;
        this.ivBack = ivBack;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerGender = spinnerGender;
        this.spinnerState = spinnerState;
        // Aliases, not copies: actvState and spinnerState are one object, as are actvDistrict and
        // spinnerDistrict, so changing it through either name changes both.
        this.actvState = spinnerState;
        this.actvDistrict = spinnerDistrict;
        this.tilAddressOne = tilAddressOne;
        this.tilAddressTwo = tilAddressTwo;
        this.tilCity = tilCity;
        this.tilDistrict = tilDistrict;
        this.tilDob = tilDob;
        this.tilEmailId = tilEmailId;
        this.tilLandmark = tilLandmark;
        this.tilLastName = tilLastName;
        this.tilMobileNumber = tilMobileNumber;
        this.tilPan = tilPan;
        this.tilPinCode = tilPinCode;
        this.tilState = tilState;
        this.tvCreateAccount = tvCreateAccount;
        this.tvCreateAccountMsg = tvCreateAccountMsg;
    }

    /**
     * Named like a generated view binding's getRoot(), so callers can treat this holder the same
     * way.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
