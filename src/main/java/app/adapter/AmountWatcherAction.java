package app.adapter;

import android.text.Editable;

import app.coroutines.AppUtils;

import org.fenvaren.forex.R;

/**
 * Rate and holder are fixed when the watcher is attached during binding.
 */
public final class AmountWatcherAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final double rate;
    public final TravellerAdapter.TravellerViewHolder holder;
    public final TravellerAdapter adapter;

    public AmountWatcherAction(double rate, TravellerAdapter.TravellerViewHolder holder, TravellerAdapter adapter) {
        super(1);
        this.rate = rate;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

        // Non-empty input that contains no "." and parses above zero is handled here.
        // Anything else resets the rupee field to the default text.
        if (it.length() > 0 && !kotlin.text.StringsKt.contains(it, ".", false) && Double.parseDouble(it) > 0) {
            // Only multiples of 10 are converted; any other amount clears the converted field
            if ((Double.parseDouble(it) % 10) != 0) {
                Editable text = holder.binding.etIndianRupee.getText();
                if (text != null) {
                    text.clear();
                }
            } else {
                // Example: 250 at rate 83.5 gives 20875.0, while 255 takes the branch above and
                // only clears the field.
                double value = Double.parseDouble(it) * rate;

                holder.binding.etIndianRupee.setText(AppUtils.formatTwoDecimals(value));
            }
        } else {
            holder.binding.etIndianRupee.setText(adapter.context.getString(R.string.default_double_value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
