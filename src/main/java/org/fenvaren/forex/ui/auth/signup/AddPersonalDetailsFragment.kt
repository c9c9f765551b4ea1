/*
 * Collects a sign-up applicant's personal and address details in a form backed by the
 * activity-scoped AuthViewModel. onViewCreated resolves each form view by id into an
 * AddPersonalBinding, then wires the back arrow, the state, district and gender dropdowns, the
 * birth-date picker and the throttled save button. It starts the state list loading and refills
 * the fields from viewModel.signupRequest, so earlier entries reappear when the screen is shown
 * again. Three observers tied to the view lifecycle handle the state list, the district list and
 * the validation outcome, and initValidationObserver turns that outcome into navigation up or a
 * snackbar.
 */
package org.fenvaren.forex.ui.auth.signup

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

import app.ui.binding.AddPersonalBinding
import app.coroutines.AppUtils.createSpinnerAdapter
import app.coroutines.AppUtils.formatDate
import app.coroutines.AppUtils.setThrottledClickListener

import kotlinx.coroutines.launch
import app.auth.inject.getStates
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.network.Result
import app.registration.ui.PersonalDetailsSubmitHandler

import org.fenvaren.forex.R
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import org.fenvaren.forex.util.viewutil.TypefacedTextView

import java.util.Calendar
import java.util.Locale

class AddPersonalDetailsFragment : Fragment(R.layout.fragment_add_personal_details) {
    /**
     * activityViewModels returns the one AuthViewModel owned by the host activity, so values set
     * here are shared with the other sign-up screens and outlive this fragment's view.
     */
    val viewModel: AuthViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddPersonalBinding

    /**
     * Casts the host on every read, so it fails if the fragment is detached or hosted by an
     * activity other than AuthActivity.
     */
    val authActivityView: View
        get() = (activity as AuthActivity).getRootView()

    /** Where the dispatchers (StateObserver 14, UiResultHandler 15) show their messages. */
    val rootView: View get() = authActivityView
    val rootLayout: View get() = authActivityView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up a child view and fails on the first one that is missing from the layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnSaveNext = findRequiredView<AppCompatButton>(R.id.btn_save_next)
        // The result is discarded; the call only makes a layout without this card fail here
        // instead of later.
        findRequiredView<MaterialCardView>(R.id.card_login)
        val etAddressOne = findRequiredView<CustomTextInputEditText>(R.id.et_address_one)
        val etAddressTwo = findRequiredView<CustomTextInputEditText>(R.id.et_address_two)
        val etCity = findRequiredView<CustomTextInputEditText>(R.id.et_city)
        val etDob = findRequiredView<CustomTextInputEditText>(R.id.et_dob)
        val etEmailId = findRequiredView<CustomTextInputEditText>(R.id.et_email_id)
        val etFirstName = findRequiredView<CustomTextInputEditText>(R.id.et_first_name)
        val etLandmark = findRequiredView<CustomTextInputEditText>(R.id.et_landmark)
        val etLastName = findRequiredView<CustomTextInputEditText>(R.id.et_last_name)
        val etMobileNumber = findRequiredView<CustomTextInputEditText>(R.id.et_mobile_number)
        val etPanNumber = findRequiredView<CustomTextInputEditText>(R.id.et_pan_number)
        val etPinCode = findRequiredView<CustomTextInputEditText>(R.id.et_pin_code)
        val ivBack = findRequiredView<AppCompatImageView>(R.id.iv_back)
        findRequiredView<AppCompatImageView>(R.id.iv_header)
        val spinnerDistrict = findRequiredView<MaterialAutoCompleteTextView>(R.id.spinner_district)
        val spinnerGender = findRequiredView<MaterialAutoCompleteTextView>(R.id.spinner_gender)
        val spinnerState = findRequiredView<MaterialAutoCompleteTextView>(R.id.spinner_state)
        val tilAddressOne = findRequiredView<TextInputLayout>(R.id.til_address_one)
        val tilAddressTwo = findRequiredView<TextInputLayout>(R.id.til_address_two)
        val tilCity = findRequiredView<TextInputLayout>(R.id.til_city)
        val tilDistrict = findRequiredView<TextInputLayout>(R.id.til_district)
        val tilDob = findRequiredView<TextInputLayout>(R.id.til_dob)
        val tilEmailId = findRequiredView<TextInputLayout>(R.id.til_email_id)
        findRequiredView<TextInputLayout>(R.id.til_first_name)
        findRequiredView<TextInputLayout>(R.id.til_gender)
        val tilLandmark = findRequiredView<TextInputLayout>(R.id.til_landmark)
        val tilLastName = findRequiredView<TextInputLayout>(R.id.til_last_name)
        val tilMobileNumber = findRequiredView<TextInputLayout>(R.id.til_mobile_number)
        val tilPan = findRequiredView<TextInputLayout>(R.id.til_pan)
        val tilPinCode = findRequiredView<TextInputLayout>(R.id.til_pin_code)
        val tilState = findRequiredView<TextInputLayout>(R.id.til_state)
        val tvCreateAccount = findRequiredView<TypefacedTextView>(R.id.tv_create_account)
        val tvCreateAccountMsg = findRequiredView<TypefacedTextView>(R.id.tv_create_account_msg)

