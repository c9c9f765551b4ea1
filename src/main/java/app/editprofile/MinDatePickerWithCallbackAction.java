package app.editprofile;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import org.fenvaren.forex.ui.home.profile.EditProfileFragment;

/*
 * Opens a date picker that only allows today or later dates and hands the
 * chosen date to PassportIssueDateSetListener.
 */
public final class MinDatePickerWithCallbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileFragment fragment;

    public MinDatePickerWithCallbackAction(EditProfileFragment editProfileFragment) {
        super(1);
        this.fragment = editProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        EditProfileFragment editProfileFragment = this.fragment;
        // left out { an unused local of the decompiler: EditProfileFragment has no REQUEST_CODE
        int requestCode = EditProfileFragment.REQUEST_CODE;
        // } left out
        Objects.requireNonNull(editProfileFragment);
        kotlin.jvm.internal.Ref.ObjectRef dateHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        dateHolder.element = "";
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the form DatePickerDialog
        // takes.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the view is clicked.
        DatePickerDialog datePickerDialog = new DatePickerDialog(editProfileFragment.requireContext(), new PassportIssueDateSetListener(dateHolder, editProfileFragment), year, month, day);
        // The current instant is the lower bound, so only today and later can be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
