/*
 * Shows the address form prefilled from an AddressListData passed in the arguments under
 * "address_key". When the view is created, the stored address is copied into a new
 * SaveAddressRequest, the view model's stateId and districtId, and the text fields, and then the
 * state-list load starts. The save button only triggers validateAddress, whose outcome arrives
 * through saveResult. The view model comes from this fragment's own viewModelStore, so its state
 * lives with this fragment rather than with the activity.
 */
package org.fenvaren.forex.ui.address

import app.address.coroutines.DropdownItemClickListener
import app.address.coroutines.HiltEditAddressFragment
import app.address.coroutines.SpinnerItemClickListener
import app.address.coroutines.StateListObserver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import app.callbacks.StateObserver
import app.callbacks.SwitchingCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddressFormBinding
import app.coroutines.AppUtils.setThrottledClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loader.LoaderDialog
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.data.api.request.SaveAddressRequest
import org.fenvaren.forex.data.api.response.AddressListData

@AndroidEntryPoint
class EditAddressFragment : HiltEditAddressFragment(R.layout.fragment_save_address) {

    lateinit var binding: AddressFormBinding

    @Inject
    lateinit var loader: LoaderDialog

    private val viewModelDelegate = createViewModelLazy(AddressViewModel::class, { viewModelStore })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before setSaveRequestDefaultValues, which writes into the bound text fields.
        binding = AddressFormBinding.bind(view)
        binding.heading.text = getString(R.string.edit_address)

        setSaveRequestDefaultValues()

        val model = getViewModel()
        // Idle is set before the fetch. Because LiveData keeps its latest value, the observers
        // registered further down still receive it or the result.
        model.viewModelScope.launch {
            model.states.value = Result.Idle
            model.states.value = model.userRepository.getStates(StatesRequest())
        }
        setThrottledClickListener(binding.ivBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.stateInput.onItemClickListener = SpinnerItemClickListener(this, 0)
        binding.districtInput.onItemClickListener = DropdownItemClickListener(this, 0)
        // Reads the five fields as plain strings. The outcome is not returned but posted to
        // saveResult, which is observed below.
        setThrottledClickListener(binding.clBtnSaveAddress) {
            getViewModel().validateAddress(
                binding.addressOne.text.toString(),
                binding.addressTwo.text.toString(),
                binding.landmark.text.toString(),
                binding.city.text.toString(),
                binding.pinCode.text.toString(),
            )
        }
        getViewModel().states.observe(viewLifecycleOwner, StateListObserver(this, 1))
        getViewModel().districts.observe(viewLifecycleOwner, SwitchingCallback(this, 16))
        getViewModel().saveResult.observe(viewLifecycleOwner, StateListObserver(this, 0))
        getViewModel().pinCodes.observe(viewLifecycleOwner, StateObserver(this, 10))
    }


    private fun setSaveRequestDefaultValues() {
        // If the argument is missing, addressToEdit is null: the text fields are set from null
        // values and the interpolated ids become the text "null".
        val addressToEdit = arguments?.getParcelable<AddressListData>("address_key")

        val saveRequest = SaveAddressRequest()

        saveRequest.apply {
            ADDRESS_1 = addressToEdit?.ADDRESS_1
            ADDRESS_2 = addressToEdit?.ADDRESS_2
            ADDRESS_ID = "${addressToEdit?.ADDRESS_ID}"
            CITY = addressToEdit?.CITY
            LANDMARK = addressToEdit?.LANDMARK
            PINCODE = addressToEdit?.PINCODE
            STATE = "${addressToEdit?.STATE_ID}"
            // The district id goes through toInt() before being turned into text. The same form is
            // stored in districtId below, so the request and the validated id match.
            DISTRICT = "${addressToEdit?.DISTRICT_ID?.toInt()}"
        }
        getViewModel().apply {
            stateId = "${addressToEdit?.STATE_ID}"
            districtId = "${addressToEdit?.DISTRICT_ID?.toInt()}"
        }

        // Replaces the view model's request, so validateAddress later fills this instance and
        // keeps its ADDRESS_ID.
        getViewModel().saveRequest = saveRequest

        saveRequest.apply {
            binding.addressOne.setText(ADDRESS_1)
            binding.addressTwo.setText(ADDRESS_2)
            binding.landmark.setText(LANDMARK)
            binding.city.setText(CITY)
            binding.pinCode.setText(PINCODE)
        }
    }

    /**
     * Valid only while hosted by AddressActivity: the cast throws otherwise, and !! throws if the
     * container view is not found.
     */
    val containerView: View
        get() = (activity as AddressActivity).findViewById<FragmentContainerView>(R.id.fragment_container_view_address)!!

    fun getViewModel(): AddressViewModel {
        return viewModelDelegate.value
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
