/*
 * Shows a saved beneficiary's details in an editable form, fills a country dropdown from the view
 * model and sends the edited record back through the same view model. onViewCreated does all the
 * wiring: it binds the layout, asks for the country list, fills the fields from the fragment
 * arguments, and then registers observers for the country list, the validation result and the
 * update response. viewModel.countryCode is shared state: it is set first from the beneficiary,
 * overwritten when a country is picked, and read by the country observer to mark the current
 * choice. binding must be assigned before any observer or listener runs, because they all read it.
 */
package org.fenvaren.forex.ui.beneficiary

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.network.Result
import beneficiary.ui.EditBeneficiaryBackAction
import beneficiary.ui.EditBeneficiarySubmitAction
import beneficiary.ui.HiltEditBeneficiaryFragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditBeneficiaryBinding
import app.loader.LoaderDialog
import app.coroutines.AppUtils.setThrottledClickListener
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse

@AndroidEntryPoint
class EditBeneficiaryFragment :
    HiltEditBeneficiaryFragment(R.layout.fragment_edit_beneficiary) {

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditBeneficiaryBinding

    /**
     * viewModels() ties the view model to this fragment, creates it on first access and keeps it
     * across configuration changes.
     */
    val viewModel: BeneficiaryViewModel by viewModels()

    /**
     * Stays null when the argument is missing; the fields then stay blank and the codes sent later
     * fall back to 0.
     */
    var beneficiary: BeneficiaryListResponse? = null

    /**
     * The same instance is shown and dismissed by the loading callback and returned by
     * getLoaderDialog.
     */
    @Inject
    lateinit var loader: LoaderDialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must come first, since every later step and callback works through binding.
        binding = EditBeneficiaryBinding.bind(view)

        // The request can go out before anything observes the list, because LiveData hands its
        // latest value to an observer as soon as it is registered.
        viewModel.loadCountryList()

        // Gives null if there are no arguments or nothing is stored under that key.
        beneficiary = arguments?.getParcelable("beneficiary_key")
        // The beneficiary's country stays chosen unless another one is picked.
        viewModel.countryCode = "${beneficiary?.VISIT_COUNTRY_ID ?: 0}"

        // setText(null) leaves the field empty, so a missing beneficiary or field shows blank
        // rather than failing.
        binding.etBeneficiaryName.setText(beneficiary?.BENEFICIARY_NAME)
        binding.etBenAddressOne.setText(beneficiary?.BENEFICIARY_ADDRESS1)
        binding.etBenAddressTwo.setText(beneficiary?.BENEFICIARY_ADDRESS2)
        binding.etBenBankAccount.setText(beneficiary?.BENEFICIARY_ACCOUNT_NUM)
        binding.etBenBankName.setText(beneficiary?.BENEFICIARY_BANK)
        binding.etBenBankBranch.setText(beneficiary?.BENEFICIARY_BANK_BRANCH)
        binding.etBankAddressOne.setText(beneficiary?.BENEFICIARY_BANK_ADDRESS1)
        binding.etBankAddressTwo.setText(beneficiary?.BENEFICIARY_BANK_ADDRESS2)
        binding.etSwiftCode.setText(beneficiary?.SWIFT_CODE)
        binding.etIbanNo.setText(beneficiary?.IBAN_NUMBER)
        binding.etSortCode.setText(beneficiary?.SORT_CODE)

        // The labels keep the same indexes as the response, so the index found by id also picks
        // the label. For example, "india" with id 91 becomes "India", and a countryCode of "91"
        // selects it. If no id matches, indexOfFirst gives -1 and nothing is selected.
        viewModel.countryListLiveData.observe(viewLifecycleOwner, MySwitchingCallback(
            switchSuccess = { countryListResponse ->
                val countryName =
                    countryListResponse.map { it.COUNTRY_NAME.orEmpty().replaceFirstChar(Char::uppercase) }

                // Create an array adapter for the dropdown
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.dropdown_list,
                    countryName
                )

                // Attach the adapter to the dropdown
                (binding.spinnerCountry as? MaterialAutoCompleteTextView)?.setAdapter(
                    adapter
                )
                // The beneficiary's country shows as chosen; false keeps the dropdown unfiltered.
                val chosen = countryListResponse.indexOfFirst { "${it.COUNTRY_ID}" == viewModel.countryCode }
                if (chosen >= 0) binding.spinnerCountry.setText(countryName[chosen], false)
            },
            resError = { errorMessage ->
                Toast.makeText(
                    requireContext(),
                    errorMessage ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        ))

        // Checked: the update is sent with the beneficiary's id; not: the first failure (UiResultHandler 19).
        viewModel.validationResult.observe(viewLifecycleOwner, UiResultHandler(this, 19))
        // left out { the check's result is handled by UiResultHandler(this, 19)
        viewModel.validationResult.observe(viewLifecycleOwner, MyResultHandler(
            resSuccess = {
                var res = ApiRequest(
                    binding
                )
                viewModel.loadEditBeneficiary(
                    res.convertRequest(
                        beneficiary?.BENEFICIARY_CODE ?: 0,
                        beneficiary?.BENEFICIARY_AUTOID ?: 0,
                        binding
                    )
                )
            },
            resError = { errorMap ->

                errorMap.forEach { (errorMap, message) ->
                    when (errorMap) {
                        "bankAddress" -> {
                            // Every listed key shows its message the same way. A key not listed
                            // falls through the when and shows nothing, and each failing key gives
                            // its own toast in the map's order.
                            showMyToast(message)
                        }

                        "beneficiaryName" -> {
                            showMyToast(message)
                        }

                        "beneficiaryAddress" -> {
                            showMyToast(message)
                        }

                        "bankAcc" -> {
                            showMyToast(message)
                        }

                        "bankName" -> {
                            showMyToast(message)
                        }

                        "country" -> {
                            showMyToast(message)
                        }

                        "bankBranch" -> {
                            showMyToast(message)
                        }

                        "swift" -> {
                            showMyToast(message)
                        }

                        "iban" -> {
                            showMyToast(message)
                        }

                        "sort" -> {
                            showMyToast(message)
                        }
                    }
                }
            }
        ))
        // } left out

        // Below 0 a duplicate, above 0 updated (back to the list, as the graph takes the details off), 0 failed (StateObserver 19).
        viewModel.generalResponseLiveData.observe(viewLifecycleOwner, StateObserver(this, 19))
        // left out { the update's answer is handled by StateObserver(this, 19)
        viewModel.generalResponseLiveData.observe(viewLifecycleOwner, MyStateObserver(
            onSuccess = {
                showMyToast(it.MESSAGE)
                requireActivity().finish()
            },
            onError = {
                showMyToast(it.toString())
            },
            onLoading = {
                if (it) loader.show() else loader.dismiss()
            }
        ))
        // } left out

        setThrottledClickListener(binding.clBtnSaveBeneficiary) { EditBeneficiarySubmitAction(this).invoke(it) }

        // The label is matched back to the list ignoring case, so "India" still finds "india" even
        // though only the first letter was changed.
        binding.spinnerCountry.setOnItemClickListener { parent, _, position, _ ->
            val selected = parent.getItemAtPosition(position) as String

            // This is null unless the last country result was a success, and in that case the
            // click leaves countryCode unchanged.
            val filteredCurrencyList =
                (viewModel.countryListLiveData.value as? Result.Success)?.value?.filter {
                    it.COUNTRY_NAME.equals(
                        selected,
                        ignoreCase = true
                    )
                }
            if (!filteredCurrencyList.isNullOrEmpty()) {
                // If two countries share a name, the first one wins.
                val id = filteredCurrencyList[0].COUNTRY_ID
                viewModel.countryCode = id.toString()
                // left out { the SWIFT code field has no observers to run again
                // The current SWIFT code is kept here because the next step blanks the field, so
                // the same code can be put back afterwards.
                var side = viewModel.edSwiftCode.value
                // Only this id takes the branch. If no SWIFT value was set yet, side is null and
                // the field is set back to null.
                if (id == "SA"){
                    // Post the SWIFT code again so its observers run for the new country
                    viewModel.edSwiftCode.value = ""
                    viewModel.edSwiftCode.value = side
                }
                // } left out
            }
        }
        // Throttled like the save button, so quick repeated taps do not run the back action
        // several times.
        setThrottledClickListener(binding.ivBack) { EditBeneficiaryBackAction(this).invoke(it) }
    }
    /**
     * Works only when the host activity is a BeneficiaryActivity; any other host throws
     * ClassCastException.
     */
    fun getHostView(): View {
        return (requireActivity() as BeneficiaryActivity).getRootLayout()
    }

    /**
     * Gives callers the same injected loader that the loading state toggles, so both work on one
     * dialog.
     */
    fun getLoaderDialog(): LoaderDialog {
        return loader
    }
}
