/*
 * Finds the views of an address form under a root ConstraintLayout and keeps typed references to
 * them. bind looks up each required id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it; only when all are found does it call the constructor.
 * Some views are looked up only to confirm they exist and are then dropped. The rest become public
 * final fields that callers read directly, and the root is the very view passed to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once in the constructor and never changes, so a binding stays tied to the
 * view tree it was built from.
 */
public final class AddressFormBinding {

    /**
     * Order matters: the root and the save button, then the five edit texts are address one,
     * address two, city, landmark and pin code, then the back icon, district, state and heading.
     * Swapping two arguments of the same type still compiles.
     */
    public AddressFormBinding(ConstraintLayout constraintLayout, ConstraintLayout clBtnSaveAddress, CustomTextInputEditText customTextInputEditText, CustomTextInputEditText customTextInputEditText2, CustomTextInputEditText customTextInputEditText3, CustomTextInputEditText customTextInputEditText4, CustomTextInputEditText customTextInputEditText5, AppCompatImageView appCompatImageView, MaterialAutoCompleteTextView materialAutoCompleteTextView, MaterialAutoCompleteTextView materialAutoCompleteTextView2, TypefacedTextView typefacedTextView) {
        // The root is the same view bind received, cast to ConstraintLayout, not a child found by
        // id.
        this.root = constraintLayout;
        this.clBtnSaveAddress = clBtnSaveAddress;
        // The five edit texts are stored in argument order. bind passes them in id order
        // et_address_one, et_address_two, et_city, et_landmark, et_pin_code, and that order is
        // what keeps each field on its own view.
        this.addressOne = customTextInputEditText;
        this.addressTwo = customTextInputEditText2;
        this.city = customTextInputEditText3;
        this.landmark = customTextInputEditText4;
        this.pinCode = customTextInputEditText5;
        this.ivBack = appCompatImageView;
        // District and state are both MaterialAutoCompleteTextView, so only their position tells
        // them apart: the first is spinner_district, the second spinner_state.
        this.districtInput = materialAutoCompleteTextView;
        this.stateInput = materialAutoCompleteTextView2;
        this.heading = typefacedTextView;
    }

    public final MaterialAutoCompleteTextView districtInput;
    public final CustomTextInputEditText addressTwo;
    public final CustomTextInputEditText landmark;
    public final TypefacedTextView heading;
    public final CustomTextInputEditText city;
    public final AppCompatImageView ivBack;
    public final CustomTextInputEditText addressOne;
    public final CustomTextInputEditText pinCode;
    /**
     * root is the view handed to bind; every other field is a view found under it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout clBtnSaveAddress;
    public final MaterialAutoCompleteTextView stateInput;

    /**
     * Each lookup assigns its id to i before searching, so when a view is missing, i still holds
     * that id and the throw at the end can name it. For example, with et_city absent the chain
     * stops after the two address fields and the message ends with the resource name of et_city.
     */
    public static AddressFormBinding bind(View view) {
        int i = R.id.card_login;
        // ViewBindings.findChildViewById yields null when no view with the id is under view.
        // card_login must exist but is not kept in any field.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.cl_btn_save_address;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.et_address_one;
                CustomTextInputEditText customTextInputEditText = (CustomTextInputEditText) ViewBindings.findChildViewById(view, i);
                if (customTextInputEditText != null) {
                    i = R.id.et_address_two;
                    CustomTextInputEditText customTextInputEditText2 = (CustomTextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (customTextInputEditText2 != null) {
                        i = R.id.et_city;
                        CustomTextInputEditText customTextInputEditText3 = (CustomTextInputEditText) ViewBindings.findChildViewById(view, i);
                        if (customTextInputEditText3 != null) {
                            i = R.id.et_landmark;
                            CustomTextInputEditText customTextInputEditText4 = (CustomTextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (customTextInputEditText4 != null) {
                                i = R.id.et_pin_code;
                                CustomTextInputEditText customTextInputEditText5 = (CustomTextInputEditText) ViewBindings.findChildViewById(view, i);
                                if (customTextInputEditText5 != null) {
                                    i = R.id.iv_back;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatImageView != null) {
                                        // iv_header, like card_login, is required but discarded
                                        // after the check.
                                        i = R.id.iv_header;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.spinner_district;
                                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                                            if (materialAutoCompleteTextView != null) {
                                                i = R.id.spinner_state;
                                                MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                                                if (materialAutoCompleteTextView2 != null) {
                                                    // The seven TextInputLayout wrappers, from
                                                    // til_address_one to til_state, are each required in
                                                    // turn and none is stored; the binding keeps the
                                                    // inner edit and auto-complete views instead.
                                                    i = R.id.til_address_one;
                                                    if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                        i = R.id.til_address_two;
                                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                            i = R.id.til_city;
                                                            if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.til_district;
                                                                if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                    i = R.id.til_landmark;
                                                                    if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                        i = R.id.til_pin_code;
                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                            i = R.id.til_state;
                                                                            if (((TextInputLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                // tv_heading is the last lookup; reaching it means
                                                                                // every earlier id was found.
                                                                                i = R.id.tv_heading;
                                                                                TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (typefacedTextView != null) {
                                                                                    // The root itself is cast, not looked up, so bind
                                                                                    // needs view to be a ConstraintLayout; any other
                                                                                    // type throws ClassCastException here even when
                                                                                    // every child was found.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                    // Passes the found views in lookup order, which
                                                                                    // lines up with the constructor's parameter order.
                                                                                    return new AddressFormBinding(rootLayout, constraintLayout, customTextInputEditText, customTextInputEditText2, customTextInputEditText3, customTextInputEditText4, customTextInputEditText5, appCompatImageView, materialAutoCompleteTextView, materialAutoCompleteTextView2, typefacedTextView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the int id left in i into its full
        // resource name, so the message shows which layout id is missing rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
