package app.callbacks

import app.address.coroutines.AddressAdapter
// left out { stands twice: AddressListFragment shows its saved addresses itself (showAddresses); AddressListDialogFragment, which constructs kind 23, has none of the members this form reads (binding.rvAddresses, addressAdapter/AddressAdapter, viewModel.addressList/addressState of UiState), and joining them costs more first-commit lines than the budget allows
import address.AddressListFragment
// } left out
import android.hardware.camera2.CaptureRequest
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
// left out { FetchCustomerTask is AuthViewModel.getCustomerProfile (app.auth.inject), launched in kind 16
import auth.FetchCustomerTask
// } left out
import app.auth.inject.getCustomerProfile
import beneficiary.ui.DismissDialogAction
import kotlinx.coroutines.launch
import beneficiary.ui.saveBeneficiaryCoroutine
// left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
import belberen.FetchCountriesTask
// } left out
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.MaterialAutoCompleteTextView
// left out { no screen registers kind 11 and no class is DocumentPickerFragment: FileUploadSheet uploads a picked Uri itself (copyUriToCache)
import documents.DocumentPickerFragment
// } left out
// left out { stands twice: BranchLocatorFragment does this itself (srvBranches refresh listener)
import home.FetchBranchesTask
// } left out
import java.util.Arrays
import java.util.Collections
// left out { nothing calls onAction: listeners.ActionListener is named only here
import listeners.ActionListener
// } left out
import orders.UpdatePaymentStatusTask
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.CountryListResponse
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetProductTypeResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.data.api.response.SignupResponse
import org.fenvaren.forex.data.api.response.StateResponse
import org.fenvaren.forex.data.api.response.TransactionCountResponse
import org.fenvaren.forex.ui.address.SaveAddressFragment
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment
import org.fenvaren.forex.ui.auth.signup.AddKYCDetailsFragment
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment
import org.fenvaren.forex.ui.auth.signup.RegisterFragment
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment
import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
// left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment
// } left out
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment
import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment
// left out { stands twice: BranchLocatorFragment does this itself (srvBranches refresh listener)
import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment
// } left out
// left out { kind 27: no screen registers it and nothing loads dashboard items; DashboardFragment and HomeViewModel lack what it reads (progressDialog, showDashboardItems, onDashboardLoaded, viewModel.dashboardItems, viewModel.dashboardState)
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment
// } left out
// left out { stands twice: CustomerProfileFragment observes its profile itself (handleUiResult, setProfileUserData)
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment
// } left out
import org.fenvaren.forex.ui.orders.MyOrdersActivity
import app.registration.ui.OtpCountdownTimer as ResendOtpTimer
// left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
import products.ProductListAdapter
// } left out
// left out { stands twice: CustomerProfileFragment observes its profile itself (handleUiResult, setProfileUserData)
import profile.ProfileErrorCallback
// } left out
// left out { library copy: CameraX, datatransport, Firebase and Play services internals that no served library exposes
import app.callbacks.e2
import app.callbacks.h0_2
import app.callbacks.i_2
import app.callbacks.p1_2
import app.callbacks.s0_2
import app.callbacks.w1_2
// } left out
import app.network.Result as UiState
import travellers.PendingTransactionCallback
// left out { stands twice: CustomerProfileFragment does this itself (handleUiResult, setProfileUserData)
import util.decryptValue
// } left out
import util.dropdownAdapter
import app.coroutines.AppUtils
import app.coroutines.AppUtils.formatDate
// left out { stands twice: CustomerProfileFragment observes its profile itself (handleUiResult, setProfileUserData)
import util.formatName
// } left out
import app.coroutines.AppUtils.hideKeyboard
// left out { stands twice: CustomerProfileFragment observes its profile itself (handleUiResult, setProfileUserData)
import util.loadingDrawable
// } left out
import app.coroutines.AppUtils.logDebug
import util.logList
import util.setVisible
import util.showError
import util.showSuccess
import util.showWarning

/**
 * One callback object for many call sites; [kind] selects the behaviour and [target] is the owner.
 */
