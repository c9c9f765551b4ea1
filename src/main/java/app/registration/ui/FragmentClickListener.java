/*
 * Handles clicks for three fragments, chosen by kind. Kind 0 opens a date picker on
 * AddPersonalDetailsFragment, kind 1 navigates up from CustomerProfileFragment, and any other kind
 * runs the proceed step of SwiftPaymentFragment. Each branch casts the fragment to the type it
 * expects, so a kind paired with another fragment type fails with ClassCastException. The payment
 * path runs in a fixed order: a document check that depends on the selected purpose id, then the
 * A2 form gate, then a coroutine that runs the transaction limit step.
 */
package app.registration.ui;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse;
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder;
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
// left out { stands twice: CustomerProfileFragment does this itself (toolbarProfile.backButton listener)
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;
// } left out
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;

import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.LayoutMode;
import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.sendmoney.swift.DismissDialogAction;
import app.sendmoney.swift.TransactionLimitContinuation;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 and 1 have their own cases; every other value,
     * negative ones included, goes to the payment path.
     */
    public final int kind;
    /**
     * The fragment this listener acts on. Its runtime type must match kind because each branch
     * casts it.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                Fragment personalDetailsFragment = (AddPersonalDetailsFragment) this.fragment;
                // A mutable holder shared with DateSetCallback so the callback can write the
                // chosen date into it. It starts as an empty string.
                ObjectRef<String> selectedDate = new ObjectRef<>();
                selectedDate.element = "";
                // The picker opens on today's date from the device's default calendar.
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(personalDetailsFragment.requireContext(),
                        new DateSetCallback(selectedDate, personalDetailsFragment, 2), year, month, day);
                // Setting the maximum to the current time keeps any future day from being picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
            // left out { stands twice: CustomerProfileFragment does this itself (toolbarProfile.backButton listener)
            case 1: {
                CustomerProfileFragment profileFragment = (CustomerProfileFragment) this.fragment;
                NavHostFragment.findNavController(profileFragment).navigateUp();
                return;
            }
            // } left out
            default: {
                // canProceed records whether the document check passed. When
                // skipDocumentValidation is set, the check is bypassed and canProceed is true.
                SwiftPaymentFragment paymentFragment = (SwiftPaymentFragment) this.fragment;
                boolean canProceed;
                if (!paymentFragment.skipDocumentValidation) {
                    // The purpose is read from the shared request builder. If the response or its
                    // id is null, both the id-10 and id-11 tests fail, and the last rule set
                    // applies.
                    GetTransferPurposeResponse getTransferPurposeResponse = paymentFragment.getSharedViewModel().reqBuilder.getSWIFT_TRANSFER_PURPOSE();
                    Integer selectedPurposeId;
                    boolean isPurposeTen = getTransferPurposeResponse != null
                            && (selectedPurposeId = getTransferPurposeResponse.getTRAVEL_PURPOSE_ID()) != null
                            && selectedPurposeId.intValue() == 10;
                    // Purpose id 10 needs document 8 plus either document 4 or document 3. For
                    // example, 8 and 3 uploaded gives true; 4 and 3 without 8 shows
                    // upload_invoice_or_offer_letter and gives false.
                    if (isPurposeTen) {
                        boolean hasFamilyVisa = paymentFragment.isDocumentUploaded(8);
                        boolean hasJobLetter = paymentFragment.isDocumentUploaded(4);
                        boolean hasEmployeeVisa = paymentFragment.isDocumentUploaded(3);
                        if (hasFamilyVisa && (hasJobLetter || hasEmployeeVisa)) {
                            canProceed = true;
                        } else {
                            String string;
                            // A missing document 8 gives one message. Having 8 but neither 4 nor 3
                            // gives another. Each failing click shows exactly one snackbar.
                            if (hasFamilyVisa) {
                                if (!hasJobLetter && !hasEmployeeVisa) {
                                    string = paymentFragment.getString(R.string.upload_ticket_or_visa);
                                    AppUtils.showSnackbar(paymentFragment.getRootLayout(), string);
                                }
                            } else {
                                string = paymentFragment.getString(R.string.upload_invoice_or_offer_letter);
                                AppUtils.showSnackbar(paymentFragment.getRootLayout(), string);
                            }
                            canProceed = false;
                        }
                    } else {
                        // The purpose is read again for the id-11 test, with the same null
                        // handling as above.
                        GetTransferPurposeResponse selectedPurpose = paymentFragment.getSharedViewModel().reqBuilder.getSWIFT_TRANSFER_PURPOSE();
                        Integer selectedPurposeId3;
                        boolean isPurposeEleven = selectedPurpose != null
                                && (selectedPurposeId3 = selectedPurpose.getTRAVEL_PURPOSE_ID()) != null
                                && selectedPurposeId3.intValue() == 11;
                        // Purpose id 11 needs only one of document 8 or document 7.
                        if (isPurposeEleven) {
                            boolean hasFamilyVisa2 = paymentFragment.isDocumentUploaded(8);
                            boolean hasJobLetter2 = paymentFragment.isDocumentUploaded(7);
                            if (hasFamilyVisa2 || hasJobLetter2) {
                                canProceed = true;
                            } else {
                                AppUtils.showSnackbar(paymentFragment.getRootLayout(), paymentFragment.getString(R.string.upload_invoice_or_offer_letter));
                                canProceed = false;
                            }
                        } else {
                            // Any other purpose, or no purpose, needs document 9 and also document
                            // 8 or document 7. A missing 9 is reported first, even when 8 and 7
                            // are missing as well.
                            boolean hasEmployeeVisa2 = paymentFragment.isDocumentUploaded(9);
                            boolean hasFamilyVisa3 = paymentFragment.isDocumentUploaded(8);
                            boolean hasJobLetter3 = paymentFragment.isDocumentUploaded(7);
                            if (hasEmployeeVisa2 && (hasFamilyVisa3 || hasJobLetter3)) {
                                canProceed = true;
                            } else {
                                if (!hasEmployeeVisa2) {
                                    AppUtils.showSnackbar(paymentFragment.getRootLayout(), paymentFragment.getString(R.string.student_doc_is_mandatory));
                                } else if (!hasFamilyVisa3 && !hasJobLetter3) {
                                    AppUtils.showSnackbar(paymentFragment.getRootLayout(), paymentFragment.getString(R.string.upload_invoice_or_offer_letter));
                                }
                                canProceed = false;
                            }
                        }
                    }
                } else {
                    canProceed = true;
                }
                // When the check fails, a snackbar has already been shown, so the click does
                // nothing more.
                if (canProceed) {
                    // Until the A2 form is accepted, a reminder sheet is shown instead and no
                    // request is launched.
                    if (paymentFragment.a2FormAccepted) {
                        SwiftPaymentViewModel model = paymentFragment.getViewModel();
                        SendMoneyRequestBuilder reqBuilder = paymentFragment.getSharedViewModel().reqBuilder;
                        String dob = model.userRepository.userDetails.getDOB();
                        // A null DOB passes null on rather than being formatted.
                        String formattedDob = dob != null ? AppUtils.formatDate(dob, 6) : null;
                        Integer isReferral = reqBuilder.getIS_REFERRAL();
                        // "7" for referral transfers, "6" otherwise
                        String transferType = isReferral == null || isReferral.intValue() != 1 ? "6" : "7";
                        // Starts the transaction limit step as a coroutine in the scope returned
                        // by AppUtils.getViewModelScope. It uses the default start mode, so
                        // onClick returns without waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new TransactionLimitContinuation(model, reqBuilder, formattedDob, transferType).invoke(continuation));
                    } else {
                        String string2 = paymentFragment.getString(R.string.a2_form_remainder);
                        MaterialDialog dialog = new MaterialDialog(paymentFragment.requireContext(), new BottomSheet(LayoutMode.WRAP_CONTENT));
                        dialog.title(R.string.forex_cart, null);
                        dialog.message(null, string2, null);
                        dialog.positiveButton(R.string.ok, null, null);
                        // The first positiveButton call sets the OK label. This second call
                        // attaches DismissDialogAction as the button's click callback.
                        dialog.positiveButton(null, null, DismissDialogAction.INSTANCE);
                        // Together with the next line, this means back presses and outside taps
                        // cannot close the sheet; only its button can.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
                return;
            }
        }
    }
}
