package org.fenvaren.forex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.hilt.HiltPaymentStatusFragmentBase;
import app.ui.hilt.PaymentStatusDismissAction;
import app.ui.hilt.PaymentStatusFinishAction;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * The outcome of a payment: paid, failed or cancelled at the gateway, with the order id, amount
 * and gateway reference; or, when is_online_payment_key is false, an order saved without the
 * gateway, to be paid at the branch. Closing it, or pressing back (the host activities do that),
 * leaves the activity.
 */
public final class PaymentStatusFragment extends HiltPaymentStatusFragmentBase {

    public PaymentStatusFragment() {
        super(R.layout.fragment_payment_status);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        String pgStatus = arguments.getString("pg_status");
        boolean online = arguments.getBoolean("is_online_payment_key");
        int status;
        if (!online) {
            status = R.string.order_placed;
        } else if ("SUCCESS".equals(pgStatus)) {
            status = R.string.payment_successful;
        } else if ("FAILED".equals(pgStatus)) {
            status = R.string.payment_failed;
        } else {
            status = R.string.payment_cancelled;
        }
        ((TypefacedTextView) view.findViewById(R.id.tv_payment_status)).setText(status);
        // The gateway's outcome could not be saved with the order: the order shows it later. An
        // order to be paid at the branch says so instead.
        TypefacedTextView message = view.findViewById(R.id.tv_status_message);
        message.setVisibility(online && arguments.getBoolean("update_status") ? View.GONE : View.VISIBLE);
        if (!online) {
            message.setText(R.string.pay_at_branch_message);
        }
        ((TypefacedTextView) view.findViewById(R.id.tv_order_id)).setText(getString(R.string.order_id) + ": " + arguments.getString("order_id"));
        ((TypefacedTextView) view.findViewById(R.id.tv_amount_value)).setText(getString(R.string.rupee_symbol) + arguments.getString("amount"));
        ((TypefacedTextView) view.findViewById(R.id.tv_ref_no)).setText(arguments.getString("transaction_id"));
        PaymentStatusDismissAction dismiss = new PaymentStatusDismissAction(this);
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(dismiss::invoke);
        PaymentStatusFinishAction finish = new PaymentStatusFinishAction(this);
        ((AppCompatTextView) view.findViewById(R.id.btn_done)).setOnClickListener(finish::invoke);
    }
}
