/*
 * Turns LiveData Result updates from many screens into UI actions: the kind given at construction
 * picks one handler, which casts repository to the screen it drives. In most handlers Idle shows
 * the loader, while Success or Failure hides it, then shows a snackbar or dialog, navigates or
 * starts a payment, and resets the matching view-model state. LiveData gives its latest value to
 * an observer as it becomes active, so clearing a handled result keeps it from running twice, and
 * an Empty update takes no action in any handler. onActivityResult passes a picked image URI to
 * the travel documents screen or clears its selection.
 */
package app.callbacks

import androidx.activity.result.ActivityResultLauncher
// left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
import app.adapter.TravellerAdapter
// } left out
import app.address.coroutines.getAddressListJob
import app.address.coroutines.saveAddressJob
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
// left out { Play services internals of SmsRetrieverClient.startSmsRetriever(), called below
import apicalls.TaskCall
// } left out
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import capture.CaptureResultWaiter
// } left out
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.weipl.checkout.WLCheckoutActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.roundToLong
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import deferred.Deferred
import deferred.Provider
// } left out
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import encoders.EncoderException
import eventrelay.EventRelay
import events.EventListener
import eventstore.SqliteEventStore
import functions.Mapper
import futures.FutureAdapter
// } left out
import app.coroutines.AppUtils
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import logging.TransportLog
// } left out
import app.login.OtpCountDownTimer
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import logresponse.LogResponse
import logresponse.ParsedLogResponse
// } left out
import androidx.navigation.fragment.NavHostFragment
import app.network.Result
import org.json.JSONArray
import org.json.JSONObject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.CountryListResponse
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetTechProcessResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.SaveTransactionResponse
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.data.api.response.VerifyOTPResponse
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.ui.address.AddressListFragment
import org.fenvaren.forex.ui.address.EditAddressFragment
import org.fenvaren.forex.ui.address.SaveAddressFragment
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment
import org.fenvaren.forex.ui.auth.signup.AddPassportDetailsFragment
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment
import org.fenvaren.forex.ui.auth.signup.RegisterFragment
import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
// left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment
// } left out
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment
import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment
// left out { stands twice: DashboardFragment does this itself (currencyLiveData observer)
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment
// } left out
import org.fenvaren.forex.ui.home.profile.EditProfileFragment
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import org.fenvaren.forex.ui.send_money.SendMoneyActivity
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import dialog.PickerDialog
import app.registration.ui.ValidateOtpClearClickListener
// left out { Play services internals of SmsRetrieverClient.startSmsRetriever(), called below
import retrievercalls.StartRetrieverCall
// } left out
import app.ui.sendmoney.DismissAndFinish
import app.ui.sendmoney.DismissAndFinishAlt
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import sessions.SessionComponent
// } left out
// left out { stands twice: DashboardFragment does this itself (currencyLiveData observer)
import app.ui.hilt.FailCallbackSheetFragment
// } left out
import app.ui.hilt.FileUploadSheet
// left out { Play services internals of SmsRetrieverClient.startSmsRetriever(), called below
import smsretriever.RetrieverClient
import smsretriever.RetrieverFeatures
// } left out
// left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
import transport.CctClient
// } left out
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback that forwards LiveData updates, activity results and other
 * single-method callbacks to [repository]; [kind] selects which behaviour runs.
 */
