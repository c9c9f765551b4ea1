/*
 * Drives the delivery step of a forex purchase by reading and writing the save request held in the
 * activity-scoped view model. setupViews registers LiveData observers and click listeners, totals
 * the local-currency amounts, and either fetches travel purposes or builds the purpose dropdown
 * and order summary at once. updateOrderSummary sums the amounts, puts the delivery charge on the
 * first traveller and asks the view model for GST details, which come back through gstResult.
 * setTccAvailability and setDeliveryMode set CURRENCY_TYPE and DELIVERY_TYPE and switch the views;
 * most of their paths end in setDeliveryMode through refreshDeliveryType. Several view-model lists
 * are index-matched pairs: the spinner setup methods rebuild them, and the dropdown item listeners
 * read them by position.
 */
package org.fenvaren.forex.ui.buy_forex.delivery

import app.adapter.TravellerCartAdapter2
import android.app.DatePickerDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import app.ui.binding.FormDialogBinding
import app.device.AmountFormatter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.GetGSTRequest
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.ui.address.AddressActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import org.fenvaren.forex.util.viewutil.TypefacedTextView
import app.belberen.ui.AddressListDialogFragment
import app.belberen.ui.HiltInjectableFragment
import app.belberen.ui.SubmitOrderClickListener
import app.belberen.ui.DeliveryStateObserver
import app.belberen.ui.DatePickerClickListener
import app.belberen.ui.OrderStatusObserver
import app.belberen.ui.PinCodeAndPurposeObserver
import app.belberen.ui.PinCodeChangeListener
import app.coroutines.AppUtils
import app.address.coroutines.DropdownItemClickListener

/**
 * Screen for choosing branch pickup or doorstep delivery, and for TCC, purpose and sub-purpose; it
 * also receives the address picked in AddressListDialogFragment.
 */
