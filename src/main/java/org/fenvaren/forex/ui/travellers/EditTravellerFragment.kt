/*
 * Shows an edit form for one traveller, backed by a TravellersViewModel that lives in the host
 * activity's store. onViewCreated first checks that every view of the layout is present and builds
 * the binding. It then hands dropdown item clicks, date-field clicks, the close button and the
 * save button to handler objects that get this fragment back, and subscribes to the view model's
 * states, districts, save and reset results for the view's lifetime. Next it copies
 * selectedTraveller into the inputs, turns the stored gender and relationship labels into ids, and
 * pushes dates and ids into the view model. Last, it fills the gender, relationship and title
 * dropdowns and starts loading states.
 */
package org.fenvaren.forex.ui.travellers

import app.address.coroutines.DropdownItemClickDispatcher
import app.address.coroutines.DropdownSelectionDispatcher
import app.address.coroutines.SpinnerItemClickListener
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KClass
import app.ui.binding.NavDrawerBinding
import app.ui.binding.TravellerDetailsBinding
import app.orders.ScreenObserver
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import app.device.AmountFormatter
import app.coroutines.AppUtils.createSpinnerAdapter
import app.coroutines.AppUtils.getViewModelScope
import app.coroutines.AppUtils.parseDateByFormat
import app.coroutines.AppUtils.setThrottledClickListener
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import org.fenvaren.forex.util.viewutil.TypefacedTextView
import app.travellers.ui.EditTravellerBackClick
import app.travellers.ui.EditTravellerCancelClick
import app.travellers.ui.EditTravellerClickHandler
import app.travellers.ui.EditTravellerSpinnerListener
import app.travellers.ui.EditTravellerStateObserver
import app.travellers.ui.EditTravellerSubmitClick
import app.travellers.ui.HiltEditTravellerFragment
import app.travellers.ui.TravellerDateSetListener
import app.travellers.ui.getStates
import app.travellers.ui.TravellersStateObserver

class EditTravellerFragment : HiltEditTravellerFragment(R.layout.fragment_edit_traveller) {

    /**
     * Store and factory both come from requireActivity(), so every fragment of the same activity
     * that asks for this class gets this one instance and its state. It is created on first
     * access, which here is onViewCreated.
     */
    val viewModel: TravellersViewModel by createViewModelLazy(
        this@EditTravellerFragment,
        TravellersViewModel::class,
        ViewModelStoreProvider(this@EditTravellerFragment),
        factoryProducer = ViewModelFactoryProvider(this@EditTravellerFragment)
    )

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TravellerDetailsBinding

    @Inject
    lateinit var loader: LoaderDialog

    @Inject
    lateinit var formatter: AmountFormatter

    @JvmField
    var isFirstLoad: Boolean = true