class UiResultHandler(val target: Any, val kind: Int) :
    // left out { library copy interfaces (CameraX, datatransport, Firebase, Play services) and ActionListener; the rest follows
    o0.b_2.c_2<Any?>, n.a_2<Any?, Any?>,
    v4.b_2.a_2<Any?>, u7.b_2,
    o8.a_2.a_3<Any?>, h6.a_2<Any?, Any?>,
    ActivityResultCallback<Any?>, Observer<Any?>, ActionListener, SwipeRefreshLayout.OnRefreshListener {
    // } left out
    // left out { stands twice: BranchLocatorFragment does this itself (srvBranches refresh listener)
    SwipeRefreshLayout.OnRefreshListener,
    // } left out
    ActivityResultCallback<Any?>, Observer<Any?> {

    // left out { stands twice: BranchLocatorFragment does this itself (srvBranches refresh listener)
    /**
     * Pulling to refresh fetches branches again whatever kind is, so the target must be a
     * BranchLocatorFragment.
     */
    override fun onRefresh() {
        (target as BranchLocatorFragment).apply {
            val model = homeViewModel
            f7.e.l(model.viewModelScope, FetchBranchesTask(model, null))
        }
    }
    // } left out


    /**
     * The callback reads kind to pick its handler. Kind 11 expects a DocumentPickerFragment, 21 a
     * BelbeRenActivity, and any other value a MyOrdersActivity. A target of the wrong type fails
     * at the cast.
     */
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            // left out { no screen registers kind 11 and no class is DocumentPickerFragment: FileUploadSheet uploads a picked Uri itself (copyUriToCache)
            11 -> (target as DocumentPickerFragment).apply {
                val activityResult = obj as ActivityResult
                val resultCode = activityResult.resultCode
                val data = activityResult.data
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Only a cancel shows the
                // error. Any other non-OK code just clears the uploading flag without a message.
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        showError(requireView(), getString(R.string.something_went_wrong))
                    }
                    setUploading(false)
                } else {
                    // Only RESULT_OK reaches the upload, and it needs the returned intent and its
                    // Uri to be present.
                    uploadDocument(data?.data!!)
                }
            }
            // } left out
            21 -> (target as BelbeRenActivity).apply {
                val data = (obj as ActivityResult).data
                val pgResponse = data?.getStringExtra("pg_response")
                val pgStatus = data?.getStringExtra("pg_status")
                paymentStatus = pgStatus
                val response = pgResponse ?: ""
                // A result with no pg_status is recorded as FAILED, so paymentStatus is never null
                // when it is read with !! below.
                if (pgStatus == null) {
                    paymentStatus = "FAILED"
                }
                val paymentType = orderRequest.PAYMENT_TYPE
                val model: BelbeRenViewModel
                val status: String
                val transactionId: String
                val amount: String
                val total: Any?
                if (paymentType == null || paymentType != 1) {
                    model = viewModel
                    status = paymentStatus!!
                    transactionId = gatewayTransId
                    amount = orderRequest.TOTAL_ADVANCE_AMOUNT.toString()
                    total = orderRequest.TOTAL_ADVANCE_AMOUNT
                } else {
                    model = viewModel
                    status = paymentStatus!!
                    transactionId = gatewayTransId
                    amount = orderRequest.LC_AMOUNT.toString()
                    total = orderRequest.LC_AMOUNT
                }
                val totalAmount = total.toString()
                val reference = referenceNo
                val paymentTypeValue = orderRequest.PAYMENT_TYPE!!
                model.updatePGResponse(
                    response, status, transactionId, amount, totalAmount, reference,
                    paymentTypeValue, transactionValue
                )
            }

            else -> {
                (target as MyOrdersActivity).apply {
                    val data = (obj as ActivityResult).data
                    data?.getStringExtra("pg_response")
                    val pgStatus = data?.getStringExtra("pg_status")
                    this.pgStatus = pgStatus
                    // As with the buy flow, a missing pg_status is stored as FAILED, so the status
                    // code below becomes 3.
                    if (pgStatus == null) {
                        this.pgStatus = "FAILED"
                    }
                    val model = viewModel
                    val status = this.pgStatus!!
                    val transactionId = this.transactionId
                    // Both the advance amount and the total passed to the task are the amount of
                    // this payment.
                    val advanceAmount = amount
                    val total = amount
                    val reference = gatewayReference
                    val onlineId = orderId
                    // 2 = success, 3 = failed, 5 = any other gateway status
                    val statusCode = if (status == "SUCCESS") 2 else if (status == "FAILED") 3 else 5
                    model.viewModelScope.launch {
                        UpdatePaymentStatusTask(model, onlineId, transactionId, statusCode, reference, total, advanceAmount).invoke(this)
                    }
                }
            }
        }
    }
    /**
     * kind selects the screen whose UiState this observes. Most branches return early on Loading
     * and on unknown states. Success and Error fall through to a reset call at the end of the
     * branch, so only finished results reach it.
     */
    override fun onChanged(obj: Any?) {
        // These resource ids are shared by several branches below.
        val okay = R.string.ok
        val some_thing_went_wrong = R.string.something_went_wrong
        when (kind) {
            // left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
            22 -> {
                (target as BelbeRenFragment).apply {
                    when (val uiState = obj as UiState) {
                        is UiState.Success -> {
                            progressDialog.hide()

                            val data = uiState.data
                            // An empty product list leaves the previous list and adapter untouched
                            // and does not start the country fetch.
                            if ((data as ArrayList<*>).size > 0) {
                                belbeRenViewModel.products.clear()
                                belbeRenViewModel.products.addAll(data as Collection<GetProductTypeResponse>)

                                val products = belbeRenViewModel.products
                                val layoutManager = GridLayoutManager(context, 2)
                                binding.rvProducts.layoutManager = layoutManager
                                binding.rvProducts.itemAnimator = DefaultItemAnimator()
                                val preferences = appPreferences
                                productListAdapter = ProductListAdapter(products, this, preferences)
                                binding.rvProducts.adapter = productListAdapter
                                // The first product is preselected before the adapter is
                                // refreshed.
                                productListAdapter.selectedPosition = 0
                                belbeRenViewModel
                                productListAdapter.notifyDataSetChanged()
                                val model = belbeRenViewModel
                                // Countries are fetched only after products exist, so the country
                                // step always follows a non-empty product list.
                                f7.e.l(model.viewModelScope, FetchCountriesTask(model, null))
                            }
                        }
                        is UiState.Error -> {
                            // Code 3 is shown as a warning. Code 2 and every other code are shown
                            // as errors.
                            when (uiState.code) {
                                2 -> showError(binding.root, uiState.message)
                                3 -> showWarning(binding.root, uiState.message)
                                else -> showError(binding.root, uiState.message)
                            }
                            progressDialog.hide()
                        }
                        is UiState.Loading -> {
                            progressDialog.show(requireActivity())
                            // Returning here skips the productState reset below, so only Success
                            // and Error are followed by it.
                            return
                        }
                        else -> return
                    }
                    belbeRenViewModel.productState.j(UiState.Idle)
                }
            }
            // } left out
            // left out { stands twice: AddressListFragment shows its saved addresses itself (showAddresses); AddressListDialogFragment, which constructs kind 23, has none of the members this form reads (binding.rvAddresses, addressAdapter/AddressAdapter, viewModel.addressList/addressState of UiState), and joining them costs more first-commit lines than the budget allows
            23 -> (target as AddressListFragment).apply {
                when (val uiState = obj as UiState) {
                    is UiState.Loading -> {
                        setVisible(binding.progressBar, true)
                        return
                    }
                    is UiState.Success -> {
                        setVisible(binding.progressBar, false)
                        val data = uiState.data
                        // An empty address list keeps whatever the adapter already shows. The
                        // progress bar is hidden either way.
                        if (!(data as Collection<*>).isEmpty()) {
                            viewModel.addressList.clear()
                            viewModel.addressList.addAll(data as Collection<AddressListData>)
                            addressAdapter = AddressAdapter(this, viewModel.addressList)
                            binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
                            binding.rvAddresses.adapter = addressAdapter
                        }
                    }
                    is UiState.Error -> {
                        setVisible(binding.progressBar, false)
                    }
                    else -> return
                }
                viewModel.addressState.setValue(UiState.Idle)
            }
            // } left out
            24 -> (target as TravelDocumentsFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Loading -> {
                        progressDialog.show(requireContext())
                        return
                    }
                    is UiState.Success -> {
                        progressDialog.hide()
                        val data = uiState.data
                        // The success data must hold at least one DocumentUploadResponse. Its
                        // value is the stored file name, and an empty or null value counts as a
                        // failed upload.
                        if (!((data as ArrayList<*>)[0] as DocumentUploadResponse).getValue().isNullOrEmpty()) {
                            viewModel.uploadedFileNames.add(
                                ((data as List<*>).first() as DocumentUploadResponse).getValue()!!
                            )
                            logDebug("**** File name **** " + ((data as List<*>).first() as DocumentUploadResponse).getValue()!!)

                            // Every travel document with the same traveller id and traveller type
                            // as the selected one gets the file name, not just the first match.
                            for (travellerDocumentData in viewModel.travelDocuments) {

                                if ((travellerDocumentData.getTravellerId() == selectedDocument?.getTravellerId() && travellerDocumentData.getTravellerType() == selectedDocument?.getTravellerType()))
                                    // chosenDocument 1 stores a visa file and 2 stores a ticket
                                    // file. Any other value stores nothing, but success is still
                                    // reported.
                                    if (selectedDocument?.getChosenDocument() == 1) {
                                        travellerDocumentData.fileNameVisa = ((data as List<*>).first() as DocumentUploadResponse).getValue()!!
                                        selectedDocument?.fileNameVisa = ((data as List<*>).first() as DocumentUploadResponse).getValue()!!
                                    } else if (selectedDocument?.getChosenDocument() == 2) {
                                        travellerDocumentData.fileNameTicket = ((data as List<*>).first() as DocumentUploadResponse).getValue()!!
                                        selectedDocument?.fileNameTicket = ((data as List<*>).first() as DocumentUploadResponse).getValue()!!
                                    }
                            }
                            logList(viewModel.travelDocuments)
                            showSuccess(requireView(), getString(
                                        R.string.doc_upload_success
                                    ))
                        // onUploadResult(true) is called only when the server returned a non-empty
                        // file name.
                        onUploadResult(true)
                    } else {
                        showError(requireView(), getString(
                                        some_thing_went_wrong
                                    ))
                        onUploadResult(false)
                    }
                    }
                    is UiState.Error -> {
                        progressDialog.hide()
                        showError(binding.root, uiState.message)
                        onUploadResult(false)
                    }
                    else -> return
                }
                viewModel.uploadState.setValue(UiState.Idle)
            }
            25 -> (target as TravellerListFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Success -> {
                        loader.dismiss()
                        val data = uiState.data

                        if (!(data as Collection<*>).isEmpty()) {
                            val transactionList =
                                data as ArrayList<TransactionCountResponse>

                            var allowTransaction = true
                            var displayMsg = ""

                            val blockedTransactionClientNames = ArrayList<String>()
                            for (transactionCountResponse in transactionList) {
                                // Only these two transaction types can block. A record blocks when
                                // its pending count is above zero, e.g. TRANS_TYPE "SWIFT ADII"
                                // with PENDING_TXN_COUNT 1.0.
                                if ((transactionCountResponse.TRANS_TYPE == "SWIFT REFERAL") || (transactionCountResponse.TRANS_TYPE == "SWIFT ADII")
                                ) {
                                    // PENDING_TXN_COUNT must be non-null for these two types, or
                                    // the !! throws.
                                    if (transactionCountResponse.PENDING_TXN_COUNT!! > 0.0) {
                                        for (index in viewModel.travellers.indices) {
                                            // Collects the names of the travellers whose transactions are blocked
                                            if (transactionCountResponse.CLIENT_ID == viewModel.travellers[index].CLIENT_ID
                                            ) {
                                                // Each traveller name is added at most once, and the
                                                // inner loop stops at the first traveller with the
                                                // matching CLIENT_ID.
                                                if (blockedTransactionClientNames.size > 0 && blockedTransactionClientNames.contains(
                                                        viewModel.travellers[index].DISPLAY_NAME!!
                                                    )
                                                ) {
                                                    break
                                                }
                                                blockedTransactionClientNames.add(
                                                    viewModel.travellers[index].DISPLAY_NAME!!
                                                )
                                                break
                                            }
                                        }
                                        // A blocking record stops the transaction even when no
                                        // traveller matches its client id. In that case the name
                                        // list stays short or empty.
                                        allowTransaction = false
                                    }
                                }
                            }
                            // Entries are joined with ", " and the first has no leading separator,
                            // e.g. two entries give "A. X, B. Y".
                            blockedTransactionClientNames.forEachIndexed { i, name ->
                                val traveller = viewModel.travellers.first { it.DISPLAY_NAME == name }
                                displayMsg +=
                                    if (i != 0) ", " + traveller.PASS_TITLE!! + ". " +
                                            traveller.DISPLAY_NAME!!
                                    else
                                        traveller.PASS_TITLE!! + ". " + traveller.DISPLAY_NAME!!
                            }

                            if (allowTransaction) {
                                // Navigation to the buy screen happens only when no blocking
                                // record was found.
                                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_travellers_to_buy_forex, null)
                            } else {
                                val message = "$displayMsg, your " + getString(
                                    R.string.block_swift_transaction2
                                )
                                com.afollestad.materialdialogs.MaterialDialog(
                                    requireContext(),
                                    com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT)
                                ).apply {
                                    title(
                                        R.string.pending_transaction
                                    )
                                    this.message(null, message, null)
                                    this.positiveButton(R.string.okay, null, null)
                                    this.positiveButton(null, null, PendingTransactionCallback.INSTANCE)
                                    // The pending-transaction dialog cannot be dismissed by back
                                    // or an outside touch, so the user must press OK.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    show()
                                }
                            }
                        } else {
                            // An empty transaction list shows an error and does not navigate.
                            app.coroutines.AppUtils.showWarningSnackbar(getBelbeRenRootView(), getString(
                                        R.string.something_went_wrong
                            ))
                        }
                    }
                    is UiState.Error -> {
                        loader.dismiss()
                        // Error code 801 is treated like an allowed transaction and continues to
                        // the buy screen. Other codes stay here with an error.
                        if (uiState.code == 801) {
                            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_travellers_to_buy_forex, null)
                        } else {
                            app.coroutines.AppUtils.showWarningSnackbar(getBelbeRenRootView(), uiState.message)
                        }
                    }
                    is UiState.Loading -> {
                        loader.show(requireActivity())
                        return
                    }
                    else -> return
                }
                viewModel.transactionCountResult.setValue(UiState.Idle)
            }
            19 -> (target as EditBeneficiaryFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Error ->
                        if (uiState.message.length > 48) {
                            val message = uiState.message
                            com.afollestad.materialdialogs.MaterialDialog(
                                requireContext(),
                                com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT)
                            ).apply {
                                title(R.string.alert, null)
                                this.message(null, message, null)
                                this.positiveButton(okay, null, null)
                                this.positiveButton(null, null, DismissDialogAction.INSTANCE)
                                setCancelable(true)
                                setCanceledOnTouchOutside(true)
                                show()
                            }
                        } else {
                            AppUtils.showWarningSnackbar(getHostView(), uiState.message)
                        }

                    is UiState.Success -> {

                        // The id comes from the beneficiary already loaded on screen. If
                        // beneficiary is null, toString() yields the text "null".
                        viewModel.beneficiaryRequest.BENEFICIARY_ID = beneficiary?.ONLE_BENEFICIARY_ID.toString()

                        val model = viewModel
                        model.viewModelScope.launch { model.saveBeneficiaryCoroutine() }
                    }
                    else -> return
                }
                // Only Error and Success reach this reset. Every other state returns first.
                viewModel.resetSaveState()
            }
            18 -> (target as BeneficiaryDetailsFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Idle -> {
                        loader.show(requireContext())
                        return
                    }
                    is UiState.Success -> {
                        loader.dismiss()
                        val data = uiState.data
                        // A non-empty result counts as a successful deletion. An empty one shows
                        // the generic error and stays on the screen.
                        if (!(data as Collection<*>).isEmpty()) {
                            AppUtils.showSuccessSnackbar(activityView, getString(
                                        R.string.beneficiary_deletion_msg
                                    ))
                            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                        } else {
                            AppUtils.showWarningSnackbar(activityView,
                                getString(some_thing_went_wrong)
                            )
                        }
                    }
                    is UiState.Error -> {
                        loader.dismiss()
                        AppUtils.showWarningSnackbar(
                            activityView,
                            uiState.message
                        )
                    }
                    else -> return
                }
                viewModel.secondaryGeneralLiveData.setValue(UiState.Empty)
            }
            17 -> (target as ValidateRegisterOTPFragment).apply {
                when (val uiState = obj as UiState<*>) {

                    is UiState.Loading -> {
                        progressDialog.show(requireContext())
                        return
                    }


                    is UiState.Success -> {
                        progressDialog.hide()
                        // Only a response with IS_REG_MOBILE of zero or less starts another
                        // resend. A positive value does nothing here except hide the progress.
                        if (((uiState.data as ArrayList<*>)[0] as SendOTPResponse).getIS_REG_MOBILE() <= 0.0) {
                            // After 5 resends the resend row is hidden instead of starting another
                            // timer.
                            if (resendCount >= 5) {
                                setVisible(binding.llResendOtp, false)
                            } else {
                                binding.etOtp.setText("")
                                setVisible(binding.tvResend, false)
                                setVisible(binding.barTimer, true)
                                resendCount++
                                setTimerRunning(true)
                                // The timeout grows with resendMultiplier in steps of two minutes,
                                // e.g. a multiplier of 2 gives 2 × 120 × 1000 = 240000 ms.
                                val timeoutMillis = resendMultiplier * 120 * 1000
                                ResendOtpTimer(this, timeoutMillis.toLong()).start()
                            }
                        }
                    }
                    is UiState.Error -> {
                        progressDialog.hide()
                        when (uiState.code) {
                            2 -> showError(rootLayout, uiState.message)
                            3 -> showWarning(rootLayout, uiState.message)
                            else -> showError(rootLayout, uiState.message)
                        }
                    }
                    else -> return
                }
                viewModel.resetOtpState()
            }
            16 -> (target as RegisterFragment).apply {
                when (val uiState = obj as UiState<*>) {

                    is UiState.Success -> {
                        progressDialog.hide()
                        val results = uiState.data as ArrayList<SignupResponse>
                        var errorMessage = getString(
                            R.string.registration_failure_message
                        )

                        // "-2" and "-3" map to passport and PAN duplicates. A positive USER_ID is
                        // a new account. Zero, a negative id, null or any other value ends in the
                        // generic failure message.
                        when {
                            results[0].getValue() == "-2" -> {
                                errorMessage = getString(
                                    R.string.passport_already_exists
                                )
                            }
                            results[0].getValue() == "-3" -> {
                                errorMessage = getString(
                                    R.string.pan_already_exists
                                )
                            }

                            results[0].getUSER_ID() != null ->
                                when (results[0].getUSER_ID()!!.toLong()) {
                                    in 1..Long.MAX_VALUE -> {
                                        val responseResult = results[0]

                                        authViewModel.saveUserDetails(
                                            responseResult.getUSER_ID().toString(),
                                            responseResult.getROLE_ID().toString(),
                                            responseResult.getONLE_ADD_ID().toString(),
                                            responseResult.getCUST_NAME().toString(),
                                            responseResult.getMOB_NUMBER().toString(),
                                            responseResult.getToken().toString()
                                        )
                                        authViewModel.userId =
                                            responseResult.getUSER_ID().toString()

                                        val model = authViewModel
                                        model.viewModelScope.launch { model.getCustomerProfile() }

                                        // The state is reset before returning because this return
                                        // skips the shared reset at the end of the branch.
                                        authViewModel.registerState.setValue(UiState.Idle)
                                        return
                                    }
                                }
                        }

                        showRegistrationError(errorMessage)
                    }
                    is UiState.Error -> {
                        progressDialog.hide()
                        showRegistrationError(getString(
                                    R.string.registration_failure_message
                                ))
                    }
                    is UiState.Loading -> {
                        progressDialog.show(requireContext())
                        return
                    }
                    else -> return
                }
                authViewModel.registerState.setValue(UiState.Idle)
            }
            15 -> (target as AddPersonalDetailsFragment).apply {
                when (val uiState = obj as UiState<*>) {

                    is UiState.Success -> {
                        val data = uiState.data
                        // The three state lists are cleared and refilled together, so the same
                        // index refers to the same state in each. A null field is stored as the
                        // text "null".
                        if (!(data as Collection<*>).isEmpty()) {
                            viewModel.apply {
                                stateIds.clear()
                                stateCodes.clear()
                                stateNames.clear()
                            }
                            for (stateResponse in data as ArrayList<StateResponse>) {
                                viewModel.apply {
                                    stateNames.add("${stateResponse.getSTATE_NAME()}")
                                    stateCodes.add("${stateResponse.getSTATE_CODE()}")
                                    stateIds.add(
                                        "${stateResponse
                                            .getSTATE_ID()}"
                                    )
                                }

                            }

                            // With no attached activity the adapter is null and the dropdown gets
                            // no entries.
                            val adapter = activity?.let { it1 ->
                                dropdownAdapter(it1, viewModel.stateNames)
                            }
                            (binding.actvState as MaterialAutoCompleteTextView).setAdapter(adapter)

                            val selectedState = viewModel.personalDetails.getSTATE()
                            // A STATE of 0 or null means no stored selection. Any other value
                            // must match an entry of stateIds. Otherwise indexOf returns
                            // -1 and the name lookup throws.
                            if (selectedState != null && selectedState != 0) {
                                (binding.actvState as MaterialAutoCompleteTextView).setText(
                                    viewModel.stateNames[viewModel.stateIds.indexOf("${viewModel.personalDetails.getSTATE()}")],
                                    false
                                )
                                // The preselected id is pushed through onStateSelected so the
                                // dependent selection follows the restored state.
                                viewModel.selectedStateId = "${viewModel.personalDetails.getSTATE()}"
                                viewModel.onStateSelected(
                                    viewModel.selectedStateId
                                )
                            }
                        } else {
                           showError(rootLayout, getString(R.string.no_states_available))
                        }
                    }

                    is UiState.Error -> {
                        showError(rootLayout, uiState.message)
                    }
                    else -> return
                }
                viewModel.statesState.setValue(UiState.Idle)
            }
            14 -> (target as AddKYCDetailsFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Success<*> ->
                        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()

                    is UiState.Error ->
                        (activity as AuthActivity).apply {
                            AppUtils.showWarningSnackbar(rootView, uiState.message)
                        }
                    else -> return
                }

                // The KYC state is reset after Success and Error. Every other state returns first.
                viewModel.resetValidationState()
            }
            12 -> (target as SaveAddressFragment).apply {
                when (val uiState = obj as UiState<*>) {
                    is UiState.Loading -> {
                        loader.show(requireContext())
                        return
                    }
                    is UiState.Success -> {
                        loader.dismiss()
                        val response = uiState.data

                        if (!(response as Collection<*>).isEmpty()) {
                            when {
                                ((response as ArrayList<*>)[0] as GeneralResponse).Value!!.toInt() < 0 -> {
                                    AppUtils.showWarningSnackbar(containerView,
                                        getString(
                                            R.string.duplicate_entry_save
                                        )
                                    )
                                }
                                ((response as ArrayList<*>)[0] as GeneralResponse).Value!!.toInt() > 0 -> {
                                    AppUtils.showSuccessSnackbar(containerView,
                                        getString(R.string.new_address_save_success_msg)
                                    )
                                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                                }
                                else -> {
                                    AppUtils.showWarningSnackbar(containerView,
                                        getString(
                                            R.string.failed_to_save_data
                                        )
                                    )
                                }
                            }
                        } else {
                            AppUtils.showWarningSnackbar(containerView,
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }
                    is UiState.Error -> {
                        loader.dismiss()
                        AppUtils.showWarningSnackbar(containerView, uiState.message)
                    }
                    else -> return
                }
                getViewModel().cities.setValue(UiState.Idle)
            }

            20 -> (target as SaveBeneficiaryFragment).apply {
                when (val uiState = obj as UiState<*>) {

                    is UiState.Success -> {
                        val data = uiState.data
                        if (!(data as Collection<*>).isEmpty()) {
                            viewModel.apply {
                                countryIds.clear()
                                countryNames.clear()
                                isoCodes.clear()
                            }
                            // Countries fill three parallel lists, so index i is the same country
                            // in countryIds, countryNames and isoCodes.
                            for (stateResponse in data as ArrayList<CountryListResponse>) {
                                viewModel.apply {
                                    countryNames.add("${stateResponse.COUNTRY_NAME}")
                                    countryIds.add("${stateResponse.COUNTRY_ID}")
                                    isoCodes.add("${stateResponse.ISO_CODE}")
                                }
                            }
                            val adapter = activity?.let { it1 ->
                                AppUtils.createSpinnerAdapter(it1, viewModel.countryNames)
                            }
                            binding.spinnerCountry.setAdapter(adapter)
                        } else {
                          AppUtils.showWarningSnackbar(activityRoot, getString(R.string.no_states_available))

                        }
                    }
                    is UiState.Error -> {
                        AppUtils.showWarningSnackbar(activityRoot, uiState.message)
                    }
                    else -> return
                }
                viewModel.resetCountryState()
            }
            // left out { kind 27: no screen registers it and nothing loads dashboard items; DashboardFragment and HomeViewModel lack what it reads (progressDialog, showDashboardItems, onDashboardLoaded, viewModel.dashboardItems, viewModel.dashboardState)
            27 -> (target as DashboardFragment).apply {
                when (val uiState = obj as UiState) {
                    is UiState.Loading -> {
                        // Dashboard Loading does not return, but nothing follows the when, so it
                        // has the same effect.
                        progressDialog.show(requireActivity())
                    }
                    is UiState.Success -> {
                        val data = uiState.data
                        if ((data as ArrayList<*>).size > 0) {
                            viewModel.dashboardItems.clear()
                            viewModel.dashboardItems.addAll(data as Collection<Nothing>)
                            showDashboardItems(viewModel.dashboardItems)
                        }
                        // The reset comes before onDashboardLoaded, and onDashboardLoaded runs on
                        // success even when the item list is empty.
                        viewModel.dashboardState.setValue(UiState.Idle)
                        onDashboardLoaded()
                    }
                    is UiState.Error -> {
                        when (uiState.code) {
                            2 -> showError(binding.root, uiState.message)
                            3 -> showWarning(binding.root, uiState.message)
                            else -> showError(binding.root, uiState.message)
                        }
                        progressDialog.hide()
                        viewModel.dashboardState.setValue(UiState.Idle)
                    }
                    else -> {
                    }
                }
            }
            // } left out
            // left out { stands twice: CustomerProfileFragment observes its profile itself (handleUiResult, setProfileUserData); this form reads members the fragment and ProfileViewModel lack (progressDialog, customerProfileData, profileResponse, imageType, loadPdfDocument, bindDocumentStatus, hasPendingDocuments, rootLayout, userId, repository, getBucketName, profileState), util.decryptValue, formatName, loadingDrawable and the missing profile.ProfileErrorCallback, and 29 of its first-commit lines call Glide and MaterialDialog in their R8 names or UiState.data/code
            else -> {
                (target as CustomerProfileFragment).apply {
                    when (val uiState = obj as UiState) {

                        is UiState.Success -> {
                            progressDialog.hide()

                            // Only the first GetUserProfileResponse in the list is shown.
                            if (!(uiState.data as Collection<*>).isEmpty()) {
                                val customerProfileResponse =
                                    (uiState.data as List<*>).first() as GetUserProfileResponse
                                customerProfileData = customerProfileResponse
                                profileResponse = customerProfileResponse
                                viewModel.userId =
                                    viewModel.repository.preferences.getUserId().toString()

                                binding.tvHeaderName.text = customerProfileResponse.getDISPLAY_NAME()?.let { formatName(it) }
                                binding.tvUserName.text = customerProfileResponse.getDISPLAY_NAME().toString()

                                binding.tvEmailMobile.text =
                                    customerProfileResponse.getEMAIL()?.let { decryptValue(it) } + " / " + customerProfileResponse.getMOBILE()?.let { decryptValue(it) }
                                binding.tvAddress1.text = customerProfileResponse.getADDRESS_1()
                                binding.tvAddress2.text = customerProfileResponse.getADDRESS_2()
                                binding.tvLandmark.text = customerProfileResponse.getLANDMARK()
                                binding.tvCity.text = customerProfileResponse.getCITY()
                                binding.tvDistrict.text = customerProfileResponse.getDISTRICT()
                                binding.tvState.text = customerProfileResponse.getSTATE()
                                binding.tvPincode.text = customerProfileResponse.getPINCODE()
                                binding.tvFullName.text = customerProfileResponse.getDISPLAY_NAME().toString()
                                binding.tvGender.text = customerProfileResponse.getGENDER()
                                binding.tvPanNumber.text = if (customerProfileResponse.getPAN_NUMBER()
                                        ?.isEmpty() == true || customerProfileResponse.getPAN_NUMBER().isNullOrEmpty()
                                ) getString(
                                    R.string.not_applicable
                                ) else customerProfileResponse.getPAN_NUMBER()?.let { decryptValue(it) }
                                binding.tvDob.text = customerProfileResponse.getDOB()?.let { formatDate(it, 1) }
                                binding.tvAadhaarNumber.text = if (customerProfileResponse.getAADHAR_NO()
                                        ?.isEmpty() == true || customerProfileResponse.getAADHAR_NO()
                                        .isNullOrEmpty()
                                ) getString(
                                    R.string.not_applicable
                                ) else customerProfileResponse.getAADHAR_NO()?.let { decryptValue(it) }
                                binding.tvVoterId.text = if (customerProfileResponse.getVOTER_ID_NO()
                                        ?.isEmpty() == true || customerProfileResponse.getVOTER_ID_NO()
                                        .isNullOrEmpty()
                                ) getString(
                                    R.string.not_applicable
                                ) else customerProfileResponse.getVOTER_ID_NO()?.let { decryptValue(it) }
                                binding.tvDrivingLicense.text = if (customerProfileResponse.getDRIVING_LICENSE_NO()
                                        ?.isEmpty() == true || customerProfileResponse.getDRIVING_LICENSE_NO()
                                        .isNullOrEmpty()
                                ) getString(
                                    R.string.not_applicable
                                ) else customerProfileResponse.getDRIVING_LICENSE_NO()?.let { decryptValue(it) }
                                // "1/1/1970 12:00:00 AM" is treated like an empty value, so that
                                // expiry shows as not applicable.
                                binding.tvLicenseExpiry.text =
                                    if (customerProfileResponse.getDRIVING_LICENSE_EXP_DATE() == "1/1/1970 12:00:00 AM" || customerProfileResponse.getDRIVING_LICENSE_EXP_DATE()
                                            .isNullOrEmpty()
                                    ) getString(
                                        R.string.not_applicable
                                    ) else customerProfileResponse.getDRIVING_LICENSE_EXP_DATE()
                                        ?.let { formatDate(it, 1) }
                                binding.tvPassportName.text = if (customerProfileResponse.getPASS_NAME()
                                        ?.isEmpty() == true || customerProfileResponse.getPASS_NAME()
                                        .isNullOrEmpty()
                                ) getString(
                                    R.string.not_applicable
                                ) else customerProfileResponse.getPASS_TITLE() + " " + customerProfileResponse.getPASS_NAME()


                                // Nationality is filled in only when a passport number exists.
                                // Otherwise both fields show not applicable.
                                if (!customerProfileResponse.getPASS_NUMBER().isNullOrEmpty()) {
                                    binding.tvPassportNumber.text =
                                        customerProfileResponse.getPASS_NUMBER()?.let { decryptValue(it) }
                                    binding.tvNationality.text = getString(
                                        R.string.india
                                    )
                                } else {
                                    binding.tvPassportNumber.text = getString(
                                        R.string.not_applicable
                                    )
                                    binding.tvNationality.text = getString(
                                        R.string.not_applicable
                                    )
                                }

                                // The passport expiry follows the same rule: the 1970 value or an
                                // empty one shows as not applicable.
                                binding.tvPassportExpiry.text =
                                    if (customerProfileResponse.getPASS_EXPIRY_DATE() == "1/1/1970 12:00:00 AM" ||
                                        customerProfileResponse.getPASS_EXPIRY_DATE()
                                            .isNullOrEmpty()
                                    )
                                        getString(
                                            R.string.not_applicable
                                        )
                                    else
                                        customerProfileResponse.getPASS_EXPIRY_DATE()
                                            ?.let {
                                                formatDate(it, 1)
                                            }

                                // Each document path is the bucket name followed by the stored
                                // file name. Its card becomes visible only when that file name is
                                // non-empty.
                                val bucketName = viewModel.getBucketName()
                                if (!customerProfileResponse.getPAN_IMAGE().isNullOrEmpty()) {
                                    setVisible(binding.cardPancard, true)
                                    val filePath = "$bucketName${customerProfileResponse.getPAN_IMAGE()}"
                                    // DiskCacheStrategy.NONE keeps this image out of the disk
                                    // cache. Only the PAN request is given these options.
                                    val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                    if (filePath.endsWith(".pdf")) {
                                        // imageType and the argument to loadPdfDocument share one
                                        // code per document: 1 PAN, 2 passport, 3 Aadhaar, 4 voter
                                        // id, 5 driving license.
                                        imageType = 1
                                        loadPdfDocument(filePath,
                                            1
                                        )
                                    } else {
                                        val activity = requireActivity()
                                        com.bumptech.glide.Glide.c(activity).g(activity)
                                            .n(filePath)
                                            .j(loadingDrawable(requireActivity()))
                                            .p()
                                            .a(requestOptions)
                                            .e()
                                            .z(binding.ivPancard)
                                    }
                                }
                                if (!customerProfileResponse.getPASS_IMAGE()
                                        .isNullOrEmpty()
                                ) {
                                    setVisible(binding.cardPassport, true)
                                    val filePath = "$bucketName${customerProfileResponse.getPASS_IMAGE()}"
                                    if (filePath.endsWith(".pdf")) {
                                        imageType = 2
                                        loadPdfDocument(filePath,
                                            2
                                        )
                                    } else {
                                        val activity = requireActivity()
                                        com.bumptech.glide.Glide.c(activity).g(activity)
                                            .n(filePath)
                                            .j(loadingDrawable(requireActivity()))
                                            .p()
                                            .e()
                                            .z(binding.ivPassport)
                                    }
                                }
                                if (!customerProfileResponse.getAADHAR_IMAGE()
                                        .isNullOrEmpty()
                                ) {
                                    setVisible(binding.cardAadhaar, true)
                                    val filePath =
                                        "$bucketName${customerProfileResponse.getAADHAR_IMAGE()}"
                                    if (filePath.endsWith(".pdf")) {
                                        imageType = 3
                                        loadPdfDocument(filePath,
                                            3
                                        )
                                    } else {
                                        val activity = requireActivity()
                                        com.bumptech.glide.Glide.c(activity).g(activity)
                                            .n(filePath)
                                            .j(loadingDrawable(requireActivity()))
                                            .p()
                                            .e()
                                            .z(binding.ivAadhaar)
                                    }
                                }

                                if (!customerProfileResponse.getVOTER_ID_IMAGE()
                                        .isNullOrEmpty()
                                ) {
                                    setVisible(binding.cardVoterId, true)
                                    val filePath =
                                        "$bucketName${customerProfileResponse.getVOTER_ID_IMAGE()}"
                                    if (filePath.endsWith(".pdf")) {
                                        imageType = 4
                                        loadPdfDocument(filePath,
                                            4
                                        )
                                    } else {
                                        val activity = requireActivity()
                                        com.bumptech.glide.Glide.c(activity).g(activity)
                                            .n(filePath)
                                            .j(loadingDrawable(requireActivity()))
                                            .p()
                                            .e()
                                            .z(binding.ivVoterId)
                                    }
                                }


                                if (!customerProfileResponse.getDRIVING_LICENSE_IMAGE()
                                        .isNullOrEmpty()
                                ) {
                                    setVisible(binding.cardLicense, true)
                                    val filePath =
                                        "$bucketName${customerProfileResponse.getDRIVING_LICENSE_IMAGE()}"
                                    if (filePath.endsWith(".pdf")) {
                                        imageType = 5
                                        loadPdfDocument(filePath,
                                            5
                                        )
                                    } else {
                                        val activity = requireActivity()
                                        com.bumptech.glide.Glide.c(activity).g(activity)
                                            .n(filePath)
                                            .j(loadingDrawable(requireActivity()))
                                            .p()
                                            .e()
                                            .z(binding.ivLicense)
                                    }
                                }

                                // The profile counts as verified only when both the PAN and
                                // passport flags equal "1". Any other value, null included, takes
                                // the unverified branch.
                                if (customerProfileResponse.getPAN_VERIFIED() == "1" && customerProfileResponse.getPASS_VERIFIED() == "1") {
                                    binding.ivVerificationStatus.setImageResource(R.drawable.ic_done_tick)
                                    binding.cardVerificationStatus.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(), R.color.filled_green
                                        )
                                    )
                                    // A verified profile with pending documents keeps an enabled
                                    // upload button. Without pending documents the button is
                                    // disabled and shows the verified label.
                                    if (hasPendingDocuments(customerProfileResponse)
                                    ) {
                                        binding.tvProfileStatus.isEnabled = true
                                        binding.tvProfileStatus.text = getString(
                                                R.string.upload_label
                                            )
                                        binding.tvProfileStatus.setBackgroundResource(R.drawable.button_background)
                                        binding.tvVerificationStatus.text = getString(
                                                R.string.profile_verified
                                        )
                                        setVisible(binding.tvVerificationKycStatus, true)
                                        binding.tvVerificationKycStatus.text = getString(
                                                R.string.upload_kyc_data
                                        )
                                    } else {
                                        binding.tvProfileStatus.isEnabled = false
                                        binding.tvProfileStatus.text = getString(R.string.verified_status)
                                        binding.tvProfileStatus.setBackgroundResource(R.drawable.button_bg_green_varified)
                                        binding.tvVerificationStatus.text = getString(
                                                R.string.profile_verified
                                        )
                                        setVisible(binding.tvVerificationKycStatus, false)

                                    }
                                    binding.tvVerificationStatus.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.verified_green
                                        )
                                    )

                                } else {
                                    binding.ivVerificationStatus.setImageResource(R.drawable.ic_error)
                                    binding.cardVerificationStatus.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(), R.color.filled_red
                                        )
                                    )
                                    setVisible(binding.tvProfileStatus, true)

                                    setVisible(binding.tvVerificationStatus, true)
                                    binding.tvProfileStatus.isEnabled = true
                                    binding.tvProfileStatus.text = getString(R.string.verify)
                                    binding.tvProfileStatus.setBackgroundResource(R.drawable.button_background)

                                    binding.tvVerificationStatus.text = getString(
                                            R.string.you_aren_t_verified_yet_verify_documents
                                    )
                                    binding.tvVerificationStatus.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.theme
                                        )
                                    )
                                    // If PAN is verified but no passport number is stored, the
                                    // user is asked to update the passport and the action button
                                    // is hidden.
                                    if (customerProfileResponse.getPAN_VERIFIED() == "1" &&
                                        (customerProfileResponse.getPASS_NUMBER()
                                            .isNullOrEmpty())
                                    ) {
                                        setVisible(binding.tvVerificationKycStatus, true)
                                        setVisible(binding.tvProfileStatus, false)
                                        binding.tvVerificationStatus.text = getString(
                                                R.string.aren_t_verified
                                        )
                                        binding.tvVerificationKycStatus.text = getString(
                                                R.string.uppdate_passport
                                        )
                                    } else setVisible(binding.tvVerificationKycStatus, false)

                                    // Pending documents bring the upload button back, overriding
                                    // the hide above, and hide the KYC hint.
                                    if (hasPendingDocuments(customerProfileResponse)
                                    ) {
                                        setVisible(binding.tvProfileStatus, true)
                                        binding.tvProfileStatus.isEnabled = true
                                        binding.tvProfileStatus.text = getString(R.string.upload_label)
                                        setVisible(binding.tvVerificationKycStatus, false)
                                        binding.tvProfileStatus.setBackgroundResource(R.drawable.button_background)
                                    }
                                }

                                bindDocumentStatus(customerProfileResponse)
                                customerProfileData = customerProfileResponse
                                profileResponse = customerProfileResponse

                                // When none of the five document images exists, the documents
                                // section is hidden. The state is reset before returning because
                                // the return skips the shared reset below.
                                if (customerProfileResponse.getPAN_IMAGE()
                                        .isNullOrEmpty() &&
                                    customerProfileResponse.getPASS_IMAGE()
                                        .isNullOrEmpty() &&
                                    customerProfileResponse.getAADHAR_IMAGE()
                                        .isNullOrEmpty() &&
                                    customerProfileResponse.getVOTER_ID_IMAGE()
                                        .isNullOrEmpty() &&
                                    customerProfileResponse.getDRIVING_LICENSE_IMAGE()
                                        .isNullOrEmpty()
                                ) {
                                    setVisible(binding.rlDocuments, false)
                                    viewModel.profileState.j(UiState.Idle)
                                    return
                                } else setVisible(binding.rlDocuments, true)
                            } else {
                               showError(rootLayout, getString(
                                            R.string.something_went_wrong))
                            }
                        }
                        is UiState.Error -> {
                            progressDialog.hide()
                            // A failed profile load shows a dialog that back and outside touches
                            // cannot dismiss. ProfileErrorCallback receives the fragment.
                            val builder = com.afollestad.materialdialogs.MaterialDialog(
                                requireContext(), com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT)
                            )
                            builder.e(R.string.profile, null)
                            builder.message(R.string.profile_not_loaded_msg, null, null)
                            builder.positiveButton(R.string.ok, null, null)
                            builder.positiveButton(null, null, ProfileErrorCallback(this))
                            builder.setCancelable(false)
                            builder.setCanceledOnTouchOutside(false)
                            builder.show()
                        }
                        else -> {
                            // Loading shows the progress dialog. Both Loading and any other state
                            // return without the reset below.
                            if (uiState is UiState.Loading) {
                                progressDialog.show(requireContext())
                            }
                            return
                        }
                    }
                    viewModel.profileState.j(UiState.Idle)
                }
            }
            // } left out
        }
    }
    // left out { library copy: CameraX, datatransport, Firebase and Play services internals that no served library exposes
    /**
     * kind picks the target type: 0, 2, 3 and 4 each expect their own class, and any other value
     * expects y.w0_2. Each branch returns a fixed text label.
     */
    override fun h(completer: o0.b_2.a_2<Any?>): Any? {
       return   when (kind) {
            0 -> {
                (target as h0_2.a_2).apply {
                    a.h.also {
                        // When it.b is false, completer gets d5.q_2 with "Camera is not active."
                        // and no request is built.
                        if (!it.b) {
                            completer.d(d5.q_2("Camera is not active."))
                        } else {
                            val builder = z.d0_2.a_2()
                            builder.c = it.c
                            builder.e = true
                            val options = z.b1_2.z()
                            val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                            // 1 is CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START.
                            val value: Int = 1
                            // The option id is the prefix plus the key name, e.g.
                            // "camera2.captureRequest.option.android.control.aePrecaptureTrigger".
                            options.B(
                                z.b_2<Any>(
                                    "camera2.captureRequest.option." + key.name,
                                    Any::class.java,
                                    key
                                ),
                                value
                            )

                            builder.c(r.a_2(z.f1_2.y(options)))
                            // completer is handed to p1_2 together with the single request, so it
                            // is not completed here on the active path.
                            builder.b(p1_2(completer))
                            it.a.q(Collections.singletonList(builder.e()))
                        }
                    }
                    this.b.b = true
                }

                "AePreCapture"
            }
            2 -> {
                // The completer is stored on the e2 target and not completed here.
                completer.also { (target as e2).r = it }

                "StartStreamingFuture[session=$target]"
            }

            // The work runs through target.d.execute with i_2(target, completer, 6), so completer
            // is completed outside this call.
            3 -> {

                (target as x.c_2).d.execute(
                    i_2(target, completer, 6)
                )

                "addCaptureRequestOptions"

            }
            4 -> {
                (target as y.y_2).also {
                    // The completer is stored while holding it.g's monitor.
                    synchronized(it.g) {
                        it.j = completer
                    }
                }
                "CaptureProcessorPipeline-close"
            }

            else -> {

                (target as y.w0_2).also {
                    // The completer is stored while holding it.a's monitor.
                    synchronized(it.a) {
                        it.k = completer
                    }
                }
                "ProcessingImageReader-close"
            }
        }
    }


    /**
     * The session must be in SESSION_INITIALIZED, or the check fails before anything changes.
     */
    override fun a(input: Any?): Any? {
        val session = (target as w1_2)
        val cameraId = session.e_3

        w.l_2.m(session.k == w1_2.b_2.SESSION_INITIALIZED, "Invalid state state:" + session.k)

        val mSessionProcessor = session.i

        val surfaces = mSessionProcessor.b()

        val processorSurfaces = ArrayList<z.m1_2>()
        for (surface in surfaces) {
            // Every surface from the session processor must be a z.m1_2. A different type fails
            // the check before the cast.
            w.l_2.m(surface is z.m1_2, "Surface must be SessionProcessorSurface")
            processorSurfaces.add(surface as z.m1_2)
        }
        session.h = s0_2(cameraId, processorSurfaces)

        session.a_5.e()
        // The state moves to ON_CAPTURE_SESSION_STARTED only after s0_2 is built and
        // session.a_5.e() runs.
        session.k = w1_2.b_2.ON_CAPTURE_SESSION_STARTED

        val sessionConfig = session.g
        // A session config stored before start is applied now. A null one is skipped.
        if (sessionConfig != null) {
            session.f(sessionConfig)
        }

        if (session.l != null) {
            val captures = Arrays.asList(session.l)
            // l is cleared before it is passed on, so the held request goes out once.
            session.l = null
            session.b(captures)
        }
        return null
    }

    override fun c(provider: o8.b_2<Any?>) {
        (target as s7.c_2).also {
            // Nothing is logged unless the tag is loggable at DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
            }
            // The value from provider.get() must be an s7.a_2, or the cast fails before the set.
            it.b.set(provider.get() as s7.a_2)
        }
    }

    override fun b(handler: u7.a_2) {
        val observer = target as r7.a_2
        synchronized(observer) {
            // handler joins observer.c only while observer.b is a u7.c_2. It is always passed to
            // observer.b.b. Both steps run under the observer's lock.
            if (observer.b is u7.c_2) {
                observer.c.add(handler)
            }
            observer.b.b(handler)
        }
    }

    override fun execute(): Any? {
        (target as t4.l_2).also {
            // Each event from it.b.p() is passed to it.c.b with 1, in the order p() returns them.
            for (event in it.b.p()) {
                it.c.b(event, 1)
            }
        }
        return null
    }
    override fun f(task: h6.i_2<Any?>): Any? {
        (target as h6.j_2<Any?>).also { completionSource ->
            if (task.n()) {
                completionSource.d(task.j())
            } else {
                val e = task.i()
                // When task.n() is false, task.i() must be non-null, or the !! throws.
                completionSource.c(e!!)
            }
        }
        return null
    }
    // } left out



    // left out { nothing calls onAction: listeners.ActionListener is named only here
    /**
     * The keyboard is hidden only while the fragment has an activity. When detached, nothing
     * happens.
     */
    override fun onAction() {
        (target as ValidateLoginOTPFragment).activity?.let { hideKeyboard(it, (target as ValidateLoginOTPFragment).rootLayout) }


    }
    // } left out


}

/** The stored file name of an upload's answer, as kind 24 reads it. */
private fun DocumentUploadResponse.getValue(): String? = Value

/** The fragment's view model, which kind 24 reads from inside the fragment's scope. */
private val TravelDocumentsFragment.viewModel: BelbeRenViewModel get() = getViewModel()
