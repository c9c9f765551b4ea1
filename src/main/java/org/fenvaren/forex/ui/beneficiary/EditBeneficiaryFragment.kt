package org.fenvaren.forex.ui.beneficiary

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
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

    private lateinit var binding: EditBeneficiaryBinding

    private val viewModel: BeneficiaryViewModel by viewModels()

    private var beneficiary: BeneficiaryListResponse? = null

    @Inject
    lateinit var loader: LoaderDialog
    override fun onViewCreated(view: View) {

        binding = EditBeneficiaryBinding.bind(view)

        viewModel.loadCountryList()

        // Without this argument every field below is set from null, and the ids sent on save fall
        // back to 0 or null.
        beneficiary = arguments?.getParcelable("beneficiary_key")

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

        viewModel.countryListLiveData.observe(viewLifecycleOwner, MySwitchingCallback(
            switchSuccess = { countryListResponse ->
                val countryName =
                    countryListResponse.map { it.name.replaceFirstChar(Char::uppercase) }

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
            },
            resError = { errorMessage ->
                Toast.makeText(
                    requireContext(),
                    errorMessage ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        ))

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

        setThrottledClickListener(binding.clBtnSaveBeneficiary) {
            // The SWIFT code is trimmed before validation, so surrounding spaces never reach the
            // checks.
            viewModel.submitInput(binding.etSwiftCode.text.toString().trim(), binding, beneficiary?.BENEFICIARY_AUTOID)
        }

        binding.spinnerCountry.setOnItemClickListener { parent, _, position, _ ->
            val selected = parent.getItemAtPosition(position) as String

            val filteredCurrencyList =
                viewModel.countryListLiveData.value?.filter {
                    // Names are matched ignoring case because the dropdown shows them with the
                    // first letter uppercased, which may differ from the list values.
                    it.name.equals(
                        selected,
                        ignoreCase = true
                    )
                }
            // If no name matches, the selected country and SWIFT code stay as they were.
            if (!filteredCurrencyList.isNullOrEmpty()) {
                // Only the first match is used when several entries share the name.
                val id = filteredCurrencyList[0].code
                viewModel.edCountry.value = id
                // The current SWIFT code is kept here because the next step blanks the field, so
                // the same code can be put back afterwards.
                var side = viewModel.edSwiftCode.value
                if (id == "SA"){
                    // Post the SWIFT code again so its observers run for the new country
                    viewModel.edSwiftCode.value = ""
                    viewModel.edSwiftCode.value = side
                }
            }
        }
        setThrottledClickListener(binding.ivBack) {
            requireActivity().finish()
        }
    }
    fun getHostView(): View {
        // This only works inside BeneficiaryActivity, because the cast throws for any other host.
        return (requireActivity() as BeneficiaryActivity).getContainerView()
    }

    fun getLoaderDialog(): LoaderDialog {
        return loader
    }
}
