/*
 * Fills an edit-profile form from a profile passed in the fragment arguments, and seeds the shared
 * ProfileViewModel with the values and ids the update request needs. States come back through
 * statesLiveData, where the profile's state is selected and its districts are requested. District
 * results, the form check and the update outcome flow back through the other LiveData observers.
 * Field clicks open date pickers, and the update button hands the form to SaveProfileAction. The
 * view model holds the shared state (states, districts, stateId, genderId, updateRequest), which
 * the spinner listeners and the actions built with this fragment read.
 */
package org.fenvaren.forex.ui.home.profile

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.EditProfileBinding
import app.callbacks.StateObserver
import app.editprofile.EditProfileObserver
import app.editprofile.MaxDatePickerAction
import app.editprofile.MinDatePickerAction
import app.editprofile.MinDatePickerWithCallbackAction
import app.editprofile.SaveProfileAction
import app.network.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.loader.LoaderDialog
import app.editprofile.BaseEditProfileFragment
import app.coroutines.AppUtils.createSpinnerAdapter
import app.coroutines.AppUtils.parseDateByFormat
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.setVisibleOrGone
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.ui.home.HomeActivity

class EditProfileFragment : BaseEditProfileFragment(R.layout.fragment_edit_profile) {
    /**
     * Assigned first in onViewCreated; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditProfileBinding
    @JvmField var profile: GetUserProfileResponse? = null

    @Inject
    lateinit var loader: LoaderDialog

    /**
     * viewModels scopes the ProfileViewModel to this fragment, so it and its lists outlive
     * configuration changes while the view is rebuilt.
     */
    val viewModel by viewModels<ProfileViewModel>()

    /**
     * Looked up on every read; it throws if the host is not a HomeActivity or the container is
     * missing, and it anchors the snackbars below.
     */
    val fragmentContainerView: View
        get() = (activity as HomeActivity).findViewById<FragmentContainerView>(R.id.fragmentContainerView)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = EditProfileBinding.bind(view)

        // Loading and error results are ignored, so the state dropdown stays empty until a Success
        // arrives.
        viewModel.statesLiveData.observe(viewLifecycleOwner, Observer {
            if (it !is Result.Success) return@Observer
            // The state dropdown lists the loaded states; the profile's state is picked, which
            // loads its districts.
            viewModel.states = it.value.toMutableList()
            // Names are mapped in the order of viewModel.states, so a dropdown position is also an
            // index into that list, which spinnerStateClicked(position) relies on.
            binding.spinnerState.setAdapter(createSpinnerAdapter(requireContext(), ArrayList(viewModel.states.map { state -> state.STATE_NAME })))
            // STATE_ID is compared as text, so a state with id 7 matches a profile STATE_ID of
            // "7"; the match reads profile when the result is delivered, not when the observer is
            // registered.
            val index = viewModel.states.indexOfFirst { state -> state.STATE_ID.toString() == profile?.STATE_ID }
            // With no match (index -1) or no profile, no state is shown and no districts are
            // requested.
            if (index >= 0) {
                binding.spinnerState.setText(viewModel.states[index].STATE_NAME, false)
                viewModel.stateId = viewModel.states[index].STATE_ID.toString()
                viewModel.getDistricts(viewModel.stateId)
            }
        })
        viewModel.districtsLiveData.observe(viewLifecycleOwner, EditProfileObserver(this, 1))

        // The form's check posts its outcome here; a pass starts the update.
        viewModel.booleanLiveData.observe(viewLifecycleOwner, EditProfileObserver(this, 0))

