/*
 * Shows a form for saving a beneficiary: once the view exists it asks the view model for countries
 * and fills the country dropdown from the returned list. It wires the save button, back button and
 * dropdown selection to their actions. A Success validation result launches the save coroutine on
 * the view model's scope, and the save response then drives a loader and either a warning snackbar
 * or closing the screen. finishWithResult reads the exit_on_close argument, stored at the end of
 * onViewCreated, to choose between finishing the host activity with a result and popping the
 * navigation back stack.
 */
package org.fenvaren.forex.ui.beneficiary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callbacks.UiResultHandler
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import beneficiary.ui.SaveBeneficiarySubmitAction
import beneficiary.ui.SaveBeneficiaryToggleAction
import beneficiary.ui.HiltSaveBeneficiaryFragment
import beneficiary.ui.saveBeneficiaryCoroutine
import dagger.hilt.android.AndroidEntryPoint
import app.address.coroutines.DropdownSelectionDispatcher
import app.coroutines.AppUtils
import app.network.Result
import kotlinx.coroutines.launch
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import app.ui.binding.FragmentSaveBeneficiaryBinding
import javax.inject.Inject

@AndroidEntryPoint
class SaveBeneficiaryFragment : HiltSaveBeneficiaryFragment(R.layout.fragment_save_beneficiary) {

    companion object {
        /** Read by DropdownSelectionDispatcher's country case, which serves this screen as kind 1. */
        const val NO_FLAGS = 0
    }

    lateinit var binding: FragmentSaveBeneficiaryBinding
    /**
     * Becomes null when the fragment has no arguments bundle; finishWithResult treats null the
     * same as false.
     */
    private var exitOnClose: Boolean? = false

    @Inject
    internal lateinit var loader: LoaderDialog
    /**
     * Casts the host on every read, so any host other than BeneficiaryActivity, or a detached
     * fragment, makes this getter throw.
     */
    val activityRoot: View
        get() = (activity as BeneficiaryActivity).getRootLayout()

    val viewModel: BeneficiaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSaveBeneficiaryBinding.bind(view)
        // The observers below still get the list if it arrives first, because LiveData replays its
        // latest value to a new observer.
        viewModel.loadCountryList()

        // The countries fill the dropdown and the ids parallel to it (UiResultHandler 20).
        viewModel.countryListLiveData.observe(viewLifecycleOwner, UiResultHandler(this, 20))
        // left out { the countries are shown by UiResultHandler(this, 20)
        // Each emission builds a fresh adapter, so entries from an earlier list never linger. Code
        // IN and name India would show as "IN - India".
        viewModel.countryListLiveData.observe(viewLifecycleOwner) { countries ->
            val adapter = CustomArrayAdapter<String>(requireContext(), 0)
            binding.spinnerCountry.setAdapter(adapter)
            val countryList = arrayListOf<String>();
            countries.forEach { country ->
                countryList.add(country.countryCode.plus(" - ").plus(country.countryName))
            }
            adapter.clear()
            adapter.addAll(countryList)
            adapter.notifyDataSetChanged()
        }
        // } left out

        viewModel.validationResult.observe(viewLifecycleOwner) { validationResult ->
            if (validationResult is Result.Failure) {
                activity?.let {
                    activity?.runOnUiThread {
                        // A failed validation only warns over the activity root; no save request
                        // is launched.
                        AppUtils.showWarningSnackbar(activityRoot, validationResult.errorMessage)
                    }
                }
            } else if (validationResult is Result.Success) {
                // Every field passed: the filled request is sent (BENEFICIARY_ID "0", a new one).
                viewModel.viewModelScope.launch { viewModel.saveBeneficiaryCoroutine() }
            }
        }

        viewModel.generalResponseLiveData.observe(viewLifecycleOwner) { generalResponse ->
            if (generalResponse is Result.Idle) {
                // An Idle emission shows the loader and stops there; every other emission
                // dismisses the loader before being handled.
                loader.show(requireContext())
                return@observe
            }
            loader.dismiss()
            if (generalResponse is Result.Error) {
                AppUtils.showWarningSnackbar(activityRoot, generalResponse.message)
                return@observe
            }
            // Only a Success holding at least one element goes further; an empty list or any other
            // result ends here with the loader already gone.
            val saved = (generalResponse as? Result.Success)?.value?.firstOrNull() ?: return@observe
            // Value above 0 is the new beneficiary's id; below 0 a duplicate, 0 a failure.
            if ((saved.Value?.toIntOrNull() ?: 0) <= 0) {
                AppUtils.showWarningSnackbar(activityRoot, saved.Message ?: getString(R.string.something_went_wrong))
                return@observe
            }
            // Beneficiary saved: close the screen and report the result
            activity?.let {
                activity?.runOnUiThread {
                    // The toast uses the captured activity `it`, so it is still shown after
                    // finishWithResult has finished that activity.
                    finishWithResult(true)
                    Toast.makeText(it, saved.Message, Toast.LENGTH_SHORT).show()

                }
            }
        }
        // The clicked view is handed to a new SaveBeneficiarySubmitAction created for each click.
        setThrottledClickListener(binding.clBtnSaveBeneficiary) { SaveBeneficiarySubmitAction(this@SaveBeneficiaryFragment).invoke(it) }



        binding.spinnerCountry.onItemClickListener =
            DropdownSelectionDispatcher(this@SaveBeneficiaryFragment, 1)
        setThrottledClickListener(binding.ivBack) {
            SaveBeneficiaryToggleAction(this@SaveBeneficiaryFragment).invoke(it)
        }


        // Get the flag from arguments
        exitOnClose = arguments?.getBoolean("exit_on_close")

    }

    fun finishWithResult(success: Boolean) {
        // Only a true flag finishes the activity, with an empty Intent and RESULT_OK or
        // RESULT_CANCELED chosen by success; the return skips the back-stack pop.
        if (exitOnClose != null && exitOnClose == true) {
            if (success) {
                val resultIntent = Intent()
                activity?.setResult(Activity.RESULT_OK, resultIntent)
            } else {
                val resultIntent = Intent()
                activity?.setResult(Activity.RESULT_CANCELED, resultIntent)
            }
            activity?.finish()
            return
        }
        // With the flag false or missing, only this destination is popped, the activity stays open
        // and no result is set.
        findNavController().popBackStack()
    }
}
