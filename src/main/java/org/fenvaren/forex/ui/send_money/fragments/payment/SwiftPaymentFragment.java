/*
 * Runs the payment step of a SWIFT transfer, reading and updating the shared
 * SendMoneyViewModel.requestBuilder and launching its requests in SwiftPaymentViewModel's scope.
 * onCreate registers the file-picker launcher. onViewCreated derives the purpose flags and amounts
 * from the builder and wires each document row's choose, view, delete and remove controls, the
 * payment-mode tabs and the A2 checkbox. It then observes both view models, applies the stored
 * payment mode, draws the rows and asks for the charges. A picked document is copied into the
 * cache by onImageSelected at status 1, and uploadDocument later marks selectedIndex and sends it.
 * The A2 form is fetched with DownloadManager through a single receiver, which onDestroyView
 * unregisters.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.loader.LoaderDialog;
import app.loader.TextWatcherAdapter;
import app.network.Result;
import app.network.SecureApiClient;
import app.registration.ui.FragmentClickListener;
import app.address.coroutines.SpinnerItemClickListener;
import app.sendmoney.swift.*;
import app.ui.binding.FragmentSwiftPaymentBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.GetGSTSwiftRequest;
import org.fenvaren.forex.data.api.response.AttachedDocumentsResponse;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse;
import org.fenvaren.forex.data.model.DocUploadHelperModel;
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;

/**
 * Documents, charges and payment of a SWIFT transfer. The amounts come from the transfer details
 * in SendMoneyViewModel.requestBuilder; the charges (GST, TCS, other) from MFGetGST; the pay button
 * checks the documents the purpose needs, the A2 declaration and the customer's limits before the
 * transfer is saved or the gateway is chosen.
 *
 * Document rows have three states, the docUploadStatus of the entry of their type in
 * SendMoneyViewModel.uploadedDocuments: none (0, no entry), chosen but not sent (1) and uploaded
 * (2). While a file is being sent, SwiftPaymentViewModel.selectedIndex holds its type.
 */
public final class SwiftPaymentFragment extends BaseHiltFragment {
    public static final int ZERO_VALUE = 0;
    /** The purposes whose documents differ: 10 needs the travel set, 11 an invoice or offer letter. */
    public static final int TRAVEL_PURPOSE_ID = 10;

    /**
     * The methods here use these fields with no null check, so loader and formatter must be set
     * before the view is created.
     */
    public AmountFormatter formatter;
    public LoaderDialog loader;
    public SecureApiClient paymentApi;

    public FragmentSwiftPaymentBinding binding;
    /**
     * Both holders create their view model on the first getValue and return that same instance
     * afterwards.
     */
    private final Lazy<SendMoneyViewModel> sendMoneyViewModel$delegate;
    private final Lazy<SwiftPaymentViewModel> swiftViewModel$delegate;

    /**
     * The document type that a picked file is stored under. onImageSelected reads it for the cache
     * file name and for the entry it creates or updates, so it must be set before the picker
     * opens, as the offer-letter delete handler does with 7.
     */
    public int currentDocType;
    /**
     * True when the builder's IS_REFERRAL is 1. It picks the portal transaction type sent with the
     * charges request, and through skipDocumentValidation it hides both document sections.
     */
    public boolean isStandardPurpose;
    public boolean skipDocumentValidation;
    public boolean checkboxChecked;
    /**
     * a2FormAccepted takes the value of checkboxChecked only when updateButtonState runs. Together
     * with the branch rule, it decides how the pay button looks.
     */
    public boolean a2FormAccepted;
    /**
     * requestCharges parses this with Integer.parseInt, so it must hold digits. A null or
     * non-numeric value throws NumberFormatException there.
     */
    public String fundSourceId = "0";
    /**
     * Falls back to "0" when the builder's foreign-currency amount is empty.
     */
    public String amountFc = "0";
    public double amountInrValue;
    public double nostroCharges;
    public double pendingAmount;
    public double handlingCharges;
    public double bankCharge;
    public double customAmount;
    public double additionalCharges;
    public double fullAmountInr;
    public double fullAmountInrTotal;
    /**
     * selectPaymentMode writes this as the advance when mode 2 is chosen. It is 0 until something
     * assigns it.
     */
    public double minimumAdvanceAmount;
    public double enteredAdvanceAmount;
    /**
     * Starts as an empty list rather than null, so readers can iterate it before any charges
     * arrive.
     */
    public ArrayList<GetGSTData> gstDataList = new ArrayList<>();