        viewModel.generalLiveData.observe(viewLifecycleOwner, StateObserver(this, 25))
        // left out { stands twice: the observers above (EditProfileObserver for districts and the form check, StateObserver(25) for the update)
        viewModel.statesLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.states = it.drop(1).toMutableList()
        })
        viewModel.districtsLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.districts = it.toMutableList()
        })

        viewModel.booleanLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loader.show() else loader.dismiss()
        }

        viewModel.generalLiveData.observe(viewLifecycleOwner) { message ->
            Snackbar.make(fragmentContainerView, message, Snackbar.LENGTH_SHORT).show()
        }
        // } left out
        viewModel.getStates()

        // The !! reads below (DOB, GENDER) need this profile to be present with those fields set.
        profile = arguments?.getParcelable("profile_response")

        // Hides the edit card in the toolbar, which is not used on this screen.
        setVisibleOrGone(binding.toolbar.cardProfileEdit, false)
        binding.toolbar.heading.text = getString(R.string.edit_profile)

        // activity?.let yields a null adapter if the fragment is detached.
        binding.spinnerGender.setAdapter(activity?.let { createSpinnerAdapter(it, viewModel.genders) })

        binding.spinnerTitle.setAdapter(activity?.let { createSpinnerAdapter(it, viewModel.titles) })

        binding.etFirstName.setText(profile?.FIRST_NAME)
        binding.etLastName.setText(profile?.LAST_NAME)
        // The false argument sets the dropdown text without filtering or opening the list.
        binding.spinnerGender.setText(
            profile?.GENDER, false
        )
        binding.etMobileNumber.setText(profile?.MOBILE)
        binding.etEmailId.setText(profile?.EMAIL)
        binding.etDateOfBirth.setText(profile?.DOB?.let { parseDateByFormat(it, 1) })

        binding.etPanNumber.setText(profile?.PAN_NUMBER)

        binding.etAddressOne.setText(profile?.ADDRESS_1)
        binding.etAddressTwo.setText(profile?.ADDRESS_2)
        binding.etLandmark.setText(profile?.LANDMARK)
        binding.etCity.setText(profile?.CITY)
        binding.etPinCode.setText(profile?.PINCODE)
            binding.etAadhaarNumber.setText(profile?.AADHAR_NO)
            binding.etVoterId.setText(profile?.VOTER_ID_NO)
            binding.etDrivingLicense.setText(profile?.DRIVING_LICENSE_NO)

        binding.etDrivingLicenseExpiryDate.setText(profile?.DRIVING_LICENSE_EXP_DATE?.let { parseDateByFormat(it, 1) })
        // An empty title keeps whatever the title dropdown already shows.
        if (!profile?.PASS_TITLE.isNullOrEmpty()) {
            binding.spinnerTitle.setText(profile?.PASS_TITLE, false)
        }

        if (!profile?.PASS_NAME.isNullOrEmpty()) {
            binding.etName.setText(profile?.PASS_NAME)
        }
        if (!profile?.PASS_NUMBER.isNullOrEmpty()) {
            binding.etPassportNumber.setText(profile?.PASS_NUMBER)
        }
        // Country is filled only when a passport number exists, whatever COUNTRY holds.
        if (!profile?.PASS_NUMBER.isNullOrEmpty()) {
            binding.etCountry.setText(profile?.COUNTRY)
        }
        // The exact value 1/1/1970 12:00:00 AM, like null or empty, leaves the expiry field blank.
        if (profile?.PASS_EXPIRY_DATE != "1/1/1970 12:00:00 AM" && !profile?.PASS_EXPIRY_DATE.isNullOrEmpty()) {
            binding.etPassportExpiryDate.setText(profile?.PASS_EXPIRY_DATE?.let { parseDateByFormat(it, 1) })
        }

        // Holds the date of birth in format 3; it throws if DOB is null.
        viewModel.title =
            profile?.DOB?.let { parseDateByFormat(it, 3) }!!

        // firstName and lastName hold the passport and licence expiry dates in format 8, or
        // "01/01/1970" when the profile value is null; the licence picker later overwrites
        // lastName.
        viewModel.firstName = if (profile?.PASS_EXPIRY_DATE != null) profile?.PASS_EXPIRY_DATE?.let { parseDateByFormat(it, 8) }!! else "01/01/1970"
        viewModel.lastName = if (profile?.DRIVING_LICENSE_EXP_DATE != null) profile?.DRIVING_LICENSE_EXP_DATE?.let { parseDateByFormat(it, 8) }!! else "01/01/1970"
        // email holds PASS_TITLE, or an empty string when it is missing.
        viewModel.email = if (profile?.PASS_TITLE.isNullOrEmpty()) "" else profile?.PASS_TITLE!!

        // genders and genderIdList are parallel lists: a GENDER found at index 1 takes
        // genderIdList[1].
        if (profile?.GENDER!!.isNotEmpty())
        {
            viewModel.genderId = viewModel.genderIdList[viewModel.genders.indexOf(profile?.GENDER)]
        }
        // Each KYC id below falls back to "0" when null or empty, so a USER_PASS_ID of "" becomes
        // "0" and "42" stays "42".
        viewModel.updateRequest.USER_PASS_KYC_ID =
            if (profile?.USER_PASS_ID.isNullOrEmpty()) "0" else profile?.USER_PASS_ID
        viewModel.updateRequest.USER_PAN_KYC_ID =
            if (profile?.USER_PAN_ID.isNullOrEmpty()) "0" else profile?.USER_PAN_ID
        // The five edit flags start at "0" each time the view is created.
        viewModel.updateRequest.EDIT_PAN = "0"
        viewModel.updateRequest.EDIT_PASS = "0"
        viewModel.updateRequest.EDIT_AADHAR = "0"
        viewModel.updateRequest.EDIT_VOTER_ID = "0"
        viewModel.updateRequest.EDIT_DRIVING_LICENSE = "0"
        // This id and PRIVILEGE_CARD_NO are copied as they are, null included, unlike the ids that
        // default to "0".
        viewModel.updateRequest.ONLINE_USER_ADD_ID = profile?.ONLE_USER_ADD_ID
        viewModel.updateRequest.CLIENT_ID =
            if (profile?.CLIENT_ID.isNullOrEmpty()) "0" else profile?.CLIENT_ID
        viewModel.updateRequest.CLIENT_KYC_ID_PAN =
            if (profile?.CLIENT_KYC_ID_PAN.isNullOrEmpty()) "0" else profile?.CLIENT_KYC_ID_PAN
        viewModel.updateRequest.CLIENT_KYC_ID_PASSPORT =
            if (profile?.CLIENT_KYC_ID_PASSPORT.isNullOrEmpty()) "0" else profile?.CLIENT_KYC_ID_PASSPORT
        viewModel.updateRequest.PRIVILEGE_CARD_NO = profile?.PRIVILEGE_CARD_NO
        viewModel.updateRequest.USER_AADHAR_KYC_ID =
            if (profile?.USER_AADHAR_ID.isNullOrEmpty()) "0" else profile?.USER_AADHAR_ID
        viewModel.updateRequest.USER_VOTER_KYC_ID =
            if (profile?.USER_VOTER_ID.isNullOrEmpty()) "0" else profile?.USER_VOTER_ID
        viewModel.updateRequest.USER_DRIVINGLICENSE_KYC_ID =
            if (profile?.USER_DRIVING_LICENSE_ID.isNullOrEmpty()) "0" else profile?.USER_DRIVING_LICENSE_ID

        viewModel.updateRequest.CLIENT_KYC_ID_AADHAR =
            if (profile?.CLIENT_KYC_ID_AADHAR.isNullOrEmpty()) "0" else profile?.CLIENT_KYC_ID_AADHAR
        viewModel.updateRequest.CLIENT_KYC_ID_VOTER_ID =
            if (profile?.CLIENT_KYC_ID_VOTERID.isNullOrEmpty()) "0" else profile?.CLIENT_KYC_ID_VOTERID
        viewModel.updateRequest.CLIENT_KYC_ID_DRIVING_LICENSE =
            if (profile?.CLIENT_KYC_ID_DRIVING_LICENSE.isNullOrEmpty()) "0" else profile?.CLIENT_KYC_ID_DRIVING_LICENSE

        // The passport block opens, and its checkbox hides, only when both number and name exist;
        // isDataLoaded records the same choice for the view model.
        if (!profile?.PASS_NUMBER.isNullOrEmpty() && !profile?.PASS_NAME.isNullOrEmpty()) {

            viewModel.isDataLoaded = true
            binding.cbPassportAvailability.isChecked = true
            setVisibleOrGone(binding.llPassportContainer, true)
            setVisibleOrGone(binding.cbPassportAvailability, false)
        } else {
            viewModel.isDataLoaded = false
            binding.cbPassportAvailability.isChecked = false
            setVisibleOrGone(binding.llPassportContainer, false)
            setVisibleOrGone(binding.cbPassportAvailability, true)
        }

        // Gender is passed by its text, not its position.
        binding.spinnerGender.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                viewModel.spinnerGenderClicked((parent.getItemAtPosition(position) as String))
            }

        // The position indexes viewModel.districts, which is filled in the same order as the
        // dropdown.
        binding.spinnerDistrict.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                viewModel.spinnerDistrictClicked(position)
            }

        binding.spinnerState.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // The profile's district is not one of another state's: from here on no district
                // is chosen (EditProfileObserver reads district 0 so) until one is picked.
                profile = profile?.copy(DISTRICT_ID = "0")
                binding.spinnerDistrict.setText("", false)
                // Called after the reset, so the view model sees no district while the new state's
                // districts load.
                viewModel.spinnerStateClicked(position)
            }

        binding.spinnerTitle.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                binding.spinnerTitle.showDropDown()
                viewModel.spinnerTitleClicked(parent.getItemAtPosition(position) as String)

            }
        // The passport dates can be picked from today on, the date of birth up to today.
        setThrottledClickListener(binding.etPassportExpiryDate, MinDatePickerAction(this) as (View) -> Unit)
        setThrottledClickListener(binding.etPassportIssueDate, MinDatePickerWithCallbackAction(this) as (View) -> Unit)
        setThrottledClickListener(binding.etDateOfBirth, MaxDatePickerAction(this) as (View) -> Unit)
        // left out { stands twice: MinDatePickerAction and MaxDatePickerAction pick the passport expiry and the date of birth
        setThrottledClickListener(binding.etExpiryDate) {
            showDatePicker(minDate, binding.etExpiryDate, yyyyMMddWithHyphen, true)
        }

        binding.etDob.setThrottledClickListener {
            showDatePicker(maxDate, binding.etDob, yyyyMMddWithHyphen)
        }
        // } left out

        setThrottledClickListener(binding.etDrivingLicenseExpiryDate) {
            // Licence expiry uses the minDate bound, so only today or later can be picked, shown
            // as dd/MM/yyyy.
            showDatePicker(minDate, binding.etDrivingLicenseExpiryDate, ddMMyyyyWithSlash)
        }

        // SaveProfileAction checks the form and fills the update request; its outcome goes to
        // booleanLiveData.
        setThrottledClickListener(binding.clBtnUpdateProfile, SaveProfileAction(this))
        // left out { stands twice: SaveProfileAction checks the form and fills the update request
        setThrottledClickListener(binding.clBtnUpdateProfile) {
            if (isValidData) {
                viewModel.updateProfile(binding)
            }
        }
        // } left out

        setThrottledClickListener(binding.toolbar.backButton) {
            (activity as? HomeActivity)?.handleBackNavigation()
        }

        // Checking hides the checkbox itself, leaving only the passport fields on screen.
        binding.cbPassportAvailability.setOnCheckedChangeListener { checkBox, isChecked ->
            setVisibleOrGone(binding.llPassportContainer, isChecked)
            setVisibleOrGone(checkBox, !isChecked)
        }

    }

    /**
     * showDatePicker compares its bound with this value; any other bound leaves the picker without
     * a minimum.
     */
    private val minDate = 1
    private val ddMMyyyyWithSlash = "dd/MM/yyyy"

    /**
     * Opens the driving licence expiry picker from today: with [bound] minDate only later days can
     * be picked. The picked day goes into [field] in [pattern] and, as M/d/yyyy, into
     * viewModel.lastName, which SaveProfileAction sends. The passport dates and the date of birth
     * have their own pickers (MinDatePickerAction, MinDatePickerWithCallbackAction,
     * MaxDatePickerAction).
     */
    private fun showDatePicker(bound: Int, field: View, pattern: String) {
        // The dialog opens on today's date.
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }.time
            (field as android.widget.TextView).text = SimpleDateFormat(pattern, Locale.US).format(picked)
            viewModel.lastName = SimpleDateFormat("M/d/yyyy", Locale.US).format(picked)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // Days before now are disabled, while today stays selectable because the limit is the
        // current instant.
        if (bound == minDate) dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }
}
