/*
 * Shows the address form without prefilling it. It wires the back and save buttons, the two
 * dropdowns, and observers on states, districts, saveResult and cities, then fetches the state
 * list into states. Saving goes through validateAddress, whose result reaches the saveResult
 * observer.
 */
package org.fenvaren.forex.ui.address

import app.address.coroutines.DropdownItemClickDispatcher
import app.address.coroutines.DropdownSelectionDispatcher
import app.address.coroutines.HiltSaveAddressFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import app.orders.ScreenObserver
import app.callbacks.StateObserver
import app.callbacks.SwitchingCallback
import app.callbacks.UiResultHandler
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddressFormBinding
import app.coroutines.AppUtils.setThrottledClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loader.LoaderDialog
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.StatesRequest

@AndroidEntryPoint
class SaveAddressFragment : HiltSaveAddressFragment(R.layout.fragment_save_address) {

    lateinit var binding: AddressFormBinding

    @Inject
    lateinit var loader: LoaderDialog
    /**
     * Uses the activity's store and factory, unlike the edit screen. stateId, districtId and
     * saveRequest therefore last as long as the activity, even when this fragment is replaced and
     * shown again.
     */
    private val viewModelDelegate = createViewModelLazy(
        AddressViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AddressFormBinding.bind(view)

        setThrottledClickListener(binding.ivBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.stateInput.onItemClickListener = DropdownSelectionDispatcher(this, 0)
        binding.districtInput.onItemClickListener = DropdownItemClickDispatcher(this, 0)
        setThrottledClickListener(binding.clBtnSaveAddress) {
            getViewModel().validateAddress(
                binding.addressOne.text.toString(),
                binding.addressTwo.text.toString(),
                binding.landmark.text.toString(),
                binding.city.text.toString(),
                binding.pinCode.text.toString(),
            )
        }
        getViewModel().states.observe(viewLifecycleOwner, SwitchingCallback(this, 17))
        getViewModel().districts.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        getViewModel().saveResult.observe(viewLifecycleOwner, StateObserver(this, 11))
        getViewModel().cities.observe(viewLifecycleOwner, UiResultHandler(this, 12))

        val model = getViewModel()
        // Runs on viewModelScope, so the fetch continues if this view is destroyed, and its result
        // stays in states for the next view's observer.
        model.viewModelScope.launch {
            model.states.value = Result.Idle
            model.states.value = model.userRepository.getStates(StatesRequest())
        }
    }

    /**
     * Must be hosted by AddressActivity with the container present, or this getter throws.
     */
    val containerView: View
        get() = (activity as AddressActivity).findViewById<FragmentContainerView>(R.id.fragment_container_view_address)!!

    fun getViewModel(): AddressViewModel = viewModelDelegate.value
    companion object {
        const val INITIAL_VALUE = 0
    }
}