    /**
     * The order matters: the binding is built before any listener or observer is attached, and the
     * observers are registered before getStates is launched at the end, so its result has a
     * receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout must be present, as with a generated view binding
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Results that are thrown away only assert that the view exists; these views are not part
        // of TravellerDetailsBinding.
        requireChild<MaterialCardView>(R.id.card_one)
        requireChild<MaterialCardView>(R.id.card_two)
        val clBtnSaveTraveller = requireChild<ConstraintLayout>(R.id.cl_btn_save_traveller)
        // Binds the included toolbar layout so its title text and close button can be reached
        // below.
        val customToolbar = NavDrawerBinding.bind(
            requireChild<View>(R.id.custom_toolbar)
        )
        val etAddressOne = requireChild<CustomTextInputEditText>(R.id.et_address_one)
        val etAddressTwo = requireChild<CustomTextInputEditText>(R.id.et_address_two)
        val etCity = requireChild<CustomTextInputEditText>(R.id.et_city)
        requireChild<CustomTextInputEditText>(R.id.et_country)
        val etDob = requireChild<CustomTextInputEditText>(R.id.et_dob)
        val etEmailId = requireChild<CustomTextInputEditText>(R.id.et_email_id)
        val etExpiryDate = requireChild<CustomTextInputEditText>(R.id.et_expiry_date)
        val etFirstName = requireChild<CustomTextInputEditText>(R.id.et_first_name)
        val etLandmark = requireChild<CustomTextInputEditText>(R.id.et_landmark)
        val etLastName = requireChild<CustomTextInputEditText>(R.id.et_last_name)
        val etMobileNumber = requireChild<CustomTextInputEditText>(R.id.et_mobile_number)
        val etPanNumber = requireChild<CustomTextInputEditText>(R.id.et_pan_number)
        val etPassName = requireChild<CustomTextInputEditText>(R.id.et_pass_name)
        val etPassportNumber = requireChild<CustomTextInputEditText>(R.id.et_passport_number)
        val etPinCode = requireChild<CustomTextInputEditText>(R.id.et_pin_code)
        requireChild<Guideline>(R.id.guideline)
        requireChild<Guideline>(R.id.guideline_next)
        requireChild<AppCompatImageView>(R.id.iv_header)
        requireChild<LinearLayout>(R.id.ll_minormajor_layout)
        requireChild<RadioGroup>(R.id.radioMinorMajor)
        requireChild<RadioButton>(R.id.rb_major_button)
        requireChild<RadioButton>(R.id.rb_minor_button)
        val spinnerDistrict = requireChild<MaterialAutoCompleteTextView>(R.id.spinner_district)
        val spinnerGender = requireChild<MaterialAutoCompleteTextView>(R.id.spinner_gender)
        val spinnerRelationship = requireChild<MaterialAutoCompleteTextView>(R.id.spinner_relationship)
        val spinnerState = requireChild<MaterialAutoCompleteTextView>(R.id.spinner_state)
        val spinnerTitle = requireChild<MaterialAutoCompleteTextView>(R.id.spinner_title)
        requireChild<TextInputLayout>(R.id.til_address_one)
        requireChild<TextInputLayout>(R.id.til_address_two)
        requireChild<TextInputLayout>(R.id.til_city)
        requireChild<TextInputLayout>(R.id.til_country)
        requireChild<TextInputLayout>(R.id.til_date_of_birth)
        requireChild<TextInputLayout>(R.id.til_district)
        requireChild<TextInputLayout>(R.id.til_email_id)
        requireChild<TextInputLayout>(R.id.til_expiry_date)
        requireChild<TextInputLayout>(R.id.til_first_name)
        requireChild<TextInputLayout>(R.id.til_gender)
        requireChild<TextInputLayout>(R.id.til_landmark)
        requireChild<TextInputLayout>(R.id.til_last_name)
        requireChild<TextInputLayout>(R.id.til_mrs)
        requireChild<TextInputLayout>(R.id.til_pan)
        requireChild<TextInputLayout>(R.id.til_passport_name)
        requireChild<TextInputLayout>(R.id.til_passport_number)
        requireChild<TextInputLayout>(R.id.til_phonenumber)
        requireChild<TextInputLayout>(R.id.til_pin_code)
        requireChild<TextInputLayout>(R.id.til_relationShip)
        requireChild<TextInputLayout>(R.id.til_state)
        // The result is unused, so this only asserts the root type; any other root type throws
        // ClassCastException.
        view as ConstraintLayout

        // Arguments are positional. Many share the type CustomTextInputEditText or
        // MaterialAutoCompleteTextView, so two swapped fields still compile but wire the wrong
        // view.
        binding = TravellerDetailsBinding(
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
            etPassName,
            etPassportNumber,
            etPinCode,
            spinnerDistrict,
            spinnerGender,
            spinnerRelationship,
            spinnerState,
            spinnerTitle,
        )
        // Each dropdown gets a listener object holding this fragment and a fixed integer; state
        // and title share one listener class and differ only in that integer.
        binding.spinnerState.setOnItemClickListener(
            EditTravellerSpinnerListener(
                this@EditTravellerFragment, 0
            )
        )
        binding.spinnerDistrict.setOnItemClickListener(
            DropdownSelectionDispatcher(
                this@EditTravellerFragment, 7
            )
        )
        binding.spinnerGender.setOnItemClickListener(
            DropdownItemClickDispatcher(
                this@EditTravellerFragment, 9
            )
        )
        binding.spinnerRelationship.setOnItemClickListener(
            SpinnerItemClickListener(
                this@EditTravellerFragment, 6
            )
        )
        binding.spinnerTitle.setOnItemClickListener(
            EditTravellerSpinnerListener(
                this@EditTravellerFragment, 1
            )
        )

        (setThrottledClickListener(binding.etDob, EditTravellerCancelClick(this)))
        (setThrottledClickListener(binding.etExpiryDate, EditTravellerClickHandler(this)))

        // Observers are tied to getViewLifecycleOwner(), so they are removed when the view is
        // destroyed and never touch a binding from an earlier view.
        viewModel.statesResult.observe(
            getViewLifecycleOwner(),
            ScreenObserver(
                this@EditTravellerFragment, 25
            )
        )
        viewModel.districtsResult.observe(
            getViewLifecycleOwner(),
            EditTravellerStateObserver(
                this@EditTravellerFragment, 1
            )
        )
        viewModel.saveResult.observe(
            getViewLifecycleOwner(),
            TravellersStateObserver(
                this@EditTravellerFragment, 0
            )
        )
        viewModel.resetResult.observe(
            getViewLifecycleOwner(),
            EditTravellerStateObserver(
                this@EditTravellerFragment, 0
            )
        )


        ((binding.customToolbar.toolbar) as TypefacedTextView).setText(getString(R.string.edit_traveller))
        ((binding.customToolbar.navButtonClose) as AppCompatImageView).setVisibility(0)
        // Clicks on the close button are throttled and handled by EditTravellerBackClick.
        val navButtonClose =
            binding.customToolbar.navButtonClose as AppCompatImageView
        setThrottledClickListener(navButtonClose, EditTravellerBackClick(this))
        // Values are copied without conversion; TextView.setText(null) shows an empty field.
        binding.etFirstName.setText(viewModel.selectedTraveller.FIRST_NAME)
        binding.etLastName.setText(viewModel.selectedTraveller.LAST_NAME)
        binding.etEmailId.setText(viewModel.selectedTraveller.EMAIL)
        binding.etMobileNumber.setText(viewModel.selectedTraveller.MOBILE)
        binding.etPanNumber.setText(viewModel.selectedTraveller.PAN_NUMBER)
        binding.etAddressOne.setText(viewModel.selectedTraveller.ADDRESS_1)
        binding.etAddressTwo.setText(viewModel.selectedTraveller.ADDRESS_2)
        binding.etLandmark.setText(viewModel.selectedTraveller.LANDMARK)
        binding.etCity.setText(viewModel.selectedTraveller.CITY)
        binding.etPinCode.setText(viewModel.selectedTraveller.PINCODE)
        binding.etPassName.setText(viewModel.selectedTraveller.PASS_NAME)
        binding.etPassportNumber.setText(viewModel.selectedTraveller.PASS_NUMBER)
        // Only non-null dates go to parseDateByFormat with format code 1 for display; a null date
        // leaves the field empty.
        val dobField: TextView = binding.etDob
        val dob: String? = viewModel.selectedTraveller.DOB
        dobField.setText(
            if (dob != null) parseDateByFormat(dob, 1) else null
        )
        val expiryDateField: TextView = binding.etExpiryDate
        val passExpiryDate: String? = viewModel.selectedTraveller.PASS_EXPIRY_DATE
        expiryDateField.setText(
            if (passExpiryDate != null) parseDateByFormat(passExpiryDate, 1) else null
        )


        val genders: List<String> = viewModel.genders

        // A case-insensitive match of the stored label picks an id from the list at the same
        // index, so genders and genderIdList must line up. Example: genders ["Male","Female"], ids
        // ["1","2"], stored "female" gives genderId "2". With no match, genderId keeps its earlier
        // value.
        for (gender: String in genders) {
            if (gender.equals(viewModel.selectedTraveller.GENDER, true)) {
                viewModel.genderId = viewModel.genderIdList[viewModel.genders.indexOf(gender)]
                break
            }
        }
        val relationships: List<String> = viewModel.relationList

        // Same lookup for relationship: relationList and relateIdList must be parallel lists.
        for (relationship: String in relationships) {
            if (relationship.equals(viewModel.selectedTraveller.RELATIONSHIP, true)) {
                viewModel.relationshipId = viewModel.relateIdList[viewModel.relationList.indexOf(relationship)]
                break
            }
        }

        // The view model gets the dates through other format codes (4 and 8) than the ones used
        // for display.
        viewModel.setDob(
            parseDateByFormat(
                viewModel.selectedTraveller.DOB.toString(), 4
            )
        )
        viewModel.setPassportExpiryDate(
            parseDateByFormat(
                viewModel.selectedTraveller.PASS_EXPIRY_DATE.toString(), 8
            )
        )
        viewModel.selectedTraveller.PASS_EXPIRY_DATE
        // The ids and title are stored in the view model as strings via toString().
        viewModel.stateId = viewModel.selectedTraveller.STATE_ID.toString()
        viewModel.districtId = viewModel.selectedTraveller.DISTRICT_ID.toString()
        viewModel.passportTitle = viewModel.selectedTraveller.PASS_TITLE.toString()
        val genders7 = viewModel.genders
        val activity =
            getActivity()
        // The adapter needs a Context. While the fragment has no activity, getActivity() is null
        // and the dropdown gets a null adapter, so it shows no items.
        val genderAdapter =
            if (activity != null) createSpinnerAdapter(
                activity,
                genders7
            ) else null
        val spinnerGenderView: MaterialAutoCompleteTextView =
            binding.spinnerGender
        spinnerGenderView.setAdapter(genderAdapter)
        // A genderId of "0" means no selection. Otherwise the id is looked up in genderIdList and
        // the label at that index is shown. Passing false to setText keeps AutoCompleteTextView
        // from filtering, so the dropdown does not pop open.
        if (viewModel.genderId != "0") {
            val genderIdList = viewModel.genderIdList
            val genderIndex = genderIdList.indexOf(viewModel.genderId)
            val genders2 = viewModel.genders
            val item = genders2[genderIndex]
            binding.spinnerGender.setText(item, false)
        }
        val relationships5 = viewModel.relationList
        val activity2 =
            getActivity()
        val bookingAdapter =
            if (activity2 != null) createSpinnerAdapter(
                activity2, relationships5
            ) else null
        val spinnerRelationshipView = binding.spinnerRelationship
        spinnerRelationshipView.setAdapter(bookingAdapter)
        // Same reverse lookup from relationshipId through relateIdList to the shown label.
        if (viewModel.relationshipId != "0") {
            val relateIdList = viewModel.relateIdList
            val relationshipIndex = relateIdList.indexOf(viewModel.relationshipId)
            val relationships2 = viewModel.relationList
            val item2 = relationships2[relationshipIndex]
            binding.spinnerRelationship.setText(item2, false)
        }
        val titles = viewModel.titles
        val activity3 =
            getActivity()
        val spinnerTitleAdapter =
            if (activity3 != null) createSpinnerAdapter(
                activity3, titles
            ) else null
        val spinnerTitleView = binding.spinnerTitle
        spinnerTitleView.setAdapter(spinnerTitleAdapter)
        // The title is kept as a label, not an id, so a non-empty passportTitle is shown by
        // finding it in titles.
        if (viewModel.passportTitle.length > 0) {
            val titles2 = viewModel.titles
            val titleIndex = titles2.indexOf(viewModel.passportTitle)
            val titles3 = viewModel.titles
            val itemTitle = titles3[titleIndex]
            binding.spinnerTitle.setText(itemTitle, false)
        }
        val cl_btn_save_traveller: ConstraintLayout = binding.clBtnSaveTraveller

        // Save clicks are throttled and handled by EditTravellerSubmitClick.
        setThrottledClickListener(cl_btn_save_traveller, EditTravellerSubmitClick(this))
        val model = viewModel
        // Runs in the view model's scope, so the request is not tied to this view. Its result
        // reaches the statesResult observer registered above.
        getViewModelScope(model).launch { model.getStates() }
    }

    /** The snackbar host, under the name the Java handlers call. */
    fun getAddressFragmentContainer(): View = addressContainerView()

