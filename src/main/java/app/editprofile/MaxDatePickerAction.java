/*
 * Click handler that opens a date picker starting on today's date and capped at the current time,
 * so only today or earlier can be chosen. The chosen date goes to a DateSetCallback that shares an
 * empty string holder with the fragment.
 */
package app.editprofile;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import org.fenvaren.forex.ui.home.profile.EditProfileFragment;

import app.registration.ui.DateSetCallback;

/*
 * Opens a date picker that only allows today or earlier dates.
 */
public final class MaxDatePickerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileFragment fragment;

    public MaxDatePickerAction(EditProfileFragment editProfileFragment) {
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
        // Mutable holder passed to the callback so the chosen date can be written back into it; it
        // starts as an empty string.
        kotlin.jvm.internal.Ref.ObjectRef dateHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        dateHolder.element = "";
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, which
        // matches the zero-based month DatePickerDialog expects.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(editProfileFragment.requireContext(), new DateSetCallback(dateHolder, editProfileFragment, 3), year, month, day);
        // The upper limit is the time when the dialog opens.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // Unit is returned to satisfy the one-argument function contract.
        return kotlin.Unit.INSTANCE;
    }
}
