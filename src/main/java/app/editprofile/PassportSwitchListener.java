/*
 * Reacts to the passport switch on the edit-profile form. When it is switched on, it copies each
 * non-empty passport value from the fragment's profile into the matching form field, sets the view
 * model's isDataLoaded, and shows the passport container. When it is switched off, it writes blank
 * passport values into the view model's updateRequest, clears the form fields, clears
 * isDataLoaded, and hides the container. Unlike mProfile in the profile screen, the profile here
 * may be null and is simply skipped, while a null binding raises
 * UninitializedPropertyAccessException.
 */
package app.editprofile;

import android.text.Editable;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.coroutines.AppUtils;
import app.ui.binding.EditProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;

public final class PassportSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Source of the profile, binding and view model; the profile is read again on each change, so
     * the form follows whatever profile is loaded at that moment.
     */
    public final EditProfileFragment fragment;

    public PassportSwitchListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each field below is filled only when its profile value is non-empty, so existing text
        // stays untouched for missing values.
        if (isChecked) {
            GetUserProfileResponse profile = this$0.profile;
            // A null profile gives null here and skips the field, rather than throwing.
            CharSequence pASS_TITLE = profile != null ? profile.getPASS_TITLE() : null;
            if (!(pASS_TITLE == null || pASS_TITLE.length() == 0)) {
                EditProfileBinding editProfileBinding = this$0.binding;
                if (editProfileBinding != null) {
                    AutoCompleteTextView autoCompleteTextView = editProfileBinding.actPassportTitle;
                    GetUserProfileResponse profile2 = this$0.profile;
                    // Passing false as the filter argument of AutoCompleteTextView.setText sets
                    // the text without running the adapter's filtering.
                    autoCompleteTextView.setText(profile2 != null ? profile2.getPASS_TITLE() : null, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            GetUserProfileResponse profile3 = this$0.profile;
            CharSequence pASS_NAME = profile3 != null ? profile3.getPASS_NAME() : null;
            if (!(pASS_NAME == null || pASS_NAME.length() == 0)) {
                EditProfileBinding editProfileBinding2 = this$0.binding;
                if (editProfileBinding2 != null) {
                    TextView textView = editProfileBinding2.etPassportName;
                    GetUserProfileResponse profile4 = this$0.profile;
                    textView.setText(profile4 != null ? profile4.getPASS_NAME() : null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            GetUserProfileResponse profile5 = this$0.profile;
            CharSequence pASS_NUMBER = profile5 != null ? profile5.getPASS_NUMBER() : null;
            if (!(pASS_NUMBER == null || pASS_NUMBER.length() == 0)) {
                EditProfileBinding editProfileBinding3 = this$0.binding;
                if (editProfileBinding3 != null) {
                    TextView textView2 = editProfileBinding3.etPassportNumber;
                    GetUserProfileResponse profile6 = this$0.profile;
                    textView2.setText(profile6 != null ? profile6.getPASS_NUMBER() : null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            GetUserProfileResponse profile7 = this$0.profile;
            CharSequence pASS_NUMBER2 = profile7 != null ? profile7.getPASS_NUMBER() : null;
            // The country field is filled when the passport number is present, not when the
            // country itself is; a null country then sets the field to empty text.
            if (!(pASS_NUMBER2 == null || pASS_NUMBER2.length() == 0)) {
                EditProfileBinding editProfileBinding4 = this$0.binding;
                if (editProfileBinding4 != null) {
                    TextView textView3 = editProfileBinding4.etCountry;
                    GetUserProfileResponse profile8 = this$0.profile;
                    textView3.setText(profile8 != null ? profile8.getCOUNTRY() : null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            GetUserProfileResponse profile9 = this$0.profile;
            // The expiry is skipped only when it equals "1/1/1970 12:00:00 AM", the full-timestamp
            // form of the placeholder date the unchecked branch writes. A null profile compares
            // unequal, so the block runs and sets the field to null.
            if (!Intrinsics.areEqual(profile9 != null ? profile9.getPASS_EXPIRY_DATE() : null, "1/1/1970 12:00:00 AM")) {
                EditProfileBinding editProfileBinding5 = this$0.binding;
                if (editProfileBinding5 != null) {
                    TextView textView4 = editProfileBinding5.etPassportExpiryDate;
                    GetUserProfileResponse profile10 = this$0.profile;
                    String pASS_EXPIRY_DATE;
                    String expiryText;
                    if (profile10 != null && (pASS_EXPIRY_DATE = profile10.getPASS_EXPIRY_DATE()) != null) {
                        // The raw timestamp is converted by AppUtils.parseDateByFormat before
                        // display; a null expiry leaves the field with null text.
                        expiryText = AppUtils.parseDateByFormat(pASS_EXPIRY_DATE, 1);
                    } else {
                        expiryText = null;
                    }
                    textView4.setText(expiryText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Set before the container is shown, so the view model records that passport data is
            // loaded whenever the section is visible.
            this$0.getViewModel().isDataLoaded = true;
            EditProfileBinding editProfileBinding6 = this$0.binding;
            if (editProfileBinding6 != null) {
                LinearLayout linearLayout = editProfileBinding6.llPassportContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llPassportContainer");
                AppUtils.setVisibleOrGone(linearLayout, true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Switching off discards the passport entry: the updateRequest gets empty strings, country
        // "1" and expiry "01/01/1970", so a later save sends these in place of the old values.
        ProfileViewModel viewModel = this$0.getViewModel();
        // The title is written through setTITLE, not a passport-specific setter.
        viewModel.updateRequest.setTITLE("");
        viewModel.updateRequest.setPASS_COUNTRY("1");
        viewModel.updateRequest.setPASS_EXP_DATE("01/01/1970");
        viewModel.updateRequest.setPASS_NAME("");
        viewModel.updateRequest.setPASS_NO("");
        EditProfileBinding editProfileBinding7 = this$0.binding;
        if (editProfileBinding7 != null) {
            // The name, expiry and number fields guard against a null Editable, but the title
            // field at the next step is cleared without that check.
            Editable text = editProfileBinding7.etPassportName.getText();
            if (text != null) {
                text.clear();
            }
            EditProfileBinding editProfileBinding8 = this$0.binding;
            if (editProfileBinding8 != null) {
                editProfileBinding8.actPassportTitle.getText().clear();
                EditProfileBinding editProfileBinding9 = this$0.binding;
                if (editProfileBinding9 != null) {
                    Editable text2 = editProfileBinding9.etPassportExpiryDate.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    EditProfileBinding editProfileBinding10 = this$0.binding;
                    if (editProfileBinding10 != null) {
                        Editable text3 = editProfileBinding10.etPassportNumber.getText();
                        if (text3 != null) {
                            text3.clear();
                        }
                        // Cleared together with hiding the container, so isDataLoaded stays false
                        // while the passport section is gone.
                        this$0.getViewModel().isDataLoaded = false;
                        EditProfileBinding editProfileBinding11 = this$0.binding;
                        if (editProfileBinding11 != null) {
                            LinearLayout linearLayout2 = editProfileBinding11.llPassportContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llPassportContainer");
                            AppUtils.setVisibleOrGone(linearLayout2, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every binding read in this branch has its own null check, and each one ends in this same
        // exception.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