    /** The lazy above, built on the fragment given with the activity's store and factory. */
    private fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)

    /**
     * The cast throws if the fragment has no activity or is hosted by an activity other than
     * TravellersActivity.
     */
    fun addressContainerView(): View {
        val activity = getActivity()
        return (activity as TravellersActivity)
            .findViewById<FragmentContainerView>(R.id.fragmentContainerView_address)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        // i == 1 picks a date of birth (no future dates); otherwise no past dates are allowed
        @JvmStatic
        fun showDatePicker(
            fragment: EditTravellerFragment,
            i: Int
        ) {
            // A mutable holder that the date-set listener shares with this method; it starts as an
            // empty string.
            val selectedDate: Ref.ObjectRef<String> = Ref.ObjectRef()
            selectedDate.element = ""
            // The dialog opens on today's date from the device calendar.
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // The listener gets the holder, the mode i, this fragment and a fixed 1.
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                TravellerDateSetListener(
                    selectedDate, i, fragment,
                    1
                ),
                year,
                month,
                dayOfMonth
            )
            val datePicker = datePickerDialog.getDatePicker()
            // The bound is the current time at the moment the dialog opens.
            if (i == 1) {
                datePicker.setMaxDate(System.currentTimeMillis())
            } else {
                datePicker.setMinDate(System.currentTimeMillis())
            }
            datePickerDialog.show()
        }
    }

}
