/*
 * LiveData observer for two summary-screen results, picked by mode. Mode 0 reads a
 * transaction-limit result for the traveller group at selectedTravellerIndex. If any exceeded flag
 * is positive, it sets skipLimitCheck and shows a warning. Otherwise it either starts the next
 * group's limit check or, once every group has passed, recomputes each group's totals and proceeds
 * to the transaction, first asking through a dialog when the rounded cart total changed. Any other
 * mode fills the country dropdown, prefills fields from existing order details and launches the
 * currency-list load. Every Success or Failure path ends by calling j with Result.Empty on
 * transactionLimitsResult or labelResult.
 */
package app.summary;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.CountryListResponse;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.data.api.response.TransactionLimitData;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import binding.FragmentSummaryDetailsBinding;
import belberen.coroutines.GetCurrencyListContinuation;
import collections.CollectionUtils;
import dialoglayout.DialogLayoutParams;
import dialogs.AlertDialogBuilder;
import dialogs.DialogSize;
import helpers.CoroutineHelpers;
import app.network.Result;
import text.StringUtils;
import app.coroutines.AppUtils;

public final class SummaryLimitObserver implements Observer {
    /**
     * 0 selects transaction-limit handling; any other value selects country-list handling.
     */
    public final int mode;
    /**
     * Fragment whose counters, totals, binding and view model both modes read and update.
     */
    public final SummaryDetailsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                SummaryDetailsFragment fragment = this.fragment;
                Result result = (Result) value;
                int noFlag = SummaryDetailsFragment.NO_FLAG;
                w.l_2.v(fragment, "this$0");
                // Only the first TransactionLimitData entry is read. Its flags are checked in a
                // fixed order: total amount, cash amount, monthly count, yearly count. The first
                // one above zero stops the check. Each flag is numeric text, so a non-numeric
                // value makes parseInt throw.
                if (result instanceof Result.Success) {
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        String is_AMOUNT_EXCEEDED_TOTAL = ((TransactionLimitData) CollectionUtils.first((List)((Result.Success) result).value)).getIS_AMOUNT_EXCEEDED_TOTAL();
                        w.l_2.s(is_AMOUNT_EXCEEDED_TOTAL);
                        if (Integer.parseInt(is_AMOUNT_EXCEEDED_TOTAL) > 0) {
                            // Every exceeded flag gets the same handling: skipLimitCheck becomes
                            // true and the trans_limit_exceeded warning is shown. Control then
                            // falls to the reset at the end, so no later group is checked and
                            // nothing is rounded.
                            fragment.skipLimitCheck = true;
                            View rootView = fragment.getRootView();
                            String message = fragment.getString(R.string.trans_limit_exceeded);
                            w.l_2.u(message, "getString(R.string.trans_limit_exceeded)");
                            AppUtils.showWarningSnackbar(rootView, message);
                        } else {
                            String is_AMOUNT_EXCEEDED_CASH = ((TransactionLimitData) CollectionUtils.first((List)((Result.Success) result).value)).getIS_AMOUNT_EXCEEDED_CASH();
                            w.l_2.s(is_AMOUNT_EXCEEDED_CASH);
                            if (Integer.parseInt(is_AMOUNT_EXCEEDED_CASH) > 0) {
                                // The cash-amount flag is reached only when the total-amount flag
                                // is zero or less, and is handled the same way.
                                fragment.skipLimitCheck = true;
                                View rootView2 = fragment.getRootView();
                                String message2 = fragment.getString(R.string.trans_limit_exceeded);
                                w.l_2.u(message2, "getString(R.string.trans_limit_exceeded)");
                                AppUtils.showWarningSnackbar(rootView2, message2);
                            } else {
                                String is_COUNT_EXCEEDED_MONTHLY = ((TransactionLimitData) CollectionUtils.first((List)((Result.Success) result).value)).getIS_COUNT_EXCEEDED_MONTHLY();
                                w.l_2.s(is_COUNT_EXCEEDED_MONTHLY);
                                if (Integer.parseInt(is_COUNT_EXCEEDED_MONTHLY) > 0) {
                                    // The monthly-count flag is reached only when both amount
                                    // flags passed.
                                    fragment.skipLimitCheck = true;
                                    View rootView3 = fragment.getRootView();
                                    String message3 = fragment.getString(R.string.trans_limit_exceeded);
                                    w.l_2.u(message3, "getString(R.string.trans_limit_exceeded)");
                                    AppUtils.showWarningSnackbar(rootView3, message3);
                                } else {
                                    String is_COUNT_EXCEEDED_YEARLY = ((TransactionLimitData) CollectionUtils.first((List)((Result.Success) result).value)).getIS_COUNT_EXCEEDED_YEARLY();
                                    w.l_2.s(is_COUNT_EXCEEDED_YEARLY);
                                    if (Integer.parseInt(is_COUNT_EXCEEDED_YEARLY) > 0) {
                                        // The yearly-count flag is the last check. If it passes
                                        // too, the group is within every limit.
                                        fragment.skipLimitCheck = true;
                                        View rootView4 = fragment.getRootView();
                                        String message4 = fragment.getString(R.string.trans_limit_exceeded);
                                        w.l_2.u(message4, "getString(R.string.trans_limit_exceeded)");
                                        AppUtils.showWarningSnackbar(rootView4, message4);
                                    } else {
                                        Integer total_AMT = fragment.getViewModel().travellerCurrencyGroups.get(fragment.selectedTravellerIndex).getTOTAL_AMT();
                                        w.l_2.s(total_AMT);
                                        int intValue = total_AMT.intValue();
                                        String cash_AMOUNT = ((TransactionLimitData) CollectionUtils.first((List)((Result.Success) result).value)).getCASH_AMOUNT();
                                        w.l_2.s(cash_AMOUNT);
                                        int parseInt = Integer.parseInt(cash_AMOUNT);
                                        // More travellers left: check the next one's limits first
                                        if (fragment.travellerCount <= fragment.getViewModel().travellerCurrencyGroups.size() - 1) {
                                            // travellerCount is the next group to check and
                                            // selectedTravellerIndex the group being checked.
                                            // Example with 2 groups and travellerCount 1: group 1
                                            // is checked and travellerCount becomes 2. The next
                                            // passing result fails 2 <= 1 and goes on to the
                                            // rounding below.
                                            int i = fragment.travellerCount;
                                            fragment.selectedTravellerIndex = i;
                                            fragment.travellerCount = i + 1;
                                            BelbeRenViewModel viewModel = fragment.getViewModel();
                                            Object obj = fragment.getViewModel().travellerCurrencyGroups.get(fragment.selectedTravellerIndex);
                                            w.l_2.u(obj, "viewModel.belbeRenCartList[userPositionForLimit]");
                                            // The next group's check is started with the same
                                            // foreignAmount used for the first group. This
                                            // observer receives its result in turn.
                                            viewModel.checkTransactionLimits((SaveTransactionTravellers) obj, fragment.getViewModel().foreignAmount);
                                            // Result.Empty is given to j only after the next check
                                            // has been started, and the method returns without
                                            // rounding.
                                            fragment.getViewModel().transactionLimitsResult.j(Result.Empty.INSTANCE);
                                            return;
                                        }
                                        // Runs only after the last group passes. Every group's
                                        // totals are rebuilt from its currencies: BC amounts are
                                        // summed into TOTAL_BC_AMT, and LC amounts are summed,
                                        // rounded to a whole TOTAL_AMT and their difference kept
                                        // in ROUND_OFF_AMT.
                                        int size = fragment.getViewModel().travellerCurrencyGroups.size();
                                        for (int i2 = 0; i2 < size; i2++) {
                                            Object obj2 = fragment.getViewModel().travellerCurrencyGroups.get(i2);
                                            w.l_2.u(obj2, "viewModel.belbeRenCartList[travellerIndex]");
                                            SaveTransactionTravellers saveTransactionTravellers = (SaveTransactionTravellers) obj2;
                                            ArrayList<SaveTransactionCurrencies> currencies = saveTransactionTravellers.getCURRENCIES();
                                            w.l_2.s(currencies);
                                            int size2 = currencies.size();
                                            int i3 = 0;
                                            double d2 = 0.0;
                                            double d3 = 0.0;
                                            // A group with no currencies keeps both sums at 0.0,
                                            // giving TOTAL_AMT 0, ROUND_OFF_AMT "0.00" and
                                            // TOTAL_BC_AMT "0.0".
                                            while (i3 < size2) {
                                                ArrayList<SaveTransactionCurrencies> currencies2 = saveTransactionTravellers.getCURRENCIES();
                                                w.l_2.s(currencies2);
                                                Object obj3 = currencies2.get(i3);
                                                w.l_2.u(obj3, "traveller.CURRENCIES!![currencyIndex]");
                                                SaveTransactionCurrencies saveTransactionCurrencies = (SaveTransactionCurrencies) obj3;
                                                String bc_AMOUNT = saveTransactionCurrencies.getBC_AMOUNT();
                                                w.l_2.s(bc_AMOUNT);
                                                d2 += Double.parseDouble(bc_AMOUNT);
                                                String lc_AMOUNT = saveTransactionCurrencies.getLC_AMOUNT();
                                                w.l_2.s(lc_AMOUNT);
                                                d3 += Double.parseDouble(lc_AMOUNT);
                                                i3++;
                                            }
                                            SaveTransactionTravellers saveTransactionTravellers2 = saveTransactionTravellers;
                                            int p = CoroutineHelpers.roundToInt(d3);
                                            // d4 is the rounded total minus the exact sum, so it
                                            // is negative when rounding went down. Example: LC
                                            // amounts of 5000.0 and 2500.0 give d3 = 7500.0, p =
                                            // 7500 and d4 = 0.0.
                                            double d4 = p - d3;
                                            // A zero difference is written as the literal "0.00"
                                            // instead of going through formatTwoDecimals.
                                            String formatTwoDecimals = (d4 == 0.0 ? 1 : 0) != 0 ? "0.00" : AppUtils.formatTwoDecimals(d4);
                                            saveTransactionTravellers2.setROUND_OFF_AMT(formatTwoDecimals);
                                            saveTransactionTravellers2.setTOTAL_BC_AMT(String.valueOf(d2));
                                            saveTransactionTravellers2.setTOTAL_AMT(p);
                                        }
                                        // The cart total changed after rounding: ask the user before going on
                                        if ((fragment.getViewModel().unusedRateZ == CoroutineHelpers.roundToInt(fragment.getViewModel().unusedAmountB) ? 1 : 0) == 0) {
                                            // Each button is set twice, once with its label and
                                            // once with its callback. Yes runs
                                            // DialogDismissAction, which only dismisses. No runs
                                            // RoundOffConfirmAction, which applies the
                                            // unusedAmountB total and prepares the transaction.
                                            // The dialog is made non-cancelable and unaffected by
                                            // outside touches, so a button must be pressed.
                                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.M0(), new DialogLayoutParams(DialogSize.WRAP_CONTENT));
                                            alertDialogBuilder.title(R.string.forex_cart, null);
                                            AlertDialogBuilder.setMessage(alertDialogBuilder, R.string.forex_amount_change_msg, null, 6);
                                            AlertDialogBuilder.setPositiveButton(alertDialogBuilder, R.string.yes, null, 6);
                                            AlertDialogBuilder.setPositiveButton(alertDialogBuilder, null, DialogDismissAction.INSTANCE, 3);
                                            AlertDialogBuilder.setNegativeButton(alertDialogBuilder, R.string.no, null, 6);
                                            AlertDialogBuilder.setNegativeButton(alertDialogBuilder, null, new RoundOffConfirmAction(fragment), 3);
                                            alertDialogBuilder.setCancelable(false);
                                            alertDialogBuilder.setCanceledOnTouchOutside(false);
                                            alertDialogBuilder.show();
                                            // Result.Empty is given to j right after the dialog is
                                            // shown. The transaction step itself waits on the
                                            // button callback.
                                            fragment.getViewModel().transactionLimitsResult.j(Result.Empty.INSTANCE);
                                            return;
                                        }
                                        // When the totals agree, no dialog is needed. The
                                        // transaction amount is unusedRateZ rounded up, and
                                        // roundOffAmount is the gap. Example: 7500.2 gives an
                                        // LC_AMOUNT of 7501 and a roundOffAmount of about 0.8, and
                                        // prepareTransaction runs at once.
                                        fragment.getTransaction().setLC_AMOUNT(CoroutineHelpers.roundToLong(Math.ceil(fragment.getViewModel().unusedRateZ)));
                                        Long lc_AMOUNT2 = fragment.getTransaction().getLC_AMOUNT();
                                        w.l_2.s(lc_AMOUNT2);
                                        fragment.roundOffAmount = lc_AMOUNT2.longValue() - fragment.getViewModel().unusedRateZ;
                                        fragment.prepareTransaction();
                                        fragment.getViewModel().transactionLimitsResult.j(Result.Empty.INSTANCE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (result instanceof Result.Failure) {
                    // A Failure only shows the server message. Mode 0 never touches the loader,
                    // and no further group is checked.
                    AppUtils.showWarningSnackbar(fragment.getRootView(), ((Result.Failure) result).errorMessage);
                } else {
                    return;
                }
                // Reached after an exceeded flag, an empty limit list or a Failure.
                fragment.getViewModel().transactionLimitsResult.j(Result.Empty.INSTANCE);
                return;
            default:
                SummaryDetailsFragment fragment2 = this.fragment;
                Result result2 = (Result) value;
                int noFlag2 = SummaryDetailsFragment.NO_FLAG;
                w.l_2.v(fragment2, "this$0");
                if (result2 instanceof Result.Success) {
                    // A non-empty country list rebuilds three parallel lists after clearing them.
                    // Index i in documentNames, documentIds and documentPaths refers to the same
                    // country: its name, its id and its ISO code.
                    if (!((Collection) ((Result.Success) result2).value).isEmpty()) {
                        ArrayList arrayList = (ArrayList) ((Result.Success) result2).value;
                        fragment2.getViewModel().documentIds.clear();
                        fragment2.getViewModel().documentNames.clear();
                        fragment2.getViewModel().documentPaths.clear();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            CountryListResponse countryListResponse = (CountryListResponse) it.next();
                            fragment2.getViewModel().documentNames.add(String.valueOf(countryListResponse.getCOUNTRY_NAME()));
                            fragment2.getViewModel().documentIds.add(String.valueOf(countryListResponse.getCOUNTRY_ID()));
                            fragment2.getViewModel().documentPaths.add(String.valueOf(countryListResponse.getISO_CODE()));
                        }
                        FragmentActivity activity = fragment2.getActivity();
                        // With no attached activity the adapter is null, and the dropdown is given
                        // that null adapter.
                        ArrayAdapter createSpinnerAdapter = activity != null ? AppUtils.createSpinnerAdapter(activity, fragment2.getViewModel().documentNames) : null;
                        FragmentSummaryDetailsBinding fragmentSummaryDetailsBinding = fragment2.binding;
                        // binding must be set before this observer fires. If it is null,
                        // setAdapter is never reached.
                        if (fragmentSummaryDetailsBinding == null) {
                            w.l_2.h0("binding");
                            throw null;
                        }
                        fragmentSummaryDetailsBinding.countryDropdown.setAdapter(createSpinnerAdapter);
                        // minAmount holds a country id here. When it is not "0" and names exist,
                        // the matching name is preselected through its index in documentIds. An id
                        // missing from the list gives index -1, and get(-1) throws
                        // IndexOutOfBoundsException.
                        if ((!fragment2.getViewModel().documentNames.isEmpty()) && !w.l_2.e(fragment2.getViewModel().minAmount, "0")) {
                            FragmentSummaryDetailsBinding fragmentSummaryDetailsBinding2 = fragment2.binding;
                            if (fragmentSummaryDetailsBinding2 == null) {
                                w.l_2.h0("binding");
                                throw null;
                            }
                            fragmentSummaryDetailsBinding2.countryDropdown.setText(fragment2.getViewModel().documentNames.get(fragment2.getViewModel().documentIds.indexOf(fragment2.getViewModel().minAmount)), false);
                        }
                        // Prefill from an existing order
                        if (fragment2.getViewModel().orderDetails != null) {
                            if (!fragment2.getViewModel().documentNames.isEmpty()) {
                                OrderDetailsResponse orderDetails = fragment2.getOrderDetails();
                                w.l_2.s(orderDetails);
                                if (orderDetails.getCOUNTRY_ID() != null) {
                                    FragmentSummaryDetailsBinding fragmentSummaryDetailsBinding3 = fragment2.binding;
                                    if (fragmentSummaryDetailsBinding3 == null) {
                                        w.l_2.h0("binding");
                                        throw null;
                                    }
                                    AutoCompleteTextView autoCompleteTextView = fragmentSummaryDetailsBinding3.countryDropdown;
                                    ArrayList<String> arrayList2 = fragment2.getViewModel().documentNames;
                                    ArrayList<String> arrayList3 = fragment2.getViewModel().documentIds;
                                    OrderDetailsResponse orderDetails2 = fragment2.getOrderDetails();
                                    w.l_2.s(orderDetails2);
                                    // The order's COUNTRY_ID is printed and ".0" removed, so a
                                    // value printed as 12.0 matches the id string "12". The same
                                    // cleaned id also replaces minAmount, keeping later lookups
                                    // consistent with the dropdown.
                                    autoCompleteTextView.setText(arrayList2.get(arrayList3.indexOf(StringUtils.replace(String.valueOf(orderDetails2.getCOUNTRY_ID()), ".0", "", false))), false);
                                    BelbeRenViewModel viewModel2 = fragment2.getViewModel();
                                    OrderDetailsResponse orderDetails3 = fragment2.getOrderDetails();
                                    w.l_2.s(orderDetails3);
                                    viewModel2.minAmount = StringUtils.replace(String.valueOf(orderDetails3.getCOUNTRY_ID()), ".0", "", false);
                                }
                            }
                            OrderDetailsResponse orderDetails4 = fragment2.getOrderDetails();
                            w.l_2.s(orderDetails4);
                            String destination = orderDetails4.getDESTINATION();
                            // The destination text is set only when the order has a non-empty
                            // DESTINATION.
                            if (!(destination == null || destination.length() == 0)) {
                                FragmentSummaryDetailsBinding fragmentSummaryDetailsBinding4 = fragment2.binding;
                                if (fragmentSummaryDetailsBinding4 == null) {
                                    w.l_2.h0("binding");
                                    throw null;
                                }
                                TextView textView = fragmentSummaryDetailsBinding4.destinationText;
                                OrderDetailsResponse orderDetails5 = fragment2.getOrderDetails();
                                w.l_2.s(orderDetails5);
                                textView.setText(orderDetails5.getDESTINATION());
                            }
                            OrderDetailsResponse orderDetails6 = fragment2.getOrderDetails();
                            w.l_2.s(orderDetails6);
                            // PAYMENT_TYPE is set to 1.0 on the order and then read back. The
                            // value rounded to an int is passed to selectPaymentType.
                            orderDetails6.setPAYMENT_TYPE(Double.valueOf(1.0d));
                            OrderDetailsResponse orderDetails7 = fragment2.getOrderDetails();
                            w.l_2.s(orderDetails7);
                            if (orderDetails7.getPAYMENT_TYPE() != null) {
                                OrderDetailsResponse orderDetails8 = fragment2.getOrderDetails();
                                w.l_2.s(orderDetails8);
                                Double payment_TYPE = orderDetails8.getPAYMENT_TYPE();
                                w.l_2.s(payment_TYPE);
                                fragment2.selectPaymentType(CoroutineHelpers.roundToInt(payment_TYPE));
                            }
                        }
                    } else {
                        // An empty country list only shows the no_countries_available warning. The
                        // currency load below still runs.
                        View rootView5 = fragment2.getRootView();
                        String message5 = fragment2.getString(R.string.no_countries_available);
                        w.l_2.u(message5, "getString(R.string.no_countries_available)");
                        AppUtils.showWarningSnackbar(rootView5, message5);
                    }
                    BelbeRenViewModel viewModel3 = fragment2.getViewModel();
                    // Launched after every Success, empty list or not, and in no other case, so
                    // the currency list loads only after the countries are handled.
                    CoroutineHelpers.launch(AppUtils.getViewModelScope(viewModel3), new GetCurrencyListContinuation(viewModel3, null));
                } else if (result2 instanceof Result.Failure) {
                    // A Failure hides the loader and shows the server error. No currency load is
                    // launched.
                    fragment2.getLoader().hide();
                    AppUtils.showWarningSnackbar(fragment2.getRootView(), ((Result.Failure) result2).errorMessage);
                } else {
                    return;
                }
                // Reached after Success or Failure. Any other result returned earlier without
                // calling j.
                fragment2.getViewModel().labelResult.j(Result.Empty.INSTANCE);
                return;
        }
    }

    /**
     * Mode and fragment are fixed at construction: 0 handles limit results, and any other value
     * handles country-list results.
     */
    public SummaryLimitObserver(SummaryDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
