/*
 * Receives the date picked in a DatePickerDialog and writes it into either the add-traveller or
 * the edit-traveller screen, with the screen chosen by mode and the field by target. Both branches
 * build zero-padded month and day strings, store a year-month-day string in the shared date
 * holder, and show it formatted in the date-of-birth or passport expiry field. They also pass a
 * month/day/year form to the view model. After a date of birth, the add screen hands the PAN
 * decision to the fragment's updatePanRequirement. The edit screen instead computes the age itself
 * and sets the minor flag and the PAN hint.
 */
package app.travellers.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.ui.binding.AddTravellerBinding;
import app.ui.binding.TravellerDetailsBinding;

public final class TravellerDateSetListener implements DatePickerDialog.OnDateSetListener {

    // 0: add traveller screen, otherwise edit traveller screen
    public final int mode;
    /**
     * A holder shared with the code that created this listener: onDateSet replaces its element, so
     * anyone holding the same ObjectRef sees the last picked date.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef date;
    // 1: date of birth, otherwise passport expiry date
    public final int target;
    /**
     * Held as a plain Fragment and cast according to mode. Pairing mode 0 with anything but
     * AddTravellerFragment, or any other mode with anything but EditTravellerFragment, throws
     * ClassCastException.
     */
    public final androidx.fragment.app.Fragment fragment;

    public  TravellerDateSetListener(final kotlin.jvm.internal.Ref.ObjectRef date, final int target, final androidx.fragment.app.Fragment fragment, final int mode) {
        this.mode = mode;
        this.date = date;
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, int n, int n2, int c) {
        switch (mode) {
            case 0:
                {
                    final kotlin.jvm.internal.Ref.ObjectRef date = this.date;
                    final int target = this.target;
                    final AddTravellerFragment fragment = (AddTravellerFragment) this.fragment;
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The month arrives zero-based, so 1 is added: picking March gives n2 = 2, add
                    // = 3, s = "03".
                    int add = n2 + 1;
                    String s;
                    if (add < 10) {
                        s = "0" + add;
                    }
                    else {
                        s = String.valueOf(add);
                    }
                    String s2;
                    // The day is already one-based and is only padded: 7 becomes "07", and 21
                    // stays "21".
                    if (c < 10) {
                        s2 = "0" + c;
                    } else {
                        s2 = String.valueOf(c);
                    }
                    // date.element keeps year-month-day; the view model calls below get month/day/year
                    // from the same s and s2 pieces.
                    String s3 = n + "-" + s + "-" + s2;
                    // For example, year 1990, month index 2 and day 7 give "1990-03-07" here and
                    // "03/07/1990" for the view model below.
                    date.element = s3;
                    // binding is read once before the branch, and each branch then checks it for
                    // null on its own.
                    final AddTravellerBinding binding = fragment.binding;
                    if (target == 1) {
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.etDob.setText(AppUtils.formatDate(s3, fragment.requireContext()));
                        fragment.getViewModel().setDob(s + "/" + s2 + "/" + n);
                        // Month, day and year go to the fragment as separate strings, e.g. "03",
                        // "07", "1990".
                        fragment.updatePanRequirement(s, s2, String.valueOf(n));
                    }
                    else {
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.etPassportExpiry.setText(AppUtils.formatDate(s3, fragment.requireContext()));
                        fragment.getViewModel().setPassportExpiryDate(s + "/" + s2 + "/" + n);
                    }
                    return;
                }
            default:
                {
                    final kotlin.jvm.internal.Ref.ObjectRef date = this.date;
                    final int target = this.target;
                    // Uses the same padding and formats as mode 0; only the binding type and the
                    // age handling after a date of birth differ.
                    final EditTravellerFragment fragment = (EditTravellerFragment) this.fragment;
                    int defaultValue = EditTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    int add = n2 + 1;
                    String s;
                    if (add < 10) {
                        s = "0" + add;
                    } else {
                        s = String.valueOf(add);
                    }
                    String s2;
                    if (c < 10) {
                        s2 = "0" + c;
                    } else {
                        s2 = String.valueOf(c);
                    }
                    String s3 = n + "-" + s + "-" + s2;
                    date.element = s3;
                    if (target == 1) {
                        final TravellerDetailsBinding dobBinding = fragment.binding;
                        if (dobBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dobBinding.etDob.setText(AppUtils.formatDate(s3, fragment.requireContext()));
                        fragment.getViewModel().setDob(s + "/" + s2 + "/" + n);
                        // formatter is late-initialised on the fragment and throws if read before
                        // it is set.
                        final AmountFormatter formatter = fragment.formatter;
                        if (formatter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("formatter");
                            throw null;
                        }
                        TextView hintView;
                        int hintRes;
                        // minors need the parent's PAN
                        if (formatter.calculateAge(n, Integer.parseInt(s), Integer.parseInt(s2)) < 18) {
                            // An age of exactly 18 takes the else branch and counts as an adult.
                            // The padded strings parse back to numbers, so "03" becomes 3.
                            fragment.getViewModel().minorId = "1";
                            final TravellerDetailsBinding binding = fragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            hintView = binding.etPanNumber;
                            hintRes = R.string.pan_number_parent;
                        }
                        else {
                            fragment.getViewModel().minorId = "0";
                            final TravellerDetailsBinding binding = fragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            hintView = binding.etPanNumber;
                            hintRes = R.string.pan_number;
                        }
                        // Only the hint changes, not the text, so a PAN already typed stays in the
                        // field.
                        hintView.setHint(fragment.getString(hintRes));
                    }
                    else {
                        final TravellerDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Passport expiry only sets the field and the view model; it leaves
                        // minorId and the PAN hint as they were.
                        binding.etPassportExpiry.setText(AppUtils.formatDate(s3, fragment.requireContext()));
                        fragment.getViewModel().setPassportExpiryDate(s + "/" + s2 + "/" + n);
                    }
                    return;
                }
        }
    }
}
