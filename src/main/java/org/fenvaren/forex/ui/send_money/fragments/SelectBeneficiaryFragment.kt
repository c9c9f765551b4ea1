/*
 * Lets the user pick a beneficiary for a send-money order from a list that the shared activity
 * view model loads, and stores the pick in that view model's request builder. On view creation the
 * fragment wires click handlers and observers, then requests the customer profile. A profile
 * emission leads to ensureBeneficiaries, which fetches the list only when the cached one is empty.
 * Each list result rebuilds the adapter through restoreSelection, which reapplies an earlier
 * choice via onBeneficiaryClick. binding and beneficiaryAdapter are lateinit, so restoreSelection
 * and onBeneficiaryClick depend on onViewCreated having run first.
 */
package org.fenvaren.forex.ui.send_money.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.beneficiary.BeneficiaryListAdapter

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentSelectBeneficiaryBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.loader.LoaderDialog

import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
// left out { ManageBeneficairyActivity is BeneficiaryActivity in add mode, which AddBeneficiaryClick opens
import org.fenvaren.forex.ui.send_money.ManageBeneficairyActivity
// } left out
import org.fenvaren.forex.ui.send_money.SendMoneyActivity
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

import app.ui.sendmoney.HiltSelectBeneficiaryFragmentBase

import app.coroutines.AppUtils
import app.coroutines.AppUtils.setThrottledClickListener
import app.callbacks.StateObserver
import app.network.Result
import app.ui.sendmoney.AddBeneficiaryClick

