/*
 * Click callback in Kotlin Function1 form for ChoosePGFragment. On each click it calls onProceed
 * on the fragment's payment-gateway listener and returns Unit; the clicked view is only checked,
 * never used.
 */
package app.ui.hilt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.ChoosePGFragment;

public final class ChoosePGCallbackClick extends Lambda implements Function1 {
    public final ChoosePGFragment fragment;

        public ChoosePGCallbackClick(ChoosePGFragment choosePGFragment) {
            super(1);
            this.fragment = choosePGFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            // The cast throws ClassCastException for a non-View argument, and the check throws for
            // null.
            Intrinsics.checkNotNullParameter((View)obj, "it");
            ChoosePGFragment.OnPaymentGatewayListener onPaymentGatewayListener = this.fragment.listener;
            // With no listener set, the click does nothing.
            if (onPaymentGatewayListener != null) {
                onPaymentGatewayListener.onProceed();
            }

            return Unit.INSTANCE;
        }
    }