class BelbeRenOrderDetailsFragment : HiltInjectableFragment(R.layout.fragment_buy_forex_order_details),
    AddressListDialogFragment.AddressSelectionListener {


    /**
     * Bound in setupViews, so any method here that touches a view before setupViews has run
     * throws.
     */
    lateinit var binding: FormDialogBinding

    val viewModel: BelbeRenViewModel by activityViewModels()
    /**
     * Sum of every LC_AMOUNT across all travellers and currencies, computed in setupViews; shown
     * in text5 and rounded to a whole number for ROUND_OF_AMOUNT.
     */
    @JvmField
    var lcAmountTotal = 0.0

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var loader: LoaderDialog

    /**
     * Rebuilt on every updateOrderSummary call, over the same traveller list whose
     * HANDLING_CHARGE_AMT values were just written.
     */
    lateinit var adapter: TravellerCartAdapter2
    /**
     * Doorstep address; set by onAddressSelected, or by setDeliveryMode from the first loaded
     * address, and cleared when branch pickup is chosen.
     */
    @JvmField
    var selectedAddress: AddressListData? = null
    /**
     * Sent as the second GetGSTRequest argument; nothing in this class changes it.
     */
    @JvmField
    var requestType = 1
    @JvmField
    var statusCode = 1

    /**
     * LC total of the first traveller group only; updateOrderSummary sends it as the foreign
     * amount of the GST request.
     */
    @JvmField
    var travellerAmountTotal = 0.0
    /**
     * LC total over all traveller groups, without rounding; the delivery charge is calculated from
     * it.
     */
    var purchaseTotal = 0.0
    /**
     * Reset to 0 on every summary, so the GST request always reads the first traveller's handling
     * charge.
     */
    @JvmField
    var primaryTravellerIndex = 0
    @JvmField
    var selectedValue = ""
    /**
     * This id and the next two are loaded from appConfig in setupViews, and the gstResult observer
     * compares charge header ids against them.
     */
    @JvmField
    var tcsHeaderId = 0
    @JvmField
    var gstHeaderId = 0
    @JvmField
    var otherChargeHeaderId = 0
    /**
     * The three adapters are lateinit and created only when their spinner is first built, which is
     * why onStart checks isInitialized.
     */
    lateinit var purposeListAdapter: ArrayAdapter<String>
    lateinit var categoryAdapter: ArrayAdapter<String>
    lateinit var branchListingAdapter: ArrayAdapter<String>
    @JvmField
    var lastAmount = 0.0




    /**
     * Registers observers first, then resets view-model state, applies the saved currency type,
     * computes the LC total, and finally wires the listeners. Several LiveData streams have two
     * observers, and both run on each emission.
     */
    override fun setupViews(view: View) {
        binding = FormDialogBinding.bind(view)

        // When travel purposes arrive, the purpose dropdown is rebuilt before restoreOrderDetails,
        // because restoring a saved purpose looks it up in purposeIds and productTypeNames.
        viewModel.travelPurposesResult.observe(viewLifecycleOwner) {
            setupVisitPurposeSpinner()
            restoreOrderDetails()
        }

        // Sub-purposes rebuild dropdown3 and reselect the saved sub-purpose id.
        viewModel.purposeCategoriesResult.observe(viewLifecycleOwner) {
            setupPurposeCategorySpinner()
        }

        // Branches for a PIN rebuild the branch dropdown, which is usually triggered by picking a
        // PIN in dropdown1.
        viewModel.branchesByPinResult.observe(viewLifecycleOwner) {
            setupBranchSpinner()
        }

        // left out { stands twice: DeliveryStateObserver kind 1 answers doorStepBranchesResult (takes the first branch of the address's PIN and goes on to the summary); this only re-applied the delivery type
        viewModel.doorStepBranchesResult.observe(viewLifecycleOwner) {
            refreshDeliveryType()
        }
        // } left out
        viewModel.doorStepBranchesResult.observe(viewLifecycleOwner, DeliveryStateObserver(this, 1))

        // left out { stands twice: DeliveryStateObserver kind 0 answers gstResult, a Result of GetGSTData rows (CHARGEHEADERID/CHARGE), not a list with HEADER_ID/AMOUNT
        // Each charge is routed by HEADER_ID to its field, using header ids read from app config
        // below. If two configured ids are equal, only the first matching branch is filled.
        viewModel.gstResult.observe(viewLifecycleOwner) { charges ->
            charges.forEach { item ->
                when (item.HEADER_ID) {
                    gstHeaderId -> binding.text3.setText(formatter.formatRupees(item.AMOUNT.toString()))
                    otherChargeHeaderId -> binding.text4.setText(formatter.formatRupees(item.AMOUNT.toString()))
                    tcsHeaderId -> binding.text6.setText(formatter.formatRupees(item.AMOUNT.toString()))
                }
            }
        }
        // } left out

        // left out { stands twice: PinCodeAndPurposeObserver kind 0 answers pinCodesResult (offers the PIN codes in the PIN field's dropdown); PinCodeChangeListener looks the branches up at 6 characters
        viewModel.pinCodesResult.observe(viewLifecycleOwner) {
            // Reads the saved PIN, not the text field; the lookup runs only at exactly six
            // characters, so "56001" or an empty PIN does nothing.
            val pincode = getSaveRequest().PINCODE.toString()
            if (pincode.length == 6) {
                viewModel.getBranchesByPin(pincode)
            }
        }
        // } left out
        viewModel.pinCodesResult.observe(viewLifecycleOwner, PinCodeAndPurposeObserver(this, 0))

        // left out { stands twice: DeliveryStateObserver kind 2 answers addressesResult (it keeps the addresses and picks the first); the list dialog opens from linearLayout2's click
        viewModel.addressesResult.observe(viewLifecycleOwner) {
            // Every emission of addresses opens a new address dialog, created without a listener
            // argument.
            AddressListDialogFragment().show(childFragmentManager, null)
        }
        // } left out
        viewModel.addressesResult.observe(viewLifecycleOwner, DeliveryStateObserver(this, 2))
        // DeliveryStateObserver kind 0 also receives gstResult, so GST data reaches both this
        // observer and the lambda above.
        viewModel.gstResult.observe(viewLifecycleOwner, DeliveryStateObserver(this, 0))

        // left out { stands twice: OrderStatusObserver kind 2 answers verifyTccResult (asks to confirm the card holder, then TccDialogConfirmListener goes on to the summary); this only rebuilt the branch list
        viewModel.verifyTccResult.observe(viewLifecycleOwner) {
            // A TCC verification result rebuilds the branch list from viewModel.branches.
            setupBranchSpinner()
        }
        // } left out
        viewModel.verifyTccResult.observe(viewLifecycleOwner, OrderStatusObserver(this, 2))

        // Clears the shared lists before use: countryNames and currencyCodes hold branch names and
        // ids, and purposeNames is cleared alongside them.
        var lcTotal = 0.0
        lcAmountTotal = 0.0
        viewModel.countryNames.clear()
        viewModel.currencyCodes.clear()
        viewModel.countryCodes.clear()
        viewModel.purposeNames.clear()

        // Loaded on every setupViews call, so a changed app config takes effect the next time the
        // view is created.
        tcsHeaderId = viewModel.userRepository.appConfig.TCS_OWN_HEADER_ID
        gstHeaderId = viewModel.userRepository.appConfig.GST_HEADER
        otherChargeHeaderId = viewModel.userRepository.appConfig.OTHER_CHARGE_HEADER


        // Saved types 3 and 4 both reopen with TCC shown and the number field visible, and
        // setTccAvailability(true, true) stores 4, so a saved 3 becomes 4. Any other type stores 1
        // and re-applies the delivery mode.
        when (getSaveRequest().CURRENCY_TYPE) {
            3, 4 -> {
                binding.radioButton2.isChecked = true
                setTccAvailability(true, true)
            }
            else -> setTccAvailability(false, false)
        }

        (binding.contentBinding.tvTitle as TypefacedTextView).setText(getString(R.string.choose_delivery))

        // The home icon is hidden on this step; only the back icon stays.
        AppUtils.setVisibleOrGone(binding.contentBinding.ivHome as AppCompatImageView, false)

        // Calculate total LC amount
        viewModel.travellerCurrencyGroups.forEachIndexed { travellerIndex, _ ->
            viewModel.travellerCurrencyGroups[travellerIndex].CURRENCIES!!.forEachIndexed { currencyIndex, _ ->
                lcTotal = AppUtils.roundToTwoDecimals(
                    lcTotal + viewModel.travellerCurrencyGroups[travellerIndex].CURRENCIES!![currencyIndex].LC_AMOUNT!!.toDouble()
                )
            }
        }
        // Each addition was passed through roundToTwoDecimals, so the stored total is rounded step
        // by step rather than once at the end.
        lcAmountTotal = lcTotal
        binding.text5.setText(formatter.formatRupees(lcAmountTotal.toString()))
        // roundToLong rounds halves upward, so 12345.5 becomes 12346 and is stored as "12346.0".
        getSaveRequest().ROUND_OF_AMOUNT = lcAmountTotal.roundToLong().toDouble().toString()

        // An empty purposeIds means purposes were never built, so they are fetched and the
        // travelPurposesResult observer builds the dropdown and restores details. Otherwise the
        // dropdown and summary are rebuilt directly, and saved order details are not restored on
        // this path.
        if (viewModel.purposeIds.isEmpty()) {
            val model = viewModel
            model.viewModelScope.launch {
                model.getTravelPurposeDetails()
            }
        } else {
            setupVisitPurposeSpinner()
            updateOrderSummary()
        }

        // inrAmount holds the selected sub-purpose id written by dropdown3's listener; "0" means
        // none is chosen, and then dropdown3 is not built here.
        if (viewModel.inrAmount != "0") {
            setupPurposeCategorySpinner()
        }

        // DELIVERY_TYPE 1 is branch pickup, as setDeliveryMode stores it; the saved PIN is put
        // back into dropdown1, which also fires its text watchers.
        if (getSaveRequest().DELIVERY_TYPE == 1) {
            binding.dropdown1.setText(getSaveRequest().PINCODE.toString())
            if (getSaveRequest().PINCODE.toString().isNotEmpty()) {
                setupBranchSpinner()
            }
        }

        // Click listeners
        AppUtils.setThrottledClickListener(binding.contentBinding.ivBack as AppCompatImageView) {
            // Back goes through the activity's back handling, so no state is changed here first.
            requireActivity().onBackPressed()
        }

        // buttonOne selects branch pickup and buttonTwo selects doorstep; both pass resetAddress
        // as true, so the summary and GST request are rerun.
        AppUtils.setThrottledClickListener(binding.buttonOne) {
            setDeliveryMode(true, true)
        }

        AppUtils.setThrottledClickListener(binding.buttonTwo) {
            setDeliveryMode(false, true)
        }

        // Clears everything, including the PIN, because isBranch is false.
        AppUtils.setThrottledClickListener(binding.textView) { clearDeliverySelection(false) }

        // left out { stands twice: PinCodeChangeListener watches the PIN field (PIN codes at 3 characters, the branches at 6 while focused, cleared at 0); this hid the PIN field's own layout at every other length
        // Any length other than 6, including null text, clears the saved pincode and hides
        // linearLayout1. A full pincode is stored only when a dropdown item is picked.
        binding.dropdown1.addTextChangedListener(TextWatcherAdapter{
             if (it?.length.toString() != "6") {
                getSaveRequest().PINCODE = ""
                binding.linearLayout1.visibility = View.GONE
            }
        })
        // } left out
        binding.dropdown1.addTextChangedListener(TextWatcherAdapter(PinCodeChangeListener(this)))

        // The avatar icon only opens the PIN suggestions; it does not change the PIN.
        AppUtils.setThrottledClickListener(binding.avatarImage) {
            binding.dropdown1.showDropDown()
        }

        // Continue: a new SubmitOrderClickListener is created for each click and invoked with the
        // clicked view.
        AppUtils.setThrottledClickListener(binding.row1) {
            SubmitOrderClickListener(this).invoke(it)
        }

        // Opens the address list with this fragment as the listener, so a pick comes back through
        // onAddressSelected.
        AppUtils.setThrottledClickListener(binding.linearLayout2) {
            AddressListDialogFragment(this).show(childFragmentManager, null)
        }

        // The picked PIN is taken from the field text after selection and stored, and its branches
        // are requested; branchesByPinResult then rebuilds dropdown2.
        binding.dropdown1.setOnItemClickListener { _, _, _, _ ->
            getSaveRequest().PINCODE = binding.dropdown1.text.toString()
            viewModel.getBranchesByPin(getSaveRequest().PINCODE.toString())
        }

        // currencyCodes holds branch ids in the same order as the names in dropdown2, so pos maps
        // straight to a BRANCH_ID. The date is reset to "0", the same value clearDeliverySelection
        // uses for no date.
        binding.dropdown2.setOnItemClickListener { _, _, pos, _ ->
            getSaveRequest().DELIVERY_UNIT_ID = viewModel.currencyCodes[pos].toInt()
            getSaveRequest().DELIVERY_DATE = "0"
        }

        // left out { stands twice: DatePickerClickListener opens the delivery date picker from the configured first day (DELIVERY_DATE_START), and its DateSetListener keeps the date where Continue (SubmitOrderClickListener) reads it; this one's date was overwritten there
        AppUtils.setThrottledClickListener(binding.input1) {
            // The picker opens on today; Calendar months are zero-based, so month index 2 is
            // written as "03" in the dd/MM/yyyy text.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    val formattedDate =
                        String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, month + 1, year)
                    binding.input1.setText(formattedDate)
                    getSaveRequest().DELIVERY_DATE = formattedDate
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // } left out
        AppUtils.setThrottledClickListener(binding.input1, DatePickerClickListener(this))

        // Yes stores type 4 with the number field shown; No stores type 3, shows the TCC rows and
        // re-applies the delivery mode.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_tcc_yes -> setTccAvailability(true, true)
                R.id.rb_tcc_no -> setTccAvailability(true, false)
            }
        }

        // Tapping this option moves focus to the TCC number field.
        AppUtils.setThrottledClickListener(binding.radioButton2) { binding.input2.requestFocus() }

        // left out { stands twice: DropdownItemClickListener kind 2 stores the picked purpose and loads its sub-purposes
        binding.dropdown4.setOnItemClickListener{ _, _, pos, _ ->
            viewModel.foreignAmount = viewModel.purposeIds[pos]
        }
        // } left out
        binding.dropdown4.onItemClickListener = DropdownItemClickListener(this, 2)

        // pos indexes purposeCategories directly; this matches the order in which
        // setupPurposeCategorySpinner filled the dropdown's names.
        binding.dropdown3.setOnItemClickListener{ _, _, pos, _ ->
            viewModel.inrAmount = viewModel.purposeCategories[pos].subPurposeID.toString()
        }


    }

    /**
     * Needs at least one traveller group with non-null CURRENCIES and LC_AMOUNT values, because
     * group 0 is read directly. It writes handling charges into the groups, sends a GST request,
     * and rebinds the cart list.
     */
    fun updateOrderSummary(){
        travellerAmountTotal = 0.0
        purchaseTotal = 0.0

        // Only the first traveller's currencies go into travellerAmountTotal; for example, amounts
        // 1000 and 500 give 1500.
        viewModel.travellerCurrencyGroups[0].CURRENCIES!!.forEachIndexed { currencyIndex, _ ->
            travellerAmountTotal += viewModel.travellerCurrencyGroups[0].CURRENCIES!![currencyIndex].LC_AMOUNT!!.toDouble()
        }
        // All travellers' currencies go into purchaseTotal; for example, groups of 1500 and 2000
        // give 3500, and the delivery charge is calculated from that.
        viewModel.travellerCurrencyGroups.forEachIndexed { travellerIndex, _ ->
            viewModel.travellerCurrencyGroups[travellerIndex].CURRENCIES!!.forEachIndexed { currencyIndex, _ ->
                purchaseTotal += viewModel.travellerCurrencyGroups[travellerIndex].CURRENCIES!![currencyIndex].LC_AMOUNT!!.toDouble()
            }
        }

        // The charge is nullable; a null becomes the text "null" before it reaches formatRupees.
        val charges = viewModel.calculateDeliveryCharge(purchaseTotal)
        val totalCharge = charges?.toString()
        binding.text2.setText(formatter.formatRupees(totalCharge.toString()).trim().toString())

        primaryTravellerIndex = 0
        // Only traveller 0 carries the delivery charge, rounded to a whole number (149.5 becomes
        // 150); every other traveller gets 0, so the charge is counted once per order.
        viewModel.travellerCurrencyGroups.forEachIndexed { travellerIndex, _ ->
            val deliveryAmount =
                if (travellerIndex == 0) {
                    viewModel.calculateDeliveryCharge(purchaseTotal)?.roundToInt()
                } else {
                    0
                }
            viewModel.travellerCurrencyGroups[travellerIndex].HANDLING_CHARGE_AMT = deliveryAmount
        }

        val foreignAmount = travellerAmountTotal.toString()
        val deliveryCharges =
            viewModel.travellerCurrencyGroups[primaryTravellerIndex].HANDLING_CHARGE_AMT!!.toDouble().toString()
        val currencyCode = getSaveRequest().CURRENCY_TYPE.toString()
        // A null or empty CLIENT_ID is sent as "0".
        val currCode = viewModel.travellerCurrencyGroups[primaryTravellerIndex].CLIENT_ID.let { id ->
            if (id.isNullOrEmpty()) "0" else viewModel.travellerCurrencyGroups[primaryTravellerIndex].CLIENT_ID
        }
        // foreignAmount holds the selected purpose id and inrAmount the sub-purpose id; both must
        // be integer text, or toInt throws NumberFormatException.
        val forexAmount = viewModel.foreignAmount.toInt()
        val inrAmount = viewModel.inrAmount.toInt()
        // The arguments are positional, so their order must match GetGSTRequest's constructor.
        val gstRequest = GetGSTRequest(
            null,
            requestType,
            foreignAmount,
            deliveryCharges,
            "1",
            null,
            null,
            null,
            currencyCode,
            currCode,
            forexAmount,
            inrAmount,
        )

        // The answer arrives asynchronously through the gstResult observers, not as a return
        // value.
        viewModel.getGstDetails(gstRequest)

        adapter = TravellerCartAdapter2(viewModel.travellerCurrencyGroups, formatter)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
    }

    /**
     * ADDRESS_ID is set from viewModel.maxAmount, and the date is reset for both modes. Only when
     * isBranch is false are the saved PIN and the PIN field cleared; the field is cleared 500 ms
     * later on the main looper, and that clearing fires its text watchers.
     */
    fun clearDeliverySelection(isBranch: Boolean) {
        getSaveRequest().ADDRESS_ID = viewModel.maxAmount
        getSaveRequest().DELIVERY_DATE = "0"
        binding.input1.text.clear()

        if (!isBranch) {
            getSaveRequest().PINCODE = ""
            Handler(Looper.getMainLooper()).postDelayed({
                binding.dropdown1.setText("")
            }, 500)
        }
    }

    /**
     * A bottom sheet that cannot be dismissed by back or an outside tap; its only way out is OK,
     * which dismisses it and finishes the activity.
     */
    fun showMessageAndExit(message: String) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.title(R.string.forex_cart)
        dialog.message(text = message)
        dialog.positiveButton(R.string.okay) {
            getString(R.string.okay)
            it.dismiss()
            activity?.finish()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Without order details the summary is simply recomputed. With details, types "3" and "4"
     * recompute it here, while for type "1" setDeliveryMode recomputes it below through
     * resetAddress. CURRENCY_TYPE is compared as text after removeTrailingZero.
     */
    fun restoreOrderDetails() {
        if (hasOrderDetails()) {
            when (AppUtils.removeTrailingZero(getOrderDetails()!!.CURRENCY_TYPE!!)) {
                "4" -> updateOrderSummary()
                "3" -> updateOrderSummary()
            }
        } else updateOrderSummary()

        if (hasOrderDetails()) {
            when (AppUtils.removeTrailingZero(getOrderDetails()!!.CURRENCY_TYPE!!)) {
                "4" -> {
                    // A type 4 order restores its TCC card number; both 3 and 4 then store type 4
                    // through setTccAvailability.
                    binding.input2.setText(getOrderDetails()!!.TCC_CARDNO.toString())
                    binding.radioButton2.isChecked = true
                    setTccAvailability(branch = true, isTccSet = true)
                }
                "3" -> {
                    binding.radioButton2.isChecked = true
                    setTccAvailability(branch = true, isTccSet = true)
                }
                else -> {
                    // setTccAvailability(false, false) already re-applies the delivery mode
                    // through refreshDeliveryType, and the saved DELIVERY_TYPE then sets it once
                    // more.
                    setTccAvailability(branch = false, isTccSet = false)
                    when (getOrderDetails()!!.DELIVERY_TYPE!!.roundToInt()) {
                        1 -> setDeliveryMode(branch = true, resetAddress = hasOrderDetails() && AppUtils
                            .removeTrailingZero(getOrderDetails()!!.CURRENCY_TYPE!!) == "1")
                    else -> setDeliveryMode(branch = false, resetAddress = hasOrderDetails() && AppUtils
                        .removeTrailingZero(getOrderDetails()!!.CURRENCY_TYPE!!) == "1")
                }
                }
            }
            // The saved purpose is restored only when both purpose lists are built and contain its
            // id. Passing false to setText keeps the dropdown from filtering, and foreignAmount is
            // set so the next GST request carries that purpose.
            if (viewModel.productTypeNames.isNotEmpty() && viewModel.purposeIds.isNotEmpty() && getOrderDetails()!!.PURPOSE_ID != null &&
                viewModel.purposeIds.contains(AppUtils.removeTrailingZero(getOrderDetails()!!.PURPOSE_ID.toString()))) {
                    binding.dropdown4.setText(viewModel.productTypeNames[viewModel.purposeIds.indexOf(AppUtils.removeTrailingZero(getOrderDetails()!!.PURPOSE_ID.toString()))],
                        false
                    )
                viewModel.foreignAmount = AppUtils.removeTrailingZero(getOrderDetails()!!.PURPOSE_ID.toString())
            }
        }
    }

    /**
     * branch must not be null, because of the !!. Branch pickup stores type 1, shows the PIN and
     * branch section and keeps the PIN. Doorstep stores type 2, clears the branch choice and takes
     * the PIN and address id from an address.
     */
    fun setDeliveryMode(branch: Boolean?, resetAddress: Boolean) {
        if (branch!!) {
            getSaveRequest().DELIVERY_TYPE = 1
            if (resetAddress) updateOrderSummary()
            AppUtils.setVisibleOrGone(binding.linearLayout1, true)
            AppUtils.setVisibleOrGone(binding.cardView1, false)
            binding.buttonOne.setBackgroundResource(R.drawable.button_red_rectangle_background)
            binding.buttonOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.buttonTwo.setBackgroundResource(R.drawable.less_cornered_grey_stroked_transparent_bg)
            binding.buttonTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.button_grey))

            // Switching to branch drops the doorstep address and sets totalAmount to "0", the
            // value refreshDeliveryType later copies into DELIVERY_DATE for doorstep.
            selectedAddress = null
            viewModel.totalAmount = "0"
            clearDeliverySelection( true)
        } else {
            getSaveRequest().DELIVERY_TYPE = 2
            if (resetAddress) updateOrderSummary()
            AppUtils.setVisibleOrGone(binding.linearLayout1, false)
            AppUtils.setVisibleOrGone(binding.cardView1, true)
            binding.buttonOne.setBackgroundResource(R.drawable.less_cornered_grey_stroked_transparent_bg)
            binding.buttonOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.button_grey))
            binding.buttonTwo.setBackgroundResource(R.drawable.button_red_rectangle_background)
            binding.buttonTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // The PIN is cleared before the address is applied, so a doorstep PIN can come only
            // from an address; with no address at all, it stays empty.
            getSaveRequest().DELIVERY_UNIT_ID = 0
            getSaveRequest().PINCODE = ""
            Handler(Looper.getMainLooper()).postDelayed({
                binding.dropdown1.setText("")
            }, 500)

            // Clears the branch lists and hides the branch dropdown, so no branch choice carries
            // over into doorstep delivery.
            viewModel.countryNames.clear()
            viewModel.currencyCodes.clear()
            viewModel.branches.clear()
            AppUtils.setVisibleOrGone(binding.inputLayout1, false)
            binding.dropdown2.setText("")
            // A previously chosen address wins; otherwise the first loaded address is picked and
            // remembered.
            if (selectedAddress != null) {
                val address = selectedAddress
                binding.text1.setText(formatAddress(address!!))
                getSaveRequest().ADDRESS_ID = address.ADDRESS_ID.toString()
                getSaveRequest().PINCODE = address.PINCODE
            } else if (viewModel.addresses.isNotEmpty()) {
                val address = viewModel.addresses.first()
                selectedAddress = address
                binding.text1.setText(formatAddress(address))
                getSaveRequest().ADDRESS_ID = address.ADDRESS_ID.toString()
                getSaveRequest().PINCODE = address.PINCODE.toString()
            }
        }
    }

    /**
     * Rebuilds currencyCodes (branch ids) and countryNames (names) in the same order. The !!
     * throws if the fragment has no activity. A saved branch is reselected only if its id is
     * present: with ids ["12", "40"] and DELIVERY_UNIT_ID 40, index 1 gives the second name.
     */
    fun setupBranchSpinner() {
        AppUtils.setVisibleOrGone(binding.inputLayout1, true)
        viewModel.countryNames.clear()
        viewModel.currencyCodes.clear()
        for (branch in viewModel.branches) {
            viewModel.currencyCodes.add(branch.BRANCH_ID.toString())
            viewModel.countryNames.add(branch.BRANCH_NAME.toString())
        }

        branchListingAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.countryNames) }!!

        binding.dropdown2.setAdapter(branchListingAdapter)
        if (viewModel.branches.isNotEmpty() && ( getSaveRequest().DELIVERY_UNIT_ID != 0) &&
            viewModel.currencyCodes.contains(getSaveRequest().DELIVERY_UNIT_ID.toString())) {
            binding.dropdown2.setText(viewModel.countryNames[viewModel.currencyCodes.indexOf(getSaveRequest().DELIVERY_UNIT_ID.toString())], false)
        }
    }

    /**
     * documentTypes gets sub-purpose names and documentFileNames their ids, in matching order. The
     * saved id must be among the ids, since indexOf returns -1 otherwise and the lookup throws.
     * inputLayout2 is shown whether or not the list is empty.
     */
    fun setupPurposeCategorySpinner() {
        viewModel.documentTypes.clear()
        viewModel.documentFileNames.clear()
        for (item in viewModel.purposeCategories) {
            viewModel.documentTypes.add(item.subPurposeName.toString())
            viewModel.documentFileNames.add(item.subPurposeID.toString())
        }
        categoryAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.documentTypes) }!!
        binding.dropdown3.setAdapter(categoryAdapter)
        if (viewModel.purposeCategories.isNotEmpty() &&
            viewModel.inrAmount != "0"
        ) {
            binding.dropdown3.setText(viewModel.documentTypes[viewModel.documentFileNames.indexOf(viewModel.inrAmount)], false)
        }
        AppUtils.setVisibleOrGone(binding.inputLayout2, true)
    }

    /**
     * purposeIds and productTypeNames are rebuilt together, so they share indexes. A non-"0"
     * foreignAmount must be one of the ids, or indexOf returns -1 and the lookup throws.
     */
    fun setupVisitPurposeSpinner() {
        viewModel.purposeIds.clear()
        viewModel.productTypeNames.clear()
        for (item in viewModel.travelPurposes) {
            viewModel.purposeIds.add(item.TRAVEL_PURPOSE_ID.toString())
            viewModel.productTypeNames.add(item.TRAVEL_PURPOSE_NAME.toString())
        }
        purposeListAdapter = activity?.let { AppUtils.createSpinnerAdapter(it, viewModel.productTypeNames) }!!
        binding.dropdown4.setAdapter(purposeListAdapter)
        if (viewModel.productTypeNames.isNotEmpty() && viewModel.foreignAmount != "0") {
            binding.dropdown4.setText(viewModel.productTypeNames[viewModel.purposeIds.indexOf(viewModel.foreignAmount)], false)
        }
    }



    /**
     * For doorstep, DELIVERY_DATE takes viewModel.totalAmount; the current mode is then re-applied
     * without recomputing the summary, so type 2 leads to setDeliveryMode(false, false).
     */
    fun refreshDeliveryType() {
        val isDoor = getSaveRequest().DELIVERY_TYPE == 2
        if (isDoor) getSaveRequest().DELIVERY_DATE = viewModel.totalAmount
        setDeliveryMode(!isDoor, false)
    }

    /**
     * When the screen becomes visible again, each dropdown that already has an adapter is
     * refiltered; those not yet built are skipped.
     */
    override fun onStart() {
        super.onStart()
        if (this::purposeListAdapter.isInitialized) AppUtils.refreshFilter(binding.dropdown4, purposeListAdapter)
        if (this::categoryAdapter.isInitialized) AppUtils.refreshFilter(binding.dropdown3, categoryAdapter)
        if (this::branchListingAdapter.isInitialized) AppUtils.refreshFilter(binding.dropdown2, branchListingAdapter)
    }

    /**
     * Five lines, with landmark and city on one line; string templates print any null field as
     * "null".
     */
    fun formatAddress(address: AddressListData): String {
        return "${address.ADDRESS_1}\n${address.ADDRESS_2}\n${address.LANDMARK}, ${address.CITY}\n${address.STATE}\n${address.PINCODE}"
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Only works when hosted by BelbeRenActivity; any other host makes the cast throw.
     */
    fun getHostView(): View {
        val activity: BelbeRenActivity = activity as BelbeRenActivity
        return activity.getRootLayout()
    }

    /**
     * Stores the address, its PIN and its id, but does not change DELIVERY_TYPE or recompute the
     * summary.
     */
    override fun onAddressSelected(address: AddressListData) {
        selectedAddress = address
        binding.text1.setText(formatAddress(address))
        getSaveRequest().PINCODE = address.PINCODE
        getSaveRequest().ADDRESS_ID = address.ADDRESS_ID.toString()
    }

    /**
     * Closing the address list opens AddressActivity, presumably so an address can be added or
     * managed there.
     */
    override fun onClose() {
        activity?.let { AppUtils.startActivityOf(it, AddressActivity::class.java) }
    }

    /**
     * Every read and write of the order goes through this one object, shared with the activity
     * through activityViewModels.
     */
    fun getSaveRequest() = viewModel.saveRequest

    /** The spinner, form and message anchor under the names the order details' observers call. */
    fun setupPurposeSpinner() = setupVisitPurposeSpinner()
    /**
     * These aliases only forward to the methods above and add no behaviour.
     */
    fun setupSubPurposeSpinner() = setupPurposeCategorySpinner()
    fun refreshFormState() = restoreOrderDetails()
    fun getRootView(): View = getHostView()

    // Currency type 4: TCC number entered, 3: TCC product without number, 1: regular forex
    fun setTccAvailability(branch: Boolean, isTccSet: Boolean) {
        if (branch) {
            AppUtils.setVisibleOrGone(binding.cardView2, true)
            if (isTccSet) {
                AppUtils.setVisibleOrGone(binding.row2, false)
                AppUtils.setVisibleOrGone(binding.row3, false)
                AppUtils.setVisibleOrGone(binding.input2, true)
                getSaveRequest().CURRENCY_TYPE = 4
                return
            } else {
                AppUtils.setVisibleOrGone(binding.row2, true)
                AppUtils.setVisibleOrGone(binding.row3, true)
                AppUtils.setVisibleOrGone(binding.input2, false)
                getSaveRequest().CURRENCY_TYPE = 3
            }
        } else {
            AppUtils.setVisibleOrGone(binding.row2, true)
            AppUtils.setVisibleOrGone(binding.row3, true)
            AppUtils.setVisibleOrGone(binding.cardView2, false)
            getSaveRequest().CURRENCY_TYPE = 1
        }
        refreshDeliveryType()
    }

    /**
     * getOrderDetails returns null whenever hasOrderDetails is false, so callers check
     * hasOrderDetails before using !!.
     */
    fun hasOrderDetails() = viewModel.orderDetails != null
    fun getOrderDetails(): OrderDetailsResponse? = if (hasOrderDetails()) viewModel.orderDetails else null

}
