/*
 * Click handler that opens a date picker set to today. The picker only allows dates from a
 * configured number of days ahead, falling back to 3 days. The chosen date goes to a
 * DateSetListener, which gets both the fragment and a shared string holder.
 */
package app.belberen.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

public final class DatePickerClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public DatePickerClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        BelbeRenOrderDetailsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Holder handed to DateSetListener so the listener has a mutable slot to write into. It
        // starts as an empty string.
        Ref.ObjectRef<String> dateHolder = new Ref.ObjectRef<>();
        dateHolder.element = "";
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, so the
        // dialog opens on today's date.
        int i = instance.get(1);
        int i2 = instance.get(2);
        int i3 = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), new DateSetListener(dateHolder, fragment), i, i2, i3);
        // Earliest selectable delivery date: today plus the configured start offset, 3 days by default
        Calendar instance2 = Calendar.getInstance();
        Double delivery_date_start = fragment.getViewModel().getUserRepository().configValues.getDELIVERY_DATE_START();
        // The configured offset is rounded to whole days: 2.6 gives 3 and 4.4 gives 4. A null
        // config value stays null and falls back to 3 on the next line.
        Integer valueOf = delivery_date_start != null ? Integer.valueOf(kotlin.math.MathKt.roundToInt(delivery_date_start)) : null;
        // Field 5 is DAY_OF_MONTH, so add rolls over month and year ends. For example, 30 January
        // plus 3 days gives 2 February.
        instance2.add(5, valueOf == null ? 3 : valueOf.intValue());
        // setMinDate takes epoch milliseconds. Days before that instant cannot be chosen in the
        // picker.
        datePickerDialog.getDatePicker().setMinDate(instance2.getTimeInMillis());
        datePickerDialog.show();
        return Unit.INSTANCE;
    }
}
