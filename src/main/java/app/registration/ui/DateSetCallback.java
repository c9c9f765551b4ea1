/*
 * Receives the date chosen in a DatePickerDialog and, depending on kind, writes it into one of
 * five screens. It builds yyyy-MM-dd text in the shared dateHolder and shows AppUtils.formatDate
 * of that text in the screen's date field. It then stores the date in a view model field. Each
 * branch casts owner to the class that its kind expects, so a mismatch throws ClassCastException
 * only when a date is set. The KYC and passport openers create it with kinds 0 and 1.
 */
package app.registration.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.coroutines.AppUtils;
import kotlin.jvm.internal.Ref;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.AddKYCDetailsFragment;
import org.fenvaren.forex.ui.auth.signup.AddPassportDetailsFragment;
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
// } left out
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 is the KYC licence expiry, 1 the passport expiry, 2 the personal birth date, 3 the profile
     * birth date, and any other value the education student's birth date.
     */
    public final int kind;
    /**
     * The holder is shared with the opener, and each onDateSet overwrites its element with the new
     * yyyy-MM-dd string.
     */
    public final Ref.ObjectRef dateHolder;
    /**
     * The owner is cast according to kind and also supplies the Context used to format the shown
     * date.
     */
    public final Fragment owner;

    public DateSetCallback(Ref.ObjectRef dateHolder, Fragment fragment, int kind) {
        this.kind = kind;
        this.dateHolder = dateHolder;
        this.owner = fragment;
    }

    // kind selects the screen that receives the picked date
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            // Every branch repeats the same padding, so a change to the date format must be made
            // in all five.
            case 0: {
                Ref.ObjectRef dateHolder = this.dateHolder;
                AddKYCDetailsFragment fragment = (AddKYCDetailsFragment) this.owner;
                String monthText;
                // DatePicker months are zero-based, so index 8 becomes month 9, padded to "09";
                // months 10 to 12 already have two digits.
                if (month + 1 < 10) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                // Zero padding keeps a fixed layout; month index 0 with day 7 gives the year
                // followed by "-01-07".
                dateHolder.element = year + "-" + monthText + "-" + dayText;
                fragment.getBinding().etDlExpiryDate.setText(AppUtils.formatDate((String) dateHolder.element, fragment.requireContext()));
                // The KYC expiry is kept in AuthViewModel.dateOfBirth, which AddKycSubmitHandler
                // compares with the unset marker and copies into DRIVING_LICENSE_EXP_DATE.
                fragment.getViewModel().dateOfBirth = (year + "-" + monthText + "-" + dayText);
                break;
            }
            case 1: {
                Ref.ObjectRef date2 = this.dateHolder;
                AddPassportDetailsFragment fragment2 = (AddPassportDetailsFragment) this.owner;
                String monthText;
                if (month + 1 < 10) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }

                date2.element = year + "-" + monthText + "-" + dayText;
                fragment2.binding.etExpiryDate.setText(AppUtils.formatDate((String) date2.element, fragment2.requireContext()));
                // The passport expiry goes to AuthViewModel.address, which
                // AddPassportSubmitHandler requires to be non-blank and not the marker before
                // copying it into PASS_EXP_DATE.
                fragment2.getViewModel().address = (year + "-" + monthText + "-" + dayText);
                break;
            }
            // left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
            case 2: {
                Ref.ObjectRef date3 = this.dateHolder;
                AddPersonalDetailsFragment fragment3 = (AddPersonalDetailsFragment) this.owner;
                String monthText;
                if (month + 1 < 10) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }

                date3.element = year + "-" + monthText + "-" + dayText;
                fragment3.binding.etDob.setText(AppUtils.formatDate((String) date3.element, fragment3.requireContext()));
                AuthViewModel model = fragment3.getViewModel();
                // The personal-details birth date is kept in AuthViewModel.fullName, in the same
                // yyyy-MM-dd form as the holder.
                model.fullName = year + "-" + monthText + "-" + dayText;
                break;
            }
            // } left out
            case 3: {
                Ref.ObjectRef date4 = this.dateHolder;
                EditProfileFragment fragment4 = (EditProfileFragment) this.owner;
                // left out { an unused local of the decompiler: EditProfileFragment has no defaultValue
                int profileDefault = EditProfileFragment.defaultValue;
                // } left out
                String monthText;
                if (month + 1 < 10) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                // Single-digit days get a leading zero, so day 5 becomes "05".
                String dayText = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                date4.element = year + "-" + monthText + "-" + dayText;
                fragment4.binding.etDateOfBirth.setText(AppUtils.formatDate((String) date4.element, fragment4.requireContext()));
                ProfileViewModel model = fragment4.getViewModel();
                // The profile view model takes month/day/year order, unlike the yyyy-MM-dd text
                // kept in dateHolder.
                // Its title holds the date of birth, which SaveProfileAction sends as DOB.
                model.title = monthText + "/" + dayText + "/" + year;
                break;
            }
            // Every kind outside 0 to 3 lands here, so for those kinds the owner must be a
            // SwiftEducationDetailsFragment.
            default: {
                Ref.ObjectRef date5 = this.dateHolder;
                SwiftEducationDetailsFragment fragment5 = (SwiftEducationDetailsFragment) this.owner;
                String monthText;
                if (month + 1 < 10) {
                    monthText = "0" + (month + 1);
                } else {
                    monthText = String.valueOf(month + 1);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }

                date5.element = year + "-" + monthText + "-" + dayText;
                fragment5.getBinding().etDateOfBirth.setText(AppUtils.formatDate((String) date5.element, fragment5.requireContext()));
                // The student's birth date goes to the send-money request builder in
                // month/day/year order; month index 8 and day 5 give "09/05/" followed by the
                // year.
                SwiftEducationDetailsFragment.getSendMoneyViewModel(fragment5).requestBuilder.setEDU_STUDENT_DOB(monthText + "/" + dayText + "/" + year);
            }
        }
    }

}
