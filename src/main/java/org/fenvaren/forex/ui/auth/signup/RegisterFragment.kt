/*
 * Drives the registration screen. It loads the customer record for the mobile number held on the
 * shared AuthViewModel, turns it into a SignupRequest, and marks the personal, KYC and passport
 * sections as complete or missing. onCustomerLoaded fills the request and calls validateRequest,
 * which sets the section flags and ends by calling updateRegisterButton, so the button reflects
 * the most recent validation. Taps on the sections and on submit go to listener objects built
 * around this fragment, and the submit result goes to UiResultHandler. A successful profile load
 * opens FileUploadSheet, and the sheet's completion callback sends the user home.
 */
package org.fenvaren.forex.ui.auth.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.inject.getCustomerByMobile
import app.network.Result
import kotlinx.coroutines.launch
import androidx.fragment.app.activityViewModels
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentRegisterBinding
import app.device.InputValidator
import dialog.PickerDialog
import javax.inject.Inject
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.SignupRequest
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import app.registration.ui.BackNavigationClick
import app.registration.ui.DismissAndFinishAction
import app.registration.ui.HiltRegisterFragment
import app.registration.ui.KycDetailsClick
import app.registration.ui.PassportCheckListener
import app.registration.ui.PassportDetailsClick
import app.registration.ui.PersonalDetailsClick
import app.registration.ui.SubmitRegistrationClick
import app.ui.hilt.FileUploadSheet
import app.coroutines.AppUtils
import app.coroutines.AppUtils.emptyIfNull

