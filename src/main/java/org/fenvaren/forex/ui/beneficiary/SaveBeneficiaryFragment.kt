package org.fenvaren.forex.ui.beneficiary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import beneficiary.ui.SaveBeneficiarySubmitAction
import beneficiary.ui.SaveBeneficiaryToggleAction
import dagger.hilt.android.AndroidEntryPoint
import app.address.coroutines.DropdownSelectionDispatcher
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import app.ui.binding.FragmentSaveBeneficiaryBinding
import javax.inject.Inject

@AndroidEntryPoint
class SaveBeneficiaryFragment : Fragment(R.layout.fragment_save_beneficiary) {
    private lateinit var binding: FragmentSaveBeneficiaryBinding
    /**
     * Stays false until onViewCreated reads the arguments. It becomes null when there is no
     * arguments bundle, and false when the key is absent.
     */
    private var exitOnClose: Boolean? = false

    @Inject
    internal lateinit var loader: LoaderDialog
    /**
     * Throws ClassCastException if this fragment is hosted by any activity other than
     * BeneficiaryActivity.
     */
    val activityRoot: View
        get() = (activity as BeneficiaryActivity).getRootView()

    private val viewModel: BeneficiaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSaveBeneficiaryBinding.bind(view)
        // Called each time the view is created, so the country list is requested again after
        // returning from the back stack.
        viewModel.loadCountryList()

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

        viewModel.validationResult.observe(viewLifecycleOwner) { validationResult ->
            if (validationResult is ValidationResult.Failure) {
                activity?.let {
                    activity?.runOnUiThread {
                        showAlert(validationResult.error.message)
                    }
                }
            }
        }

        viewModel.generalResponseLiveData.observe(viewLifecycleOwner) { generalResponse ->
            // Beneficiary saved: close the screen and report the result
            activity?.let {
                activity?.runOnUiThread {
                    loader.dismiss()
                    finishWithResult(true)
                    showToast(generalResponse.respDescription)

                }
            }
        }
        setThrottledClickListener(binding.clBtnSaveBeneficiary, SaveBeneficiarySubmitAction(this@SaveBeneficiaryFragment))



        binding.spinnerCountry.onItemClickListener =
            DropdownSelectionDispatcher(this@SaveBeneficiaryFragment, 1)
        setThrottledClickListener(binding.ivBack, 
            SaveBeneficiaryToggleAction(this@SaveBeneficiaryFragment)
        )


        // Get the flag from arguments
        exitOnClose = arguments?.getBoolean("exit_on_close")

    }

    fun finishWithResult(success: Boolean) {
        // Only an explicit true ends the whole activity with a result. False or null returns to
        // the previous navigation destination instead.
        if (exitOnClose != null && exitOnClose == true) {
            // Success reports RESULT_OK; any other outcome reports RESULT_CANCELED, both with an
            // empty intent.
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
        findNavController().popBackStack()
    }
}
