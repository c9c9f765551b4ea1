/*
 * Opens a date dialog on the passport screen. The picked date reaches the fragment through
 * DateSetCallback with kind 1, which fills the expiry field and the view model's address.
 */
package app.registration.ui;

import android.app.DatePickerDialog;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.fenvaren.forex.ui.auth.signup.AddPassportDetailsFragment;

public final class AddPassportDatePickerOpener extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final AddPassportDetailsFragment fragment;

    public AddPassportDatePickerOpener(AddPassportDetailsFragment addPassportDetailsFragment) {
        super(1);
        this.fragment = addPassportDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        // Each click gets a fresh holder, starting empty, which the callback overwrites with the
        // picked yyyy-MM-dd text.
        Ref.ObjectRef dateValue = new Ref.ObjectRef();
        dateValue.element = "";
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the dialog
        // opens on today.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        DatePickerDialog newInstance = new DatePickerDialog(this.fragment.requireContext(), new DateSetCallback(dateValue, this.fragment, 1), year, month, day);
        newInstance.getDatePicker().setMinDate(System.currentTimeMillis());
        newInstance.show();
        return Unit.INSTANCE;
    }
}
