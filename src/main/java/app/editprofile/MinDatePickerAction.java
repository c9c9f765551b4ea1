/*
 * Click handler that opens a date picker starting on today's date and limited below by the current
 * time, so only today or later can be chosen. The chosen date goes to a
 * PassportExpiryDateSetListener that shares an empty string holder with the fragment.
 */
package app.editprofile;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import org.fenvaren.forex.ui.home.profile.EditProfileFragment;

/*
 * Opens a date picker that only allows today or later dates.
 */
public final class MinDatePickerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileFragment fragment;

    public MinDatePickerAction(EditProfileFragment editProfileFragment) {
        super(1);
        this.fragment = editProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only checked for null and is otherwise unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        EditProfileFragment editProfileFragment = this.fragment;
        // left out { an unused local of the decompiler: EditProfileFragment has no REQUEST_CODE
        int requestCode = EditProfileFragment.REQUEST_CODE;
        // } left out
        Objects.requireNonNull(editProfileFragment);
        // Mutable holder shared with the listener so the picked date can be written back; it
        // starts as an empty string.
        kotlin.jvm.internal.Ref.ObjectRef dateHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        dateHolder.element = "";
        Calendar instance = Calendar.getInstance();
        // YEAR, zero-based MONTH and DAY_OF_MONTH make today the dialog's initial selection.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(editProfileFragment.requireContext(), new PassportExpiryDateSetListener(dateHolder, editProfileFragment), year, month, day);
        // The lower limit is the time when the dialog opens, so earlier days are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
