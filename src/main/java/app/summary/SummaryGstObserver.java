/*
 * LiveData observer that handles two network results for the summary screen, chosen by mode. Mode
 * 0 walks the cart one traveller group at a time. It stores each group's summed GST charges, then
 * builds and sends the GST request for the next group, with minAmountFlag as the group being
 * filled and minPaymentFlag as the next one to request. After the last group it totals GST and
 * amounts, updates the shown total and starts the transaction-limit check. Any other mode rebuilds
 * the view model's currency list and takes the maximum rates from its USD entry. After a Success
 * or Failure, each mode calls its view-model reset method.
 */
package app.summary;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.fenvaren.forex.data.api.request.GetGSTRequest;
import org.fenvaren.forex.data.api.response.GetCurrencyResponse;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import helpers.CoroutineHelpers;
import app.network.Result;
import app.coroutines.AppUtils;

public final class SummaryGstObserver implements Observer {
    /**
     * 0 selects GST-result handling; every other value selects currency-list handling.
     */
    public final int mode;
    /**
     * Fragment whose loader, view model, counters and totals this observer reads and changes.
     */
    public final SummaryDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        double d2;
        switch (mode) {
            case 0:
                SummaryDetailsFragment fragment = this.fragment;
                Result result = (Result) obj;
                int noFlag = SummaryDetailsFragment.NO_FLAG;
                w.l_2.v(fragment, "this$0");
                // Idle shows the loader but then reaches the final else and returns, so no reset
                // happens for it.
                if (result instanceof Result.Idle) {
                    fragment.getLoader().show(fragment.M0());
                }
                if (result instanceof Result.Success) {
                    fragment.getLoader().hide();
                    // An empty success list skips all per-group work but still hides the loader
                    // and reaches the reset at the end.
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        double d3 = 0.0;
                        double d4 = 0.0;
                        // Sums CHARGE over every GST entry. Example: charges 18.0 and 9.0 give d4
                        // = 27.0. The group at minAmountFlag first gets "0.0" and then ends up
                        // with "27.0" as its GST string.
                        for (int i = 0; i < ((ArrayList) ((Result.Success) result).value).size(); i++) {
                            Double charge = ((GetGSTData) ((ArrayList) ((Result.Success) result).value).get(i)).getCHARGE();
                            w.l_2.s(charge);
                            d4 += charge;
                        }
                        fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).setGST("0.0");
                        fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).setGST(String.valueOf(d4));
                        // Request GST for the next traveller in the cart
                        if (fragment.minPaymentFlag <= fragment.getViewModel().travellerCurrencyGroups.size() - 1) {
                            // Advances the walk. Example with 3 groups and minPaymentFlag 1: group
                            // 1 becomes current and minPaymentFlag becomes 2. Next time group 2 is
                            // current and the flag becomes 3. Then 3 <= 2 fails and the else
                            // branch totals the cart.
                            int i2 = fragment.minPaymentFlag;
                            fragment.minAmountFlag = i2;
                            fragment.minPaymentFlag = i2 + 1;
                            // totalCharge is reset and rebuilt as the sum of the current group's
                            // LC_AMOUNT strings. Example: 5000.0 and 2500.5 give 7500.5, sent as
                            // "7500.5". A non-numeric amount throws NumberFormatException.
                            fragment.totalCharge = 0.0;
                            ArrayList<SaveTransactionCurrencies> currencies = fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).getCURRENCIES();
                            w.l_2.s(currencies);
                            int size = currencies.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                ArrayList<SaveTransactionCurrencies> currencies2 = fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).getCURRENCIES();
                                w.l_2.s(currencies2);
                                String lc_AMOUNT = currencies2.get(i3).getLC_AMOUNT();
                                w.l_2.s(lc_AMOUNT);
                                fragment.totalCharge = Double.parseDouble(lc_AMOUNT) + fragment.totalCharge;
                            }
                            String valueOf = String.valueOf(fragment.totalCharge);
                            Integer handling_CHARGE_AMT = fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).getHANDLING_CHARGE_AMT();
                            w.l_2.s(handling_CHARGE_AMT);
                            // The integer handling charge is sent as a double string, so 150
                            // becomes "150.0".
                            String valueOf2 = String.valueOf((double) handling_CHARGE_AMT.intValue());
                            int i4 = fragment.selectedCurrencyType;
                            String valueOf3 = String.valueOf(fragment.getTransaction().getCURRENCY_TYPE());
                            String client_ID = fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).getCLIENT_ID();
                            // A null or empty CLIENT_ID is sent as "0" instead.
                            boolean z = !(client_ID == null || client_ID.length() == 0);
                            String str = "0";
                            if (z) {
                                str = fragment.getViewModel().travellerCurrencyGroups.get(fragment.minAmountFlag).getCLIENT_ID();
                            }
                            // foreignAmount and inrAmount must hold integer text. A decimal or
                            // empty value makes parseInt throw NumberFormatException before any
                            // request is sent.
                            int parseInt = Integer.parseInt(fragment.getViewModel().foreignAmount);
                            int parseInt2 = Integer.parseInt(fragment.getViewModel().inrAmount);
                            Integer valueOf4 = Integer.valueOf(i4);
                            // Arguments are positional: the selected currency type, the group
                            // amount total, the handling charge, the transaction's currency type,
                            // the client id and both parsed amounts. The fixed "0" and 225 fill
                            // their own slots.
                            fragment.getViewModel().getGstDetails(new GetGSTRequest(null, valueOf4, valueOf, valueOf2, "0", null, null, null, valueOf3, str, Integer.valueOf(parseInt), Integer.valueOf(parseInt2), 225, null));
                        } else {
                            // All travellers done: total the cart and start the limit check
                            fragment.minPaymentFlag = 1;
                            // gstTotal is rebuilt from every group's stored GST string. A group
                            // whose GST text is not numeric throws here.
                            fragment.gstTotal = 0.0;
                            Iterator<SaveTransactionTravellers> it = fragment.getViewModel().travellerCurrencyGroups.iterator();
                            while (it.hasNext()) {
                                SaveTransactionTravellers next = it.next();
                                double d5 = fragment.gstTotal;
                                String gst = next.getGST();
                                w.l_2.s(gst);
                                fragment.gstTotal = Double.parseDouble(gst) + d5;
                                ArrayList<SaveTransactionCurrencies> currencies3 = next.getCURRENCIES();
                                w.l_2.s(currencies3);
                                Iterator<SaveTransactionCurrencies> it2 = currencies3.iterator();
                                while (it2.hasNext()) {
                                    String lc_AMOUNT2 = it2.next().getLC_AMOUNT();
                                    w.l_2.s(lc_AMOUNT2);
                                    // d3 is rounded to two decimals after each addition, not once
                                    // at the end, so every partial sum stays at two decimals.
                                    d3 = AppUtils.roundToTwoDecimals(Double.parseDouble(lc_AMOUNT2) + d3);
                                }
                            }
                            // calculateTotalAmount turns the summed local amounts into the cart
                            // total kept in unusedAmountB. The display then gets that total
                            // rounded to a whole number through roundToInt.
                            fragment.getViewModel().unusedAmountB = fragment.getViewModel().calculateTotalAmount(d3);
                            fragment.updateTotalAmount((double) CoroutineHelpers.roundToInt(fragment.getViewModel().unusedAmountB));
                            BelbeRenViewModel viewModel = fragment.getViewModel();
                            // The limit check starts with the group at selectedTravellerIndex.
                            // SummaryLimitObserver mode 0 then moves through the remaining groups
                            // using travellerCount.
                            Object obj2 = fragment.getViewModel().travellerCurrencyGroups.get(fragment.selectedTravellerIndex);
                            w.l_2.u(obj2, "viewModel.belbeRenCartList[userPositionForLimit]");
                            viewModel.checkTransactionLimits((SaveTransactionTravellers) obj2, fragment.getViewModel().foreignAmount);
                        }
                    }
                } else if (result instanceof Result.Failure) {
                    fragment.getLoader().hide();
                    // A Failure hides the loader and shows the server's error message, then falls
                    // through to the reset.
                    AppUtils.showWarningSnackbar(fragment.getRootView(), ((Result.Failure) result).errorMessage);
                } else {
                    return;
                }
                // Reached only after Success or Failure, because the Idle path and any other
                // result returned earlier.
                fragment.getViewModel().resetGstDetails();
                return;
            default:
                SummaryDetailsFragment fragment2 = this.fragment;
                Result result2 = (Result) obj;
                int noFlag2 = SummaryDetailsFragment.NO_FLAG;
                w.l_2.v(fragment2, "this$0");
                // There is no Idle branch in this mode, so this observer only hides the loader
                // here and never shows it.
                if (result2 instanceof Result.Success) {
                    fragment2.getLoader().hide();
                    // An empty list leaves the existing currencies untouched and skips the USD
                    // search, yet still resets afterwards.
                    if (((ArrayList) ((Result.Success) result2).value).size() > 0) {
                        // The list is cleared first, so repeated results replace the currencies
                        // instead of appending duplicates. Entries keep the response order and are
                        // converted by toSaveTransactionCurrency.
                        fragment2.getViewModel().currencies.clear();
                        int size2 = ((ArrayList) ((Result.Success) result2).value).size();
                        for (int i5 = 0; i5 < size2; i5++) {
                            ArrayList<SaveTransactionCurrencies> arrayList = fragment2.getViewModel().currencies;
                            BelbeRenViewModel viewModel2 = fragment2.getViewModel();
                            Object obj3 = ((ArrayList) ((Result.Success) result2).value).get(i5);
                            w.l_2.u(obj3, "it.value[i]");
                            arrayList.add(viewModel2.toSaveTransactionCurrency((GetCurrencyResponse) obj3));
                        }
                        // The max rates are taken from the USD entry
                        Iterator<SaveTransactionCurrencies> it3 = fragment2.getViewModel().currencies.iterator();
                        // The first entry whose CURRENCY_CODE equals "USD" supplies the currency,
                        // card and SWIFT maximum rates to setMaxRates. If a non-empty list has no
                        // USD entry, the loop throws NoSuchElementException before the reset runs.
                        while (true) {
                            if (!it3.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            SaveTransactionCurrencies next2 = it3.next();
                            if (w.l_2.e(next2.getCURRENCY_CODE(), "USD")) {
                                BelbeRenViewModel viewModel3 = fragment2.getViewModel();
                                Double currency_MAX_RATE = next2.getCURRENCY_MAX_RATE();
                                w.l_2.s(currency_MAX_RATE);
                                d2 = currency_MAX_RATE;
                                Double card_MAX_RATE = next2.getCARD_MAX_RATE();
                                w.l_2.s(card_MAX_RATE);
                                double d6 = card_MAX_RATE;
                                Double swift_MAX_RATE = next2.getSWIFT_MAX_RATE();
                                w.l_2.s(swift_MAX_RATE);
                                viewModel3.setMaxRates(d2, d6, swift_MAX_RATE);
                                break;
                            }
                        }
                    }
                } else if (result2 instanceof Result.Failure) {
                    // A Failure hides the loader and shows the server error before the currencies
                    // are reset.
                    fragment2.getLoader().hide();
                    AppUtils.showWarningSnackbar(fragment2.getRootView(), ((Result.Failure) result2).errorMessage);
                } else {
                    return;
                }
                fragment2.getViewModel().resetCurrencies();
                return;
        }
    }

    /**
     * Mode and fragment are fixed at construction: 0 handles GST results, and any other value
     * handles currency-list results.
     */
    public SummaryGstObserver(SummaryDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
