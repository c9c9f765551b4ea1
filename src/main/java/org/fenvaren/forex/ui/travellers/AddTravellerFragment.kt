/*
 * Runs the add-traveller form: it binds the layout's views, wires click, text and dropdown
 * handlers, and watches the shared view model's state, district, save, reset, delete and
 * customer-lookup results. A customer record found by mobile number fills the fields and the view
 * model's ids, dates and save request, and the date of birth decides which PAN field shows. Most
 * state lives in the activity-scoped TravellersViewModel, so it is shared with the host activity.
 * The binding is built in onViewCreated, so everything that touches it must run after that. The
 * screen closes either by finishing the activity with a result or by navigating up.
 */
package org.fenvaren.forex.ui.travellers

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import dialog.PickerDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddTravellerBinding
import app.ui.binding.NavDrawerBinding as CustomToolbarBinding
import app.device.AmountFormatter
import app.device.InputValidator
import app.address.coroutines.DropdownItemClickDispatcher
import app.address.coroutines.DropdownItemClickListener
import app.address.coroutines.DropdownSelectionDispatcher
import app.coroutines.AppUtils.createSpinnerAdapter
import app.coroutines.AppUtils.emptyIfNull
import app.coroutines.AppUtils.parseDateByFormat
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.setVisibleOrGone
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import app.orders.ScreenObserver
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import org.fenvaren.forex.util.viewutil.TypefacedTextView
import sendmoney.ResponseObserver
import app.travellers.ui.AddTravellerFirstActionClickListener
import app.travellers.ui.AddTravellerHideClick
import app.travellers.ui.AddTravellerResultObserver
import app.travellers.ui.AddTravellerSecondActionClickListener
import app.travellers.ui.AddTravellerSubmitClick
import app.travellers.ui.HiltAddTravellerFragment
import app.travellers.ui.MobileNumberSubmitClickListener
import app.travellers.ui.MobileNumberValidationHandler
import app.travellers.ui.TravellerDataObserver
import app.travellers.ui.TravellerDateSetListener
import app.travellers.ui.TravellerItemClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