class StateObserver(
    val repository: Any,
    val kind: Int
// left out { library copy interfaces (CameraX, datatransport, Firebase); the rest follows
) : FutureAdapter.Resolver<Any?>, Mapper<Any?, Any?>, SqliteEventStore.Function<Any?, Any?>, EventListener,
    Deferred.Handler<Any?>, Observer<Any?>, ActivityResultCallback<ActivityResult> {
// } left out
) :
    ActivityResultCallback<ActivityResult>,
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // kind is fixed per instance, so one StateObserver serves one screen's LiveData. The
        // chosen handler casts repository to its own screen type and value to Result, so a kind
        // that doesn't match the repository fails with ClassCastException on the first update.
        when (kind) {
            8 -> handleDocumentUpload(value)
            9 -> handleAddressList(value)
            10 -> handleEditAddress(value)
            11 -> handleSaveAddress(value)
            12 -> handleLoginOtpSent(value)
            13 -> handlePassportSaved(value)
            14 -> handleDistricts(value)
            15 -> handleRegister(value)
            16 -> handleRegisterMobile(value)
            17 -> handleRegisterOtp(value)
            18 -> handleCountries(value)
            19 -> handleEditBeneficiary(value)
            20 -> handleBelbeRenSave(value)
            // left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
            21 -> handleBelbeRenState(value)
            // } left out
            23 -> handleTravellerProfile(value)
            // left out { stands twice: DashboardFragment does this itself (currencyLiveData observer)
            24 -> handleDashboardCurrencies(value)
            // } left out
            25 -> handleEditProfileState(value)
            26 -> handlePaymentGatewayState(value)
            27 -> handleSendMoneyState(value)
            28 -> handleSelectBeneficiaryState(value)
            // left out { handleSwiftStates: nothing registers it, and SwiftTransferFragment and SendMoneyViewModel have no states list (states, showStates, stateListState) to fill
            else -> handleSwiftStates(value)
            // } left out
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // This callback path treats repository as the travel documents screen whatever kind is
        // set.
        val fragment = repository as TravelDocumentsFragment
        // With no returned Intent, data is null and so is imageUri, and the code falls through to
        // setDocumentSelected(false).
        val imageUri = result.data?.getStringExtra("image_uri")
        // Three values count as no image: a null extra, an empty string and the four-letter text
        // "null". Each of them ends in setDocumentSelected(false).
        if (!imageUri.isNullOrEmpty() && imageUri != "null") {
            // Uri.parse does not validate its input, so any other non-empty text is handed on to
            // onImagePicked as a Uri.
            val uri = Uri.parse(imageUri)
            if (uri != null) {
                // The return skips the fallback, so a picked image never also clears the
                // selection.
                fragment.onImagePicked(uri)
                return
            }
        }
        // Reached for a missing extra, a rejected value or a null parse result, so the fragment's
        // selection state is cleared after any failed pick.
        fragment.setDocumentSelected(false)
    }

    // left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val launcher = repository as ActivityResultLauncher
                launcher.executor.execute(ControlTask(launcher, completer, 0))
                "updateSessionConfigAsync"
            }
            1 -> {
                (repository as CaptureResultWaiter).completer = completer
                "waitFor3AResult"
            }
            else -> {
                (repository as androidx.camera.view.e)
                    .k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }
    // } left out

    // left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
    override fun onEvent(bundle: Bundle) {
        (repository as EventRelay).listener.onEvent(bundle)
    }
    // } left out

    // left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
    override fun apply(input: Any?): Any? {
        if (kind != 4) {
            @Suppress("UNCHECKED_CAST")
            val map = repository as MutableMap<Long, MutableSet<SqliteEventStore.Metadata>>
            val cursor = input as Cursor
            while (cursor.moveToNext()) {
                val jobId = cursor.getLong(0)
                val set = map.getOrPut(jobId) { HashSet() }
                set.add(SqliteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
            }
            return null
        }
        val client = repository as CctClient
        val request = input as CctClient.HttpRequest
        TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url)
        val urlConnection =
            request.url.openConnection() as HttpURLConnection
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = client.readTimeoutMillis
        urlConnection.doOutput = true
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.0.0")
        )
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    client.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(gzipOutputStream)))
                }
            }
        } catch (exception: ConnectException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                exception
            )
            return CctClient.HttpResponse(500, null, 0L)
        } catch (exception: UnknownHostException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                exception
            )
            return CctClient.HttpResponse(500, null, 0L)
        } catch (exception: EncoderException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                exception
            )
            return CctClient.HttpResponse(400, null, 0L)
        } catch (exception: IOException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                exception
            )
            return CctClient.HttpResponse(400, null, 0L)
        }
        val statusCode = urlConnection.responseCode
        TransportLog.log("Status Code: $statusCode")
        TransportLog.log("Content-Type: " + urlConnection.getHeaderField("Content-Type"))
        TransportLog.log(
            "Content-Encoding: " + urlConnection.getHeaderField("Content-Encoding")
        )
        return if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            val location = urlConnection.getHeaderField("Location")
            CctClient.HttpResponse(statusCode, URL(location), 0L)
        } else if (statusCode != 200) {
            CctClient.HttpResponse(statusCode, null, 0L)
        } else {
            urlConnection.inputStream.use { inputStream ->
                val stream: InputStream =
                    if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                stream.use { innerStream ->
                    val reader = BufferedReader(InputStreamReader(innerStream))
                    val nextRequestWaitMillis = (LogResponse.fromJson(reader) as ParsedLogResponse)
                        .nextRequestWaitMillis
                    CctClient.HttpResponse(statusCode, null, nextRequestWaitMillis)
                }
            }
        }
    }
    // } left out

    // left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
    /** Re-applies the session configuration when the session is open. */
    fun flushIfOpen() {
        val session = repository as CaptureSession
        synchronized(session.lock) {
            if (session.state == CaptureSession.State.OPENED) {
                session.applyConfig(session.config)
            }
        }
    }
    // } left out

    // left out { library copy: CameraX, datatransport and Firebase internals that no served library exposes
    override fun registerWith(provider: Provider<Any?>) {
        val sessionId = repository as String
        (provider.get() as SessionComponent).handleSession(sessionId)
    }
    // } left out

    private fun handleDocumentUpload(state: Any?) {
        // Idle shows the loader. A Success with a positive Value reports success and calls
        // onUploadFinished(true). Every other Success and every Failure ends with
        // onUploadFinished(false) and a reset to Result.Empty.
        val sheet = repository as FileUploadSheet
        val result = state as Result<*>
        if (result is Result.Success) {
            sheet.loader.hide()
            val responses = result.value as ArrayList<DocumentUploadResponse>
            // The outcome is a numeric string in the first response's Value. For example "57"
            // parses to 57 > 0 and counts as success, while "0", "-1" or an empty Value fall
            // through to the warning below.
            if (!responses[0].Value.isNullOrEmpty()) {
                if (responses[0].Value!!.toLong() > 0L) {
                    AppUtils.showSuccessSnackbar(sheet.requireView(), sheet.getString(R.string.doc_upload_success))
                    sheet.onUploadFinished(true)
                    // The state is reset before the return, so a re-attached observer sees Empty,
                    // reaches the final else and returns without acting.
                    sheet.viewModel.uploadState.setValue(Result.Empty)
                    return
                }
            }
            // After this warning, control leaves the if chain and runs the shared failure tail at
            // the end.
            AppUtils.showWarningSnackbar(sheet.requireView(), sheet.getString(R.string.something_went_wrong))
        } else if (result is Result.Failure) {
            sheet.loader.hide()
            // Failure shows the server's errorMessage on the binding root rather than on
            // requireView(), then shares the tail with the warning case.
            AppUtils.showWarningSnackbar(sheet.binding.root, result.errorMessage)
        } else {
            // Any state that is neither Success nor Failure returns here. Only Idle shows the
            // loader, so Empty after a reset changes nothing.
            if (result is Result.Idle) {
                sheet.loader.show(sheet.requireContext())
            }
            return
        }
        // Shared tail for the warning and Failure paths: the sheet learns the upload did not
        // finish, and the state is cleared so the warning isn't shown again.
        sheet.onUploadFinished(false)
        sheet.viewModel.uploadState.setValue(Result.Empty)
    }

    private fun handleAddressList(state: Any?) {
        val fragment = repository as AddressListFragment
        val result = state as Result<*>
        // Idle shows the loader and then, being neither Success nor Failure, reaches the else
        // branch and returns without touching branches.
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            // A non-empty result starts getAddressListJob in the view model's scope, so the list
            // is loaded again asynchronously instead of being filled from this result. An empty
            // result only warns.
            if ((result.value as Collection<*>).isNotEmpty()) {
                val model = fragment.viewModel
                AppUtils.getViewModelScope(model).launch { getAddressListJob(model) }
            } else {
                AppUtils.showWarningSnackbar(fragment.requireView(), fragment.getString(R.string.something_went_wrong))
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            AppUtils.showWarningSnackbar(fragment.requireView(), result.errorMessage)
        } else {
            return
        }
        // Success and Failure both clear viewModel.branches. Idle and Empty returned earlier and
        // leave it alone.
        fragment.viewModel.branches.setValue(Result.Empty)
    }

    private fun handleEditAddress(state: Any?) {
        val fragment = repository as EditAddressFragment
        val result = state as Result<*>
        // Same loader-then-return pattern as the address list: Idle shows the loader, and the else
        // branch below returns.
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            val responses = result.value as ArrayList<GeneralResponse>
            if (responses.isNotEmpty()) {
                // Value is read as an Int with three outcomes. Negative means a duplicate (e.g.
                // "-1"), positive means saved and the screen pops back (e.g. "5"), and zero means
                // the save failed. Value!! requires the first response to carry a Value.
                if (responses[0].Value!!.toInt() < 0) {
                    AppUtils.showWarningSnackbar(fragment.containerView, fragment.getString(R.string.duplicate_entry_update))
                } else if (responses[0].Value!!.toInt() > 0) {
                    AppUtils.showSuccessSnackbar(fragment.containerView, fragment.getString(R.string.edit_address_success_msg))
                    // Only the positive case leaves the screen. The duplicate and zero cases keep
                    // the user on the form.
                    NavHostFragment.findNavController(fragment).navigateUp()
                } else {
                    AppUtils.showWarningSnackbar(fragment.containerView, fragment.getString(R.string.failed_to_save_data))
                }
            } else {
                AppUtils.showWarningSnackbar(fragment.containerView, fragment.getString(R.string.something_went_wrong))
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            AppUtils.showWarningSnackbar(fragment.containerView, result.errorMessage)
        } else {
            return
        }
        // The state cleared after an edit is pinCodes. Idle and Empty returned above and skip this
        // reset.
        fragment.getViewModel().pinCodes.setValue(Result.Empty)
    }

    private fun handleSaveAddress(state: Any?) {
        val fragment = repository as SaveAddressFragment
        val result = state as Result<*>
        // Success launches SaveAddressJob and shows nothing itself.
        if (result is Result.Success) {
            val model = fragment.getViewModel()
            AppUtils.getViewModelScope(model).launch { saveAddressJob(model) }
        } else if (result is Result.Failure) {
            // Failure shows only the error text. This handler never shows or hides a loader.
            AppUtils.showWarningSnackbar(fragment.containerView, result.errorMessage)
        } else {
            // Idle and Empty both return without any visible change.
            return
        }
        // resetSaveResult runs for Success and Failure alike. On Success it runs as soon as launch
        // returns, before the launched job has necessarily finished.
        fragment.getViewModel().resetSaveResult()
    }

    private fun handleLoginOtpSent(state: Any?) {
        val fragment = repository as ValidateLoginOTPFragment
        val result = state as Result<*>
        // Success restarts the OTP flow, Failure picks the snackbar style from errorCode, and Idle
        // shows the loader and returns without resetting.
        if (result is Result.Success) {
            fragment.loader.hide()
            // IS_REG_MOBILE above 0.0 means the number is registered, and only then is the OTP
            // flow restarted. A value of 0.0 or below goes straight to the reset with no message.
            if ((result.value as ArrayList<SendOTPResponse>)[0].IS_REG_MOBILE > 0.0) {
                // This is the resend cap: once resendCount reaches 5, the resend row is hidden and
                // no new timer starts. Each earlier successful send adds one to resendCount below,
                // so counts 0 through 4 each allow one more restart.
                if (fragment.resendCount >= 5) {
                    AppUtils.setVisible(fragment.binding.llResendOtp, false)
                } else {
                    // Clearing the OTP field removes any code typed for the previous send before a
                    // new one can arrive.
                    fragment.binding.otpView.setText("")
                    // The receiver is created lazily; SMS retrieval only starts once it exists.
                    val receiver = try {
                        fragment.smsReceiver
                    } catch (exception: UninitializedPropertyAccessException) {
                        null
                    }
                    if (receiver != null) {
                        try {
                            // The filter listens for the Play services SMS_RETRIEVED broadcast,
                            // which the retriever started below delivers when a matching SMS
                            // arrives.
                            val filter = IntentFilter()
                            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                            val context: Context? = fragment.activity
                            // Without an attached activity the receiver is not registered. If
                            // requireContext then throws, the catch below only logs it.
                            if (context != null) {
                                context.registerReceiver(receiver, filter)
                            }
                            // left out { Play services internals of SmsRetrieverClient.startSmsRetriever(), called below
                            val client = RetrieverClient(fragment.requireContext())
                            val callBuilder = TaskCall.Builder<Any, Void>()
                            callBuilder.runner = StartRetrieverCall(client)
                            callBuilder.features = arrayOf(RetrieverFeatures.SMS_RETRIEVER)
                            callBuilder.methodKey = 1567
                            val task = client.doWrite(1, callBuilder.build())
                            // } left out
                            val task = SmsRetriever.getClient(fragment.requireContext()).startSmsRetriever()
                            task.isSuccessful()
                            task.isComplete()
                        } catch (exception: Exception) {
                            // Any failure here is only logged, so the countdown and resend counter
                            // below still advance even when SMS auto-read could not be set up.
                            AppUtils.logError(exception.localizedMessage)
                        }
                    }
                    // The resend text is hidden and the timer bar shown for as long as the
                    // countdown runs.
                    AppUtils.setVisible(fragment.binding.tvResend, false)
                    AppUtils.setVisible(fragment.binding.barTimer, true)
                    fragment.resendCount++
                    fragment.setTimerRunning(true)
                    // The countdown length is resendMultiplier × 120 × 1000 ms. A multiplier of 1
                    // gives 120000 ms (two minutes), and 2 gives 240000 ms.
                    val timerMillis = (fragment.resendMultiplier * 120 * 1000).toLong()
                    // A new OtpCountDownTimer is created and started on every successful send
                    // below the cap.
                    OtpCountDownTimer(fragment, timerMillis).start()
                }
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            // Only errorCode 3 gets the error snackbar. Every other code, 2 included, gets the
            // warning style.
            if (result.errorCode != 2 && result.errorCode == 3) {
                AppUtils.showErrorSnackbar(fragment.rootView, result.errorMessage)
            } else {
                AppUtils.showWarningSnackbar(fragment.rootView, result.errorMessage)
            }
        } else {
            // Idle shows the loader and Empty does nothing. Neither of them resets the send-OTP
            // state.
            if (result is Result.Idle) {
                fragment.loader.show(fragment.requireContext())
            }
            return
        }
        // resetSendOtpState runs after Failure and after every Success, including the capped and
        // unregistered cases.
        fragment.viewModel.resetSendOtpState()
    }

    private fun handlePassportSaved(state: Any?) {
        val fragment = repository as AddPassportDetailsFragment
        val result = state as Result<*>
        if (result is Result.Success) {
            // Success leaves the passport screen without a message of its own.
            NavHostFragment.findNavController(fragment).navigateUp()
        } else if (result is Result.Failure) {
            // The snackbar goes on the hosting AuthActivity's rootView, so this screen must be
            // hosted by AuthActivity or the cast fails.
            AppUtils.showCautionSnackbar((fragment.activity as AuthActivity).rootView, result.errorMessage)
        } else {
            // Idle and Empty return with no loader or message.
            return
        }
        fragment.viewModel.resetValidationState()
    }

    private fun handleDistricts(state: Any?) {
        val fragment = repository as AddPersonalDetailsFragment
        val result = state as Result<*>
        if (result is Result.Success) {
            // Ids and names are copied into two parallel lists in response order, so index i in
            // districtIds names the same district as index i in districtNames.
            val districts = result.value as ArrayList<DistrictResponse>
            if (districts.isNotEmpty()) {
                // Both lists are cleared first, so a repeated load replaces the entries rather
                // than appending duplicates.
                fragment.viewModel.districtIds.clear()
                fragment.viewModel.districtNames.clear()
                for (district in districts) {
                    fragment.viewModel.districtIds.add(district.DISTRICT_ID.toString())
                    fragment.viewModel.districtNames.add(district.DISTRICT_NAME.toString())
                }
                // The adapter is built only when an activity is attached. With none, setAdapter
                // receives null.
                val adapter = fragment.activity?.let {
                    AppUtils.createDropdownAdapter(it, fragment.viewModel.districtNames)
                }
                (fragment.binding.actvDistrict as MaterialAutoCompleteTextView).setAdapter(adapter)
                // DISTRICT is whatever value registerRequest already holds, so a district set
                // earlier in the form is shown again once the list arrives.
                val districtId = fragment.viewModel.registerRequest.DISTRICT
                // A null or 0 DISTRICT leaves the field empty. Any other value is preselected, so it
                // must be among the returned ids.
                if (districtId != null && districtId != 0) {
                    (fragment.binding.actvDistrict as MaterialAutoCompleteTextView).setText(
                        fragment.viewModel.districtNames[
                            fragment.viewModel.districtIds.indexOf(fragment.viewModel.registerRequest.DISTRICT.toString())
                        ],
                        false
                    )
                    // For example, DISTRICT 7 with districtIds ["3", "7"] and districtNames
                    // ["North", "South"] gives index 1. The field then shows "South" and
                    // selectedDistrictId becomes "7". Passing false to setText keeps the dropdown
                    // from filtering and opening for this preset text.
                    fragment.viewModel.selectedDistrictId = fragment.viewModel.registerRequest.DISTRICT.toString()
                }
            } else {
                // An empty list keeps any previous entries and adapter and only shows a warning.
                AppUtils.showWarningSnackbar(fragment.rootView, fragment.getString(R.string.dictricts_not_available))
            }
        } else if (result is Result.Failure) {
            AppUtils.showWarningSnackbar(fragment.rootView, result.errorMessage)
        } else {
            return
        }
        // districtState is cleared for both Success and Failure.
        fragment.viewModel.districtState.setValue(Result.Empty)
    }

    private fun handleRegister(state: Any?) {
        val fragment = repository as RegisterFragment
        val result = state as Result<*>
        if (result is Result.Success) {
            // isLookupComplete is true after any Success, even an empty one, and false after a
            // Failure.
            fragment.viewModel.isLookupComplete = true
            fragment.loader.hide()
            if ((result.value as Collection<*>).isNotEmpty()) {
                // A non-empty result opens a PickerDialog over the results, which are cast
                // unchecked to an ArrayList. The dialog is stored in fragment.pickerDialog before
                // it is shown.
                val dialog = PickerDialog(fragment, result.value.castList())
                fragment.pickerDialog = dialog
                dialog.show(fragment.childFragmentManager, fragment.pickerDialog?.tag)
            }
        } else if (result is Result.Failure) {
            fragment.viewModel.isLookupComplete = false
            // Failure only hides the loader and shows no message.
            fragment.loader.hide()
        } else {
            if (result is Result.Idle) {
                fragment.loader.show(fragment.requireContext())
            }
            return
        }
        // lookupState is cleared after Success or Failure. Idle showed the loader and returned
        // before this point.
        fragment.viewModel.lookupState.setValue(Result.Empty)
    }

    private fun handleRegisterMobile(state: Any?) {
        val fragment = repository as RegisterMobileFragment
        val result = state as Result<*>
        // Idle shows the loader and then returns from the else branch below.
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            // Here IS_REG_MOBILE above 0.0 blocks signup, the reverse of the login handler, where
            // it allows a resend: a number already registered can't be registered again.
            if ((result.value as ArrayList<SendOTPResponse>)[0].IS_REG_MOBILE > 0.0) {
                AppUtils.showWarningSnackbar(fragment.getActivityView(), fragment.getString(R.string.mobile_number_already_used))
            } else {
                (fragment.binding.etMobileNumber as CustomTextInputEditText).text?.clear()
                // The mobile number comes from viewModel, not from the field, so clearing the
                // field first doesn't lose it. The OTP screen receives it under the
                // "mobile_number" key.
                val bundle = Bundle()
                bundle.putString("mobile_number", fragment.viewModel.mobileNumber)
                NavHostFragment.findNavController(fragment).navigate(R.id.register_mobile_to_otp, bundle)
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            // errorCode 3 gets the caution style. Every other code gets the warning style.
            if (result.errorCode != 2 && result.errorCode == 3) {
                AppUtils.showCautionSnackbar(fragment.getActivityView(), result.errorMessage)
            } else {
                AppUtils.showWarningSnackbar(fragment.getActivityView(), result.errorMessage)
            }
        } else {
            return
        }
        // Only Success and Failure reach resetSendOtpState.
        fragment.viewModel.resetSendOtpState()
    }

    private fun handleRegisterOtp(state: Any?) {
        val fragment = repository as ValidateRegisterOTPFragment
        val result = state as Result<*>
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            val responses = result.value as ArrayList<VerifyOTPResponse>
            // Only an OTP_STATUS of exactly 1 counts as valid. Null, 0 or any other number shows
            // the invalid-OTP alert, whose click listener is given the fragment.
            val otpStatus = responses[0].OTP_STATUS
            if (otpStatus == null || otpStatus != 1) {
                // With no attached activity the alert is skipped, yet the verify state is still
                // reset below.
                val activity = fragment.activity
                if (activity != null) {
                    AppUtils.showAlertDialog(
                        activity,
                        fragment.getString(R.string.app_title),
                        fragment.getString(R.string.invalid_otp_error_msg),
                        ValidateOtpClearClickListener(fragment)
                    )
                }
            } else if (responses[0].USER_ID == null) {
                // A valid OTP with no USER_ID is a new user. The mobile number is stored on
                // signupRequest before navigating, so the details screen can use it.
                fragment.viewModel.signupRequest.MOBILE = fragment.mobileNumber
                NavHostFragment.findNavController(fragment).navigate(R.id.mobile_otp_to_fill_details, null)
            } else {
                // A valid OTP that already maps to a USER_ID belongs to an existing account, so
                // signup stops here with a warning.
                AppUtils.showWarningSnackbar(fragment.getHostView(), fragment.getString(R.string.mobile_number_already_used))
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            if (result.errorCode != 2 && result.errorCode == 3) {
                AppUtils.showCautionSnackbar(fragment.getHostView(), result.errorMessage)
            } else {
                AppUtils.showWarningSnackbar(fragment.getHostView(), result.errorMessage)
            }
        } else {
            return
        }
        // resetVerifyOtpState follows Success and Failure. Idle and Empty return earlier.
        fragment.viewModel.resetVerifyOtpState()
    }

    private fun handleCountries(state: Any?) {
        val fragment = repository as BeneficiaryDetailsFragment
        val result = state as Result<*>
        if (result is Result.Success) {
            // Country ids, names and ISO codes are cleared and then refilled as three parallel
            // lists in response order, so one index addresses the same country in all three.
            val countries = result.value as ArrayList<CountryListResponse>
            if (countries.isNotEmpty()) {
                fragment.viewModel.countryIds.clear()
                fragment.viewModel.countryNames.clear()
                fragment.viewModel.isoCodes.clear()
                for (country in countries) {
                    fragment.viewModel.countryNames.add(country.COUNTRY_NAME.toString())
                    fragment.viewModel.countryIds.add(country.COUNTRY_ID.toString())
                    fragment.viewModel.isoCodes.add(country.ISO_CODE.toString())
                }
                val names = fragment.viewModel.countryNames
                val ids = fragment.viewModel.countryIds
                // The name shown is found by the index of the beneficiary's VISIT_COUNTRY_ID text
                // in countryIds, so that id must be among the returned ones. For example, an id
                // whose text is "91", with countryIds ["1", "91"], shows countryNames[1].
                fragment.binding.tvBenCountry.text =
                    names[ids.indexOf(fragment.beneficiary?.VISIT_COUNTRY_ID.toString())]
            } else {
                // An empty list only warns and leaves the earlier lists and text in place.
                AppUtils.showWarningSnackbar(fragment.activityView, fragment.getString(R.string.no_states_available))
            }
        } else if (result is Result.Failure) {
            AppUtils.showWarningSnackbar(fragment.activityView, result.errorMessage)
        } else {
            return
        }
        // resetCountryState runs after Success or Failure. Idle and Empty returned above.
        fragment.viewModel.resetCountryState()
    }

    private fun handleEditBeneficiary(state: Any?) {
        val fragment = repository as EditBeneficiaryFragment
        val result = state as Result<*>
        // Idle shows the loader and then returns through the else branch below.
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            val responses = result.value as ArrayList<GeneralResponse>
            if (responses.isNotEmpty()) {
                // Value is read the same three ways as in the address edit: below zero is a
                // duplicate, above zero is saved and pops back, and zero means the save failed.
                if (responses[0].Value!!.toInt() < 0) {
                    AppUtils.showWarningSnackbar(fragment.getHostView(), fragment.getString(R.string.duplicate_entry_update))
                } else if (responses[0].Value!!.toInt() > 0) {
                    AppUtils.showSuccessSnackbar(
                        fragment.getHostView(),
                        fragment.getString(R.string.beneficiary_update_success_msg)
                    )
                    NavHostFragment.findNavController(fragment).navigateUp()
                } else {
                    AppUtils.showWarningSnackbar(fragment.getHostView(), fragment.getString(R.string.failed_to_save_data))
                }
            } else {
                AppUtils.showWarningSnackbar(fragment.getHostView(), fragment.getString(R.string.something_went_wrong))
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            AppUtils.showWarningSnackbar(fragment.getHostView(), result.errorMessage)
        } else {
            return
        }
        // Only Success and Failure reach resetUpdateState.
        fragment.viewModel.resetUpdateState()
    }

    private fun handleBelbeRenSave(state: Any?) {
        val activity = repository as BelbeRenActivity
        val result = state as Result<*>
        if (result is Result.Success) {
            // The loader hides for every Success, including ones that end in the generic warning
            // at the end.
            activity.loader.hide()
            val responses = result.value as List<SaveTransactionResponse>
            if (responses.isNotEmpty()) {
                // A positive Value marks a saved transaction. For example, Value "1203" passes,
                // while "0" or a negative value falls through to the generic warning. The !! needs
                // the first response to carry a Value.
                if (responses.first().Value?.toLong()!! > 0L) {
                    // The gateway id, reference number and Value are stored on the activity before
                    // any branch on payment type, so they are set for every type.
                    activity.gatewayTransId = responses.first().Gateway_Trans_id!!
                    activity.referenceNo = responses.first().ReferenceNo!!
                    activity.transactionValue = responses.first().Value!!
                    val referenceNo: String
                    val amount: Number?
                    if (activity.orderRequest.PAYMENT_TYPE == 1) {
                        referenceNo = responses.first().ReferenceNo.toString()
                        amount = activity.orderRequest.LC_AMOUNT
                    } else if (activity.orderRequest.PAYMENT_TYPE == 2 || activity.orderRequest.PAYMENT_TYPE == 3) {
                        referenceNo = responses.first().ReferenceNo.toString()
                        amount = activity.orderRequest.TOTAL_ADVANCE_AMOUNT
                    } else {
                        if (activity.orderRequest.PAYMENT_TYPE == 4) {
                            // A branch-pay order needs no payment: the summary opens its status screen.
                            activity.viewModel.transactionId = responses.first().Value!!
                            activity.viewModel.pgStatusResult.value = Result.Success(arrayListOf())
                        }
                        // Every type other than 1, 2 and 3 starts no payment. The state is cleared
                        // here and the early return skips the generic warning.
                        activity.viewModel.saveTransactionResult.setValue(Result.Empty)
                        return
                    }
                    // The payment gets the first response's ReferenceNo and the chosen amount as
                    // text, and the state is cleared right after.
                    activity.startPayment(referenceNo, amount.toString())
                    activity.viewModel.saveTransactionResult.setValue(Result.Empty)
                    return
                }
            }
        } else if (result is Result.Failure) {
            // Failure only hides the loader and then shares the generic something-went-wrong
            // warning. result.errorMessage isn't shown.
            activity.loader.hide()
        } else {
            if (result is Result.Idle) {
                activity.loader.show(activity)
            }
            return
        }
        // Reached after Failure, an empty response list or a Value not above zero.
        AppUtils.showWarningSnackbar(activity.rootView, activity.getString(R.string.something_went_wrong))
        activity.viewModel.saveTransactionResult.setValue(Result.Empty)
    }

    private fun handleTravellerProfile(state: Any?) {
        val fragment = repository as TravellerListFragment
        val result = state as Result<*>
        // Idle shows the loader and then returns through the else branch below.
        if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
        if (result is Result.Success) {
            fragment.loader.hide()
            val profiles = result.value as List<GetUserProfileResponse?>
            // isNotEmpty short-circuits, so first() is never called on an empty list. also stores
            // the first profile in userProfile before the null check, so even a null entry is
            // assigned, while addSelfTraveller runs only for a non-null one.
            if (profiles.isNotEmpty() && profiles.first().also { fragment.userProfile = it } != null) {
                fragment.addSelfTraveller()
            } else {
                // An empty list and a null first profile both end in the generic warning.
                AppUtils.showWarningSnackbar(fragment.getBelbeRenRootView(), fragment.getString(R.string.something_went_wrong))
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            AppUtils.showWarningSnackbar(fragment.getBelbeRenRootView(), result.errorMessage)
        } else {
            return
        }
        // userProfileResult is cleared after Success or Failure.
        fragment.viewModel.userProfileResult.setValue(Result.Empty)
    }

    // left out { stands twice: DashboardFragment does this itself (currencyLiveData observer)
    private fun handleDashboardCurrencies(state: Any?) {
        val fragment = repository as DashboardFragment
        val result = state as Result
        if (result is Result.Success) {
            val responses = result.value as ArrayList<GetCurrencyResponse>
            if (responses.size > 0) {
                fragment.viewModel.currencyResponses.clear()
                fragment.viewModel.currencyResponses.addAll(responses)
                fragment.currencyAdapter.notifyDataSetChanged()
                fragment.viewModel.transactionCurrencies.clear()
                for (i in 0 until responses.size) {
                    val response = responses[i]
                    fragment.viewModel.transactionCurrencies.add(
                        SaveTransactionCurrencies().apply {
                            CURRENCY_ID = response.CURRENCY_ID
                            CURRENCY_TYPE = 0
                            BC_AMOUNT = "0.0"
                            BC_EXCHANGE_RATE = 0.0
                            BC_LC_RATE = "0.0"
                            DEALING_ROOM_RATE = 0.0
                            EXHANGE_RATE_ID = 0
                            FC_AMOUNT = 0
                            LC_AMOUNT = "0.0"
                            REALIZATION_RATE = 0.0
                            TRANS_RATE = 0.0
                            CARD_BC_EXCHNGE_RATE = response.CARD_BC_EXCHNGE_RATE
                            CARD_DEALING_ROOM_RATE = response.CARD_DEALING_ROOM_RATE
                            CARD_EXCHNGE_RATE_ID = response.CARD_EXCHNGE_RATE_ID
                            CARD_REALIZATION_RATE = response.CARD_REALIZATION_RATE
                            CARD_MAX_RATE = response.CARD_MAX_RATE
                            CONVERSION_MODE = response.CONVERSION_MODE
                            CURRENCY_BC_EXCHNGE_RATE = response.CURRENCY_BC_EXCHNGE_RATE
                            CURRENCY_CODE = response.CURRENCY_CODE
                            CURRENCY_DEALING_ROOM_RATE = response.CURRENCY_DEALING_ROOM_RATE
                            CURRENCY_EXCHNGE_RATE_ID = response.CURRENCY_EXCHNGE_RATE_ID
                            CURRENCY_MAX_RATE = response.CURRENCY_MAX_RATE
                            CURRENCY_NAME = response.CURRENCY_NAME
                            CURRENCY_REALIZATION_RATE = response.CURRENCY_REALIZATION_RATE
                            ISO_CODE2 = response.ISO_CODE2
                            SWIFT_BC_EXCHNGE_RATE = response.SWIFT_BC_EXCHNGE_RATE
                            SWIFT_DEALING_ROOM_RATE = response.SWIFT_DEALING_ROOM_RATE
                            SWIFT_EXCHNGE_RATE_ID = response.SWIFT_EXCHNGE_RATE_ID
                            SWIFT_MAX_RATE = response.SWIFT_MAX_RATE
                            SWIFT_REALIZATION_RATE = response.SWIFT_REALIZATION_RATE
                        }
                    )
                }
            }
            fragment.viewModel.currencyState.setValue(Result.Empty)
            if (fragment.viewModel.isUserLoggedIn()) {
                fragment.loadUserProfile()
            } else {
                fragment.loader.hide()
            }
        } else if (result is Result.Failure) {
            if (result.errorCode != 2 && result.errorCode == 3) {
                AppUtils.showErrorSnackbar(fragment.binding.root, result.errorMessage)
            } else {
                AppUtils.showWarningSnackbar(fragment.binding.root, result.errorMessage)
            }
            fragment.loader.hide()
            fragment.viewModel.currencyState.setValue(Result.Empty)
            val sheet = FailCallbackSheetFragment(fragment)
            sheet.show(fragment.W(), sheet.tag)
        } else if (result is Result.Idle) {
            fragment.loader.show(fragment.requireContext())
        }
    }
    // } left out

    // left out { handleSwiftStates: nothing registers it, and SwiftTransferFragment and SendMoneyViewModel have no states list (states, showStates, stateListState) to fill
    private fun handleSwiftStates(state: Any?) {
        val fragment = repository as SwiftTransferFragment
        val result = state as Result
        if (result is Result.Success) {
            fragment.loader.hide()
            if ((result.value as Collection<*>).isNotEmpty()) {
                val model = fragment.viewModel
                model.states = result.value.castList()
                fragment.showStates()
            } else {
                AppUtils.showWarningSnackbar(fragment.rootView, fragment.getString(R.string.no_states_available))
            }
            fragment.viewModel.stateListState.j(Result.Empty)
        } else if (result is Result.Failure) {
            AppUtils.showWarningSnackbar(fragment.rootView, result.errorMessage)
            fragment.viewModel.stateListState.j(Result.Empty)
            fragment.loader.hide()
        }
    }
    // } left out

    // left out { stands twice: BelbeRenFragment observes its currencies and product types itself (handleCurrencies, setupProductTypeRecycler); this form reads members the fragment lacks (rvTravellers, showCurrencyNotes, rvProducts, progressDialog) and ProductListAdapter, FetchCountriesTask
    private fun handleBelbeRenState(state: Any?) {
        val fragment = this.repository as BelbeRenFragment
        val result = state as Result

        if (result is Result.Success) {
            fragment.loader.hide()
            val currencyResponses = result.value as ArrayList<GetCurrencyResponse>
            if (currencyResponses.size > 0) {
                fragment.viewModel.currencies.clear()
                for (i in 0 until currencyResponses.size) {
                    fragment.viewModel.currencies.add(
                        fragment.viewModel.toTransactionCurrency(currencyResponses[i])
                    )
                }

                val usdCurrency = fragment.viewModel.currencies.first {
                    it.CURRENCY_CODE == "USD"
                }

                fragment.viewModel.setMaxRates(
                    usdCurrency.CURRENCY_MAX_RATE!!,
                    usdCurrency.CARD_MAX_RATE!!,
                    usdCurrency.SWIFT_MAX_RATE!!
                )

                val firstCurrency = fragment.viewModel.currencies.first()

                if (!fragment.viewModel.currencyAdded && !fragment.hasOrderDetails()) {
                    for (i in 0 until fragment.viewModel.travellers.size) {
                        fragment.viewModel.travellers[i].CURRENCIES?.add(firstCurrency)
                    }
                    fragment.viewModel.currencyAdded = true

                    fragment.travellerList = fragment.viewModel.travellers.map {
                        it.copy()
                    } as ArrayList<SaveTransactionTravellers>

                    val layoutManager = LinearLayoutManager(fragment.context)
                    fragment.binding.rvTravellers.layoutManager = layoutManager
                    fragment.binding.rvTravellers.itemAnimator = DefaultItemAnimator()
                    fragment.belbeRenAdapter =
                        TravellerAdapter(fragment.travellerList, fragment, 1)
                    fragment.binding.rvTravellers.adapter = fragment.belbeRenAdapter
                } else if (!fragment.hasOrderDetails()) {
                    when (fragment.orderRequest.CURRENCY_TYPE) {
                        1 -> {
                            fragment.showCurrencyNotes()
                            fragment.updateCurrencyNotes()
                        }
                        3, 4 -> {
                            fragment.showForexCard()
                            fragment.updateForexCard()
                        }
                    }
                }

                if (!fragment.viewModel.orderLoaded) {
                    val selectedCurrencies = fragment.viewModel.currencies.map {
                        it.copy()
                    }

                    if (fragment.hasOrderDetails() && selectedCurrencies.isNotEmpty()) {
                        fragment.travellerList.clear()
                        fragment.travellerList =
                            fragment.viewModel.travellers.map { it.copy() } as ArrayList<SaveTransactionTravellers>
                        fragment.cartTravellers.clear()

                        val resOrderDetails = fragment.orderDetails!!
                        with(fragment.orderRequest) {
                            TOTAL_ADVANCE_AMOUNT =
                                resOrderDetails.TOTAL_ADVANCE_AMOUNT!!.roundToInt()
                            ADDRESS_ID = resOrderDetails.ADDRESS_ID
                            CGST = resOrderDetails.CGST
                            COUNTRY_ID = resOrderDetails.COUNTRY_ID?.let { it.roundToInt() }.toString()
                            CREATED_THROUGH = 1
                            CURRENCY_TYPE = resOrderDetails.CURRENCY_TYPE!!.replace(".0", "").toInt()
                            DATE_OF_ARRIVAL = resOrderDetails.DATE_OF_ARRIVAL
                            DATE_OF_DEPARTURE = resOrderDetails.DATE_OF_DEPARTURE
                            DELIVERY_DATE = resOrderDetails.DELIVERY_DATE
                            DELIVERY_TYPE = 1
                            DESTINATION = resOrderDetails.DESTINATION
                            LC_AMOUNT = resOrderDetails.LC_AMOUNT!!.roundToLong()
                            PAYMENT_TYPE = resOrderDetails.PAYMENT_TYPE!!.roundToInt()
                            PG_TYPE = resOrderDetails.PG_TYPE!!.roundToInt()
                            PINCODE = resOrderDetails.PINCODE
                            PURPOSE_ID = resOrderDetails.PURPOSE_ID.toString()
                            ROUND_OF_AMOUNT = resOrderDetails.ROUND_OF_AMOUNT
                            SGST = resOrderDetails.SGST
                            TCC_CARDNO = resOrderDetails.TCC_CARDNO.toString()
                        }

                        when (fragment.orderRequest.CURRENCY_TYPE) {
                            1 -> fragment.selectProductTab(0)
                            3, 4 -> fragment.selectProductTab(1)
                        }

                        for (i in 0 until fragment.travellerList.size) {
                            val traveler = fragment.travellerList[i]
                            org.fenvaren.forex.data.api.response.CURRENCIES?.clear()

                            for (j in fragment.orderDetails!!.TRAVELLERS!!) {
                                AppUtils.logInfo(
                                    traveler.ID.toString() + "_" + traveler.TRAVELER_TYPE +
                                        "   " + app.actionmode.ID.toString() + "_" +
                                        app.actionmode.TRAVELER_TYPE.toString().replace(".0", "")
                                )
                                if (traveler.ID.toString() + "_" + traveler.TRAVELER_TYPE ==
                                    app.actionmode.ID.toString() +
                                    "_" + app.actionmode.TRAVELER_TYPE.toString().replace(".0", "")
                                ) {
                                    for (k in org.fenvaren.forex.data.api.response.CURRENCIES!!) {
                                        val currency = selectedCurrencies.first { curr ->
                                            curr.CURRENCY_ID ==
                                                k.CURRENCY_ID!!.roundToInt()
                                        }
                                        org.fenvaren.forex.data.api.response.CURRENCIES?.add(
                                            SaveTransactionCurrencies(
                                                BC_AMOUNT = k.BC_AMOUNT,
                                                BC_EXCHANGE_RATE = k.BC_EXCHANGE_RATE,
                                                BC_LC_RATE = k.BC_LC_RATE.toString(),
                                                CURRENCY_ID = currency.CURRENCY_ID,
                                                CURRENCY_TYPE = k.CURRENCY_TYPE?.let {
                                                    it.replace(".0", "").toInt()
                                                },
                                                DEALING_ROOM_RATE = k.DEALING_ROOM_RATE,
                                                EXHANGE_RATE_ID = k.EXHANGE_RATE_ID?.let { it.roundToInt() },
                                                FC_AMOUNT = k.FC_AMOUNT?.let { it.roundToInt() },
                                                LC_AMOUNT = k.LC_AMOUNT.toString(),
                                                REALIZATION_RATE = k.REALIZATION_RATE,
                                                TRANS_RATE = k.TRANS_RATE,
                                                CARD_BC_EXCHNGE_RATE = currency.CARD_BC_EXCHNGE_RATE ?: 0.0,
                                                CARD_DEALING_ROOM_RATE = currency.CARD_DEALING_ROOM_RATE ?: 0.0,
                                                CARD_EXCHNGE_RATE_ID = currency.CARD_EXCHNGE_RATE_ID ?: 0.0,
                                                CARD_MAX_RATE = currency.CARD_MAX_RATE ?: 0.0,
                                                CARD_REALIZATION_RATE = currency.CARD_REALIZATION_RATE ?: 0.0,
                                                CONVERSION_MODE = currency.CONVERSION_MODE ?: 0.0,
                                                CURRENCY_BC_EXCHNGE_RATE = currency.CURRENCY_BC_EXCHNGE_RATE ?: 0.0,
                                                CURRENCY_CODE = currency.CURRENCY_CODE ?: "",
                                                CURRENCY_DEALING_ROOM_RATE = currency.CURRENCY_DEALING_ROOM_RATE ?: 0.0,
                                                CURRENCY_EXCHNGE_RATE_ID = currency.CURRENCY_EXCHNGE_RATE_ID ?: 0.0,
                                                CURRENCY_MAX_RATE = currency.CURRENCY_MAX_RATE ?: 0.0,
                                                CURRENCY_NAME = currency.CURRENCY_NAME ?: "",
                                                CURRENCY_REALIZATION_RATE = currency.CURRENCY_REALIZATION_RATE ?: 0.0,
                                                ISO_CODE2 = currency.ISO_CODE2 ?: "",
                                                SWIFT_BC_EXCHNGE_RATE = currency.SWIFT_BC_EXCHNGE_RATE ?: 0.0,
                                                SWIFT_DEALING_ROOM_RATE = currency.SWIFT_DEALING_ROOM_RATE ?: 0.0,
                                                SWIFT_EXCHNGE_RATE_ID = currency.SWIFT_EXCHNGE_RATE_ID ?: 0.0,
                                                SWIFT_MAX_RATE = currency.SWIFT_MAX_RATE ?: 0.0,
                                                SWIFT_REALIZATION_RATE = currency.SWIFT_REALIZATION_RATE ?: 0.0,
                                                KEY_ID = traveler.TRAVELER_TYPE.toString() + "_" +
                                                    traveler.ID.toString() + "_" + currency.CURRENCY_ID
                                            )
                                        )
                                    }
                                }

                                if (traveler.ID.toString() + "_" + traveler.TRAVELER_TYPE ==
                                    app.actionmode.ID.toString() +
                                    "_" + app.actionmode.TRAVELER_TYPE.toString().replace(".0", "")
                                ) {
                                    fragment.cartTravellers.add(
                                        SaveTransactionTravellers().apply {
                                            ID = traveler.ID
                                            CLIENT_ID = if (traveler.CLIENT_ID.isNullOrEmpty()) "0" else traveler.CLIENT_ID
                                            CLIENT_KYC_ID = traveler.CLIENT_KYC_ID
                                            DISPLAY_NAME = traveler.DISPLAY_NAME
                                            TRAVELER_TYPE = traveler.TRAVELER_TYPE
                                            GST = traveler.GST
                                            ADVANCE_AMOUNT = traveler.ADVANCE_AMOUNT
                                            HANDLING_CHARGE_AMT = traveler.HANDLING_CHARGE_AMT
                                            ROUND_OFF_AMT = traveler.ROUND_OFF_AMT
                                            TOTAL_AMT = traveler.TOTAL_AMT
                                            TOTAL_BC_AMT = traveler.TOTAL_BC_AMT
                                            ADDRESS_1 = traveler.ADDRESS_1
                                            ADDRESS_2 = traveler.ADDRESS_2
                                            CITY = traveler.CITY
                                            COUNTRY = traveler.COUNTRY
                                            COUNTRY_ID = traveler.COUNTRY_ID
                                            DISTRICT = traveler.DISTRICT
                                            DISTRICT_ID = traveler.DISTRICT_ID
                                            DOB = traveler.DOB
                                            EMAIL = traveler.EMAIL
                                            FIRST_NAME = traveler.FIRST_NAME
                                            LAST_NAME = traveler.LAST_NAME
                                            GENDER = traveler.GENDER
                                            ISMINOR = traveler.ISMINOR
                                            KYC = traveler.KYC
                                            LANDMARK = traveler.LANDMARK
                                            MOBILE = traveler.MOBILE
                                            ONLE_USER_ADD_ID = traveler.ONLE_USER_ADD_ID
                                            PAN_DOC_ID = traveler.PAN_DOC_ID
                                            PAN_IMAGE = traveler.PAN_IMAGE
                                            PAN_NUMBER = traveler.PAN_NUMBER
                                            PAN_VERIFIED = traveler.PAN_VERIFIED
                                            PASS_COUNTRY_OF_ISSUE = traveler.PASS_COUNTRY_OF_ISSUE
                                            PASS_DOC_ID = traveler.PASS_DOC_ID
                                            PASS_EXPIRY_DATE = traveler.PASS_EXPIRY_DATE
                                            PASS_IMAGE = traveler.PASS_IMAGE
                                            PASS_NAME = traveler.PASS_NAME
                                            PASS_NUMBER = traveler.PASS_NUMBER
                                            PASS_TITLE = traveler.PASS_TITLE
                                            PASS_VERIFIED = traveler.PASS_VERIFIED
                                            PINCODE = traveler.PINCODE
                                            RELATIONSHIP = traveler.RELATIONSHIP
                                            STATE = traveler.STATE
                                            STATE_ID = traveler.STATE_ID
                                            USER_PAN_ID = traveler.USER_PAN_ID
                                            USER_PASS_ID = traveler.USER_PASS_ID
                                            isSelected = traveler.isSelected
                                            CURRENCIES = org.fenvaren.forex.data.api.response.CURRENCIES?.map { it.copy() } as ArrayList<SaveTransactionCurrencies>
                                        }
                                    )
                                }
                            }

                            if (org.fenvaren.forex.data.api.response.CURRENCIES.isNullOrEmpty()) {
                                org.fenvaren.forex.data.api.response.CURRENCIES?.add(firstCurrency)
                            }
                        }

                        fragment.refreshTravellers()
                        fragment.viewModel.orderLoaded = true
                    }
                } else if (fragment.hasOrderDetails() && fragment.viewModel.orderLoaded) {
                    when (fragment.orderRequest.CURRENCY_TYPE) {
                        1 -> {
                            fragment.showCurrencyNotes()
                            fragment.updateCurrencyNotes()
                        }
                        3, 4 -> {
                            fragment.showForexCard()
                            fragment.updateForexCard()
                        }
                    }
                }
            }
        } else if (result is Result.Failure) {
            fragment.loader.hide()
            AppUtils.showWarningSnackbar(fragment.activityView, result.errorMessage)
        } else {
            if (result is Result.Idle) {
                fragment.loader.show(fragment.requireContext())
            }
            return
        }
        fragment.viewModel.resetCurrencyState()
    }
    // } left out

    private fun handleEditProfileState(state: Any?) {
        val r2 = this.repository as EditProfileFragment
        val result = state as Result<*>
        // Idle shows the loader and then reaches the when's else, which returns.
        if (result is Result.Idle) {
            r2.loader.show(r2.requireContext())
        }
        when (result) {
            is Result.Success<*> -> {
                r2.loader.hide()
                val responses = result.value as ArrayList<GeneralResponse>
                if (responses.isNotEmpty()) {
                    val da = responses[0]
                    // Value maps to an error message: "-1" means the mobile is taken, "-2" the
                    // passport and "-3" the PAN. Any other text, such as "0" or "1", counts as a
                    // successful update.
                    val errorRes = when (da.Value) {
                        "-1" -> R.string.mobile_already_exists
                        "-2" -> R.string.passport_already_exists
                        "-3" -> R.string.pan_already_exists
                        else -> null
                    }
                    if (errorRes == null) {
                        AppUtils.showSuccessSnackbar(
                            r2.fragmentContainerView,
                            r2.getString(R.string.update_profile_success)
                        )
                        NavHostFragment.findNavController(r2).navigateUp()
                        // The success path clears generalLiveData before returning, the same reset
                        // as the tail below, so both exits leave Empty behind.
                        r2.viewModel.generalLiveData.setValue(Result.Empty)
                        return
                    } else {
                        AppUtils.showWarningSnackbar(
                            r2.fragmentContainerView,
                            r2.getString(errorRes)
                        )
                    }
                } else {
                    // An empty response list neither navigates nor confirms. It warns and falls
                    // through to the reset.
                    AppUtils.showWarningSnackbar(
                        r2.fragmentContainerView,
                        r2.getString(R.string.something_went_wrong)
                    )
                }
            }
            is Result.Failure -> {
                r2.loader.hide()
                AppUtils.showWarningSnackbar(r2.fragmentContainerView, result.errorMessage)
            }
            else -> return
        }
        // Reached after an error-coded Success, an empty list or a Failure.
        r2.viewModel.generalLiveData.setValue(Result.Empty)
    }

    private fun handlePaymentGatewayState(state: Any?) {
        val r2 = this.repository as PaymentGatewayActivity
        val result = state as Result<*>
        // Idle returns straight after showing the loader. Empty reaches the when's else and
        // returns.
        if (result is Result.Idle) {
            r2.loader.show(r2)
            return
        }
        when (result) {
            is Result.Success<*> -> {
                r2.loader.hide()
                val responses = result.value as ArrayList<GetTechProcessResponse>
                if (responses.isNotEmpty()) {
                    // A missing or empty Token shows the payment failure screen instead of a
                    // checkout, and the state is still reset below.
                    if (responses[0].Token.isNullOrEmpty()) {
                        r2.showPaymentFailure()
                    } else {
                        val finalToken = responses[0].Token!!
                        val checkout = WLCheckoutActivity.J
                        // The activity is assigned to WLCheckoutActivity.Y before the payload is
                        // built, and r2 is also passed along with the payload to checkout.g.
                        WLCheckoutActivity.Y = r2
                        // amount and transactionId are read with !!, so both must be set on the
                        // activity before this Success arrives.
                        val advanceAmount = r2.amount!!
                        val model = r2.viewModel
                        val isLiveAmount = "4" == "4"
                        val txnId = r2.transactionId!!

                        // The payload has two parts: a features object of four boolean flags, and
                        // a consumerData object with the token, merchant and transaction data, one
                        // cart item and a colour theme.
                        val payload = JSONObject()
                        val features = JSONObject().apply {
                            put("enableExpressPay", true)
                            put("enableInstrumentDeRegistration", true)
                            put("enableAbortResponse", true)
                            put("enableMerTxnDetails", true)
                        }
                        payload.put("features", features)
                        val consumerData = JSONObject().apply {
                            // deviceId is the fixed text "AndroidSH2" on every checkout started
                            // here.
                            put("deviceId", "AndroidSH2")
                            // Merchant code and cart item id come from the app's config values,
                            // not from the response.
                            val merId = model.userRepository.configValues.GateWayMarchantCode
                            val itemId = model.userRepository.configValues.GateWayShoppingCartDetails
                            put("token", finalToken)
                            // paymentMode "all", currency "INR", txnType "SALE" and txnSubType
                            // "DEBIT" are the same for every checkout started here.
                            put("paymentMode", "all")
                            put(
                                "merchantLogoUrl",
                                "https://assets.example/images/Logo/logo_red_white.png"
                            )
                            put("merchantId", merId)
                            put("currency", "INR")
                            // txnId is the transaction id held by the activity, not a value from
                            // the token response.
                            put("txnId", txnId)
                            put("txnType", "SALE")
                            put("txnSubType", "DEBIT")
                            // Exactly one cart item is sent: the itemId from config, the amount
                            // and a comAmt of "0".
                            put("items", JSONArray().apply {
                                put(JSONObject().apply {
                                    put("itemId", itemId)
                                    put("amount", if (isLiveAmount) advanceAmount else "1")
                                    put("comAmt", "0")
                                })
                            })
                            put("customStyle", JSONObject().apply {
                                put("PRIMARY_COLOR_CODE", "#E60000")
                                put("SECONDARY_COLOR_CODE", "#ffffff")
                                put("BUTTON_COLOR_CODE_1", "#d71920")
                                put("BUTTON_COLOR_CODE_2", "#ffffff")
                            })
                        }
                        payload.put("consumerData", consumerData)
                        // checkout.g runs last, once payload holds both features and consumerData.
                        checkout.g(r2, payload)
                    }
                } else {
                    // An empty response list is treated the same as a missing token.
                    r2.showPaymentFailure()
                }
            }

            is Result.Failure -> {
                r2.loader.hide()
                // Failure shows the payment failure screen without a snackbar.
                r2.showPaymentFailure()
            }

            else -> return
        }
        // techProcessResult is cleared after Success, with or without a token, and after Failure.
        r2.viewModel.techProcessResult.setValue(Result.Empty)
    }

    private fun handleSendMoneyState(state: Any?) {
        val r2 = this.repository as SendMoneyActivity
        val result = state as Result<*>
        // Idle shows the loader and then meets the when's empty else, so nothing more happens for
        // Idle or Empty.
        if (result is Result.Idle) {
            r2.loader.show(r2)
        }
        when (result) {
            is Result.Success<*> -> {
                r2.loader.hide()
                val responses = result.value as List<SaveTransactionResponse>
                if (responses.isNotEmpty()) {
                    // This is the same positive-Value rule as the buy flow: a Value of 0 or below,
                    // or an empty list, shows the generic warning.
                    if (responses.first().Value?.toLong()!! > 0L) {
                        // Gateway_Trans_id, ReferenceNo and Value are read with !!, so each must
                        // be non-null once Value is positive.
                        r2.transactionId = responses.first().Gateway_Trans_id!!
                        r2.referenceId = responses.first().ReferenceNo!!
                        r2.transactionValue = responses.first().Value!!
                        // PAYMENT_MODE 1 pays the selected currency's LC_AMOUNT. Modes 2 and 3 pay
                        // ADVANCE_AMOUNT. Every Success or Failure path ends in resetSaveTransactionState,
                        // and Idle only shows the loader.
                        when (r2.viewModel.requestBuilder.PAYMENT_MODE) {
                            1 -> {
                                r2.startPayment(
                                    responses.first().ReferenceNo.toString(),
                                    r2.viewModel.requestBuilder.SELECTED_CURRENCY?.LC_AMOUNT.toString()
                                )
                                r2.viewModel.resetSaveTransactionState()
                            }

                            2, 3 -> {
                                r2.startPayment(
                                    responses.first().ReferenceNo.toString(),
                                    r2.viewModel.requestBuilder.ADVANCE_AMOUNT
                                )
                                r2.viewModel.resetSaveTransactionState()
                            }

                            else -> {
                                // Other payment modes keep the ids stored above but start no
                                // payment and show nothing.
                                r2.viewModel.resetSaveTransactionState()
                            }
                        }
                    } else {
                        AppUtils.showWarningSnackbar(
                            r2.rootView,
                            r2.getString(R.string.something_went_wrong)
                        )
                        r2.viewModel.resetSaveTransactionState()
                    }
                } else {
                    AppUtils.showWarningSnackbar(
                        r2.rootView,
                        r2.getString(R.string.something_went_wrong)
                    )
                    r2.viewModel.resetSaveTransactionState()
                }
            }
            is Result.Failure -> {
                r2.loader.hide()
                AppUtils.showWarningSnackbar(r2.rootView, result.errorMessage)
                r2.viewModel.resetSaveTransactionState()
            }
            else -> {}
        }
    }

    private fun handleSelectBeneficiaryState(state: Any?) {
        val r2 = this.repository as SelectBeneficiaryFragment
        val result = state as Result<*>
        // Idle shows the loader against the hosting activity and returns through the when's else.
        if (result is Result.Idle) {
            r2.loader.show(r2.requireActivity())
        }
        when (result) {
            is Result.Success<*> -> {
                r2.loader.hide()
                val profiles = result.value as List<GetUserProfileResponse>
                if (profiles.isNotEmpty()) {
                    // The first profile replaces userRepository.userProfile, and every check below
                    // reads it back from there.
                    r2.viewModel.userRepository.userProfile = profiles.first()
                    val f_: MaterialDialog
                    val onConfirm: (MaterialDialog) -> Unit
                    // Going on needs PAN_VERIFIED "1" plus at least one of Aadhaar, driving
                    // licence or voter ID verified as "1". Otherwise a blocking dialog explains
                    // which step is missing.
                    if (r2.viewModel.userRepository.userProfile.PAN_VERIFIED == "1") {
                        // The || chain stops at the first "1". For example, AADHAR "0" with
                        // DRIVING_LICENSE "1" gives true without reading VOTER_ID_VERIFIED. Each
                        // flag that is read must be non-null because of !!.
                        val hasIdProof = r2.viewModel.userRepository.userProfile.AADHAR_VERIFIED!! == "1" ||
                            r2.viewModel.userRepository.userProfile.DRIVING_LICENSE_VERIFIED!! == "1" ||
                            r2.viewModel.userRepository.userProfile.VOTER_ID_VERIFIED!! == "1"
                        if (hasIdProof) {
                            // A fully verified user goes straight to ensureBeneficiaries, and the
                            // state is reset before the return, so no dialog is built.
                            r2.ensureBeneficiaries()
                            r2.viewModel.userProfileState.setValue(Result.Empty)
                            return
                        }
                        f_ = MaterialDialog(
                            r2.requireContext(),
                            BottomSheet(LayoutMode.WRAP_CONTENT)
                        )
                        f_.title(R.string.app_title, null)
                        f_.message(R.string.id_proof_missing_alert)
                        f_.positiveButton(R.string.ok)
                        // With PAN verified but no ID proof, the id_proof_missing_alert dialog
                        // uses DismissAndFinishAlt as its OK action.
                        onConfirm = DismissAndFinishAlt(r2) as (MaterialDialog) -> Unit
                    } else {
                        f_ = MaterialDialog(
                            r2.requireContext(),
                            BottomSheet(LayoutMode.WRAP_CONTENT)
                        )
                        f_.title(R.string.send_money_alert_title, null)
                        f_.message(R.string.send_money_alert_msg)
                        f_.positiveButton(R.string.ok)
                        // With PAN not verified, the send-money alert uses DismissAndFinish as its
                        // OK action.
                        onConfirm = DismissAndFinish(r2) as (MaterialDialog) -> Unit
                    }
                    // The OK click is attached in a second positiveButton call, after the branch
                    // has chosen the action.
                    f_.positiveButton(click = onConfirm)
                    // Neither back nor a touch outside dismisses the dialog, so the OK action is
                    // the only way out.
                    f_.setCancelable(false)
                    f_.setCanceledOnTouchOutside(false)
                    f_.show()
                } else {
                    // An empty profile list only warns.
                    AppUtils.showWarningSnackbar(
                        r2.getActivityRootView(),
                        r2.getString(R.string.something_went_wrong)
                    )
                }
            }
            is Result.Failure -> {
                r2.loader.hide()
                AppUtils.showWarningSnackbar(r2.getActivityRootView(), result.errorMessage)
            }
            else -> return
        }
        // userProfileState is cleared after every dialog, warning or Failure path. The fully
        // verified path cleared it itself before returning.
        r2.viewModel.userProfileState.setValue(Result.Empty)
    }
}

/**
 * The cast is unchecked because generics are erased at runtime. Only the ArrayList type is
 * checked, so a list holding other element types fails later, where an element is used as T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castList(): ArrayList<T> = this as ArrayList<T>
