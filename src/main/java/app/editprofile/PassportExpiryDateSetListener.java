/*
 * Receives the date picked for passport expiry and stores it three ways. It puts a year-month-day
 * string into the shared date holder, shows that string formatted by AppUtils in the expiry field,
 * and sets a month/day/year copy on the view model. A null binding raises
 * UninitializedPropertyAccessException.
 */
package app.editprofile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.coroutines.AppUtils;
import app.ui.binding.EditProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;

public final class PassportExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * The holder is shared with whoever builds this listener, so the creator can read the last
     * picked date after the dialog closes.
     */
    public final Ref.ObjectRef<String> date;

    public final EditProfileFragment fragment;

    public PassportExpiryDateSetListener(Ref.ObjectRef<String> date, EditProfileFragment editProfileFragment) {
        this.date = date;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Ref.ObjectRef<String> date = this.date;
        EditProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(date, "$date");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The picker's month is zero-based, so it is increased by one and padded to two digits,
        // while the day stays unpadded. Year 2030, month 2, day 5 give "2030-03-5".
        String monthString = (month + 1) < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
        String dayOfMonthString = String.valueOf(dayOfMonth);
        date.element = year + "-" + monthString + "-" + dayOfMonthString;
        EditProfileBinding editProfileBinding = this$0.binding;
        if (editProfileBinding != null) {
            editProfileBinding.etPassportExpiryDate.setText(AppUtils.formatDate(date.element, this$0.requireContext()));
            ProfileViewModel viewModel = this$0.getViewModel();
            // The same pick becomes "03/5/2030" here, in month/day/year order.
            String expiryDate = monthString + '/' + dayOfMonthString + '/' + year;
            Intrinsics.checkNotNullParameter(expiryDate, "<set-?>");
            // viewModel.firstName holds the passport expiry, which SaveProfileAction sends.
            viewModel.firstName = expiryDate;
            return;
        }
        // Reached only when the binding is null; the call throws, and throw null is never run.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
