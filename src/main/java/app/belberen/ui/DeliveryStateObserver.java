/*
 * Reacts to three Result streams and drives the order details form from them. For GST charges,
 * each Success stores the charge split of the traveller at primaryTravellerIndex. It then either
 * requests the next traveller's GST or, after the last one, totals all travellers into the summary
 * rows and loads addresses if none are cached. The address stream caches the list, selects the
 * first address and, for delivery type 1 with a six-digit PIN, asks for branches by PIN. The
 * branch stream takes the first branch as the delivery unit and moves on to the summary. The
 * fragment fields statusCode, primaryTravellerIndex, travellerAmountTotal, lastAmount and
 * selectedAddress are shared state across these calls.
 */
package app.belberen.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import app.network.Result;
import app.ui.binding.FormDialogBinding;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.GetGSTRequest;
import org.fenvaren.forex.data.api.request.SaveTransactionRequest;
import org.fenvaren.forex.data.api.response.AddressListData;
import org.fenvaren.forex.data.api.response.GetBranchListData;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Observes three result streams of BelbeRenOrderDetailsFragment in one class. Kind 0 handles GST
 * charges, kind 1 door-step branches, and any other value the address list. Every binding or
 * adapter access throws UninitializedPropertyAccessException if the fragment has not set it yet.
 */
public final class DeliveryStateObserver implements Observer {

    /**
     * Chosen at construction and never changed. One instance serves exactly one stream.
     */
    public final int kind;

    /**
     * All reads and writes go through this fragment and its view model. None of the state lives in
     * the observer.
     */
    public final BelbeRenOrderDetailsFragment fragment;

