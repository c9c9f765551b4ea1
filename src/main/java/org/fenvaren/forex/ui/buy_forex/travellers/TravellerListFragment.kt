/*
 * Shows the customer's travellers for a forex purchase and collects the ones picked for the
 * transaction. The shared activity view model holds both lists: travellers is what is shown, and
 * savedTravellers is the picked subset. The adapter reads travellers directly, so every change to
 * that list is followed by a notify call. reloadTravellers empties this state and requests the
 * customer profile; the travellersResult observer then appends the other travellers after the self
 * entry and, for a repeat order, preselects the matching verified ones. Adapter callbacks keep
 * savedTravellers up to date, finished uploads and returning activities start a fresh reload, and
 * savedTravellers alone decides whether Proceed is enabled.
 */
package org.fenvaren.forex.ui.buy_forex.travellers

import app.adapter.TravellerListAdapter
import android.os.Bundle
import android.view.View
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.coroutines.AppUtils
import belberen.coroutines.TravellersListCoroutine
import belberen.coroutines.getCustomerProfile
import buyforextravellers.HiltTravellerListFragment
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.network.Result
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTravellerListBinding
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.logDebug
import app.coroutines.AppUtils.showAlertDialog
import app.coroutines.AppUtils.showCautionSnackbar
import app.coroutines.AppUtils.setVisibleOrGone
import javax.inject.Inject
import kotlin.math.roundToInt
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.ui.hilt.FileUploadSheet