        // Arguments are positional and many share a type, so a swapped order still compiles but
        // binds the wrong views; the order must follow AddPersonalBinding's constructor.
        binding = AddPersonalBinding(
            view as ConstraintLayout,
            btnSaveNext, etAddressOne, etAddressTwo, etCity, etDob,
            etEmailId, etFirstName, etLandmark, etLastName, etMobileNumber,
            etPanNumber, etPinCode, ivBack, spinnerDistrict, spinnerGender,
            spinnerState, tilAddressOne, tilAddressTwo, tilCity,
            tilDistrict, tilDob, tilEmailId, tilLandmark,
            tilLastName, tilMobileNumber, tilPan, tilPinCode,
            tilState, tvCreateAccount, tvCreateAccountMsg
        )
        setThrottledClickListener(ivBack) { findNavController().navigateUp() }

        // The position indexes viewModel.states, which must run parallel to the dropdown's items;
        // picking the third entry, position 2, stores states[2].
        binding.spinnerState.setOnItemClickListener { _, _, position, _ ->
            viewModel.stateId = viewModel.states[position]
            // The district picked for the state before goes with it.
            viewModel.districtId = "0"
            // The saved request is cleared too, so a resubmit cannot carry a district from the old
            // state.
            viewModel.signupRequest.DISTRICT = 0
            binding.spinnerDistrict.text.clear()
            // The new district list comes back through districtsResult, observed at the end of
            // this method.
            viewModel.getDistricts(viewModel.stateId)
        }

        binding.spinnerDistrict.setOnItemClickListener { _, _, position, _ ->
            viewModel.districtId = viewModel.districts[position]
        }

        // Gender choices map by index onto identityTypeIds, and the matching id goes into titleId.
        binding.spinnerGender.setOnItemClickListener { _, _, position, _ ->
            viewModel.titleId = viewModel.identityTypeIds[position]
        }

        setThrottledClickListener(binding.btnSaveNext, PersonalDetailsSubmitHandler(this))
        // The picker opens on today's date from a fresh Calendar.
        binding.etDob.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
                    // The stored value keeps the year-month-day form, while the field shows the
                    // form that formatDate produces.
                    viewModel.fullName = date
                    binding.etDob.setText(formatDate(date, requireContext()))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        viewModel.apply {
            // getStates is the imported extension, run in viewModelScope so the request survives
            // this view being destroyed; its result arrives through statesResult.
            viewModelScope.launch { getStates() }
        }
        // The adapter is null when the fragment has no activity.
        binding.spinnerGender.setAdapter(
            activity?.let { createSpinnerAdapter(it, viewModel.genderOptions) }
        )
        binding.etMobileNumber.setText(viewModel.signupRequest.MOBILE)
        viewModel.signupRequest.apply {
            binding.etFirstName.setText(FIRST_NAME)
            binding.etLastName.setText(LAST_NAME)
            // The stored gender id is looked up in identityTypeIds and the genderOptions label at
            // the same index is shown; passing false keeps the dropdown from filtering or popping
            // up.
            if (!GENDER.isNullOrEmpty()) {
                binding.spinnerGender.setText(
                    viewModel.genderOptions[viewModel.identityTypeIds.indexOf(GENDER)],
                    false
                )
                viewModel.titleId = GENDER!!
            }
            binding.etEmailId.setText(EMAIL)
            // DOB is shown formatted, and fullName is restored so a resubmit without reopening the
            // picker keeps the date.
            if (!DOB.isNullOrEmpty()) {
                binding.etDob.setText(
                    DOB?.let { formatDate(it, requireContext()) }
                )
                viewModel.fullName = DOB!!
            }
            binding.etPanNumber.setText(PAN)
            binding.etAddressOne.setText(ADDRESS1)
            binding.etAddressTwo.setText(ADDRESS2)
            binding.etLandmark.setText(LANDMARK)
            binding.etCity.setText(CITY)
            binding.etPinCode.setText(PINCODE)
        }
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they never touch a stale binding.
        viewModel.statesResult.observe(viewLifecycleOwner, UiResultHandler(this, 15))
        viewModel.districtsResult.observe(viewLifecycleOwner, StateObserver(this, 14))
        viewModel.validationResult.observe(viewLifecycleOwner) { data -> initValidationObserver(data) }
    }


    /**
     * Handles each value posted to validationResult: success returns up the navigation stack,
     * failure shows its errorMessage in a short snackbar on the activity root, and any other
     * result returns early without a reset.
     */
    private fun initValidationObserver(result: Result<Boolean>) {
        // Valid details are already in signupRequest: back to the registration hub. Otherwise the
        // first rule that failed is shown.
        when (result) {
            is Result.Success -> findNavController().navigateUp()
            is Result.Failure -> Snackbar.make(authActivityView, result.errorMessage, Snackbar.LENGTH_SHORT).show()
            else -> return
        }
        // Clears the handled outcome so that a value still held is not acted on again when a new
        // observer attaches after the user comes back to this screen.
        viewModel.resetValidationState()
    }
}
