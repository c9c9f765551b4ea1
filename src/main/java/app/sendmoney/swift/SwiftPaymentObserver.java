/*
 * Handles Result values for the SWIFT payment screen and writes the outcome into the shared
 * fragment, its binding and the send-money request builder. A single Observer class serves four
 * handlers, chosen by kind: the mf form, the GST charges, the transaction limit and the branch
 * list. Each handler resets its own swift view-model LiveData to Result.Empty once it has handled
 * a Success or Failure. The GST handler must run before the transaction-limit handler, because it
 * sets LC_AMOUNT, TOTAL_AMOUNT_WITHOUT_ROUNDING, fullAmountInrTotal and minimumAdvanceAmount,
 * which the transaction-limit handler reads. The GST handler ends by launching
 * MfFormDataContinuation, and the mf-form handler ends by launching GetAttachedDocumentsCoroutine.
 */
package app.sendmoney.swift;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.ApiSettings;
import app.network.Result;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetBranchListData;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.api.response.GetMFFormResponse;
import org.fenvaren.forex.data.api.response.TransactionLimitData;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;
import app.sendmoney.GetAttachedDocumentsCoroutine;
import app.coroutines.AppUtils;

public final class SwiftPaymentObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 is the mf form, 1 is GST, 2 is the transaction limit,
     * and any other value is the branch list.
     */
    public final int kind;
    public final SwiftPaymentFragment fragment;

    public SwiftPaymentObserver(SwiftPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object e) {
        switch (kind) {
            case 0 -> invokeOncetLiveDataChanged(e);

            case 1 -> invokeGstLiveDataChanged(e);

            case 2 -> invokeTransactionLimitLiveDataChanged(e);

            default -> invokeBranchListLiveDataChanged(e);
        }
    }

    private void invokeOncetLiveDataChanged(Object e) {
        int i = SwiftPaymentFragment.ZERO_VALUE;

        String fileName;
        // Only Success and Failure are handled. Any other Result, such as Idle or Empty, returns
        // before the reset at the end, and this handler shows no loader for Idle.
        if (e instanceof Result.Success) {
            if (!((Collection) ((Result.Success) e).value).isEmpty()) {
                ArrayList docs = (ArrayList) ((Result.Success) e).value;
                boolean isReferrals = this.fragment.isStandardPurpose;
                // Only the first GetMFFormResponse in the list is read; isStandardPurpose picks
                // the referral PDF name or the swift PDF name.
                GetMFFormResponse response = (GetMFFormResponse) docs.get(0);
                fileName = String.valueOf(isReferrals ? response.getA2FORM_PDF_REFERAL_NAME() : response.getA2FORM_PDF_SWIFT_NAME());

                String folder = this.fragment.isStandardPurpose ? "A2formDownlaod/" : "A2formDownlaod/PDFGenerator/";
                StringBuilder builder = new StringBuilder();
                // The URL is remittanceUrl followed by the folder and then the file name. For
                // example, when isStandardPurpose is false it becomes the base URL plus
                // "A2formDownlaod/PDFGenerator/" plus the name. fileName is also stored on its own
                // on the fragment.
                this.fragment.documentUrl = builder.append(ApiSettings.remittanceUrl()).append(folder)
                        .append(fileName).toString();
                this.fragment.fileName = fileName;
                SendMoneyViewModel sendMoneyViewModel = this.fragment.getSendMoneyViewModel();
                // The attached-documents load runs on the send-money view model's scope. The
                // loader is not hidden on this path, unlike the empty-list and failure paths.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(sendMoneyViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new GetAttachedDocumentsCoroutine(sendMoneyViewModel).invoke(continuation));
            } else {
                this.fragment.getLoader().hide();
            }
        } else if (e instanceof Result.Failure) {
            this.fragment.getLoader().hide();
            AppUtils.showWarningSnackbar(this.fragment.getRootView(), ((Result.Failure) e).errorMessage);
        } else {
            return;
        }

        // Replacing the handled result with Empty means a later delivery of this LiveData's value
        // falls into the early return above instead of repeating the work.
        this.fragment.getSwiftViewModel().mfFormLiveData.setValue(Result.Empty.INSTANCE);
    }

    private void invokeGstLiveDataChanged(Object p0) {
        int i = SwiftPaymentFragment.ZERO_VALUE;
        if (p0 instanceof Result.Success) {
            // A non-empty GST list drives the whole charge calculation. An empty list only hides
            // the loader, and neither the totals nor the builder are touched.
            if (!((Collection) ((Result.Success) p0).value).isEmpty()) {
                this.fragment.gstDataList = (ArrayList) ((Result.Success) p0).value;
                // TCS_LOAN_HEADER_ID is used when fundSourceId equals "2", and TCS_OWN_HEADER_ID
                // otherwise. All header ids are compared as strings, so the getters' values are
                // converted with String.valueOf first.
                String tcsHeaderId = String.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.fundSourceId, "2")
                        ? this.fragment.getSwiftViewModel().userRepository.configValues.getTCS_LOAN_HEADER_ID()
                        : this.fragment.getSwiftViewModel().userRepository.configValues.getTCS_OWN_HEADER_ID());
                String gstHeaderId = String.valueOf(this.fragment.getSwiftViewModel().userRepository.configValues.getGST_HEADER());
                String customHeaderId = String.valueOf(this.fragment.getSwiftViewModel().userRepository.configValues.getOTHER_CHARGE_HEADER());
                double totalGstAmount = 0.0;

                // Each charge is matched against the three header ids. A charge whose header
                // matches none of them still counts toward the total. If a header appears twice,
                // the last entry wins for the label and the field, but both entries are summed.
                for (GetGSTData gstData : this.fragment.gstDataList) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(gstData.getCHARGEHEADERID()), tcsHeaderId)) {
                        this.fragment.getBinding().tvTcsValue.setText(this.fragment.getFormatter().format(String.valueOf(gstData.getCHARGE())));
                        this.fragment.bankCharge = Double.parseDouble(String.valueOf(gstData.getCHARGE()));
                    }

                    if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(gstData.getCHARGEHEADERID()), customHeaderId)) {
                        this.fragment.getBinding().tvOtherChargesValue.setText(this.fragment.getFormatter().format(String.valueOf(gstData.getCHARGE())));
                        this.fragment.customAmount = Double.parseDouble(String.valueOf(gstData.getCHARGE()));
                    }

                    if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(gstData.getCHARGEHEADERID()), gstHeaderId)) {
                        this.fragment.getBinding().tvGstValue.setText(this.fragment.getFormatter().format(String.valueOf(gstData.getCHARGE())));
                        this.fragment.handlingCharges = Double.parseDouble(String.valueOf(gstData.getCHARGE()));
                    }

                    // The total sums every charge, including TCS. For example, TCS 500, GST 180
                    // and other 20 give totalGstAmount 700.
                    totalGstAmount += Double.parseDouble(String.valueOf(gstData.getCHARGE()));
                }

                CharSequence tcsText = this.fragment.getBinding().tvTcsValue.getText();
                if (tcsText.length() == 0) {
                    // No TCS charge returned: show zero and hide the TCS row.
                    this.fragment.getBinding().tvTcsValue.setText(this.fragment.getFormatter().format("0"));
                    ConstraintLayout clTcs = this.fragment.getBinding().clTcsLayout;
                    AppUtils.setVisibleOrGone(clTcs, false);
                    View tcsUnderline = this.fragment.getBinding().tcsUnderline;
                    AppUtils.setVisibleOrGone(tcsUnderline, false);
                    this.fragment.bankCharge = 0.0;
                }

                // Unlike TCS, a missing other-charges entry keeps its row visible. handlingCharges
                // is not reset when no GST header matched, so it keeps its previous value.
                CharSequence otherChargesText = this.fragment.getBinding().tvOtherChargesValue.getText();
                if (otherChargesText.length() == 0) {
                    this.fragment.getBinding().tvOtherChargesValue.setText(this.fragment.getFormatter().format("0"));
                    this.fragment.customAmount = 0.0;
                }

                this.fragment.getSendMoneyViewModel().requestBuilder.setGST(String.valueOf(this.fragment.handlingCharges));
                this.fragment.getSendMoneyViewModel().requestBuilder.setTCS(String.valueOf(this.fragment.bankCharge));
                this.fragment.getSendMoneyViewModel().requestBuilder.setOTHER_CHARGES(String.valueOf(this.fragment.customAmount));
                this.fragment.getSendMoneyViewModel().requestBuilder.setTOTAL_GST(String.valueOf(totalGstAmount));
                // CGST is rounded up and SGST gets the remainder. For example, a total of 181
                // gives CGST ceil(90.5) = 91 and SGST 90, so the two always add back to the total.
                double cgst = Math.ceil(totalGstAmount / 2);
                this.fragment.getSendMoneyViewModel().requestBuilder.setCGST(String.valueOf(cgst));
                this.fragment.getSendMoneyViewModel().requestBuilder.setSGST(String.valueOf(totalGstAmount - cgst));
                // The full amount adds seven fragment fields. roundToInt rounds half up, so
                // 100003.4 becomes 100003. That rounded value is shown and stored as LC_AMOUNT,
                // TOTAL_AMOUNT gets amountInrValue alone, and the unrounded sum goes to
                // TOTAL_AMOUNT_WITHOUT_ROUNDING for the later round-off calculation.
                this.fragment.fullAmountInr = this.fragment.amountInrValue + this.fragment.nostroCharges + this.fragment.pendingAmount + this.fragment.handlingCharges + this.fragment.bankCharge + this.fragment.customAmount + this.fragment.additionalCharges;
                int roundedFullAmountInr = kotlin.math.MathKt.roundToInt(this.fragment.fullAmountInr);
                this.fragment.getBinding().tvTotalValue.setText(AppUtils.formatCurrency(String.valueOf(roundedFullAmountInr)));
                this.fragment.getSendMoneyViewModel().requestBuilder.setTOTAL_AMOUNT(String.valueOf(this.fragment.amountInrValue));
                SaveTransactionCurrencies selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();

                if (selectedCurrency != null) {
                    selectedCurrency.setLC_AMOUNT(String.valueOf(roundedFullAmountInr));
                }
                this.fragment.getSendMoneyViewModel().requestBuilder.setTOTAL_AMOUNT_WITHOUT_ROUNDING(this.fragment.fullAmountInr);
                // Only for non-standard purposes are the bounds for the advance-amount check set.
                // fullAmountInrTotal is the maximum and minimumAdvanceAmount the minimum.
                if (!this.fragment.isStandardPurpose) {
                    double fullAmountInr = this.fragment.fullAmountInr;
                    this.fragment.fullAmountInrTotal = roundedFullAmountInr;
                    this.fragment.getBinding().tvInrAmount.setText(AppUtils.formatCurrency(String.valueOf(roundedFullAmountInr)));
                    this.fragment.getBinding().tvInrTotal.setText(AppUtils.formatCurrency(String.valueOf(roundedFullAmountInr)));
                    // The minimum advance is 5% of the unrounded full amount. It is formatted to
                    // two decimals, parsed back and then rounded, so 100003.4 × 0.05 = 5000.17
                    // becomes 5000.
                    this.fragment.minimumAdvanceAmount = Double.parseDouble(AppUtils.formatTwoDecimals(fullAmountInr * 0.05));
                    this.fragment.minimumAdvanceAmount = kotlin.math.MathKt.roundToInt(this.fragment.minimumAdvanceAmount);
                    this.fragment.getBinding().tvFeeValue.setText(AppUtils.formatCurrency(String.valueOf(this.fragment.minimumAdvanceAmount)));
                    // A PAYMENT_MODE already chosen in the builder (non-zero) is applied again
                    // through selectPaymentMode after the new totals are shown.
                    if (this.fragment.getSendMoneyViewModel().requestBuilder.getPAYMENT_MODE() != 0) {
                        this.fragment.selectPaymentMode(this.fragment.getSendMoneyViewModel().requestBuilder.getPAYMENT_MODE());
                    }
                }

                // Both rates come from SELECTED_CURRENCY. If there is no selected currency they
                // stay null, the conversion test falls to the multiply branch, and checkNotNull
                // throws there.
                Double swiftMaxRate;
                selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                if (selectedCurrency != null) {
                    swiftMaxRate = selectedCurrency.getSWIFT_MAX_RATE();
                } else {
                    swiftMaxRate = null;
                }

                Double swiftBcExchangeRate;
                selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                if (selectedCurrency != null) {
                    swiftBcExchangeRate = selectedCurrency.getSWIFT_BC_EXCHNGE_RATE();
                } else {
                    swiftBcExchangeRate = null;
                }

                selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                double bcFundsAmount;

                // Conversion mode 1 divides the foreign amount by the rate, any other mode multiplies it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(selectedCurrency != null ? selectedCurrency.getCONVERSION_MODE() : null, 1.0)) {
                    double amountFc = Double.parseDouble(this.fragment.amountFc);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(swiftBcExchangeRate);
                    bcFundsAmount = Math.ceil(amountFc / swiftBcExchangeRate);
                } else {
                    double amountFc = Double.parseDouble(this.fragment.amountFc);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(swiftBcExchangeRate);
                    bcFundsAmount = Math.ceil(swiftBcExchangeRate * amountFc);
                }
                selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                if (selectedCurrency != null) {
                    double amountFc = Double.parseDouble(this.fragment.amountFc);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(swiftMaxRate);
                    // BC_LC_RATE is the max rate times the foreign amount, divided by the BC
                    // amount. For example, 90 × 1000 / 1250 = 72, stored as a two-decimal string.
                    selectedCurrency.setBC_LC_RATE(AppUtils.formatTwoDecimals(swiftMaxRate * amountFc / bcFundsAmount));
                }

                selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                if (selectedCurrency != null) {
                    selectedCurrency.setBC_AMOUNT(AppUtils.formatTwoDecimals(bcFundsAmount));
                }

                SwiftPaymentViewModel swiftViewModel = this.fragment.getSwiftViewModel();
                SendMoneyRequestBuilder requestBuilder = this.fragment.getSendMoneyViewModel().requestBuilder;
                boolean isStandardPurpose = this.fragment.isStandardPurpose;
                // apiType is "7" for standard purposes and "6" otherwise. It is passed in a Ref
                // together with the other captured values to MfFormDataContinuation.
                kotlin.jvm.internal.Ref.ObjectRef apiType = new kotlin.jvm.internal.Ref.ObjectRef<String>();
                apiType.element = "0";
                apiType.element = isStandardPurpose ? "7" : "6";
                // The mf-form request runs on the swift view model's scope, using the rounded
                // total and the builder as just updated.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new MfFormDataContinuation(swiftViewModel, roundedFullAmountInr, requestBuilder, apiType).invoke(continuation));
            } else {
                this.fragment.getLoader().hide();
            }
        } else if (p0 instanceof Result.Failure) {
            this.fragment.getLoader().hide();
            AppUtils.showWarningSnackbar(this.fragment.getRootView(), ((Result.Failure) p0).errorMessage);
        } else {
            // Idle shows the loader and returns without resetting, so the Idle value stays stored.
            // Empty is ignored.
            if (p0 instanceof Result.Idle) {
                this.fragment.getLoader().show(this.fragment.requireContext());
            }
            return;
        }

        this.fragment.getSwiftViewModel().gstLiveData.setValue(Result.Empty.INSTANCE);
    }

    private void invokeTransactionLimitLiveDataChanged(Object p0) {
        int i = SwiftPaymentFragment.ZERO_VALUE;
        if (p0 instanceof Result.Success) {
            // The loader is hidden on every Success, even an empty list. An empty list then goes
            // straight to the reset with no message.
            this.fragment.getLoader().hide();
            if (!((Collection) ((Result.Success) p0).value).isEmpty()) {
                // The four exceed flags on the first entry are checked in order. Each must parse
                // as an int and be 0 or less. Any positive flag skips to the limit_exceeded
                // warning, and a null flag makes checkNotNull throw.
                String amountExceededTotal = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getIS_AMOUNT_EXCEEDED_TOTAL();
                kotlin.jvm.internal.Intrinsics.checkNotNull(amountExceededTotal);
                if (Integer.parseInt(amountExceededTotal) <= 0) {
                    String amountExceededCash = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getIS_AMOUNT_EXCEEDED_CASH();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(amountExceededCash);
                    if (Integer.parseInt(amountExceededCash) <= 0) {
                        String countExceededMonthly = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getIS_COUNT_EXCEEDED_MONTHLY();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(countExceededMonthly);
                        if (Integer.parseInt(countExceededMonthly) <= 0) {
                            String countExceededYearly = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getIS_COUNT_EXCEEDED_YEARLY();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(countExceededYearly);
                            if (Integer.parseInt(countExceededYearly) <= 0) {
                                String cashAmount = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getCASH_AMOUNT();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(cashAmount);
                                // A positive CASH_AMOUNT acts as a cap on TOTAL_AMOUNT. For
                                // example, with a cap of 50000 and a total of 60000, a warning is
                                // shown and the handler resets and returns before any validation.
                                if (Integer.parseInt(cashAmount) > 0) {
                                    double totalAmount = Double.parseDouble(this.fragment.getSendMoneyViewModel().requestBuilder.getTOTAL_AMOUNT());
                                    String cashLimit = ((TransactionLimitData) kotlin.collections.CollectionsKt.first((List) ((Result.Success) p0).value)).getCASH_AMOUNT();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(cashLimit);
                                    if (totalAmount > Integer.parseInt(cashLimit)) {
                                        AppUtils.showWarningSnackbar(this.fragment.getRootView(), this.fragment.getString(R.string.cash_limit_exceeded));
                                        this.fragment.getSwiftViewModel().transactionLimitLiveData.setValue(Result.Empty.INSTANCE);
                                        return;
                                    }
                                }

                                // For payment mode 3, the advance amount typed in etAdvanceAmount
                                // is copied into the builder before validation.
                                if (this.fragment.getSendMoneyViewModel().requestBuilder.getPAYMENT_MODE() == 3) {
                                    String advanceAmount = this.fragment.getBinding().etAdvanceAmount.getText().toString();
                                    // Empty text keeps the previous enteredAdvanceAmount, but the empty
                                    // ADVANCE_AMOUNT is still stored and fails validation below.
                                    if (advanceAmount.length() > 0) {
                                        this.fragment.enteredAdvanceAmount = Double.parseDouble(advanceAmount);
                                    }

                                    this.fragment.getSendMoneyViewModel().requestBuilder.setADVANCE_AMOUNT(advanceAmount);
                                }

                                SaveTransactionCurrencies selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                                String lcAmount;
                                if (selectedCurrency != null) {
                                    lcAmount = selectedCurrency.getLC_AMOUNT();
                                } else {
                                    lcAmount = null;
                                }
                                kotlin.jvm.internal.Intrinsics.checkNotNull(lcAmount);
                                // LC_AMOUNT was set by the GST handler, and a null value throws
                                // here. The difference from the unrounded total becomes the
                                // round-off: 100003 − 100003.4 = −0.4. A difference of exactly
                                // zero leaves ROUNDOFF_AMOUNT unchanged.
                                double amountDiff = Double.parseDouble(lcAmount) - this.fragment.getSendMoneyViewModel().requestBuilder.getTOTAL_AMOUNT_WITHOUT_ROUNDING();
                                if (amountDiff > 0.0 || amountDiff < 0.0) {
                                    this.fragment.getSendMoneyViewModel().requestBuilder.setROUNDOFF_AMOUNT(AppUtils.formatTwoDecimals(amountDiff));
                                }

                                SwiftPaymentViewModel swiftViewModel = this.fragment.getSwiftViewModel();
                                SendMoneyRequestBuilder requestBuilder = this.fragment.getSendMoneyViewModel().requestBuilder;
                                // The bounds come from the GST handler, which sets them only for
                                // non-standard purposes. Otherwise they keep whatever values the
                                // fragment already held.
                                double maximumAmount = this.fragment.fullAmountInrTotal;
                                double minimumAmount = this.fragment.minimumAdvanceAmount;
                                double enteredAmount = this.fragment.enteredAdvanceAmount;
                                androidx.lifecycle.MutableLiveData<Result<Boolean>> validationLiveData;
                                Result validationResult;
                                // Validation applies only to payment mode 3. An empty advance
                                // fails first. An amount outside [minimum, maximum] fails with
                                // both bounds in the message, so an entry of 4000 against 5000 to
                                // 100003 fails. Every other case, including any other payment
                                // mode, posts Success(true).
                                if (requestBuilder.getPAYMENT_MODE() == 3 && requestBuilder.getADVANCE_AMOUNT().length() == 0) {
                                    validationLiveData = swiftViewModel.validationLiveData;
                                    validationResult = new Result.Failure(3, swiftViewModel.resourceProvider.getString(R.string.enter_a_valid_amount));
                                } else if (requestBuilder.getPAYMENT_MODE() == 3 && (enteredAmount > maximumAmount || enteredAmount < minimumAmount)) {
                                    validationLiveData = swiftViewModel.validationLiveData;
                                    validationResult = new Result.Failure(3,
                                            swiftViewModel.resourceProvider.getString(R.string.amount_should_be_valid_one) + " "
                                            + swiftViewModel.formatter.format(String.valueOf(minimumAmount)) + " "
                                            + swiftViewModel.resourceProvider.getString(R.string.amount_should_be_valid_two) + " "
                                            + swiftViewModel.formatter.format(String.valueOf(maximumAmount)));
                                } else {
                                    validationLiveData = swiftViewModel.validationLiveData;
                                    validationResult = new Result.Success<>(Boolean.TRUE);
                                }
                                validationLiveData.setValue(validationResult);
                                this.fragment.getSwiftViewModel().transactionLimitLiveData.setValue(Result.Empty.INSTANCE);
                                // Returning here skips the limit_exceeded warning, which is
                                // reached only when an exceed flag is positive.
                                return;
                            }
                        }
                    }
                }
                AppUtils.showWarningSnackbar(this.fragment.getRootView(), this.fragment.getString(R.string.limit_exceeded));
            }
        } else if (p0 instanceof Result.Failure) {
            this.fragment.getLoader().hide();
            AppUtils.showWarningSnackbar(this.fragment.getRootView(), ((Result.Failure) p0).errorMessage);
        } else {
            // As in the GST handler, Idle shows the loader and is left stored. Empty is ignored.
            if (p0 instanceof Result.Idle) {
                this.fragment.getLoader().show(this.fragment.requireContext());
            }
            return;
        }

        this.fragment.getSwiftViewModel().transactionLimitLiveData.setValue(Result.Empty.INSTANCE);
    }

    private void invokeBranchListLiveDataChanged(Object p0) {
        int i = SwiftPaymentFragment.ZERO_VALUE;
        if (p0 instanceof Result.Success) {
            if (!((Collection) ((Result.Success) p0).value).isEmpty()) {
                // The old selection and both lists are cleared before refilling. The ids and names
                // are appended together, so the same index refers to the same branch in both
                // lists.
                this.fragment.getBinding().etBranch.setText("");
                this.fragment.getSwiftViewModel().branchNames.clear();
                this.fragment.getSwiftViewModel().branchIds.clear();
                TextInputLayout tilBranch = this.fragment.getBinding().tilBranch;
                AppUtils.setVisibleOrGone(tilBranch, true);

                for (GetBranchListData branch : (ArrayList<GetBranchListData>) ((Result.Success) p0).value) {
                    this.fragment.getSwiftViewModel().branchIds.add(String.valueOf(branch.getBRANCH_ID()));
                    this.fragment.getSwiftViewModel().branchNames.add(String.valueOf(branch.getBRANCH_NAME()));
                }

                // The adapter is built only after both lists are complete.
                this.fragment.setupBranchAdapter();
            } else {
                // An empty list hides the branch field and shows the message that no branches are
                // available for the pincode.
                TextInputLayout tilBranch = this.fragment.getBinding().tilBranch;

                AppUtils.setVisibleOrGone(tilBranch, false);
                AppUtils.showWarningSnackbar(this.fragment.getRootView(), this.fragment.getString(R.string.no_branches_available_in_pincode_msg));
            }
        } else {
            // Idle and Empty return without any change. Unlike the other handlers, this one never
            // shows or hides the loader.
            if (!(p0 instanceof Result.Failure)) {
                return;
            }

            TextInputLayout tilBranch = this.fragment.getBinding().tilBranch;

            AppUtils.setVisibleOrGone(tilBranch, false);
            AppUtils.showWarningSnackbar(this.fragment.getRootView(), ((Result.Failure) p0).errorMessage);
        }

        // Like the other handlers, this resets the LiveData to Empty after a Success or Failure,
        // so the same result is not handled twice.
        this.fragment.getSwiftViewModel().branchListLiveData.setValue(Result.Empty.INSTANCE);
    }
}