@AndroidEntryPoint
class RegisterFragment : HiltRegisterFragment(R.layout.fragment_register),
        PickerDialog.Listener , FileUploadSheet.Listener {

    /**
     * Assigned in onViewCreated. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentRegisterBinding
    lateinit var pickerDialog: PickerDialog

    /**
     * The view model is scoped to the activity, so signupRequest, mobileNumber and the flags on it
     * are shared with the other screens hosted by that activity.
     */
    val viewModel: AuthViewModel by activityViewModels()
    @Inject lateinit var loader : LoaderDialog
    @Inject lateinit var viewModelFactory : InputValidator

    /**
     * validateRequest writes these flags and updateRegisterButton reads them. They hold the result
     * of the most recent validation only.
     */
    var passportDetailsValid = false
    var personalDetailsValid = false
    var kycDetailsValid = false

    // The names UiResultHandler 16 reads the submit's state by.
    val progressDialog: LoaderDialog get() = loader
    val authViewModel: AuthViewModel get() = viewModel

    /**
     * Delegates to showError, so it shows the same dialog or snackbar depending on isNewUser.
     */
    fun showRegistrationError(msg: String) = showError(msg)

    /**
     * Builds a complete SignupRequest from the fetched record. Null text becomes empty, missing
     * KYC ids become "0", and missing expiry dates become the "01-01-1970" placeholder that
     * validateRequest treats as absent. Gender maps "Female" to "2" and "Others" to "3"; anything
     * else, including null, maps to "1". For example, PRIVILEGE_CARD_NO null gives "" and then
     * "0".
     */
    override fun onCustomerLoaded(request: CustomerByMobileResponse) {

        val signupRequest = SignupRequest(
            ADDRESS1 = emptyIfNull(request.ADDRESS_1),
            ADDRESS2 = emptyIfNull(request.ADDRESS_2),
            CITY = emptyIfNull(request.CITY),
            CLIENT_ID = request.CLIENT_ID,
            CLIENT_KYC_ID_PAN = if (request.CLIENT_KYC_ID_PAN.isNullOrEmpty()) "0" else request.CLIENT_KYC_ID_PAN,
            CLIENT_KYC_ID_PASSPORT = if (request.CLIENT_KYC_ID_PASSPORT.isNullOrEmpty()) "0" else request.CLIENT_KYC_ID_PASSPORT,
            DISPLAY_NAME =  emptyIfNull(request.DISPLAY_NAME),
            DISTRICT = request.DISTRICT_ID?.toInt(),
            DOB = request.DOB,
            EMAIL = emptyIfNull(request.EMAIL),
            FIRST_NAME = emptyIfNull(request.FIRST_NAME),
            GENDER = when(request.GENDER) {
                "Female" -> "2"
                "Others" -> "3"
                else -> "1"
            },
            LANDMARK = emptyIfNull(request.LANDMARK),
            LAST_NAME = emptyIfNull(request.LAST_NAME),
            MOBILE = emptyIfNull(request.MOBILE),
            PAN = emptyIfNull(request.PAN_NUMBER),
            PASS_COUNTRY = emptyIfNull(request.PASS_COUNTRY_OF_ISSUE),
            PASS_EXP_DATE = if (request.PASS_EXPIRY_DATE.isNullOrEmpty()) "01-01-1970" else request.PASS_EXPIRY_DATE,
            PASS_NAME = emptyIfNull(request.PASS_NAME),
            PASS_NO = emptyIfNull(request.PASS_NUMBER),
            PINCODE = request.PINCODE,
            PRIVILEGE_CARD_NO = emptyIfNull(request.PRIVILEGE_CARD_NO).ifEmpty { "0" },
            STATE = request.STATE_ID?.toInt(),
            TITLE = emptyIfNull(request.PASS_TITLE),
            AADHAR_NO = emptyIfNull(request.AADHAR_NO),
            VOTER_ID_NO = emptyIfNull(request.VOTER_ID_NO),
            DRIVING_LICENSE_NO = emptyIfNull(request.DRIVING_LICENSE_NO),
            DRIVING_LICENSE_EXP_DATE = if (request.DRIVING_LICENSE_EXP_DATE.isNullOrEmpty()) "01-01-1970" else request.DRIVING_LICENSE_EXP_DATE,
            CLIENT_KYC_ID_AADHAR = if (request.CLIENT_KYC_ID_AADHAR.isNullOrEmpty()) "0" else request.CLIENT_KYC_ID_AADHAR,
            CLIENT_KYC_ID_VOTER_ID = if (request.CLIENT_KYC_ID_VOTER_ID.isNullOrEmpty()) "0" else request.CLIENT_KYC_ID_VOTER_ID,
            CLIENT_KYC_ID_DRIVING_LICENSE = if (request.CLIENT_KYC_ID_DRIVING_LICENSE.isNullOrEmpty()) "0" else request.CLIENT_KYC_ID_DRIVING_LICENSE
        )
        // The record's dates are in the backend's form, read as the profile screens read it; the
        // details screens show and send them as yyyy-MM-dd. "01-01-1970" stays as it is.
        signupRequest.DOB = request.DOB?.let { AppUtils.parseDateByFormat(it, 12) }
        // The !! cannot fail here, because the constructor above set either the placeholder or a
        // non-empty record value.
        signupRequest.PASS_EXP_DATE = AppUtils.parseDateByFormat(signupRequest.PASS_EXP_DATE!!, 12)
        signupRequest.DRIVING_LICENSE_EXP_DATE = AppUtils.parseDateByFormat(signupRequest.DRIVING_LICENSE_EXP_DATE!!, 12)
        viewModel.signupRequest = signupRequest
        // This runs after the new request is stored, so USERNAME is written to the new object and
        // not to the one it replaced.
        viewModel.signupRequest.USERNAME = viewModel.getLowercaseFirstName()
        // From this point on, showError uses the blocking bottom-sheet dialog instead of the
        // snackbar.
        viewModel.isNewUser = true

        // A record with both a passport number and a passport name ticks the passport box. It also
        // copies the title and expiry date into referralCode and address, which validateRequest
        // clears again if the passport section is incomplete.
        if (!signupRequest.PASS_NO.isNullOrEmpty() && !signupRequest.PASS_NAME.isNullOrEmpty()) {
            binding.cbPassportAvailability.isChecked = true
            viewModel.referralCode = emptyIfNull(signupRequest.TITLE)
            viewModel.address = emptyIfNull(signupRequest.PASS_EXP_DATE)
        }

        // validate and update UI
        validateRequest(viewModel.signupRequest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentRegisterBinding.bind(view)

        // The observer is registered before the fetch below starts, so the fetched record reaches
        // onCustomerLoaded through StateObserver.
        viewModel.customerByMobileResult.observe(viewLifecycleOwner, StateObserver(this, 15))
        // Fetch on start if not already stored
        if (!viewModel.isExistingCustomer) viewModel.viewModelScope.launch { viewModel.getCustomerByMobile(viewModel.mobileNumber) }
        // This validates whatever request the view model already holds, so a returning screen
        // shows its section states before any fetch finishes. Every field read with !! must
        // already be non-null.
        validateRequest(viewModel.signupRequest)

        binding.cbPassportAvailability.setOnCheckedChangeListener(PassportCheckListener(this))
        AppUtils.setThrottledClickListener(binding.ivBack, BackNavigationClick(this))
        AppUtils.setThrottledClickListener(binding.clPersonalDetails, PersonalDetailsClick(this))
        AppUtils.setThrottledClickListener(binding.clKycDetails, KycDetailsClick(this))
        AppUtils.setThrottledClickListener(binding.clPassportDetails, PassportDetailsClick(this))
        AppUtils.setThrottledClickListener(binding.btnRegister, SubmitRegistrationClick(this))
        // The submit outcome is handled by UiResultHandler, which reads progressDialog and
        // authViewModel from this fragment.
        viewModel.signupResult.observe(viewLifecycleOwner,UiResultHandler(this, 16))
        // The new customer's profile opens the KYC upload sheet for the documents entered.
        viewModel.userProfileResult.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                loader.dismiss()
                // An empty profile list opens no sheet, but the loader has already been dismissed.
                val profile = result.value.firstOrNull() ?: return@observe
                // The positional flags passed here are: whether the passport box is unticked, and
                // for each of Aadhar, voter ID and driving licence, whether the profile lacks that
                // number. The profile also supplies the client and KYC ids.
                FileUploadSheet(
                    this, false, viewModel.mobileNumber, false, !binding.cbPassportAvailability.isChecked,
                    profile.AADHAR_NO.isNullOrEmpty(), profile.VOTER_ID_NO.isNullOrEmpty(),
                    profile.DRIVING_LICENSE_NO.isNullOrEmpty(), false, profile.CLIENT_ID.orEmpty(),
                    profile.CLIENT_KYC_ID_PAN.orEmpty(), profile.CLIENT_KYC_ID_PASSPORT.orEmpty(),
                    "0", "0", "0", emptyIfNull(profile.PRIVILEGE_CARD_NO)
                ).let { it.show(parentFragmentManager, it.tag) }
            }
        }
    }

    /**
     * The button is enabled only when personal details are valid and, if the passport box is
     * ticked, passport details are valid too. For example, personal valid, box ticked and passport
     * invalid gives a grey, disabled button.
     */
    fun updateRegisterButton() {
        if (personalDetailsValid) {
            if (!binding.cbPassportAvailability.isChecked) {
                binding.btnRegister.setBackgroundResource(R.drawable.button_background)
                binding.btnRegister.isEnabled = true
            } else {
                if (passportDetailsValid) {
                    binding.btnRegister.setBackgroundResource(R.drawable.button_background)
                    binding.btnRegister.isEnabled = true
                } else {
                    binding.btnRegister.setBackgroundResource(R.drawable.grey_button_background)
                    binding.btnRegister.isEnabled = false
                }
            }
        } else {
            binding.btnRegister.setBackgroundResource(R.drawable.grey_button_background)
            binding.btnRegister.isEnabled = false
        }
    }

    fun validateRequest(request: SignupRequest) {
        // The passport section needs name, country, number, title and a non-placeholder expiry. A
        // missing one also clears referralCode and address.
        if (request.PASS_NAME!!.isNotEmpty() && request.PASS_COUNTRY!!.isNotEmpty() && request.PASS_EXP_DATE != "01-01-1970" && request.PASS_NO!!.isNotEmpty() && request.TITLE!!.isNotEmpty()) {
            binding.clPassportDetails.setBackgroundResource(R.drawable.green_stroked_grey_bg)
            binding.ivPassportDetailsCompleteStatus.setImageResource(R.drawable.ic_done_tick)
            passportDetailsValid = true
        } else {
            binding.clPassportDetails.setBackgroundResource(R.drawable.stroked_grey_custom_bg)
            binding.ivPassportDetailsCompleteStatus.setImageResource(R.drawable.ic_error)
            passportDetailsValid = false
            viewModel.referralCode = ""
            viewModel.address = ""
        }
        // The KYC section is complete if any one identifier is present: Aadhar, voter ID, driving
        // licence number, or a non-placeholder licence expiry. kycDetailsValid is not changed here
        // and plays no part in enabling the button.
        if (request.AADHAR_NO!!.isNotEmpty() || request.VOTER_ID_NO!!.isNotEmpty() || request.DRIVING_LICENSE_EXP_DATE != "01-01-1970" || request.DRIVING_LICENSE_NO!!.isNotEmpty()) {
            binding.clKycDetails.setBackgroundResource(R.drawable.green_stroked_grey_bg)
            binding.ivKycDetailsCompleteStatus.setImageResource(R.drawable.ic_done_tick)
        } else {
            binding.clKycDetails.setBackgroundResource(R.drawable.stroked_grey_custom_bg)
            binding.ivKycDetailsCompleteStatus.setImageResource(R.drawable.ic_error)
            viewModel.dateOfBirth = "01-01-1970"
        }
        // All the text fields must be non-empty, and state and district must not be 0. Each field
        // read with !! throws if it is null.
        val isPersonalDetailsValid =
            request.FIRST_NAME!!.isNotEmpty() && request.LAST_NAME!!.isNotEmpty() && request.GENDER!!.isNotEmpty() &&
            request.MOBILE!!.isNotEmpty() && request.EMAIL!!.isNotEmpty() && request.DOB!!.isNotEmpty() &&
            request.ADDRESS1!!.isNotEmpty() && request.ADDRESS2!!.isNotEmpty() && request.CITY!!.isNotEmpty() &&
            request.LANDMARK!!.isNotEmpty() && (request.STATE != 0) && (request.DISTRICT != 0) && request.PINCODE!!.isNotEmpty()

        // updateRegisterButton is called in both branches after the passport flag has been set
        // above, so it always sees both current flags.
        if (isPersonalDetailsValid) {
            binding.clPersonalDetails.setBackgroundResource(R.drawable.green_stroked_grey_bg)
            binding.ivPersonalDetailsCompleteStatus.setImageResource(R.drawable.ic_done_tick)
            personalDetailsValid = true
            // Update register button state
            updateRegisterButton()
        } else {
            binding.clPersonalDetails.setBackgroundResource(R.drawable.stroked_grey_custom_bg)
            binding.ivPersonalDetailsCompleteStatus.setImageResource(R.drawable.ic_error)
            personalDetailsValid = false
            updateRegisterButton()
        }
    }

    /**
     * For a new user, the error shows in a bottom sheet that cannot be cancelled or dismissed by
     * touching outside it, so the only way out is the positive button's action. Otherwise it shows
     * a snackbar.
     */
    fun showError(msg: String) {
        if (viewModel.isNewUser) {
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                title(R.string.failure)
                message(text = msg)
                positiveButton(click = DismissAndFinishAction(this@RegisterFragment))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
        } else {
            // The cast requires the host activity to be AuthActivity; any other host throws
            // ClassCastException.
            AppUtils.showWarningSnackbar((activity as AuthActivity).rootView, msg)
        }
    }

    /**
     * Dismissing the picker needs no follow-up on this screen.
     */
    override fun onDismissed() {
    }

    /**
     * Navigation is skipped when the fragment is no longer attached to an activity.
     */
    override fun onFinish() {
        activity?.let {
            AppUtils.navigateToHome(it)
        }
    }

    /**
     * The user goes home whether or not the upload succeeded, because success is not read.
     */
    override fun onUploadComplete(success: Boolean) {
        activity?.let {
            AppUtils.navigateToHome(it)
        }
    }

}