@AndroidEntryPoint
class AddTravellerFragment :
    HiltAddTravellerFragment(R.layout.fragment_add_traveller),
    PickerDialog.Listener {

    /**
     * Injected by Hilt, so it is only available once the fragment is attached.
     */
    @Inject
    lateinit var loader: LoaderDialog

    @Inject
    lateinit var validator: InputValidator

    /**
     * Its calculateAge is the only use here; updatePanRequirement relies on it to choose between
     * the two PAN fields.
     */
    @Inject
    lateinit var formatter: AmountFormatter

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * which includes any call to onCustomerLoaded that comes before the view exists.
     */
    lateinit var binding: AddTravellerBinding

    /**
     * Read from the "exit_on_close" argument. It is null when the fragment has no arguments, and
     * finishWithResult treats null like false.
     */
    var exitOnClose: Boolean? = false

    /**
     * Scoped to the activity, so the ids, dates and lists here outlive this fragment's view and
     * are shared with anything else in the same activity.
     */
    val viewModel: TravellersViewModel by activityViewModels()

    /**
     * Copies a looked-up customer into the form and the view model. The date of birth is handled
     * first because it sets minorId, which decides further down whether the PAN goes into the
     * adult or the parent field. If DOB is empty, minorId keeps whatever value it had before.
     */
    override fun onCustomerLoaded(customer: CustomerByMobileResponse) {
        setCardVisibility()

        if (!customer.DOB.isNullOrEmpty()) {
            // The value stored in the view model uses format 8 and the field shows format 7. The
            // split below needs at least three slash-separated parts, or indexing throws.
            viewModel.dob = parseDateByFormat(customer.DOB!!, 8)
            binding.etDob.setText(parseDateByFormat(viewModel.dob, 7))
            val parts = viewModel.dob.split("/")
            // The parts are passed in month, day, year order. For example "05/20/2010" gives month
            // 05, day 20 and year 2010.
            updatePanRequirement(parts[0], parts[1], parts[2])
        }
        if (!customer.PASS_EXPIRY_DATE.isNullOrEmpty()) {
            // The expiry date is kept in the same stored and shown formats as the date of birth,
            // but it has no effect on the PAN fields.
            viewModel.passportExpiryDate = emptyIfNull(customer.PASS_EXPIRY_DATE
                ?.let { parseDateByFormat(it, 8) })
            binding.etExpiryDate.setText(
                parseDateByFormat(viewModel.passportExpiryDate, 7)
            )
        }

        binding.etFirstName.setText(emptyIfNull(customer.FIRST_NAME))
        binding.etLastName.setText(emptyIfNull(customer.LAST_NAME))
        binding.etEmailId.setText(emptyIfNull(customer.EMAIL))

        // takeIf skips both a null and an empty gender. Passing false to setText fills the
        // dropdown without starting its filtering.
        customer.GENDER?.takeIf { it.isNotEmpty() }?.let {
            // "Female" maps to "2" and "Others" to "3". Any other non-empty value, including an
            // unknown one, maps to "1".
            viewModel.genderId = when (customer.GENDER) {
                "Female" -> "2"
                "Others" -> "3"
                else -> "1"
            }
            binding.spinnerGender.setText(customer.GENDER, false)
        }

        customer.RELATIONSHIP?.takeIf { it.isNotEmpty() }?.let {
            // The raw RELATIONSHIP text is stored as the id. The list lookup below only affects
            // what is shown.
            viewModel.relationshipId = customer.RELATIONSHIP!!
            // The index is also used on relationList, so the two lists must be kept in the same
            // order. A RELATIONSHIP not in minorOptions (indexOf gives -1) shows no name.
            val index = viewModel.minorOptions.indexOf(customer.RELATIONSHIP)
            viewModel.relationList.getOrNull(index)?.let { binding.spinnerRelationship.setText(it, false) }
        }

        customer.DISTRICT_ID?.takeIf { it.isNotEmpty() }?.let {
            // Only the id is set here, so the district dropdown shows no name for it.
            // clearAddressSuggestions further down also clears the district text.
            viewModel.districtId = customer.DISTRICT_ID!!
        }

        // The state is applied last among the address ids. It clears the stale suggestions and
        // district text, then asks for that state's districts, which arrive through the
        // districtsResult observer.
        customer.STATE_ID?.takeIf { it.isNotEmpty() }?.let {
            viewModel.stateId = customer.STATE_ID!!
            binding.spinnerState.setText(customer.STATE, false)
            clearAddressSuggestions()
            viewModel.loadDistricts(viewModel.stateId)
        }

        customer.PASS_TITLE?.takeIf { it.isNotEmpty() }?.let {
            viewModel.passportTitle = emptyIfNull(customer.PASS_TITLE)
            binding.spinnerTitle.setText(customer.PASS_TITLE, false)
        }

        // Relies on minorId having been updated by the DOB branch above. "0" puts the PAN in the
        // traveller's own field, and any other value puts it in the parent field.
        if (viewModel.minorId == "0") {
            binding.etPanNumber.setText(emptyIfNull(customer.PAN_NUMBER))
        } else {
            binding.etPanParent.setText(emptyIfNull(customer.PAN_NUMBER))
        }

        binding.etAddressOne.setText(emptyIfNull(customer.ADDRESS_1))
        binding.etAddressTwo.setText(emptyIfNull(customer.ADDRESS_2))
        binding.etLandmark.setText(emptyIfNull(customer.LANDMARK))
        binding.etCity.setText(emptyIfNull(customer.CITY))
        binding.etPinCode.setText(emptyIfNull(customer.PINCODE))

        binding.etPassName.setText(emptyIfNull(customer.PASS_NAME))
        binding.etPassportNumber.setText(emptyIfNull(customer.PASS_NUMBER))

        // Fills the save request from the response values themselves, not by reading the fields
        // back. The mobile number comes from the view model instead of the customer record.
        viewModel.fillSaveRequest(
            firstName = emptyIfNull(customer.FIRST_NAME),
            lastName = emptyIfNull(customer.LAST_NAME),
            email = emptyIfNull(customer.EMAIL),
            mobile = viewModel.customerMobile,
            pan = emptyIfNull(customer.PAN_NUMBER),
            address1 = emptyIfNull(customer.ADDRESS_1),
            address2 = emptyIfNull(customer.ADDRESS_2),
            landmark = emptyIfNull(customer.LANDMARK),
            city = emptyIfNull(customer.CITY),
            pincode = emptyIfNull(customer.PINCODE),
            passName = emptyIfNull(customer.PASS_NAME),
            passNumber = emptyIfNull(customer.PASS_NUMBER),
            title = 1
        )
    }

    /**
     * Builds the binding by hand from the inflated root, then wires the listeners and observers
     * and starts loading states. The binding has to be assigned before any of the wiring, because
     * the handlers reach the views through it.
     */
    override fun onViewCreated(root: View) {
        // Looks up a child view, failing with the resource name of the first one missing.
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // Lookups whose result is not kept still throw, naming the missing resource, if the layout
        // lacks that view.
        val cardOne = requireChildView<MaterialCardView>(R.id.card_one)
        val cardTwo = requireChildView<MaterialCardView>(R.id.card_two)
        val cardZero = requireChildView<MaterialCardView>(R.id.card_zero)
        val clBtnNext = requireChildView<ConstraintLayout>(R.id.cl_btn_next)
        val clBtnSaveTraveller = requireChildView<ConstraintLayout>(R.id.cl_btn_save_traveller)
        val customToolbar = CustomToolbarBinding.bind(requireChildView<View>(R.id.custom_toolbar))
        val etAddressOne = requireChildView<CustomTextInputEditText>(R.id.et_address_one)
        val etAddressTwo = requireChildView<CustomTextInputEditText>(R.id.et_address_two)
        val etCity = requireChildView<CustomTextInputEditText>(R.id.et_city)
        requireChildView<CustomTextInputEditText>(R.id.et_country)
        val etDob = requireChildView<CustomTextInputEditText>(R.id.et_dob)
        val etEmailId = requireChildView<CustomTextInputEditText>(R.id.et_email_id)
        val etExpiryDate = requireChildView<CustomTextInputEditText>(R.id.et_expiry_date)
        val etFirstName = requireChildView<CustomTextInputEditText>(R.id.et_first_name)
        val etLandmark = requireChildView<CustomTextInputEditText>(R.id.et_landmark)
        val etLastName = requireChildView<CustomTextInputEditText>(R.id.et_last_name)
        val etMobileNumber = requireChildView<CustomTextInputEditText>(R.id.et_mobile_number)
        val etPanNumber = requireChildView<CustomTextInputEditText>(R.id.et_pan_number)
        val etPanParent = requireChildView<CustomTextInputEditText>(R.id.et_pan_parent)
        val etPassName = requireChildView<CustomTextInputEditText>(R.id.et_pass_name)
        val etPassportNumber = requireChildView<CustomTextInputEditText>(R.id.et_passport_number)
        val etPinCode = requireChildView<CustomTextInputEditText>(R.id.et_pin_code)
        requireChildView<Guideline>(R.id.guideline)
        requireChildView<Guideline>(R.id.guideline_next)
        requireChildView<AppCompatImageView>(R.id.iv_header)
        val spinnerDistrict = requireChildView<MaterialAutoCompleteTextView>(R.id.spinner_district)
        val spinnerGender = requireChildView<MaterialAutoCompleteTextView>(R.id.spinner_gender)
        val spinnerRelationship = requireChildView<MaterialAutoCompleteTextView>(R.id.spinner_relationship)
        val spinnerState = requireChildView<MaterialAutoCompleteTextView>(R.id.spinner_state)
        val spinnerTitle = requireChildView<MaterialAutoCompleteTextView>(R.id.spinner_title)
        requireChildView<TextInputLayout>(R.id.til_address_one)
        requireChildView<TextInputLayout>(R.id.til_address_two)
        requireChildView<TextInputLayout>(R.id.til_city)
        requireChildView<TextInputLayout>(R.id.til_country)
        requireChildView<TextInputLayout>(R.id.til_date_of_birth)
        requireChildView<TextInputLayout>(R.id.til_district)
        requireChildView<TextInputLayout>(R.id.til_email_id)
        requireChildView<TextInputLayout>(R.id.til_expiry_date)
        requireChildView<TextInputLayout>(R.id.til_first_name)
        requireChildView<TextInputLayout>(R.id.til_gender)
        requireChildView<TextInputLayout>(R.id.til_landmark)
        requireChildView<TextInputLayout>(R.id.til_last_name)
        val tilMobileNumber = requireChildView<TextInputLayout>(R.id.til_mobile_number)
        requireChildView<TextInputLayout>(R.id.til_mrs)
        val tilPan = requireChildView<TextInputLayout>(R.id.til_pan)
        val tilPanParent = requireChildView<TextInputLayout>(R.id.til_pan_parent)
        requireChildView<TextInputLayout>(R.id.til_passport_name)
        requireChildView<TextInputLayout>(R.id.til_passport_number)
        requireChildView<TextInputLayout>(R.id.til_pin_code)
        requireChildView<TextInputLayout>(R.id.til_relationShip)
        requireChildView<TextInputLayout>(R.id.til_state)
        requireChildView<TypefacedTextView>(R.id.tv_add_newtraveller)
        requireChildView<TypefacedTextView>(R.id.tv_next)
        // Throws ClassCastException unless the layout's root is a ConstraintLayout.
        root as ConstraintLayout

        binding = AddTravellerBinding(
            cardOne,
            cardTwo,
            cardZero,
            clBtnNext,
            clBtnSaveTraveller,
            customToolbar,
            etAddressOne,
            etAddressTwo,
            etCity,
            etDob,
            etEmailId,
            etExpiryDate,
            etFirstName,
            etLandmark,
            etLastName,
            etMobileNumber,
            etPanNumber,
            etPanParent,
            etPassName,
            etPassportNumber,
            etPinCode,
            spinnerDistrict,
            spinnerGender,
            spinnerRelationship,
            spinnerState,
            spinnerTitle,
            tilMobileNumber,
            tilPan,
            tilPanParent
        )

        val mobileValidation = MobileNumberValidationHandler(this)
        // The validation handler runs on every text change of the mobile field.
        binding.etMobileNumber.addTextChangedListener(TextWatcherAdapter(mobileValidation))

        // Each handler gets this fragment so it can call back into the public methods below.
        setThrottledClickListener(binding.clBtnNext, 
            MobileNumberSubmitClickListener(this)
        )

        setThrottledClickListener(binding.etDob, 
            AddTravellerFirstActionClickListener(this)
        )

        setThrottledClickListener(binding.etExpiryDate, 
            AddTravellerSecondActionClickListener(this)
        )

        setThrottledClickListener(binding.clBtnSaveTraveller, 
            AddTravellerSubmitClick(this)
        )

        setThrottledClickListener(binding.customToolbar.navButtonClose, 
            AddTravellerHideClick(this)
        )

        // The integer given to each listener selects which case that shared listener class
        // handles.
        binding.spinnerState.onItemClickListener = TravellerItemClickListener(this, 0)
        binding.spinnerTitle.onItemClickListener = TravellerItemClickListener(this, 1)
        binding.spinnerGender.onItemClickListener = DropdownSelectionDispatcher(this, 6)
        binding.spinnerRelationship.onItemClickListener = DropdownItemClickDispatcher(this, 8)
        binding.spinnerDistrict.onItemClickListener = DropdownItemClickListener(this, 5)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated, without piling up duplicates.
        viewModel.statesResult.observe(
            viewLifecycleOwner,
            TravellerDataObserver(this, 0)
        )
        viewModel.districtsResult.observe(
            viewLifecycleOwner,
            ResponseObserver(this, 3)
        )
        viewModel.saveResult.observe(
            viewLifecycleOwner,
            AddTravellerResultObserver(this, 0)
        )
        viewModel.resetResult.observe(
            viewLifecycleOwner,
            AddTravellerResultObserver(this, 1)
        )
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            TravellerDataObserver(this, 1)
        )
        viewModel.customerByMobileResult.observe(
            viewLifecycleOwner,
            ScreenObserver(this, 6)
        )

        binding.customToolbar.tvToolbarTitle.text = getString(R.string.add_new_traveller)
        binding.customToolbar.navButtonClose.visibility = View.VISIBLE

        // When the fragment is detached, activity is null, and the dropdown gets a null adapter
        // with no choices.
        val genderAdapter = activity?.let { createSpinnerAdapter(it, viewModel.genders) }
        binding.spinnerGender.setAdapter(genderAdapter)

        val relationAdapter = activity?.let { createSpinnerAdapter(it, viewModel.relationList) }
        binding.spinnerRelationship.setAdapter(relationAdapter)

        val titleAdapter = activity?.let { createSpinnerAdapter(it, viewModel.titles) }
        binding.spinnerTitle.setAdapter(titleAdapter)

        val model = viewModel
        // Launched in the view model's scope, so the state load follows the view model's lifetime,
        // not this view's.
        model.viewModelScope.launch {
            model.loadStates()
        }

        // getBoolean returns false when the key is missing; the whole value is null only when
        // there is no arguments bundle.
        exitOnClose = arguments?.getBoolean("exit_on_close")
    }

    override fun onDismissed() {
        setCardVisibility()
    }

    /**
     * Sets minorId and the visible PAN field from the age. For example, an age of 17 sets minorId
     * "1" and shows only the parent PAN field, while 18 or more sets "0" and shows only the
     * traveller's PAN field. toInt throws if any part is not numeric.
     */
    fun updatePanRequirement(month: String, day: String, year: String) {
        val age = formatter.calculateAge(year.toInt(), month.toInt(), day.toInt())
        if (age < 18) {
            viewModel.minorId = "1"
            setVisibleOrGone(binding.tilPan, false)
            setVisibleOrGone(binding.tilPanParent, true)
        } else {
            viewModel.minorId = "0"
            setVisibleOrGone(binding.tilPan, true)
            setVisibleOrGone(binding.tilPanParent, false)
        }
    }

    /**
     * Empties the view model's country and passport name lists and the district text, but leaves
     * viewModel.districtId untouched.
     */
    fun clearAddressSuggestions() {
        viewModel.countryNames.clear()
        viewModel.passportNames.clear()
        binding.spinnerDistrict.text.clear()
    }

    /**
     * Hides the first card and shows the two form cards and the save button. It runs both when a
     * customer loads and when the picker dialog is dismissed.
     */
    fun setCardVisibility() {
        setVisibleOrGone(binding.cardZero, false)
        setVisibleOrGone(binding.cardOne, true)
        setVisibleOrGone(binding.cardTwo, true)
        setVisibleOrGone(binding.clBtnSaveTraveller, true)
    }

    /**
     * With exitOnClose true, the activity gets RESULT_OK or RESULT_CANCELED with an empty Intent
     * and then finishes. Otherwise only the navigation stack is popped, and no result is
     * delivered.
     */
    fun finishWithResult(isSuccess: Boolean) {
        if (exitOnClose == true) {
            if (isSuccess) {
                val intent = Intent()
                activity?.setResult(Activity.RESULT_OK, intent)
            } else {
                val intent = Intent()
                activity?.setResult(Activity.RESULT_CANCELED, intent)
            }
            activity?.finish()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Requires the fragment to be attached to a TravellersActivity; otherwise the cast throws.
     */
    fun getAddressContainer(): View {
        return (activity as TravellersActivity)
            .findViewById<FragmentContainerView>(R.id.fragmentContainerView_address)
    }

    /** The host activity, as the Java handlers ask for it; null while detached. */
    fun V(): FragmentActivity? = activity

    /** The toolbar's close (AddTravellerHideClick): leaves the screen without a saved traveller. */
    fun setExpanded(saved: Boolean) = finishWithResult(saved)

    companion object {
        // These three constants all hold 0 and are exposed as static fields to Java callers
        // through @JvmField.
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val defaultValue = 0

        @JvmField
        val ZERO = 0

        // Opens a date picker that starts on today's date. dateValidation 1 limits the choice to
        // now or earlier, and any other value limits it to now or later.
        @JvmStatic
        fun showDatePicker(fragment: AddTravellerFragment, dateValidation: Int) {
            // A mutable holder that starts empty and is shared with the date-set listener, so a
            // value the listener writes can be read through the same reference.
            val dateHolder = Ref.ObjectRef<String>().apply { element = "" }
            val calendar = Calendar.getInstance()

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                TravellerDateSetListener(dateHolder, dateValidation, fragment, 0),
                year,
                month,
                day
            )

            val datePicker = datePickerDialog.datePicker
            when (dateValidation) {
                // maxDate and minDate are epoch milliseconds taken at the moment the dialog opens,
                // so the limit does not move while the dialog stays on screen.
                1 -> datePicker.maxDate = System.currentTimeMillis()
                else -> datePicker.minDate = System.currentTimeMillis()
            }

            // The dialog is shown at once and is not kept anywhere, so later changes happen only
            // through the listener and the shared holder.
            datePickerDialog.show()
        }
    }
}
