/*
 * Copies a checkbox state into the fragment's checkboxChecked flag, then calls updateButtonState;
 * because the flag is written first, any read of it inside that call sees the new state.
 */
package app.sendmoney.swift;

import android.widget.CompoundButton;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwiftPaymentFragment fragment;

    public CheckedChangeListener(SwiftPaymentFragment swiftPaymentFragment) {
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.checkboxChecked = isChecked;
        this.fragment.updateButtonState();
    }
}