    /**
     * downloadA2Form refuses to start while documentUrl is empty. fileName becomes the title of
     * the download request.
     */
    public String documentUrl = "";
    public String fileName = "";
    public DownloadManager downloadManager;
    /**
     * The id returned by enqueue. The receiver ignores completions of any other download.
     * receiverFired and downloadComplete are cleared on each start and set together when this
     * download completes.
     */
    public long downloadId;
    public boolean receiverFired;
    public boolean downloadComplete;
    /**
     * Created and registered on the first download and reused for later ones. onDestroyView
     * unregisters it and sets it back to null, so the next download after a view recreation
     * registers a new one.
     */
    private BroadcastReceiver downloadReceiver;

    /** Launches the file picker; its result goes to SwiftPaymentObserver2.onActivityResult. */
    public ActivityResultLauncher<Intent> permissionLauncher;

    public SwiftPaymentFragment() {
        super(R.layout.fragment_swift_payment);
        sendMoneyViewModel$delegate = AppUtils.createViewModelHolder(this,
                Reflection.getOrCreateKotlinClass(SendMoneyViewModel.class),
                new ActivityViewModelStore(this), new ActivityViewModelFactory(this));
        // One ActivityOwner supplies both the store and the factory of the screen's own view
        // model.
        ActivityOwner owner = new ActivityOwner(this);
        // Hilt's factory of the fragment reads the saved-state owner from the creation extras.
        swiftViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SwiftPaymentViewModel.class),
                new OwnerViewModelStore(owner), new OwnerViewModelFactory(owner, this), () -> getDefaultViewModelCreationExtras());
    }

    public final SendMoneyViewModel getSendMoneyViewModel() {
        return sendMoneyViewModel$delegate.getValue();
    }

    /** The send-money view model under the name the pay check reads. */
    public final SendMoneyViewModel getSharedViewModel() {
        return getSendMoneyViewModel();
    }

    public final SwiftPaymentViewModel getSwiftViewModel() {
        return swiftViewModel$delegate.getValue();
    }

    /** The screen's own view model under the name the pay check and branch picker read. */
    public final SwiftPaymentViewModel getViewModel() {
        return getSwiftViewModel();
    }

    /**
     * binding stays null until onViewCreated assigns it; resetDocumentViews and
     * isDocumentActionAllowed test for that.
     */
    public final FragmentSwiftPaymentBinding getBinding() {
        return binding;
    }

    public final LoaderDialog getLoader() {
        return loader;
    }

    /**
     * Returns the same instance as getLoader under a second name.
     */
    public final LoaderDialog getProgressDialog() {
        return loader;
    }

    public final AmountFormatter getFormatter() {
        return formatter;
    }

    /** Snackbars of this screen go to its own root. */
    public final View getRootView() {
        return binding.root;
    }

    /**
     * getRootLayout and getContentView also return the same root view as getRootView.
     */
    public final View getRootLayout() {
        return binding.root;
    }

    public final View getContentView() {
        return binding.root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment is started, which is
        // why this happens in onCreate and not when a row is tapped.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwiftPaymentObserver2(this, 0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is assigned first because the listeners, resetDocumentViews and
        // selectPaymentMode below all read it.
        binding = FragmentSwiftPaymentBinding.bind(view);
        SendMoneyViewModel sendMoneyViewModel = getSendMoneyViewModel();
        SendMoneyRequestBuilder requestBuilder = sendMoneyViewModel.requestBuilder;

        Integer isReferral = requestBuilder.getIS_REFERRAL();
        // A null IS_REFERRAL counts as not a referral, and the null check prevents the unboxing
        // from throwing.
        isStandardPurpose = isReferral != null && isReferral == 1;
        skipDocumentValidation = isStandardPurpose;
        fundSourceId = requestBuilder.getFUND_SOURCE_ID();
        // Example: an empty AMOUNT_IN_INR gives 0.0 instead of a NumberFormatException, and
        // "12500.50" gives 12500.5. Any other non-numeric text still throws.
        amountFc = requestBuilder.getAMOUNT_IN_FC().isEmpty() ? "0" : requestBuilder.getAMOUNT_IN_FC();
        amountInrValue = requestBuilder.getAMOUNT_IN_INR().isEmpty() ? 0.0 : Double.parseDouble(requestBuilder.getAMOUNT_IN_INR());
        // The correspondent bank's charge is added when the customer bears the charges ("2", Own).
        Double nostro = sendMoneyViewModel.userRepository.configValues.getNOSTRO_CHARGE();
        // Example: handling id "2" with a configured charge of 25.0 gives 25.0, and the builder
        // then receives the text "25.0". Any other id, or no configured value, gives 0.0.
        nostroCharges = "2".equals(requestBuilder.getCHARGE_DEDUCTION_HANDLING_ID()) && nostro != null ? nostro : 0.0;
        requestBuilder.setNOSTRO_CHARGES(String.valueOf(nostroCharges));
        // The amount shown is the parsed value, so an empty builder amount is displayed as a
        // formatted 0.0.
        binding.tvInrAmount.setText(AppUtils.formatCurrency(String.valueOf(amountInrValue)));

        GetTransferPurposeResponse purpose = requestBuilder.getSWIFT_TRANSFER_PURPOSE();
        // A missing purpose or a null TRAVEL_PURPOSE_ID counts as not travel.
        Integer purposeId = purpose != null ? purpose.getTRAVEL_PURPOSE_ID() : null;
        boolean travel = purposeId != null && purposeId == TRAVEL_PURPOSE_ID;
        // At most one section is shown. The travel section appears when the purpose id is 10 and
        // the study section for any other purpose. Referral transfers show neither.
        AppUtils.setVisibleOrGone(binding.llTravelDocuments, !skipDocumentValidation && travel);
        AppUtils.setVisibleOrGone(binding.llStudyDocuments, !skipDocumentValidation && !travel);

        // Travel documents: invoice, visa and ticket.
        AppUtils.setThrottledClickListener(binding.tvChooseInvoice, new ChooseType8Listener(this));
        // Which of a row's four controls are visible is decided by showRow from the row's status.
        // Choose is shown for 0 and 1, view and delete for 2, and remove for 1.
        AppUtils.setThrottledClickListener(binding.tvViewInvoice, new InvoiceSelectListener(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteInvoice, new SubmitType8Listener(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveInvoice, new RemoveDocType8Listener(this));
        AppUtils.setThrottledClickListener(binding.tvChooseVisa, new ChooseType4Listener(this));
        AppUtils.setThrottledClickListener(binding.tvViewVisa, new VisaSelectListener(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteVisa, new SubmitType4Listener(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveVisa, new RemoveDocType4Listener(this));
        AppUtils.setThrottledClickListener(binding.tvChooseTicket, new ChooseAddressDocumentAction(this));
        AppUtils.setThrottledClickListener(binding.tvViewTicket, new TicketSelectListener(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteTicket, new SubmitType3Listener(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveTicket, new RemoveDocType3Listener(this));
        // Study documents: invoice, offer letter, the student's passport and a bank statement.
        AppUtils.setThrottledClickListener(binding.tvChooseStudyInvoice, new ChooseInvoiceAction(this));
        AppUtils.setThrottledClickListener(binding.tvViewStudyInvoice, new UploadInvoiceAction(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteStudyInvoice, new SelectInvoiceAction(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveStudyInvoice, new RemoveInvoiceAction(this));
        AppUtils.setThrottledClickListener(binding.tvChooseOfferLetter, new ChooseType7Listener(this));
        AppUtils.setThrottledClickListener(binding.tvViewOfferLetter, new OfferLetterClickListener(this));
        // No listener of its own deletes an uploaded offer letter: the same check as the other types.
        AppUtils.setThrottledClickListener(binding.ivDeleteOfferLetter, it -> {
            // Refused while an upload is running, so a delete cannot start partway through one.
            if (isDocumentNotProcessing(this)) {
                // currentDocType records the type being acted on; onImageSelected reads the same
                // field.
                currentDocType = 7;
                showDeleteDocumentDialog(this, 7);
            }
            return Unit.INSTANCE;
        });
        AppUtils.setThrottledClickListener(binding.ivRemoveOfferLetter, new RemoveDocumentClickListener(this));
        AppUtils.setThrottledClickListener(binding.tvChooseStudentPassport, new PaymentClickListener(this));
        AppUtils.setThrottledClickListener(binding.tvViewStudentPassport, new StudentDocClickHandler(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteStudentPassport, new SelectDocumentAction(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveStudentPassport, new DocumentRemoveClickHandler(this));
        AppUtils.setThrottledClickListener(binding.tvChooseBankStatement, new ChooseDocumentAction(this));
        AppUtils.setThrottledClickListener(binding.tvViewBankStatement, new UploadBankStatementAction(this));
        AppUtils.setThrottledClickListener(binding.ivDeleteBankStatement, new SelectBankStatementAction(this));
        AppUtils.setThrottledClickListener(binding.ivRemoveBankStatement, new RemoveBankStatementAction(this));

        AppUtils.setThrottledClickListener(binding.ivBack, new NavigateBackAction(this));
        AppUtils.setThrottledClickListener(binding.ivInfo, new ShowSwiftInfoListener(this));
        AppUtils.setThrottledClickListener(binding.tvMode1, new SelectTab1Listener(this));
        AppUtils.setThrottledClickListener(binding.tvMode2, new SelectTab2Listener(this));
        AppUtils.setThrottledClickListener(binding.tvMode3, new SelectTab3Listener(this));
        AppUtils.setThrottledClickListener(binding.tvMode4, new SelectTab4Listener(this));
        AppUtils.setThrottledClickListener(binding.ivClearPin, new ClearInputListener(this));
        // Until documentUrl is set, this tap only shows the generic error.
        AppUtils.setThrottledClickListener(binding.tvDownloadA2Form, it -> {
            downloadA2Form();
            return Unit.INSTANCE;
        });
        binding.pinCodeField.addTextChangedListener(new TextWatcherAdapter(new PinCodeTextWatcher(this)));
        binding.cbA2Form.setOnCheckedChangeListener(new CheckedChangeListener(this));
        binding.clBtnPay.setOnClickListener(new FragmentClickListener(this, 2));

        SwiftPaymentViewModel swiftViewModel = getSwiftViewModel();
        // Each observer is bound to the view lifecycle, so it is dropped at onDestroyView and
        // registered again when the view is recreated.
        swiftViewModel.mfFormLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver(this, 0));
        swiftViewModel.gstLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver(this, 1));
        swiftViewModel.transactionLimitLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver(this, 2));
        swiftViewModel.branchListLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver(this, 3));
        swiftViewModel.pinCodeLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver2(this, 0));
        swiftViewModel.documentUploadLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver2(this, 1));
        swiftViewModel.validationLiveData.observe(getViewLifecycleOwner(), new SwiftPaymentObserver2(this, 2));
        swiftViewModel.generalResponseLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        sendMoneyViewModel.saveTransactionState.observe(getViewLifecycleOwner(), new TransactionResultHandler(this));
        // onAttachedDocuments puts the state back to Empty after handling it, so the value
        // redelivered to a recreated view does nothing.
        sendMoneyViewModel.attachedDocumentsState.observe(getViewLifecycleOwner(), result -> onAttachedDocuments(this, result));

        // The stored mode is applied before anything else so that the tabs, advance field and
        // branch field match the builder. A mode of 0 selects no tab.
        selectPaymentMode(requestBuilder.getPAYMENT_MODE());
        resetDocumentViews();
        // The charges are requested last, once every observer is attached.
        requestCharges();
    }

    @Override
    public void onDestroyView() {
        if (downloadReceiver != null) {
            requireContext().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroyView();
    }

    /** MFGetGST for the transfer; SwiftPaymentObserver(1) fills the charges and totals from it. */
    private void requestCharges() {
        SendMoneyRequestBuilder requestBuilder = getSendMoneyViewModel().requestBuilder;
        GetTransferPurposeResponse purpose = requestBuilder.getSWIFT_TRANSFER_PURPOSE();
        GetGSTSwiftRequest request = new GetGSTSwiftRequest();
        request.setAmount(requestBuilder.getAMOUNT_IN_INR());
        // Integer.parseInt throws NumberFormatException when the fund source id is not numeric.
        request.setRemittanceType(Integer.parseInt(fundSourceId));
        request.setHandlingCharge(String.valueOf(requestBuilder.getHANDLING_CHARGES()));
        // The handling charge is flagged "1" only for handling id "2", the same case in which
        // nostro charges were added in onViewCreated.
        request.setHandlingChargeEnabled("2".equals(requestBuilder.getCHARGE_DEDUCTION_HANDLING_ID()) ? "1" : "0");
        // The portal transaction type sent differs between referral transfers and all others.
        request.setPortalTransType(isStandardPurpose ? "7" : "6");
        // An empty amount sent through others goes to the server as "0".
        request.setOtherAmount(requestBuilder.getAMOUNT_SENT_THROUGH_OTHERS().isEmpty() ? "0" : requestBuilder.getAMOUNT_SENT_THROUGH_OTHERS());
        // A missing purpose sends 0 for both the purpose id and the sub-purpose id.
        request.setPurposeId(purpose != null ? purpose.getTRAVEL_PURPOSE_ID() : 0);
        request.setSubPurposeId(purpose != null ? purpose.getPURPOSE_TYPE_ID() : 0);
        SwiftPaymentViewModel swiftViewModel = getSwiftViewModel();
        // The coroutine runs without waiting. The charges come back through gstLiveData, which
        // SwiftPaymentObserver(1) observes.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> GetGstDetailsJobKt.getGstDetailsJob(swiftViewModel, request, continuation));
    }

    /**
     * Mode 1 pays the whole amount, 2 the minimum advance (tvFeeValue), 3 an advance the customer
     * enters between the minimum and the total, 4 pays at a branch found by pin code.
     */
    public final void selectPaymentMode(int mode) {
        SendMoneyRequestBuilder requestBuilder = getSendMoneyViewModel().requestBuilder;
        // The mode is stored before the views change so that updatePayButton reads the new value.
        requestBuilder.setPAYMENT_MODE(mode);
        View[] tabs = {binding.tvMode1, binding.tvMode2, binding.tvMode3, binding.tvMode4};
        for (int index = 0; index < tabs.length; index++) {
            // Tabs are counted from 0 and modes from 1, so mode 3 selects tvMode3 alone. A mode
            // outside 1 to 4 leaves every tab unselected.
            tabs[index].setSelected(index + 1 == mode);
        }
        // Example: mode 2 with a minimum advance of 5000.0 writes formatTwoDecimals(5000.0). Mode
        // 1 or 4 writes "0". Mode 3 keeps whatever advance the builder already holds.
        if (mode == 2) {
            requestBuilder.setADVANCE_AMOUNT(AppUtils.formatTwoDecimals(minimumAdvanceAmount));
        } else if (mode != 3) {
            requestBuilder.setADVANCE_AMOUNT("0");
        }
        AppUtils.setVisibleOrGone(binding.tilAdvanceAmount, mode == 3);
        AppUtils.setVisibleOrGone(binding.llBranch, mode == 4);
        // Leaving mode 4 hides the branch field and clears the branch to 0, so a branch picked
        // earlier is not sent with another mode.
        if (mode != 4) {
            AppUtils.setVisibleOrGone(binding.tilBranch, false);
            requestBuilder.setSELECTED_BRANCH(0);
        }
        updatePayButton();
    }

    /** Fills the branch field from the names SwiftPaymentObserver(3) collected. */
    public final void setupBranchAdapter() {
        binding.etBranch.setAdapter(AppUtils.createSpinnerAdapter(requireContext(), getSwiftViewModel().branchNames));
        binding.etBranch.setOnItemClickListener(new SpinnerItemClickListener(this, 5));
        // A fresh list resets the choice to 0. updatePayButton therefore treats mode 4 as not
        // ready until a branch is picked again.
        getSendMoneyViewModel().requestBuilder.setSELECTED_BRANCH(0);
    }

    public final void updateButtonState() {
        // The checkbox state is copied only here, so changing checkboxChecked on its own has no
        // effect until this runs.
        a2FormAccepted = checkboxChecked;
        updatePayButton();
    }

    /** The pay button looks enabled once the declaration is accepted and, at a branch, one is picked. */
    public final void updatePayButton() {
        SendMoneyRequestBuilder requestBuilder = getSendMoneyViewModel().requestBuilder;
        // Example: in mode 4 with branch 0 the button is half transparent even with the
        // declaration accepted. In mode 1 with it accepted, the button is fully opaque.
        boolean branchReady = requestBuilder.getPAYMENT_MODE() != 4 || requestBuilder.getSELECTED_BRANCH() != 0;
        // Only the alpha changes. The click listener stays attached either way, so the pay click
        // must make its own checks.
        binding.clBtnPay.setAlpha(a2FormAccepted && branchReady ? 1f : 0.5f);
    }

    /** A verified KYC document of the profile goes with the transfer as an uploaded one. */
    public final void addDocument(String uploadedFileName, int docType) {
        ArrayList<DocUploadHelperModel> documents = getSendMoneyViewModel().uploadedDocuments;
        for (DocUploadHelperModel document : documents) {
            // An existing entry of the same type is updated in place, and onImageSelected does the
            // same, so these two paths keep one entry per type.
            if (document.getMDocType() == docType) {
                document.setDocUploadStatus(2);
                document.setNameOfUploadedFile(uploadedFileName);
                return;
            }
        }
        // A new entry starts at status 2 with no local file, so openDocumentViewer shows nothing
        // for it.
        documents.add(new DocUploadHelperModel(2, "", docType, 0, uploadedFileName, null));
    }

    public final boolean isDocumentUploaded(int docType) {
        return getDocumentUploadStatus(this, docType) == 2;
    }

    /** Redraws every document row from the entries in uploadedDocuments. */
    public final void resetDocumentViews() {
        // Rows cannot be drawn before onViewCreated has bound the views.
        if (binding == null) {
            return;
        }
        showRow(8, binding.tvChooseInvoice, binding.tvViewInvoice, binding.ivDeleteInvoice, binding.ivRemoveInvoice);
        showRow(4, binding.tvChooseVisa, binding.tvViewVisa, binding.ivDeleteVisa, binding.ivRemoveVisa);
        showRow(3, binding.tvChooseTicket, binding.tvViewTicket, binding.ivDeleteTicket, binding.ivRemoveTicket);
        // Both invoice rows read type 8, so a file chosen in one shows in the other too. Only the
        // visible section matters to the user.
        showRow(8, binding.tvChooseStudyInvoice, binding.tvViewStudyInvoice, binding.ivDeleteStudyInvoice, binding.ivRemoveStudyInvoice);
        showRow(7, binding.tvChooseOfferLetter, binding.tvViewOfferLetter, binding.ivDeleteOfferLetter, binding.ivRemoveOfferLetter);
        showRow(9, binding.tvChooseStudentPassport, binding.tvViewStudentPassport, binding.ivDeleteStudentPassport, binding.ivRemoveStudentPassport);
        showRow(12, binding.tvChooseBankStatement, binding.tvViewBankStatement, binding.ivDeleteBankStatement, binding.ivRemoveBankStatement);
    }

    private void showRow(int docType, android.widget.TextView choose, View view, View delete, View remove) {
        int status = getDocumentUploadStatus(this, docType);
        // Example: at status 1 the choose control reads upload and remove appears beside it. At
        // status 2 both are hidden and view and delete appear. At status 0 only choose file shows.
        // Any other value behaves like 0.
        choose.setText(status == 1 ? R.string.upload_file : R.string.choose_file);
        AppUtils.setVisibleOrGone(choose, status != 2);
        AppUtils.setVisibleOrGone(view, status == 2);
        AppUtils.setVisibleOrGone(delete, status == 2);
        AppUtils.setVisibleOrGone(remove, status == 1);
    }

    /** After an upload: the loader closes and the rows show the new state. */
    public final void updateDocumentViews() {
        loader.dismiss();
        resetDocumentViews();
    }

    public final void refreshUploadedDocuments() {
        resetDocumentViews();
    }

    /** A failed upload leaves the file chosen, so it can be sent again. */
    public final void onDocumentUploadFailed() {
        loader.dismiss();
        resetDocumentViews();
    }

    /** A picked file: kept as a copy in the cache and shown as chosen for currentDocType. */
    public final void handleSelectedFile(Uri uri) {
        onImageSelected(uri);
    }

    public final void onImageSelected(Uri uri) {
        Context context = requireContext();
        // The provider's MIME type decides first; when it is missing, a .pdf ending on the URI
        // decides. Anything not judged to be PDF is stored with a .jpg name.
        String type = context.getContentResolver().getType(uri);
        boolean pdf = (type != null && type.contains("pdf")) || uri.toString().toLowerCase().endsWith(".pdf");
        // There is one cache file per type and kind, for example swift_doc_4.pdf for a visa PDF,
        // so picking again for the same type and kind overwrites the earlier copy.
        File file = new File(context.getCacheDir(), "swift_doc_" + currentDocType + (pdf ? ".pdf" : ".jpg"));
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; that case is handled like a read failure.
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            // The copy goes through an 8 KB buffer and stops once read reports no more bytes.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On failure the entry in uploadedDocuments is not touched and the rows are redrawn. A
            // partly written cache file can remain.
            AppUtils.showWarningSnackbar(binding.root, getString(R.string.something_went_wrong));
            resetDocumentViews();
            return;
        }
        DocUploadHelperModel chosen = findDocument(this, currentDocType);
        // For a new type, an entry is added at status 1 with file kind 2 for a PDF and 1
        // otherwise. An existing entry, even an uploaded one, goes back to status 1 and loses its
        // uploaded name, so it has to be sent again.
        if (chosen == null) {
            getSendMoneyViewModel().uploadedDocuments.add(new DocUploadHelperModel(1, "", currentDocType, pdf ? 2 : 1, "", file));
        } else {
            chosen.setDocUploadStatus(1);
            chosen.setMSelectedFileType(pdf ? 2 : 1);
            chosen.setNameOfUploadedFile("");
            chosen.setDocFile(file);
        }
        resetDocumentViews();
    }

    private static DocUploadHelperModel findDocument(SwiftPaymentFragment fragment, int docType) {
        for (DocUploadHelperModel document : fragment.getSendMoneyViewModel().uploadedDocuments) {
            if (document.getMDocType() == docType) {
                return document;
            }
        }
        return null;
    }

    /** 0: nothing chosen, 1: chosen and not sent, 2: uploaded. */
    public static int getDocumentUploadStatus(SwiftPaymentFragment fragment, int docType) {
        DocUploadHelperModel document = findDocument(fragment, docType);
        return document == null ? 0 : document.getDocUploadStatus();
    }

    public static int getDocumentStatus(SwiftPaymentFragment fragment, int docType) {
        return getDocumentUploadStatus(fragment, docType);
    }

    /** No upload is running: the upload observer puts selectedIndex back to 0 when one ends. */
    public static boolean isDocumentNotProcessing(SwiftPaymentFragment fragment) {
        return fragment.getSwiftViewModel().selectedIndex == 0;
    }

    public static boolean isDocumentActionAllowed(SwiftPaymentFragment fragment) {
        // Also false before onViewCreated, while binding is still null.
        return fragment.binding != null && isDocumentNotProcessing(fragment);
    }

    /** Chooses a file when none is chosen, else sends the chosen one. */
    public static void selectDocument(SwiftPaymentFragment fragment, int docType) {
        // Status 0 opens the source dialog, and status 1 shows the loader and sends the file.
        // Status 2, or any other value, does nothing here.
        int status = getDocumentUploadStatus(fragment, docType);
        if (status == 0) {
            showLoaderDialog(fragment);
        } else if (status == 1) {
            showDocumentProgressBar(fragment);
            uploadDocument(fragment, docType);
        }
    }

    /** Asks where the document comes from; a cancel leaves nothing selected. */
    public static void showLoaderDialog(SwiftPaymentFragment fragment) {
        // A cancel runs DismissAndResetAction. Choosing a file opens the system picker through
        // pickFile.
        MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), ModalDialog.INSTANCE);
        dialog.title(R.string.upload_document, null);
        dialog.positiveButton(R.string.choose_file, null, it -> {
            pickFile(fragment);
            return Unit.INSTANCE;
        });
        dialog.negativeButton(R.string.cancel, null, new DismissAndResetAction(fragment));
        dialog.show();
    }

    public static void showUploadChooser(SwiftPaymentFragment fragment) {
        showLoaderDialog(fragment);
    }

    /** Opens the system picker for an image or a PDF. */
    static void pickFile(SwiftPaymentFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
        new LaunchIntentAction(fragment).invoke(intent);
    }

    public static void showDocumentProgressBar(SwiftPaymentFragment fragment) {
        fragment.loader.show(fragment.requireContext());
    }

    /** Sends the chosen file of this type (multipart MFSwiftDocUpload). */
    public static void uploadDocument(SwiftPaymentFragment fragment, int docType) {
        DocUploadHelperModel document = findDocument(fragment, docType);
        // There is nothing to send without a local file, for example for an entry added by
        // addDocument. The loader opened by the caller is closed here so that it does not stay on
        // screen.
        if (document == null || document.getDocFile() == null) {
            fragment.loader.dismiss();
            return;
        }
        SwiftPaymentViewModel swiftViewModel = fragment.getSwiftViewModel();
        // selectedIndex holds the type for the whole upload. Until it is 0 again,
        // isDocumentNotProcessing returns false and blocks the row actions that check it.
        swiftViewModel.selectedIndex = docType;
        File file = document.getDocFile();
        // The file and its kind are read here, before the coroutine starts, and are passed into
        // it.
        int fileType = document.getMSelectedFileType();
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new DocumentUploadContinuation(swiftViewModel, fileType, docType, file).invoke(continuation));
    }

    /** A chosen but not sent file is dropped at once; a sent one is offered for the delete dialog. */
    public static void clearDocumentSelection(SwiftPaymentFragment fragment) {
        // Only selectedIndex is reset. The entries in uploadedDocuments stay as they are, and the
        // row actions that check isDocumentNotProcessing are allowed again.
        fragment.getSwiftViewModel().selectedIndex = 0;
    }

    public static void showDocumentOptions(SwiftPaymentFragment fragment, int docType) {
        // Takes the same two steps as selectDocument does for status 1, without checking the
        // status first.
        showDocumentProgressBar(fragment);
        uploadDocument(fragment, docType);
    }

    /** Asks before the uploaded file of this type is deleted on the server (MFDeleteFileUpload). */
    public static void showDeleteDocumentDialog(SwiftPaymentFragment fragment, int docType) {
        DocUploadHelperModel document = findDocument(fragment, docType);
        // No dialog opens for a type that has no entry.
        if (document == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), ModalDialog.INSTANCE);
        dialog.title(R.string.app_title, null);
        dialog.message(R.string.delete_document_confirm, null, null);
        // The file name is read once, when the dialog opens, and DeleteDocumentAction receives it
        // on confirmation.
        dialog.positiveButton(R.string.ok, null, new DeleteDocumentAction(fragment, document.getNameOfUploadedFile()));
        dialog.negativeButton(R.string.cancel, null, DismissDialogAction.INSTANCE);
        dialog.show();
    }

    /** Shows the chosen or uploaded file of this type in the document viewer. */
    public static void openDocumentViewer(SwiftPaymentFragment fragment, int docType, String title) {
        // Only entries that have a local cache file can be viewed; an upload recorded by
        // addDocument has none.
        DocUploadHelperModel document = findDocument(fragment, docType);
        if (document == null || document.getDocFile() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("doc_type", title);
        // file_type is "2" for a PDF and "1" for anything else, matching the kinds set in
        // onImageSelected.
        bundle.putString("file_type", document.getMSelectedFileType() == 2 ? "2" : "1");
        // The viewer receives a file URI pointing at the cache copy.
        bundle.putString("url", Uri.fromFile(document.getDocFile()).toString());
        NavHostFragment.findNavController(fragment).navigate(R.id.action_summary_to_document_viewer, bundle);
    }

    /**
     * Downloads the A2 form built for this transfer (documentUrl, set from MFA2FormDownload).
     * DownloadCountdownTimer opens the link directly when no download completes within 30 s.
     */
    void downloadA2Form() {
        if (documentUrl.isEmpty()) {
            AppUtils.showWarningSnackbar(binding.root, getString(R.string.something_went_wrong));
            return;
        }
        Context context = requireContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(documentUrl));
        request.setTitle(fileName);
        // The system shows its own notification while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Cleared on every start so that a completion from an earlier download does not count for
        // this one.
        receiverFired = false;
        downloadComplete = false;
        if (downloadReceiver == null) {
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // DOWNLOAD_COMPLETE is broadcast for every finished download, so ids other
                    // than the one last enqueued are ignored. A missing extra reads as -1.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    receiverFired = true;
                    downloadComplete = true;
                    loader.dismiss();
                }
            };
            // RECEIVER_EXPORTED lets the system download service deliver the broadcast. The
            // receiver is registered on the context rather than the fragment, so onDestroyView has
            // to unregister it.
            ContextCompat.registerReceiver(context, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
        }
        // enqueue returns the id that the receiver compares against.
        downloadId = downloadManager.enqueue(request);
        loader.show(context);
        new DownloadCountdownTimer(this).start();
    }

    /** Keeps the application ids of the attached document types the saved transfer refers to. */
    static void onAttachedDocuments(SwiftPaymentFragment fragment, Result<?> result) {
        if (result instanceof Result.Success) {
            fragment.loader.dismiss();
            // The success value replaces the list as a whole. The cast checks only that the value
            // is an ArrayList; its elements are not checked.
            fragment.getSendMoneyViewModel().attachedDocuments = (ArrayList<AttachedDocumentsResponse>) ((Result.Success<?>) result).value;
        } else if (result instanceof Result.Failure) {
            fragment.loader.dismiss();
            // On failure the previous attachedDocuments are kept and the failure's message is
            // shown.
            AppUtils.showWarningSnackbar(fragment.binding.root, ((Result.Failure) result).errorMessage);
        } else {
            // Any other state, including Empty, returns without a reset. Because setValue notifies
            // active observers at once, setting Empty below comes straight back here and ends at
            // this return.
            return;
        }
        fragment.getSendMoneyViewModel().attachedDocumentsState.setValue(Result.Empty.INSTANCE);
    }
}
