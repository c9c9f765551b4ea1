/*
 * Handles a date picked in the order details form. It builds a zero-padded year-month-day string
 * and stores it in the shared ObjectRef. It then shows a display-formatted version in the form's
 * date field and passes a second formatting of it to the view model as the travel date.
 */
package app.belberen.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

import app.ui.binding.FormDialogBinding;
import app.coroutines.AppUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final kotlin.jvm.internal.Ref.ObjectRef date;
    public final BelbeRenOrderDetailsFragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        kotlin.jvm.internal.Ref.ObjectRef date1 = this.date;
        BelbeRenOrderDetailsFragment fragment = this.fragment;
        // DatePicker months are zero-based; build a yyyy-MM-dd string
        int monthNumber = month + 1;
        // Example: month index 8 and day 5 give month 9 and the parts 09 and 05; values of 10 or
        // more are used as they are.
        String selectedDate = year + "-"
                + (monthNumber < 10 ? "0" + monthNumber : String.valueOf(monthNumber)) + "-"
                + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
        // The ObjectRef is shared with whoever created this listener, so they see the last picked
        // string.
        date1.element = selectedDate;
        FormDialogBinding binding = fragment.binding;
        // Needs the fragment's view to exist; otherwise the uninitialized binding throws.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvDate.setText(AppUtils.formatDate(selectedDate, fragment.requireContext()));
        fragment.getViewModel().setTravelDate(AppUtils.formatDate((String) date1.element, 5));
    }

    public DateSetListener(kotlin.jvm.internal.Ref.ObjectRef date1, BelbeRenOrderDetailsFragment fragment) {
        this.date = date1;
        this.fragment = fragment;
    }
}
