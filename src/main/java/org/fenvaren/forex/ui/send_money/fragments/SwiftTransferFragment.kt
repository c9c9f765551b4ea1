/*
 * Runs a money-transfer form: it shows the selected beneficiary's bank details, lets the user pick
 * a transfer purpose, currency, relationship, fund source and charge handling, and takes a foreign
 * and a rupee amount. Lookup data loads in a chain (purposes, then currencies, then
 * relationships); each step launches a fetch in viewModelScope only when the shared view model's
 * list is empty, and the matching state observer resumes the chain when the result arrives. Every
 * choice is written into viewModel.requestBuilder, which is shared with the host activity and
 * survives this fragment. A successful submit clears the form and asks SendMoneyActivity for the
 * next fragment, and AmountInputFilter limits what the amount fields accept.
 */
package org.fenvaren.forex.ui.send_money.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.belberen.cart.CurrencyListDialog
import app.coroutines.AppUtils
import app.coroutines.AppUtils.setThrottledClickListener
import app.device.AmountFormatter
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import app.network.Result
import app.sendmoney.GetCurrencyListCoroutine
import app.sendmoney.GetRelationListCoroutine
import app.sendmoney.GetTransferPurposeListCoroutine
import app.ui.binding.FragmentSwiftTransferBinding
import app.ui.sendmoney.ForeignAmountWatcher
import app.ui.sendmoney.HiltSwiftTransferFragmentBase
import app.ui.sendmoney.NavigateBackClick
import app.ui.sendmoney.RupeeAmountWatcher
import app.ui.sendmoney.ShowCurrencyPickerClick
import app.ui.sendmoney.ToggleDetailsClick
import app.ui.sendmoney.ValidateFormClick
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.ui.send_money.SendMoneyActivity
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

/**
 * Implements CurrencySelectListener so the currency dialog can hand its pick back through
 * onCurrencySelected.
 */
