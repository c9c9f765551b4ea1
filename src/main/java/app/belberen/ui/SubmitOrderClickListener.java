/*
 * Validates the order-details form on submit and decides the next step. The purpose and
 * purpose-category checks run first. Once they pass, the CGST/SGST halves and the delivery date
 * are written into the fragment's save request, and the path then splits on currency type. Types 1
 * and 3 check the delivery date and pickup branch, then either navigate to the summary or request
 * doorstep branches. Type 4 checks a 16-character card number and launches its verification. Each
 * failed check shows a caution snackbar on the host view and ends the click.
 */
package app.belberen.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;
import app.ui.binding.FormDialogBinding;
import belberen.coroutines.VerifyTccNumberCoroutine;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Handles submit order button click with validation logic.
 */
public final class SubmitOrderClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * All form state is read from, and written to, this fragment's save request, binding and view
     * model at the moment of the click.
     */
    public final BelbeRenOrderDetailsFragment fragment;

    public SubmitOrderClickListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
    }

    @Override public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment = this.fragment;
        int initialPosition = BelbeRenOrderDetailsFragment.INITIAL_POSITION;
        // Checked first with plain equality against "0". When it fails, nothing has been written
        // to the save request yet.
        if (kotlin.jvm.internal.Intrinsics.areEqual(belbeRenOrderDetailsFragment.getViewModel().foreignAmount, "0")) {
            View hostView = this.fragment.getHostView();
            String string = this.fragment.getString(R.string.choose_purpose_of_visit);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.choose_purpose_of_visit)");
            AppUtils.showCautionSnackbar(hostView, string);
        } else {
            FormDialogBinding formDialogBinding = this.fragment.binding;
            if (formDialogBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputLayout textInputLayout = formDialogBinding.inputLayout2;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.tilPurposeCategory");
            // The category check applies only while the category input is visible (0 is
            // View.VISIBLE). If the input is hidden, an inrAmount of "0" passes.
            if (textInputLayout.getVisibility() == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.getViewModel().inrAmount, "0")) {
                View hostView2 = this.fragment.getHostView();
                String string2 = this.fragment.getString(R.string.choose_purpose_category_of_visit);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.choos…urpose_category_of_visit)");
                AppUtils.showCautionSnackbar(hostView2, string2);
            } else {
                BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment2 = this.fragment;
                // lastAmount is split into two halves only when it rounds to a nonzero integer.
                // Example: 18.0 gives CGST 9.0 and SGST 9.0, each passed through formatTwoDecimals
                // and parsed back. Example: 0.4 rounds to 0, so the split is skipped and any
                // earlier CGST/SGST values stay.
                if (kotlin.math.MathKt.roundToInt(belbeRenOrderDetailsFragment2.lastAmount) != 0) {
                    double d_ = belbeRenOrderDetailsFragment2.lastAmount / 2;
                    belbeRenOrderDetailsFragment2.getSaveRequest().setCGST(Double.parseDouble(AppUtils.formatTwoDecimals(d_)));
                    belbeRenOrderDetailsFragment2.getSaveRequest().setSGST(Double.parseDouble(AppUtils.formatTwoDecimals(belbeRenOrderDetailsFragment2.lastAmount - d_)));
                }
                // DELIVERY_DATE takes the view model's totalAmount. The date checks below read
                // this value back, so a totalAmount of "0" with delivery type 2 triggers the
                // choose-delivery-date message.
                belbeRenOrderDetailsFragment2.getSaveRequest().setDELIVERY_DATE(belbeRenOrderDetailsFragment2.getViewModel().totalAmount);
                Integer currency_type = belbeRenOrderDetailsFragment2.getSaveRequest().getCURRENCY_TYPE();
                // Only currency types 1, 4 and 3 have a branch. Any other type, or null, ends the
                // click after the tax and date writes, with no message.
                if (currency_type != null && currency_type.intValue() == 1) {
                    Integer delivery_type = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                    // The date check applies only to delivery type 2. Other delivery types go
                    // straight to the branch check.
                    if (delivery_type != null && delivery_type.intValue() == 2
                            && kotlin.jvm.internal.Intrinsics.areEqual(belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_DATE(), "0")) {
                        View hostView3 = belbeRenOrderDetailsFragment2.getHostView();
                        String string3 = belbeRenOrderDetailsFragment2.getString(R.string.please_choose_delivery_date);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.please_choose_delivery_date)");
                        AppUtils.showCautionSnackbar(hostView3, string3);
                    } else {
                        Integer delivery_type2 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                        // Pickup needs a pincode and a chosen branch
                        boolean branchMissing = false;
                        // Only delivery type 1 can set branchMissing. A null PINCODE throws
                        // NullPointerException at checkNotNull, an empty one counts as missing,
                        // and a null DELIVERY_UNIT_ID counts as chosen. Example: PINCODE "560001"
                        // with unit id 0 is missing, but with unit id null it passes.
                        if (delivery_type2 != null && delivery_type2.intValue() == 1) {
                            String checkedPincode = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(checkedPincode);
                            if (checkedPincode.length() == 0) {
                                branchMissing = true;
                            } else {
                                Integer deliveryUnitId = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_UNIT_ID();
                                branchMissing = deliveryUnitId != null && deliveryUnitId.intValue() == 0;
                            }
                        }
                        if (branchMissing) {
                            String currentPincode = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(currentPincode);
                            // An empty saved PINCODE is explained by what the field shows.
                            // Example: empty text asks for a pincode, and five characters is an
                            // invalid pin.
                            if (currentPincode.length() == 0) {
                                FormDialogBinding formDialogBinding2 = belbeRenOrderDetailsFragment2.binding;
                                if (formDialogBinding2 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CharSequence text = formDialogBinding2.dropdown1.getText();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.etPinCode.text");
                                if (text.length() == 0) {
                                    View hostView4 = belbeRenOrderDetailsFragment2.getHostView();
                                    String string4 = belbeRenOrderDetailsFragment2.getString(R.string.please_enter_pincode);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.please_enter_pincode)");
                                    AppUtils.showCautionSnackbar(hostView4, string4);
                                } else {
                                    FormDialogBinding formDialogBinding3 = belbeRenOrderDetailsFragment2.binding;
                                    if (formDialogBinding3 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Six or more typed characters with no saved PINCODE gives the
                                    // no-branches message. PinCodeChangeListener saves PINCODE
                                    // only when exactly six characters are entered while the field
                                    // has focus.
                                    if (formDialogBinding3.dropdown1.getText().length() < 6) {
                                        View hostView5 = belbeRenOrderDetailsFragment2.getHostView();
                                        String string5 = belbeRenOrderDetailsFragment2.getString(R.string.please_enter_valid_pin_code);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.please_enter_valid_pin_code)");
                                        AppUtils.showCautionSnackbar(hostView5, string5);
                                    } else {
                                        View hostView6 = belbeRenOrderDetailsFragment2.getHostView();
                                        String string6 = belbeRenOrderDetailsFragment2.getString(R.string.no_branches_available_in_pincode_msg);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.no_br…available_in_pincode_msg)");
                                        AppUtils.showCautionSnackbar(hostView6, string6);
                                    }
                                }
                            } else {
                                // The pincode is saved but DELIVERY_UNIT_ID is still 0, so only a
                                // branch choice is missing.
                                View hostView7 = belbeRenOrderDetailsFragment2.getHostView();
                                String string7 = belbeRenOrderDetailsFragment2.getString(R.string.please_chooose_branch);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.please_chooose_branch)");
                                AppUtils.showCautionSnackbar(hostView7, string7);
                            }
                        } else {
                            // Reached when no branch is missing. Delivery type 1 goes to the
                            // summary. Every other delivery type, including 2 and null, asks the
                            // view model for doorstep branches using the saved PINCODE, and a null
                            // PINCODE throws at checkNotNull.
                            Integer delivery_type3 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                            if (delivery_type3 != null && delivery_type3.intValue() == 1) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(belbeRenOrderDetailsFragment2).navigate(R.id.action_order_details_to_summary, null);
                            } else {
                                BelbeRenViewModel viewModel = belbeRenOrderDetailsFragment2.getViewModel();
                                String pincode = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(pincode);
                                viewModel.getBranchesByPinForDoorStepDelivery(pincode);
                            }
                        }
                    }
                } else {
                    Integer currency_type2 = belbeRenOrderDetailsFragment2.getSaveRequest().getCURRENCY_TYPE();
                    // Card orders skip the delivery and branch checks entirely.
                    if (currency_type2 != null && currency_type2.intValue() == 4) {
                        FormDialogBinding formDialogBinding4 = belbeRenOrderDetailsFragment2.binding;
                        if (formDialogBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CustomTextInputEditText tccNumberInput = formDialogBinding4.input2;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tccNumberInput, "binding.etTccNumber");
                        // Stored on the fragment, not in a local, because TccDialogConfirmListener
                        // later copies fragment.selectedValue into TCC_CARDNO once verification
                        // succeeds.
                        belbeRenOrderDetailsFragment2.selectedValue = AppUtils.getTrimmedText(tccNumberInput);
                        if (belbeRenOrderDetailsFragment2.selectedValue.length() == 0) {
                            View hostView8 = belbeRenOrderDetailsFragment2.getHostView();
                            String string8 = belbeRenOrderDetailsFragment2.getString(R.string.enter_forex_card_number);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.enter_forex_card_number)");
                            AppUtils.showCautionSnackbar(hostView8, string8);
                        } else if (belbeRenOrderDetailsFragment2.selectedValue.length() != 16) {
                            View hostView9 = belbeRenOrderDetailsFragment2.getHostView();
                            String string9 = belbeRenOrderDetailsFragment2.getString(R.string.enter_valid_forex_card_number);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.enter_valid_forex_card_number)");
                            AppUtils.showCautionSnackbar(hostView9, string9);
                        } else {
                            BelbeRenViewModel viewModel2 = belbeRenOrderDetailsFragment2.getViewModel();
                            String str = belbeRenOrderDetailsFragment2.selectedValue;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "forexCardNumber");
                            // Verification runs as a coroutine in the view model's scope, and this
                            // click does not navigate. The next step is left to the verification
                            // result, where TccDialogConfirmListener handles the confirmation.
                            kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new VerifyTccNumberCoroutine(viewModel2, str).run(continuation));
                        }
                    } else {
                        Integer currency_type3 = belbeRenOrderDetailsFragment2.getSaveRequest().getCURRENCY_TYPE();
                        // Mirrors the currency type 1 branch: the same date check, branch check
                        // and navigation. Here a failed date check returns at once.
                        if (currency_type3 != null && currency_type3.intValue() == 3) {
                            Integer delivery_type4 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                            if (delivery_type4 != null && delivery_type4.intValue() == 2
                                    && kotlin.jvm.internal.Intrinsics.areEqual(belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_DATE(), "0")) {
                                View hostView10 = belbeRenOrderDetailsFragment2.getHostView();
                                String string10 = belbeRenOrderDetailsFragment2.getString(R.string.please_choose_delivery_date);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.please_choose_delivery_date)");
                                AppUtils.showCautionSnackbar(hostView10, string10);
                                return kotlin.Unit.INSTANCE;
                            }
                            Integer delivery_type5 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                            // Pickup needs a pincode and a chosen branch
                            boolean branchMissing2 = false;
                            // Same branchMissing rule as for currency type 1: only delivery type 1
                            // can be missing, a null PINCODE throws, an empty PINCODE counts as
                            // missing, and a unit id of 0 counts as missing.
                            if (delivery_type5 != null && delivery_type5.intValue() == 1) {
                                String checkedPincode2 = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(checkedPincode2);
                                if (checkedPincode2.length() == 0) {
                                    branchMissing2 = true;
                                } else {
                                    Integer deliveryUnitId2 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_UNIT_ID();
                                    branchMissing2 = deliveryUnitId2 != null && deliveryUnitId2.intValue() == 0;
                                }
                            }
                            if (branchMissing2) {
                                String currentPincode2 = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(currentPincode2);
                                if (currentPincode2.length() == 0) {
                                    FormDialogBinding formDialogBinding5 = belbeRenOrderDetailsFragment2.binding;
                                    if (formDialogBinding5 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    CharSequence text2 = formDialogBinding5.dropdown1.getText();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text2, "binding.etPinCode.text");
                                    if (text2.length() == 0) {
                                        View hostView11 = belbeRenOrderDetailsFragment2.getHostView();
                                        String string11 = belbeRenOrderDetailsFragment2.getString(R.string.please_enter_pincode);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.please_enter_pincode)");
                                        AppUtils.showCautionSnackbar(hostView11, string11);
                                    } else {
                                        FormDialogBinding formDialogBinding6 = belbeRenOrderDetailsFragment2.binding;
                                        if (formDialogBinding6 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // As above: fewer than six typed characters is an invalid
                                        // pin, while six or more with no saved PINCODE means no
                                        // branches were found.
                                        if (formDialogBinding6.dropdown1.getText().length() < 6) {
                                            View hostView12 = belbeRenOrderDetailsFragment2.getHostView();
                                            String string12 = belbeRenOrderDetailsFragment2.getString(R.string.please_enter_valid_pin_code);
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.please_enter_valid_pin_code)");
                                            AppUtils.showCautionSnackbar(hostView12, string12);
                                        } else {
                                            View hostView13 = belbeRenOrderDetailsFragment2.getHostView();
                                            String string13 = belbeRenOrderDetailsFragment2.getString(R.string.no_branches_available_in_pincode_msg);
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.no_br…available_in_pincode_msg)");
                                            AppUtils.showCautionSnackbar(hostView13, string13);
                                        }
                                    }
                                } else {
                                    View hostView14 = belbeRenOrderDetailsFragment2.getHostView();
                                    String string14 = belbeRenOrderDetailsFragment2.getString(R.string.please_chooose_branch);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.please_chooose_branch)");
                                    AppUtils.showCautionSnackbar(hostView14, string14);
                                }
                            } else {
                                Integer delivery_type6 = belbeRenOrderDetailsFragment2.getSaveRequest().getDELIVERY_TYPE();
                                // Delivery type 1 goes to the summary. Any other delivery type
                                // requests doorstep branches for the saved pincode.
                                if (delivery_type6 != null && delivery_type6.intValue() == 1) {
                                    androidx.navigation.fragment.NavHostFragment.findNavController(belbeRenOrderDetailsFragment2).navigate(R.id.action_order_details_to_summary, null);
                                } else {
                                    BelbeRenViewModel viewModel3 = belbeRenOrderDetailsFragment2.getViewModel();
                                    String pincode2 = belbeRenOrderDetailsFragment2.getSaveRequest().getPINCODE();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(pincode2);
                                    viewModel3.getBranchesByPinForDoorStepDelivery(pincode2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path returns Unit. A failure that comes after the purpose checks still leaves the
        // tax split and delivery date already written to the save request.
        return kotlin.Unit.INSTANCE;
    }
}