    public DeliveryStateObserver(BelbeRenOrderDetailsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        int i = this.kind;
        if (i == 0) {
            // GST result: store the charges of the current traveller, then request the next one or show the totals
            BelbeRenOrderDetailsFragment fragment = this.fragment;
            Result result2 = (Result) result;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Only Success and Failure fall through to resetGstDetails. Idle and any other Result
            // return early, leaving the stream value in place.
            if (result2 instanceof Result.Success) {
                fragment.getLoader().dismiss();
                Result.Success success = (Result.Success) result2;
                // An empty charge list dismisses the loader but stores nothing and requests no
                // further traveller.
                if (!((Collection) success.value).isEmpty()) {
                    // d sums every charge. d2, d4 and d3 take the charge of the last row whose
                    // header ID matches the GST, TCS or other-charge header. For example, rows 100
                    // (GST header), 18 (TCS) and 5 (other) give GST 123.0, GST_UI 100.0, TCS 18.0
                    // and OTHER_CHARGE 5.0.
                    double d = 0.0d;
                    int i4 = 0;
                    double d2 = 0.0d;
                    double d3 = 0.0d;
                    double d4 = 0.0d;
                    for (i4 = 0; i4 < ((ArrayList) success.value).size(); i4++) {
                        Double charge = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGE();
                        // A row with a null CHARGE throws here and stops the whole result from
                        // being stored.
                        Intrinsics.checkNotNull(charge);
                        d += charge.doubleValue();
                        Integer chargeheaderid = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGEHEADERID();
                        // A null header ID matches none of the three headers. Its charge still
                        // counts toward d.
                        if (chargeheaderid != null && chargeheaderid.intValue() == fragment.tcsHeaderId) {
                            Double charge2 = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGE();
                            Intrinsics.checkNotNull(charge2);
                            d4 = charge2.doubleValue();
                        }
                        Integer chargeheaderid2 = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGEHEADERID();
                        if (chargeheaderid2 != null && chargeheaderid2.intValue() == fragment.gstHeaderId) {
                            Double charge3 = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGE();
                            Intrinsics.checkNotNull(charge3);
                            d2 = charge3.doubleValue();
                        }
                        Integer chargeheaderid3 = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGEHEADERID();
                        if (chargeheaderid3 != null && chargeheaderid3.intValue() == fragment.otherChargeHeaderId) {
                            Double charge4 = ((GetGSTData) ((ArrayList) success.value).get(i4)).getCHARGE();
                            Intrinsics.checkNotNull(charge4);
                            d3 = charge4.doubleValue();
                        }
                    }
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setGST("0.0");
                    // Each field ends as the text of its double, such as "123.0". The summary pass
                    // later parses these strings back with parseDouble.
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setGST(String.valueOf(d));
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setGST_UI("0.0");
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setGST_UI(String.valueOf(d2));
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setOTHER_CHARGE("0.0");
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setOTHER_CHARGE(String.valueOf(d3));
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setTCS("0.0");
                    fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).setTCS(String.valueOf(d4));
                    // statusCode is one ahead of the traveller just stored. With three travellers
                    // and statusCode 1, results for index 0 and index 1 advance to statusCode 2
                    // and 3. The result for index 2 fails 3 <= 2 and goes to the totals.
                    if (fragment.statusCode <= fragment.getViewModel().travellerCurrencyGroups.size() - 1) {
                        fragment.statusCode++;
                        fragment.primaryTravellerIndex = fragment.statusCode - 1;
                        // The total is reset before summing so the amounts of the previous
                        // traveller are not carried over.
                        fragment.travellerAmountTotal = 0.0d;
                        List<SaveTransactionCurrencies> curr = fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).getCURRENCIES();
                        Intrinsics.checkNotNull(curr);
                        for (int i5 = 0; i5 < curr.size(); i5++) {
                            // LC_AMOUNT must parse as a double. A null or non-numeric value
                            // throws, and a null CURRENCIES list throws at the check above.
                            fragment.travellerAmountTotal += Double.parseDouble(fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).getCURRENCIES().get(i5).getLC_AMOUNT());
                        }
                        double d5 = fragment.travellerAmountTotal;
                        Integer hanlingCharge = fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).getHANDLING_CHARGE_AMT();
                        Intrinsics.checkNotNull(hanlingCharge);
                        String clientId = fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).getCLIENT_ID();
                        // The handling charge is sent as a double string: 150 becomes "150.0". A
                        // null or empty CLIENT_ID is sent as "0". foreignAmount and inrAmount go
                        // through Integer.parseInt, so a decimal such as "10.5" throws
                        // NumberFormatException.
                        GetGSTRequest request = new GetGSTRequest(null, Integer.valueOf(fragment.requestType), String.valueOf(d5), String.valueOf((double) hanlingCharge.intValue()), "0", null, null, null, String.valueOf(fragment.getSaveRequest().getCURRENCY_TYPE()), (clientId == null || clientId.length() == 0) ? "0" : fragment.getViewModel().travellerCurrencyGroups.get(fragment.primaryTravellerIndex).getCLIENT_ID(), Integer.valueOf(Integer.parseInt(fragment.getViewModel().foreignAmount)), Integer.valueOf(Integer.parseInt(fragment.getViewModel().inrAmount)));
                        // The answer comes back through this same observer, which continues the
                        // loop one traveller at a time.
                        fragment.getViewModel().getGstDetails(request);
                    } else {
                        // statusCode returns to 1 so a later GST run starts again from the first
                        // traveller.
                        fragment.statusCode = 1;
                        fragment.lastAmount = 0.0d;
                        double d6 = 0.0d;
                        double d7 = 0.0d;
                        double d8 = 0.0d;
                        // Sums the stored strings of every traveller. lastAmount keeps the full
                        // GST, while the local sums feed the TCS, other-charge and GST_UI rows.
                        for (SaveTransactionTravellers traveller : fragment.getViewModel().travellerCurrencyGroups) {
                            fragment.lastAmount += Double.parseDouble(traveller.getGST());
                            d8 += Double.parseDouble(traveller.getGST_UI());
                            d6 += Double.parseDouble(traveller.getTCS());
                            d7 += Double.parseDouble(traveller.getOTHER_CHARGE());
                        }
                        FormDialogBinding formDialogBinding = fragment.binding;
                        if (formDialogBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // text3 shows the sum of GST_UI, not the full GST kept in lastAmount.
                        formDialogBinding.text3.setText(fragment.getFormatter().formatAmount(String.valueOf(d8)));
                        // The TCS row and its divider are hidden when the total is zero or below.
                        // Otherwise both are shown and text6 gets the formatted amount.
                        if (d6 <= 0.0d) {
                            FormDialogBinding formDialogBinding2 = fragment.binding;
                            if (formDialogBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = formDialogBinding2.viewTcsChargesDivider;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.viewTcsChargesDivider");
                            AppUtils.setVisibleOrGone(view, false);
                            FormDialogBinding formDialogBinding3 = fragment.binding;
                            if (formDialogBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout = formDialogBinding3.clTcsChargesContainer;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clTcsChargesContainer");
                            AppUtils.setVisibleOrGone(constraintLayout, false);
                        } else {
                            FormDialogBinding formDialogBinding4 = fragment.binding;
                            if (formDialogBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view2 = formDialogBinding4.viewTcsChargesDivider;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.viewTcsChargesDivider");
                            AppUtils.setVisibleOrGone(view2, true);
                            FormDialogBinding formDialogBinding5 = fragment.binding;
                            if (formDialogBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout2 = formDialogBinding5.clTcsChargesContainer;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clTcsChargesContainer");
                            AppUtils.setVisibleOrGone(constraintLayout2, true);
                            FormDialogBinding formDialogBinding6 = fragment.binding;
                            if (formDialogBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            formDialogBinding6.text6.setText(fragment.getFormatter().formatAmount(String.valueOf(d6)));
                        }
                        FormDialogBinding formDialogBinding7 = fragment.binding;
                        if (formDialogBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // text4 is filled even when the next check hides the other-charges row, so
                        // the amount is ready if the row shows again.
                        formDialogBinding7.text4.setText(fragment.getFormatter().formatAmount(String.valueOf(d7)));
                        if (d7 <= 0.0d) {
                            FormDialogBinding formDialogBinding8 = fragment.binding;
                            if (formDialogBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view3 = formDialogBinding8.viewOtherChargesDivider;
                            Intrinsics.checkNotNullExpressionValue(view3, "binding.viewOtherChargesDivider");
                            AppUtils.setVisibleOrGone(view3, false);
                            FormDialogBinding formDialogBinding9 = fragment.binding;
                            if (formDialogBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout3 = formDialogBinding9.clOtherChargesContainer;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.clOtherChargesContainer");
                            AppUtils.setVisibleOrGone(constraintLayout3, false);
                        } else {
                            FormDialogBinding formDialogBinding10 = fragment.binding;
                            if (formDialogBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view4 = formDialogBinding10.viewOtherChargesDivider;
                            Intrinsics.checkNotNullExpressionValue(view4, "binding.viewOtherChargesDivider");
                            AppUtils.setVisibleOrGone(view4, true);
                            FormDialogBinding formDialogBinding11 = fragment.binding;
                            if (formDialogBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout4 = formDialogBinding11.clOtherChargesContainer;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.clOtherChargesContainer");
                            AppUtils.setVisibleOrGone(constraintLayout4, true);
                        }
                        // The grand total comes from the view model using the fragment's
                        // lcAmountTotal. It is rounded half up, so 1234.5 becomes 1235. The
                        // rounded value is kept on the view model and shown in text7.
                        double calculateTotalAmount = fragment.getViewModel().calculateTotalAmount(fragment.lcAmountTotal);
                        fragment.getViewModel().roundedTotalAmount = kotlin.math.MathKt.roundToInt(calculateTotalAmount);
                        FormDialogBinding formDialogBinding12 = fragment.binding;
                        if (formDialogBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        formDialogBinding12.text7.setText(fragment.getFormatter().formatAmount(String.valueOf(kotlin.math.MathKt.roundToInt(calculateTotalAmount))));
                        // Addresses are fetched through a coroutine only when the cached list is
                        // empty, so repeated GST runs do not refetch them.
                        if (fragment.getViewModel().addresses.isEmpty()) {
                            BelbeRenViewModel model = fragment.getViewModel();
                            kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> belberen.coroutines.GetAddressListContinuationKt.getAddressList(model, continuation));
                        }
                    }
                    // Runs after each non-empty Success, both mid-loop and after the totals, so
                    // the list redraws with the newest per-traveller charges. It throws if the
                    // adapter has not been set.
                    RecyclerView.Adapter<?> adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else if (!(result2 instanceof Result.Failure)) {
                if (result2 instanceof Result.Idle) {
                    // The loader stays up across the whole chain of per-traveller requests. Each
                    // Success dismisses it, and the next Idle shows it again.
                    fragment.getLoader().show(fragment.requireContext());
                }
                return;
            } else {
                fragment.getLoader().dismiss();
                // The server's error text goes to showMessageAndExit, and no further traveller is
                // requested.
                fragment.showMessageAndExit(((Result.Failure) result2).errorMessage);
            }
            // Resetting after handling keeps LiveData from handing the same Success or Failure to
            // an observer that attaches again.
            fragment.getViewModel().resetGstDetails();
        } else if (i == 1) {
            // Door-step branch lookup: pick the first branch and continue to the summary
            BelbeRenOrderDetailsFragment fragment2 = this.fragment;
            Result result3 = (Result) result;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            // Idle returns before the reset. Success and Failure fall through to it, and every
            // other Result returns untouched.
            if (result3 instanceof Result.Idle) {
                fragment2.getLoader().show(fragment2.requireContext());
                return;
            } else if (result3 instanceof Result.Success) {
                fragment2.getLoader().dismiss();
                Result.Success success2 = (Result.Success) result3;
                // An empty branch list only dismisses the loader and resets the stream, with no
                // navigation.
                if (!((Collection) success2.value).isEmpty()) {
                    // Only the first branch is used. Its BRANCH_ID becomes the delivery unit
                    // before the move to the summary.
                    fragment2.getSaveRequest().setDELIVERY_UNIT_ID(((GetBranchListData) kotlin.collections.CollectionsKt.first((List) success2.value)).getBRANCH_ID());
                    NavHostFragment.findNavController(fragment2).navigate(R.id.action_order_details_to_summary, null);
                }
            } else if (result3 instanceof Result.Failure) {
                fragment2.getLoader().dismiss();
                Result.Failure failure = (Result.Failure) result3;
                // Error code 801 shows the no_branch_available_in_address text through
                // showMessageAndExit. Any other code only shows a warning snackbar with the server
                // message.
                if (failure.errorCode == 801) {
                    String string = fragment2.getString(R.string.no_branch_available_in_address);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_branch_available_in_address)");
                    fragment2.showMessageAndExit(string);
                } else {
                    AppUtils.showWarningSnackbar(fragment2.getHostView(), failure.errorMessage);
                }
            } else {
                return;
            }
            // Resetting to Empty keeps a re-attached observer from navigating or warning twice.
            fragment2.getViewModel().getDoorStepBranchesResult.setValue(Result.Empty.INSTANCE);
        } else {
            // Address list: cache it, select the first address and take the one of type 1 as default
            BelbeRenOrderDetailsFragment fragment3 = this.fragment;
            Result result4 = (Result) result;
            Intrinsics.checkNotNullParameter(fragment3, "this$0");
            // After showing the loader, Idle fails both checks below and returns without a reset.
            if (result4 instanceof Result.Idle) {
                fragment3.getLoader().show(fragment3.requireContext());
            }
            if (result4 instanceof Result.Success) {
                fragment3.getLoader().dismiss();
                Result.Success success3 = (Result.Success) result4;
                if (!((Collection) success3.value).isEmpty()) {
                    // clear and then addAll replaces the cache, so a repeated result does not
                    // duplicate addresses.
                    fragment3.getViewModel().addresses.clear();
                    fragment3.getViewModel().addresses.addAll((Collection) success3.value);
                    // The first address is selected whatever its type. Only defaultAddressId
                    // depends on ADDRESS_TYPE.
                    fragment3.selectedAddress = (AddressListData) kotlin.collections.CollectionsKt.first((List) success3.value);
                    BelbeRenViewModel viewModel = fragment3.getViewModel();
                    // When no address has ADDRESS_TYPE 1, the default address ID is left unset.
                    Iterator<AddressListData> iterator = fragment3.getViewModel().addresses.iterator();
                    AddressListData address;
                    while (true) {
                        if (!iterator.hasNext()) {
                            address = null;
                            break;
                        }
                        address = iterator.next();
                        Integer address_type = address.getADDRESS_TYPE();
                        if (address_type != null && address_type.intValue() == 1) {
                            break;
                        }
                    }
                    if (address != null) {
                        viewModel.defaultAddressId = String.valueOf(address.getADDRESS_ID());
                    }
                    FormDialogBinding formDialogBinding13 = fragment3.binding;
                    if (formDialogBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = formDialogBinding13.text1;
                    AddressListData addressListData = fragment3.selectedAddress;
                    Intrinsics.checkNotNull(addressListData);
                    textView.setText(fragment3.formatAddress(addressListData));
                    Integer delivery_type = fragment3.getSaveRequest().getDELIVERY_TYPE();
                    // For delivery type 2, the request's PINCODE comes from the selected address
                    // rather than from the PIN field.
                    if (delivery_type != null && delivery_type.intValue() == 2) {
                        SaveTransactionRequest saveRequest = fragment3.getSaveRequest();
                        AddressListData addressListData2 = fragment3.selectedAddress;
                        saveRequest.setPINCODE(addressListData2 != null ? addressListData2.getPINCODE() : null);
                    }
                    SaveTransactionRequest saveRequest2 = fragment3.getSaveRequest();
                    AddressListData addressListData3 = fragment3.selectedAddress;
                    // String.valueOf turns a null selected address or null ID into the text
                    // "null".
                    saveRequest2.setADDRESS_ID(String.valueOf(addressListData3 != null ? addressListData3.getADDRESS_ID() : null));
                }
                // This check sits outside the non-empty test, so it runs even for an empty address
                // list.
                Integer delivery_type2 = fragment3.getSaveRequest().getDELIVERY_TYPE();
                if (delivery_type2 != null && delivery_type2.intValue() == 1) {
                    FormDialogBinding formDialogBinding14 = fragment3.binding;
                    if (formDialogBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (formDialogBinding14.etPinCode.getText().length() == 6) {
                        BelbeRenViewModel viewModel2 = fragment3.getViewModel();
                        FormDialogBinding formDialogBinding15 = fragment3.binding;
                        if (formDialogBinding15 != null) {
                            viewModel2.getBranchesByPin(formDialogBinding15.etPinCode.getText().toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            } else if (!(result4 instanceof Result.Failure)) {
                return;
            } else {
                fragment3.getLoader().dismiss();
                // A Failure only warns with a snackbar and leaves the cached addresses and
                // selection as they were.
                AppUtils.showWarningSnackbar(fragment3.getHostView(), ((Result.Failure) result4).errorMessage);
            }
            // Only Success and Failure reach this reset to Empty.
            // left out { kind 2 answers addressesResult, while this resets a getTransactionCountResult field the view model lacks
            fragment3.getViewModel().getTransactionCountResult.setValue(Result.Empty.INSTANCE);
            // } left out
            fragment3.getViewModel().getAddressesResult().setValue(Result.Empty.INSTANCE);
        }
    }
}
