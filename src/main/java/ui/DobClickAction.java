package ui;

import android.app.DatePickerDialog;

import java.util.Calendar;

import app.registration.ui.DateSetCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;

/**
 * Date of birth field of the student details screen: a date picker up to today, whose date
 * DateSetCallback writes into the field and the transfer request.
 */
public final class DobClickAction extends Lambda implements Function1 {
    /** The DateSetCallback kind of the student details screen. */
    public static final int STUDENT_DOB = 4;
    public final SwiftEducationDetailsFragment fragment;

    public DobClickAction(SwiftEducationDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        Ref.ObjectRef<String> selectedDate = new Ref.ObjectRef<>();
        selectedDate.element = "";
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this.fragment.requireContext(),
                new DateSetCallback(selectedDate, this.fragment, STUDENT_DOB),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
        return Unit.INSTANCE;
    }
}