@AndroidEntryPoint
public class TravellerListFragment : HiltTravellerListFragment(R.layout.fragment_traveller_list), TravellerListAdapter.TravellerActionListener
    , FileUploadSheet.Listener
    {

    @Inject
    lateinit var loader: LoaderDialog
    val viewModel: BelbeRenViewModel by activityViewModels()
    // The callback ignores the result code, so returning from the launched activity reloads the
    // list whether that activity finished or was cancelled.
    val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { reloadTravellers() }
    // Not assigned by the methods here; addSelfTraveller and the position 0 check in
    // onTravellerVerifyRequested read it as it stands.
    var userProfile: GetUserProfileResponse? = null
    lateinit var binding: FragmentTravellerListBinding
    lateinit var listAdapter: TravellerListAdapter

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTravellerListBinding.bind(view)

        val layoutManager = LinearLayoutManager(context)
        binding.rvTravellerList.let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            // The adapter is handed viewModel.travellers, the same list this class clears and
            // fills, so those changes become visible through the notify calls that follow them.
            listAdapter = TravellerListAdapter(viewModel.travellers, this)
            it.adapter = listAdapter
        }

        // Loading starts on every view creation, which also wipes any selection held in the view
        // model from an earlier view.
        reloadTravellers()

        // Each element of a success result becomes a SaveTransactionTravellers by being written to
        // JSON and read back, so fields carry over by matching JSON names. A failed result adds
        // nothing but still refreshes the list, the empty-state view and the preselection.
        viewModel.travellersResult.observe(viewLifecycleOwner) { travellers ->
            // Idle only marks the fetch as started; the list and the preselection wait for its result.
            if (travellers is Result.Idle) return@observe
            // The self traveller is already the first entry of the list
            (travellers as? Result.Success)?.value?.filter { it.RELATIONSHIP != "Self" }
                ?.let { list -> viewModel.travellers.addAll(list.map { Gson().fromJson(Gson().toJson(it), SaveTransactionTravellers::class.java) }) }
            listAdapter.notifyDataSetChanged()
            setTravellersVisible(viewModel.travellers.isNotEmpty())
            validateSelectedTravellers()
        }

        viewModel.userProfileResult.observe(viewLifecycleOwner, StateObserver(this, 23))

        // The pending-transaction check that Proceed starts is answered here.
        viewModel.transactionCountResult.observe(viewLifecycleOwner, UiResultHandler(this, 25))

        // Any emission triggers a reload; the emitted value itself is not read.
        viewModel.pgTypeResult.observe(viewLifecycleOwner) {
            reloadTravellers()
        }

        setThrottledClickListener(binding.clBtnProceed, ProceedClick(this))
        setThrottledClickListener(binding.ivBack, BackClick(this))
        setThrottledClickListener(binding.ivAddTraveller, AddTravellerClick(this))
    }

    // Exactly one of the empty-state layout and the list is visible at a time.
    fun setTravellersVisible(show: Boolean) {
        if (show) {
            setVisibleOrGone(binding.layoutNoTravellers, false)
            setVisibleOrGone(binding.rvTravellerList, true)
        } else {
            setVisibleOrGone(binding.layoutNoTravellers, true)
            setVisibleOrGone(binding.rvTravellerList, false)
        }
    }

    fun getBelbeRenRootView(): View = (activity as BelbeRenActivity).getRootView()

    // Preselects the travellers of the order being repeated when they are fully verified
    fun validateSelectedTravellers() {
        // Nothing happens outside a repeat order or while the list is still empty, so the observer
        // can call this on every result.
        if (viewModel.orderDetails != null && !viewModel.travellers.isEmpty()) {
            for (i in 0..viewModel.travellers.size - 1) {
                val travellers = viewModel.travellers[i]
                for (orderTraveller in currentOrderDetails()!!.TRAVELLERS!!) {
                    // Travellers match on "ID_type". The order side's type is turned into a string
                    // and loses ".0", so ID 15 with type 2.0 gives "15_2" and matches a listed
                    // traveller with ID 15 and type 2. Both the PAN and passport flags must also
                    // be "1".
                    if (travellers.ID.toString() + "_" + travellers.TRAVELER_TYPE ==
                        orderTraveller.ID.toString() + "_" + orderTraveller.TRAVELER_TYPE.toString().replace(".0", "", false) &&
                        travellers.PAN_VERIFIED == "1" && travellers.PASS_VERIFIED == "1"
                    ) {
                        travellers.isSelected = true
                    }
                }
            }

            if (viewModel.travellers.none { it.isSelected == true }) {
                MaterialDialog(requireContext(), ModalDialog).apply {
                    title(R.string.alert)
                    message(R.string.re_order_flow_user_not_eligible_msg)
                    positiveButton(R.string.ok)
                    positiveButton { it.dismiss() }
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    show()
                }

                // Clearing orderDetails ends the repeat flow: later results skip this method, and
                // onTravellerSelected no longer limits the count for type 3 and 4 orders.
                viewModel.orderDetails = null
            } else {
                // The view model takes on the repeat order's payment and delivery modes.
                viewModel.paymentMode = currentOrderDetails()!!.CURRENCY_TYPE.toString()
                viewModel.deliveryMode = currentOrderDetails()!!.TCC_CARDNO.toString()
            }

            // Redraws the whole list so the preselected rows appear checked.
            listAdapter.notifyDataSetChanged()
        }
    }

    // Proceed is enabled exactly when at least one traveller is picked.
    fun updateProceedButton() {
        if (viewModel.savedTravellers.isEmpty()) {
            binding.clBtnProceed.setBackgroundResource(R.drawable.grey_button_background)
            binding.clBtnProceed.isEnabled = false
        } else {
            binding.clBtnProceed.setBackgroundResource(R.drawable.button_background)
            binding.clBtnProceed.isEnabled = true
        }
    }

    // Rebuilds travellers with the customer as its only entry, so the self entry sits at position
    // 0, and then launches TravellersListCoroutine.
    fun addSelfTraveller() {
        viewModel.travellers.clear()
        val saveTransactionTravellers = SaveTransactionTravellers().apply {
            MOBILE = userProfile?.MOBILE
            ADDRESS_1 = userProfile?.ADDRESS_1
            ADDRESS_2 = userProfile?.ADDRESS_2
            CITY = userProfile?.CITY
            // A blank or missing id becomes "0", so the !! reads in showFileUploadSheet do not
            // fail for this entry; the last three fields get the same default.
            CLIENT_ID = if (userProfile?.CLIENT_ID.isNullOrEmpty()) "0" else userProfile?.CLIENT_ID
            COUNTRY = userProfile?.COUNTRY
            COUNTRY_ID = userProfile?.COUNTRY_ID
            DISPLAY_NAME = userProfile?.DISPLAY_NAME
            DISTRICT = userProfile?.DISTRICT
            DISTRICT_ID = userProfile?.DISTRICT_ID
            DOB = userProfile?.DOB
            EMAIL = userProfile?.EMAIL
            FIRST_NAME = userProfile?.FIRST_NAME
            LAST_NAME = userProfile?.LAST_NAME
            GENDER = userProfile?.GENDER
            // The self entry is always recorded as not a minor.
            ISMINOR = 0.0
            KYC = userProfile?.KYC
            LANDMARK = userProfile?.LANDMARK
            ONLE_USER_ADD_ID = userProfile?.ONLE_USER_ADD_ID
            PAN_DOC_ID = userProfile?.PAN_DOC_ID
            PAN_IMAGE = userProfile?.PAN_IMAGE
            PAN_NUMBER = userProfile?.PAN_NUMBER
            PAN_VERIFIED = userProfile?.PAN_VERIFIED
            PASS_COUNTRY_OF_ISSUE = userProfile?.PASS_COUNTRY_OF_ISSUE
            PASS_DOC_ID = userProfile?.PASS_DOC_ID
            PASS_EXPIRY_DATE = userProfile?.PASS_EXPIRY_DATE
            PASS_IMAGE = userProfile?.PASS_IMAGE
            PASS_NAME = userProfile?.PASS_NAME
            PASS_NUMBER = userProfile?.PASS_NUMBER
            PASS_TITLE = userProfile?.PASS_TITLE
            PASS_VERIFIED = userProfile?.PASS_VERIFIED
            PINCODE = userProfile?.PINCODE
            RELATIONSHIP = "Self"
            STATE = userProfile?.STATE
            STATE_ID = userProfile?.STATE_ID
            // A profile value of "2.0" becomes 2 and "2.6" becomes 3; a missing or non-numeric
            // value leaves the type null.
            TRAVELER_TYPE = userProfile?.TRAVELLER_TYPE?.toDoubleOrNull()?.let { it.roundToInt() }
            USER_PAN_ID = userProfile?.USER_PAN_ID
            USER_PASS_ID = userProfile?.USER_PASS_ID
            // The ID comes from the logged-in user record, not from the profile.
            ID = viewModel.userRepository.user.userId
            CLIENT_KYC_ID = "0"
            PRIVILEGE_CARD_NO = if (userProfile?.PRIVILEGE_CARD_NO.isNullOrEmpty()) "0" else userProfile?.PRIVILEGE_CARD_NO
            CLIENT_KYC_ID_PASSPORT = if (userProfile?.CLIENT_KYC_ID_PASSPORT.isNullOrEmpty()) "0" else userProfile?.CLIENT_KYC_ID_PASSPORT
            CLIENT_KYC_ID_PAN = if (userProfile?.CLIENT_KYC_ID_PAN.isNullOrEmpty()) "0" else userProfile?.CLIENT_KYC_ID_PAN
        }

        viewModel.travellers.add(saveTransactionTravellers)
        listAdapter.notifyDataSetChanged()
        AppUtils.getViewModelScope(viewModel).launch { TravellersListCoroutine(viewModel).run() }
    }

    // Marks both travellers and profile as not loaded and drops every selection before the new
    // profile request is launched.
    fun reloadTravellers() {
        viewModel.isTravellersLoaded = false
        viewModel.isProfileLoaded = false
        viewModel.savedTravellers.clear()
        // This runs after savedTravellers is cleared, so the button reflects the emptied saved
        // list.
        updateProceedButton()
        viewModel.travellers.clear()
        viewModel.travellerCurrencyGroups.clear()
        // The request's currency type goes back to 1 on every reload, discarding any value set
        // earlier.
        viewModel.saveRequest.CURRENCY_TYPE = 1
        AppUtils.getViewModelScope(viewModel).launch { viewModel.getCustomerProfile() }
    }

    fun currentOrderDetails(): OrderDetailsResponse? = viewModel.orderDetails?.run{
    viewModel.orderDetails }?:null

    fun showFileUploadSheet(travellers: SaveTransactionTravellers, isAddTraveller: Boolean) {

        val panIsVerified = travellers.PAN_VERIFIED == "1"
        val passIsVerified = travellers.PASS_VERIFIED == "1"

        // onTravellerVerifyRequested opens this with isAddTraveller false for the self entry and
        // true for every other traveller; the two verification flags come from the "1" checks
        // above.
        val fileUploadSheet = FileUploadSheet(
            this,
            false,
            travellers.ID.toString(),
            panIsVerified,
            passIsVerified,
            true,
            true,
            true,
            isAddTraveller,
            travellers.CLIENT_ID!!,
            travellers.CLIENT_KYC_ID_PAN!!,
            travellers.CLIENT_KYC_ID_PASSPORT!!,
            "0",
            "0",
            "0",
            travellers.PRIVILEGE_CARD_NO!!
        )
        fileUploadSheet.show(childFragmentManager, fileUploadSheet.tag)
    }

    // The check groups as (order present and type "4") or type "3". With no order details both
    // sides are false, so any number of travellers can be picked.
    override fun onTravellerSelected(
        traveller: SaveTransactionTravellers,
        position: Int
    ) {
        // Orders of currency type 3 or 4 allow a single traveller only
        if (viewModel.orderDetails != null && viewModel.orderDetails?.CURRENCY_TYPE == "4" || viewModel.orderDetails?.CURRENCY_TYPE == "3") {

            // With one traveller already picked, a further tap is undone: the row is unchecked and
            // redrawn, a snackbar explains the limit, and savedTravellers keeps its single entry.
            if (viewModel.savedTravellers.size == 1) {

                viewModel.travellers.get(position).isSelected = false

                // A failing redraw is only logged, so the snackbar is still shown.
                try {
                    listAdapter.notifyItemChanged(position)
                } catch (e: Exception) {
                    logDebug(e.toString())
                }

                showCautionSnackbar(getBelbeRenRootView(), getString(R.string.tcc_users_limited_msg))
            } else {
                viewModel.savedTravellers.add(traveller)
                updateProceedButton()
            }

        } else {

            viewModel.savedTravellers.add(traveller)
            updateProceedButton()
        }
    }

    // Removes only the first picked entry with the same ID; an unknown traveller removes nothing,
    // and the button is refreshed either way.
    override fun onTravellerDeselected(traveller: SaveTransactionTravellers) {
        for (i in viewModel.savedTravellers.indices) {
            if (viewModel.savedTravellers[i].ID == traveller.ID) {
                viewModel.savedTravellers.removeAt(i)
                break
            }
        }
        updateProceedButton()
    }

    override fun onFinish() {
        reloadTravellers()
    }

    override fun onTravellerVerifyRequested(
        traveller: SaveTransactionTravellers,
        position: Int
    ) {
        // Position 0 is the self entry placed first by addSelfTraveller, so this check reads
        // userProfile rather than the traveller passed in. Every other position goes straight to
        // the sheet as an added traveller.
        if (position == 0) {
            // The sheet opens only when PASS_VERIFIED, PASS_NUMBER and PASS_IMAGE are non-empty.
            // Otherwise the user is asked for a passport.
            val isPassVal: Boolean =
                 !userProfile?.PASS_VERIFIED.isNullOrEmpty() && !userProfile?.PASS_NUMBER.isNullOrEmpty() &&
                !userProfile?.PASS_IMAGE.isNullOrEmpty()
                if (isPassVal){
                showFileUploadSheet(traveller, false)
            }else{
                activity?.let {

                    showAlertDialog(
                        it,
                    getString(R.string.app_title),
                    getString(R.string.provide_pass_for_doing_transaction)) { _, _ -> }
                }
            }
        }else{
            showFileUploadSheet(traveller,true)
        }
    }

    // Reloads whatever value isAddTraveller has.
    override fun onUploadComplete(isAddTraveller: Boolean) {
        reloadTravellers()
    }

    fun showBelbeRenInfo() {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            title(R.string.buy_forex_info)
            message(R.string.buy_forex_info_msg)
            positiveButton(R.string.ok)
            // Only the OK button records the acknowledgement. Closing the sheet with back leaves
            // isInfoAcknowledged unset, and a tap outside does not close it.
            positiveButton {
                viewModel.isInfoAcknowledged = true
                it.dismiss()
            }
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            show()
        }
    }
}