@AndroidEntryPoint
class SelectBeneficiaryFragment :
    HiltSelectBeneficiaryFragmentBase(R.layout.fragment_select_beneficiary),
    BeneficiaryListAdapter.OnBeneficiaryClickListener {

    @Inject
    lateinit var loader: LoaderDialog

    /**
     * Assigned in onViewCreated; every helper below reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentSelectBeneficiaryBinding
    /**
     * Scoped to the host activity, so the beneficiaries, order details and request builder it
     * holds outlive this fragment and are shared across the send-money screens.
     */
    val viewModel: SendMoneyViewModel by activityViewModels()

    /**
     * Replaced on every restoreSelection call; onBeneficiaryClick writes to whichever instance is
     * current at that moment.
     */
    lateinit var beneficiaryAdapter: BeneficiaryListAdapter

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. An OK result from the launched screen finishes the whole host
     * activity rather than reloading this list.
     */
    @JvmField val selectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentSelectBeneficiaryBinding.bind(view)

        binding.rvBeneficiaryList.layoutManager = LinearLayoutManager(context)
        binding.rvBeneficiaryList.itemAnimator = DefaultItemAnimator()

        setThrottledClickListener(binding.ivBack) { requireActivity().finish() }
        setThrottledClickListener(binding.clBtnProceed) { viewModel.callApiSubmitSendMoney() }
        // Proceed starts disabled and is only enabled once a beneficiary is selected, by a tap or
        // by restoreSelection.
        setProceedButtonEnabled(false)
        setThrottledClickListener(binding.ivAddBeneficiary, AddBeneficiaryClick(this) as (View) -> Unit)
        // left out { ManageBeneficairyActivity is BeneficiaryActivity in add mode, which AddBeneficiaryClick opens
        binding.ivAddBeneficiary.setOnThrottledClickListener {
            val intent = Intent(requireContext(), ManageBeneficairyActivity::class.java)
            selectionLauncher.launch(intent)
        }
        // } left out

        viewModel.beneficiaryListState.observe(viewLifecycleOwner) {
            // Only a success replaces the cached list; on any other result the previous list stays
            // and is still shown and reselected.
            if (it is Result.Success) viewModel.beneficiaries = it.value
            setTravellersVisible(viewModel.beneficiaries.isNotEmpty())
            restoreSelection()
        }

        // The KYC gate: StateObserver(28) fetches the list (ensureBeneficiaries) only for a
        // verified PAN and ID proof, and otherwise ends send money with a dialog.
        viewModel.userProfileState.observe(viewLifecycleOwner, StateObserver(this, 28))
        // left out { replaced by StateObserver(28), which checks the KYC state first
        viewModel.userProfileState.observe(viewLifecycleOwner) {
            ensureBeneficiaries()
        }
        // } left out

        viewModel.transactionCountState.observe(viewLifecycleOwner, app.orders.ScreenObserver(this, 3))
        // Any emission, success or not, hides the loader.
        viewModel.transactionCountState.observe(viewLifecycleOwner) {
            loader.dismiss()
        }

        with(viewModel) {
            // Launched in the view model's scope, so the call isn't tied to this view; its result
            // comes back through userProfileState.
            viewModelScope.launch { callApiGetCustomerProfile() }
        }

    }


    /**
     * With a cached list this only rebuilds the adapter; a fetch instead comes back to
     * restoreSelection through the beneficiaryListState observer.
     */
    fun ensureBeneficiaries() {
        if (viewModel.beneficiaries.isEmpty()) {
            with(viewModel) {
                viewModelScope.launch { callApiGetBeneficiariesList() }
            }
        } else {
            restoreSelection()
        }
    }



    // Re-selects the order's traveller, or else the beneficiary chosen earlier
    fun restoreSelection() {

        val rv = binding.rvBeneficiaryList
        // A new adapter is built on every call and assigned before onBeneficiaryClick runs
        // below, which writes its selectedPosition.
        rv.layoutManager = LinearLayoutManager(requireContext())
        beneficiaryAdapter = BeneficiaryListAdapter(this, viewModel.beneficiaries)
        rv.adapter = beneficiaryAdapter

        // ADDRESS_ID is forced non-null with !!, so a null throws here. When it is non-empty, the
        // first traveller of orderDetails decides the selection; ids are compared as strings, e.g.
        // beneficiary id 42 matches traveller id "42", and a null TRAVELLERS matches nothing.
        if (viewModel.orderDetails.ADDRESS_ID!!.isNotEmpty()) {
            for (i in 0 until viewModel.beneficiaries.size) {
                if (viewModel.beneficiaries[i].ONLE_BENEFICIARY_ID.toString() == viewModel.orderDetails.TRAVELLERS?.get(0)?.ONLE_BENEFICIARY_ID) {
                    onBeneficiaryClick(viewModel.beneficiaries[i], i)
                    break
                }
            }
        } else {
            // Otherwise the beneficiary stored earlier is matched by id against the freshly built
            // list, so its row index is found again even if the order changed; nothing is selected
            // if it is no longer present.
            viewModel.requestBuilder.SELECTED_BENEFICIARY?.let { selBene ->
                for (i in 0 until viewModel.beneficiaries.size) {
                    if (viewModel.beneficiaries[i].ONLE_BENEFICIARY_ID.toString() == selBene.ONLE_BENEFICIARY_ID.toString()) {
                        onBeneficiaryClick(viewModel.beneficiaries[i], i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Clears amounts, charges, purpose and education fields entered for the previous beneficiary
     * so they don't carry into a transfer to a different one; numeric text fields go back to "0"
     * and free text to empty.
     */
    fun resetTransferDetails() {
        viewModel.requestBuilder.apply {
            SELECTED_CURRENCY = null
            SWIFT_TRANSFER_PURPOSE = null
            RELATIONSHIP_ID = "0"
            FUND_SOURCE_ID = "0"
            CHARGE_DEDUCTION_HANDLING_ID = "0"
            AMOUNT_SENT_THROUGH_OTHERS = ""
            AMOUNT_IN_FC = ""
            AMOUNT_IN_INR = ""
            SELECTED_BRANCH = 0
            SWIFT_EDUCTION_DOC_TYPE = ""
            SWIFT_EDUCATION_DOC_NAME = ""
            EDU_BENEFICIARY_PASSPORT_NO = ""
            EDU_NAME_OF_STUDENT = ""
            EDU_STUDENT_ID = ""
            EDU_STUDENT_DOB = ""
            TOTAL_AMOUNT = "0"
            PAY_TOTAL = "0"
            TOTAL_AMOUNT_WITHOUT_ROUNDING = 0.0
            BANK_CHARGE = "0"
            HANDLING_CHARGES = "0"
            NOSTRO_CHARGES = "0"
            GST = "0"
            TCS = "0"
            OTHER_CHARGES = "0"
            TOTAL_GST = "0"
            CGST = "0"
            SGST = "0"
            PAYMENT_MODE = 1
            IS_REFERRAL = 0
            ROUNDOFF_AMOUNT = "0.00"
            ADVANCE_AMOUNT = "0"
            CUSTOM_AMOUNT = "0"
        }
    }

    override fun onBeneficiaryClick(dataSelected: BeneficiaryListResponse, position: Int) {

        viewModel.requestBuilder.SELECTED_BENEFICIARY = dataSelected

        // notifyDataSetChanged redraws every row, which also clears the highlight on the
        // previously selected row.
        beneficiaryAdapter.selectedPosition = position
        beneficiaryAdapter.notifyDataSetChanged()

        setProceedButtonEnabled(true)

        // Details are reset only when the id changes, so reselecting the same beneficiary, as
        // restoreSelection does after each reload, keeps what was entered. E.g. with
        // PREV_BENFICIARY_ID "7", tapping 7 keeps the amounts while tapping 9 stores "9" and
        // resets them.
        if (viewModel.requestBuilder.PREV_BENFICIARY_ID != dataSelected.ONLE_BENEFICIARY_ID.toString()) {
            viewModel.requestBuilder.PREV_BENFICIARY_ID = dataSelected.ONLE_BENEFICIARY_ID.toString()
            resetTransferDetails()
        }


    }

    fun setProceedButtonEnabled(enabled: Boolean) {
        // The background and enabled flag change together, so a disabled button is also shown
        // grey.
        binding.clBtnProceed.setBackgroundResource(if (enabled) R.drawable.button_background else R.drawable.grey_button_background)
        binding.clBtnProceed.isEnabled = enabled
    }

    fun getActivityRootView(): View {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // SendMoneyActivity.
        return (activity as SendMoneyActivity).fragmentContainer
    }

    fun setTravellersVisible(isVisible: Boolean) {
        // Shows either the list together with its Proceed container or the empty placeholder,
        // never both at once.
        if (isVisible) {
            AppUtils.setVisibleOrGone(binding.layoutNoTravellers, false)
            AppUtils.setVisibleOrGone(binding.layoutTravellerlist, true)

            AppUtils.setVisibleOrGone(binding.cardButtonContainer, true)

        } else {
            AppUtils.setVisibleOrGone(binding.layoutNoTravellers, true)
            AppUtils.setVisibleOrGone(binding.layoutTravellerlist, false)

            AppUtils.setVisibleOrGone(binding.cardButtonContainer, false)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
