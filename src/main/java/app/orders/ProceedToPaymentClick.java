/*
 * Click handler that fills the view model's rate-update request and then navigates to the
 * payment-choice screen. It copies the order's currency type and ID into the request, computes a
 * payable total for every traveller, and shares out the view model's amount across travellers in
 * list order as their advance amounts. The request's traveller list is emptied and refilled in
 * place before navigation, so the next screen reads it through the same view model.
 */
package app.orders;

import android.view.View;

import java.util.ArrayList;

import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.ORDER_TRAVELLERS;
import org.fenvaren.forex.data.api.response.TRAVELLERS;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public final class ProceedToPaymentClick extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    public ProceedToPaymentClick(OrderDetailsFragment orderDetailsFragment) {
        super(1);
        fragment = orderDetailsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");

        // With no order loaded nothing is changed and no navigation happens.
        if (fragment.orderData != null) {

            fragment.getViewModel().rateUpdateRequest.setCURRENCY_TYPE(fragment.getOrderData().getCURRENCY_TYPE());
            fragment.getViewModel().rateUpdateRequest.setONLE_TRANS_ID(fragment.getOrderData().getORDER_ID());

            ArrayList<ORDER_TRAVELLERS> isFilteredList = new ArrayList<>();

            // Working copy of the amount to distribute; it shrinks as each traveller takes a
            // share.
            double filteredAmount = fragment.getViewModel().amount;

            ArrayList<TRAVELLERS> travellers = fragment.getOrderData().getTRAVELLERS();
            kotlin.jvm.internal.Intrinsics.checkNotNull(travellers);

            for (TRAVELLERS isTraveller : travellers) {
                ORDER_TRAVELLERS order_travellers = new ORDER_TRAVELLERS();

                // Missing or blank charge strings count as 0.0; any other non-numeric text makes
                // Double.parseDouble throw NumberFormatException.
                double n_charge = isTraveller.getNOSTRO_CHARGE() == null || kotlin.text.StringsKt.isBlank(isTraveller.getNOSTRO_CHARGE()) ? 0.0 : Double.parseDouble(isTraveller.getNOSTRO_CHARGE());
                double b_charge = isTraveller.getBANK_CHARGE() == null || kotlin.text.StringsKt.isBlank(isTraveller.getBANK_CHARGE()) ? 0.0 : Double.parseDouble(isTraveller.getBANK_CHARGE());

                double totalAmount = 0.0;
                // The type is compared here as the raw string, without removeTrailingZero.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE(), "6") || kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE(), "7")) {
                    Double total_amt = isTraveller.getTOTAL_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(total_amt);
                    double totalAmt = total_amt.doubleValue();

                    Double handling_charges_amt = isTraveller.getHANDLING_CHARGE_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handling_charges_amt);

                    Double gst = isTraveller.getGST();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(gst);

                    Double rof = isTraveller.getROUND_OFF_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(rof);

                    Double advance_amt = isTraveller.getADVANCE_AMOUNT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advance_amt);

                    // Total is roundToInt(TOTAL_AMT + HANDLING_CHARGE_AMT + GST + nostro + bank +
                    // ROUND_OFF_AMT - ADVANCE_AMOUNT); for example 1000 + 50 + 9 + 0 + 0 + 0.4 -
                    // 100 = 959.4, which rounds to 959.
                    totalAmount = kotlin.math.MathKt.roundToInt(rof.doubleValue() + ((gst.doubleValue() + (handling_charges_amt.doubleValue() + totalAmt) + n_charge) + b_charge) - advance_amt.doubleValue());
                } else {
                    Double total_amt = isTraveller.getTOTAL_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(total_amt);
                    double totalAmt = total_amt.doubleValue();

                    Double handling_charges_amt = isTraveller.getHANDLING_CHARGE_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handling_charges_amt);
                    Double gst = isTraveller.getGST();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(gst);

                    Double rof = isTraveller.getROUND_OFF_AMT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(rof);

                    Double nostro_charge = (gst.doubleValue() + (handling_charges_amt.doubleValue() + totalAmt)) + n_charge + b_charge;

                    Double advance_amt = isTraveller.getADVANCE_AMOUNT();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advance_amt);

                    // In this branch ROUND_OFF_AMT is subtracted rather than added: 1000 + 50 + 9
                    // + 0 + 0 - 0.4 - 100 = 958.6, which rounds to 959.
                    totalAmount = kotlin.math.MathKt.roundToInt((nostro_charge - rof.doubleValue()) - advance_amt.doubleValue());
                }

                double advanceAmount = 0.0;

                // Handle amount distribution
                if (filteredAmount > totalAmount) {
                    advanceAmount = totalAmount;
                    filteredAmount -= totalAmount;
                } else if (filteredAmount > 0) {
                    advanceAmount = filteredAmount; // Adjust based on available amount
                    filteredAmount -= advanceAmount; // Decrement remaining amount
                }

                order_travellers.setADVANCE_AMOUNT(advanceAmount);

                Double traveller_id = isTraveller.getONLE_TRANS_DET_ID();
                kotlin.jvm.internal.Intrinsics.checkNotNull(traveller_id);
                // The traveller detail ID arrives as a Double and is rounded to an int for the
                // request.
                order_travellers.setONLE_TRANS_DET_ID(kotlin.math.MathKt.roundToInt(traveller_id.doubleValue()));

                isFilteredList.add(order_travellers);

            }
            ArrayList<ORDER_TRAVELLERS> travellers2 = fragment.getViewModel().rateUpdateRequest.getTRAVELLERS();
            kotlin.jvm.internal.Intrinsics.checkNotNull(travellers2);
            // Clearing before adding keeps travellers from an earlier click out of the request.
            travellers2.clear();

            ArrayList<ORDER_TRAVELLERS> travellers3 = fragment.getViewModel().rateUpdateRequest.getTRAVELLERS();
            kotlin.jvm.internal.Intrinsics.checkNotNull(travellers3);
            travellers3.addAll(isFilteredList);

            AppUtils.toJsonLog(fragment.getViewModel().rateUpdateRequest);

            // Navigation comes last so the payment screen sees the fully populated request.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_order_details_to_choose_payment, null);


        }
        return Unit.INSTANCE;
    }
}