@AndroidEntryPoint
class SwiftTransferFragment : HiltSwiftTransferFragmentBase(R.layout.fragment_swift_transfer)
    , CurrencyListDialog.CurrencySelectListener
    {

    // Assigned in onViewCreated, so every method that touches a view must run after that.
    lateinit var binding: FragmentSwiftTransferBinding

    // The purpose and relationship adapters are only assigned once their data has loaded, which is
    // why onResume checks isInitialized before using any adapter.
    lateinit var purposeAdapter: ArrayAdapter<String>
    lateinit var deductionTypeAdapter: ArrayAdapter<String>
    lateinit var fundSourceAdapter: ArrayAdapter<String>
    lateinit var relationAdapter: ArrayAdapter<String>
    // Holds the selected currency's SWIFT_MAX_RATE after it passes through formatAmount and is
    // parsed back, so it carries that formatting's rounding; it stays 0.0 until a currency is
    // chosen.
    @JvmField var swiftMaxRate = 0.0

    // Dismissed in ensureRelationships once the last list of the load chain is present.
    @Inject lateinit var loader: LoaderDialog
    @Inject lateinit var formatter: AmountFormatter
    // Scoped to the activity, so lists and requestBuilder persist across this fragment's view
    // recreation and are shared with the activity's other screens.
    val viewModel: SendMoneyViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSwiftTransferBinding.bind(view)

        // Filters run in array order, so the pattern check comes before the 15-character cap; with
        // 14 integer digits only a trailing dot still fits, since "12345678901234.5" is 16
        // characters.
        binding.etChosenCurrency.filters = arrayOf<InputFilter>(AmountInputFilter(),InputFilter.LengthFilter(15))
        binding.etIndianRupee.filters = arrayOf<InputFilter>(AmountInputFilter(),InputFilter.LengthFilter(15))

        binding.tvBeneficiaryName.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_NAME
        binding.tvBeneficiaryAddress.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ADDRESS1
        binding.tvCountryValue.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.VISIT_COUNTRY_NAME
        binding.tvBenBankVal.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK
        binding.tvBenBankBranchValue.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_BRANCH
        binding.tvBenBankAccnoValue.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ACCOUNT_NUM
        binding.tvBenBankAdressValue.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS1
        binding.tvBenSortCodeValue.text = viewModel.requestBuilder.SELECTED_BENEFICIARY?.SORT_CODE

        // The !! means this throws if the fragment has no activity when the view is created.
        deductionTypeAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.ownerTypeLabels) }!!
        binding.spinnerHandlingCharge.setAdapter(deductionTypeAdapter)
        // "0" marks that nothing has been chosen; any other code must be present in
        // ownerTypeCodes, because indexOf returns -1 otherwise and the label lookup throws.
        if(viewModel.requestBuilder.CHARGE_DEDUCTION_HANDLING_ID != "0"){
            binding.spinnerHandlingCharge.setText(viewModel.ownerTypeLabels[viewModel.ownerTypeCodes.indexOf(viewModel.requestBuilder.CHARGE_DEDUCTION_HANDLING_ID)],false)
        }

        fundSourceAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.sourceLabels) }!!
        binding.spinnerFundSource.setAdapter(fundSourceAdapter)
        if(viewModel.requestBuilder.FUND_SOURCE_ID != "0"){
            binding.spinnerFundSource.setText(viewModel.sourceLabels[viewModel.sourceCodes.indexOf(viewModel.requestBuilder.FUND_SOURCE_ID)],false)
        }

        // An empty list starts the fetch, whose result arrives through transferPurposeState below;
        // a cached list runs the rest of the chain directly.
        if(viewModel.transferPurposes.size == 0)
            viewModel.viewModelScope.launch { GetTransferPurposeListCoroutine(viewModel)() }
        else{
            setupPurposeSpinner()
            loadCurrencies()
        }

        // On failure transferPurposes keeps its old contents, yet the spinner is still rebuilt
        // from it and the chain still moves on to currencies.
        viewModel.transferPurposeState.observe(viewLifecycleOwner){
            if (it is Result.Success) viewModel.transferPurposes = it.value

            setupPurposeSpinner()
            loadCurrencies()

        }

        viewModel.currencyState.observe(viewLifecycleOwner, app.orders.ScreenObserver(this, 4))
        // loadCurrencies reads viewModel.saveTransactionCurrencies rather than data.value, so that
        // list must already be filled when a non-empty success arrives; any other state blanks the
        // currency labels.
        viewModel.currencyState.observe(viewLifecycleOwner){ data ->

            if(data is Result.Success && data.value.size > 0)
                loadCurrencies()
            else{
                binding.tvCurrencyCode.text = ""
                binding.tvCurrencyName.text = ""
            }

        }


        // A non-empty result goes through ensureRelationships, which also dismisses the loader; an
        // empty or failed result only rebuilds the dropdown from whatever relationships holds.
        viewModel.relationshipState.observe(viewLifecycleOwner){ data ->
            if (data is Result.Success) viewModel.relationships = data.value

            if(data is Result.Success && data.value.size > 0)
                ensureRelationships()
            else
                setupRelationshipSpinner()

        }


        // After a submit the form goes back to its empty state. An education purpose (the
        // configured EDUCATION_PURPOSE_ID) decides which fragment the activity shows next.
        viewModel.submitState.observe(viewLifecycleOwner){ data ->
            if (data is Result.Failure) showErrorDialog(data.errorMessage)
            // A failure has already shown its dialog; this return also ignores any state that is
            // neither success nor failure.
            if (data !is Result.Success) return@observe
            // The picked relationship, fund source and deduction type go on with the transfer to
            // the payment screen and the save; only the dropdowns are emptied.
            val picked = viewModel.requestBuilder.copy()
            clearSelections()
            viewModel.requestBuilder.RELATIONSHIP_ID = picked.RELATIONSHIP_ID
            viewModel.requestBuilder.FUND_SOURCE_ID = picked.FUND_SOURCE_ID
            viewModel.requestBuilder.CHARGE_DEDUCTION_HANDLING_ID = picked.CHARGE_DEDUCTION_HANDLING_ID

            binding.tvCurrencyCode.text = ""
            binding.tvCurrencyName.text = ""
            binding.etChosenCurrency.setText("")
            binding.etIndianRupee.setText("")
            // left out { currencyPaymentPair: SendMoneyViewModel holds no such list
            if(viewModel.currencyPaymentPair != null)
                viewModel.currencyPaymentPair?.clear()
            // } left out
            viewModel.resetSubmitState()

            (requireActivity() as SendMoneyActivity).getFragment(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_ID == viewModel.userRepository.configValues.EDUCATION_PURPOSE_ID?.toInt())

        }

        // setThrottledClickListener takes a (View) -> Unit, so each handler object is cast to that
        // function type, and the cast throws at runtime if the object is not one.
        setThrottledClickListener(binding.ivArrowImage, ToggleDetailsClick(this) as (View) -> Unit)
        setThrottledClickListener(binding.ivBack, NavigateBackClick(this) as (View) -> Unit)
        setThrottledClickListener(binding.rlSelectCurrency, ShowCurrencyPickerClick(this) as (View) -> Unit)
        setThrottledClickListener(binding.clBtnProceed, ValidateFormClick(this) as (View) -> Unit)

        // Positions index into purposeIds and transferPurposes. setupPurposeSpinner fills these
        // lists in the same order as the adapter labels.
        binding.spinnerTransferPurpose.setOnItemClickListener { _, _, position, _ ->
            selectTransferPurpose(viewModel.purposeIds[position], position)
        }
        // Both amount fields report each change as a String to their watcher; the cast to (String)
        // -> Unit follows the same rule as the click handlers.
        binding.etChosenCurrency.addTextChangedListener(
            TextWatcherAdapter(
                ForeignAmountWatcher(this) as (String) -> Unit))

        binding.etIndianRupee.addTextChangedListener(
            TextWatcherAdapter(
                RupeeAmountWatcher(this) as (String) -> Unit))

        // Only the code is stored; the position indexes extraCodes, which setupRelationshipSpinner
        // fills in the same order as the labels in relationAdapter.
        binding.spinnerRelationship.setOnItemClickListener { _, _, i, _ ->
            viewModel.requestBuilder.RELATIONSHIP_ID = viewModel.extraCodes[i]
        }

        binding.spinnerFundSource.setOnItemClickListener { _, _, i, _ ->
            viewModel.requestBuilder.FUND_SOURCE_ID = viewModel.sourceCodes[i]
        }

        binding.spinnerHandlingCharge.setOnItemClickListener { _, _, i, _ ->
            viewModel.requestBuilder.CHARGE_DEDUCTION_HANDLING_ID = viewModel.ownerTypeCodes[i]
        }
    }



    override
    // Called both by the currency dialog and by loadCurrencies on every load, so restoring the
    // screen also re-selects the stored currency.
    fun onCurrencySelected(currency: SaveTransactionCurrencies) {
        viewModel.requestBuilder.SELECTED_CURRENCY = currency
        binding.tvCurrencyCode.text = currency.CURRENCY_CODE
        binding.tvCurrencyName.text = currency.CURRENCY_NAME
        binding.tvCurrencyCharge.text = formatter.formatAmount(currency.SWIFT_MAX_RATE.toString())
        // formatAmount's output is parsed back to a Double here, so this parse succeeds only if
        // the formatted text is a plain number.
        swiftMaxRate = formatter.formatAmount(currency.SWIFT_MAX_RATE.toString()).toDouble()

        var currencyCode = currency.CURRENCY_CODE.toString().lowercase(Locale.ROOT)

        // The lowercased code names the flag drawable; "try" is a reserved word in Java and cannot
        // be an Android resource name, so that code maps to "try1".
        if(currencyCode == "try")
            currencyCode = "try1"

        // Glide.with(View) ties the image request to the lifecycle of the activity's fragment
        // container.
        Glide.with(getBaseView()).load(AppUtils.getDrawableId(getBaseView().context, currencyCode)).into(binding.imgFlagOther)
        // Both amounts are emptied so that figures entered for the previous currency are not kept
        // with the new one.
        binding.etChosenCurrency.setText("")
        binding.etIndianRupee.setText("")

    }

    // An InputFilter returns null to accept an edit as typed; returning dest's replaced span
    // leaves the field's text unchanged, which rejects the edit.
    class AmountInputFilter : InputFilter {
        /**
         * Matches 1 to 14 digits, optionally followed by a dot and up to two decimals, or else an
         * empty string or a lone dot; e.g. "12.34" passes while "12.345" and "1.2.3" do not, and
         * clearing the field to "" is allowed.
         */
        val mPattern: Pattern = Pattern.compile("[0-9]{1,14}+((\\.[0-9]{0,2})?)|(\\.)?")

        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            // The text the field would hold after this edit is checked against the pattern
            val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            // For a plain insertion dstart equals dend, so this returns an empty sequence and the
            // typed characters are dropped.
            return if (!mPattern.matcher(result).matches()) dest.subSequence(dstart, dend) // Reject input
            else null // Accept input
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Normalises a typed amount: a leading "0" before a starting dot, a single dot and at most two decimals.
        @JvmStatic
        fun validateAmountInput(fragment: SwiftTransferFragment, amount: String, editText: EditText): Boolean {
            // Returns true only when it rewrote the field; setText fires the field's TextWatchers
            // again, so a watcher calling this sees the rewritten value next.
            when {
                // ".5" becomes "0.5", with the cursor at 2, just after "0.".
                amount.startsWith(".") && amount.length <= 3 -> {
                    editText.setText("0$amount")
                    editText.setSelection(2)
                    return true
                }

                // Keeps every character up to and including the first dot and drops any later dot,
                // so "1.2.3" becomes "1.23"; the cursor is not moved in this case.
                amount.count { i -> i.toString() == "." } > 1 -> {
                    var isDecimal = false
                    val str = amount.foldIndexed("") { _, acc, char ->
                        val v = when {
                            !isDecimal -> { acc.plus(char)
                            }

                            char.toString() != "." -> { acc.plus(char)
                            }

                            else -> acc
                        }

                        if (char.toString() == ".") {
                            isDecimal = true
                        }
                        v
                    }
                    editText.setText(str)
                    return true
                }

                // With exactly three decimals the last one is cut, so "1.234" becomes "1.23"; with
                // more, as after a paste like "1.2345", the dot is removed and the text becomes
                // "12345".
                amount.count { i -> i.toString() == "." } == 1 -> {
                    val amountSplit = amount.split(".")
                    if (amountSplit[1].length > 2) {
                        if (amountSplit[1].length == 3) {
                            val subStr = amount.substring(0, amount.length - 1)
                            editText.setText(subStr)
                            editText.setSelection(subStr.length)
                        } else {
                            editText.setText(amount.replace(".", ""))
                        }
                        return true
                    } else return false
                }

                else -> return false
            }
        }

    }

    // Shown as a bottom sheet that cannot be cancelled by back or outside touch, so only the
    // positive button closes it.
    fun showErrorDialog(message : String){
        val alertDialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        )
        alertDialog.title(R.string.forex_cart, null)
        alertDialog.message(null, message)
        alertDialog.positiveButton(click = {
            it.apply {
                val btnTextOk = getString(R.string.okay)
                dismiss()
            }
        }
        )
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    // Requires the fragment to be attached to a SendMoneyActivity; with a null or different
    // activity the cast throws.
    fun getBaseView() : View {
        return (activity as SendMoneyActivity).fragmentContainer
    }
    
    // A currency already in requestBuilder wins over the first entry in the list, and
    // relationships are only requested after currencies are available.
    fun loadCurrencies(){
        if(viewModel.saveTransactionCurrencies.size == 0)
            viewModel.viewModelScope.launch { GetCurrencyListCoroutine(viewModel)() }
        else{

            onCurrencySelected(if(viewModel.requestBuilder.SELECTED_CURRENCY != null)viewModel.requestBuilder.SELECTED_CURRENCY!! else viewModel.saveTransactionCurrencies[0])
            ensureRelationships()
        }
    }

    // The end of the load chain: once relationships exist, the loader is dismissed and the
    // dropdown is built.
    fun ensureRelationships(){
        if(viewModel.relationships.size == 0)
            viewModel.viewModelScope.launch { GetRelationListCoroutine(viewModel)() }
        else{
            loader.dismiss()
            setupRelationshipSpinner()
        }
    }
    
    // Rebuilds four parallel lists in one pass so that each index refers to the same purpose:
    // idLabels holds the TRAVEL_PURPOSE_NAME values shown in the dropdown, and nameLabels holds
    // the TRAVEL_PURPOSE_ID values used to match orderDetails.
    fun setupPurposeSpinner(){
        viewModel.purposeLabels.clear()
        viewModel.purposeIds.clear()
        viewModel.nameLabels.clear()
        viewModel.idLabels.clear()

        viewModel.transferPurposes.forEach {
            data ->
            viewModel.purposeLabels.add("${data.PURPOSE_TYPE}")
            // A null PURPOSE_TYPE_ID turns into the text "null" in the template, and toInt then
            // throws.
            viewModel.purposeIds.add("${data.PURPOSE_TYPE_ID}".toInt())

            viewModel.nameLabels.add("${data.TRAVEL_PURPOSE_ID}")
            viewModel.idLabels.add("${data.TRAVEL_PURPOSE_NAME}")
        }
        purposeAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.idLabels) }!!
        binding.spinnerTransferPurpose.setAdapter(purposeAdapter)

        // When orderDetails carries a non-empty ADDRESS_ID, the first purpose whose travel id
        // equals PURPOSE_ID as an Int is selected; the !! throws if ADDRESS_ID is null.
        if (viewModel.orderDetails.ADDRESS_ID!!.isNotEmpty()) {
            for (index in 0 until viewModel.nameLabels.size) {
                if (viewModel.orderDetails.PURPOSE_ID?.let { viewModel.nameLabels[index].toInt() == it.toInt() } == true) {
                    selectTransferPurpose(viewModel.purposeIds[index], index)
                    break
                }
            }
        }

        // Runs after the preselection loop, so a purpose just chosen from orderDetails is also
        // shown; passing false sets the text without filtering the dropdown.
        if(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE != null) {
            binding.spinnerTransferPurpose.setText(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_NAME, false)
        }
        
    }

    // extraLabels and extraCodes stay index-aligned; a stored RELATIONSHIP_ID other than "0" that
    // is missing from extraCodes makes indexOf return -1 and the lookup throw.
    fun setupRelationshipSpinner(){
        viewModel.extraLabels.clear()
        viewModel.extraCodes.clear()

        viewModel.relationships.forEach {
                data ->
            viewModel.extraLabels.add("${data.getRELATIONSHIP()}")
            viewModel.extraCodes.add("${data.getRELATIONSHIPID()}")
        }
        relationAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.extraLabels) }!!
        binding.spinnerRelationship.setAdapter(relationAdapter)

        if(viewModel.requestBuilder.RELATIONSHIP_ID != "0") {
            binding.spinnerRelationship.setText(viewModel.extraLabels[viewModel.extraCodes.indexOf(viewModel.requestBuilder.RELATIONSHIP_ID)],false)
        }
    }


    // Resets every code to "0", the value that onViewCreated and setupRelationshipSpinner read as
    // nothing chosen.
    fun clearSelections() {
        binding.spinnerHandlingCharge.text.clear()
        binding.spinnerRelationship.text.clear()
        binding.spinnerFundSource.text.clear()

        viewModel.requestBuilder.RELATIONSHIP_ID = "0"
        viewModel.requestBuilder.FUND_SOURCE_ID = "0"
        viewModel.requestBuilder.CHARGE_DEDUCTION_HANDLING_ID = "0"
    }


    // index must refer to the same entry in transferPurposes that purposeTypeId came from, which
    // setupPurposeSpinner guarantees by filling both lists in one pass.
    fun selectTransferPurpose(purposeTypeId: Int, index: Int) {
        viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE = viewModel.transferPurposes[index]
        updateFieldVisibility(purposeTypeId)
    }

    // Re-applies the adapters' filters and restores the visible fields and the purpose text from
    // requestBuilder, since the selection outlives the fragment's views.
    override fun onResume() {
        super.onResume()

        if (::purposeAdapter.isInitialized) {
            AppUtils.refreshFilter(binding.spinnerTransferPurpose, purposeAdapter)
        }

        if (::relationAdapter.isInitialized) {
            AppUtils.refreshFilter(binding.spinnerRelationship, relationAdapter)
        }
        if (::fundSourceAdapter.isInitialized) {
            AppUtils.refreshFilter(binding.spinnerFundSource, fundSourceAdapter)
        }

        if (::deductionTypeAdapter.isInitialized) {
            AppUtils.refreshFilter(binding.spinnerHandlingCharge, deductionTypeAdapter)
        }

        if(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE != null){
            updateFieldVisibility(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE!!.PURPOSE_TYPE_ID)
            binding.spinnerTransferPurpose.setText(viewModel.requestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_NAME,false)
        }

    }
    // A purpose type of 2 shows fund source and charge handling and hides relationship; any other
    // value, including null, does the reverse.
    fun updateFieldVisibility(purposeTypeId: Int?) {
        if (purposeTypeId != null && purposeTypeId == 2) {
            AppUtils.setVisibleOrGone(binding.tilRelationShip, false)
            AppUtils.setVisibleOrGone(binding.tilFundSource, true)
            AppUtils.setVisibleOrGone(binding.tilHandlingCharge, true)

        } else {
            AppUtils.setVisibleOrGone(binding.tilRelationShip, true)
            AppUtils.setVisibleOrGone(binding.tilFundSource, false)
            AppUtils.setVisibleOrGone(binding.tilHandlingCharge, false)
        }
    }

}
