/*
 * Shows the order summary and payment choice for a forex purchase, lets the user pick travel dates
 * and a payment option, and turns the shared request held by the activity's view model into a
 * finished order. The fragment keeps no order of its own: transaction reads viewModel.saveRequest
 * on every access, and dates, documents and totals are written back to the view model. A chain of
 * LiveData observers runs in turn: currencies, then GST, then the transaction update, then the
 * limits check. Each success calls the next view model request, and each failure hides the loader
 * and shows the message when one is present. When the limits pass, prepareTransaction spreads the
 * advance across travellers and copies travellers, currencies and attached documents into the
 * request. It then either opens the payment-method screen or saves a branch-pay order.
 */
package org.fenvaren.forex.ui.buy_forex.itinerary

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TravelDocumentsAdapter
import app.coroutines.AppUtils.formatDate
import app.coroutines.AppUtils.formatTwoDecimals
import app.coroutines.AppUtils.hideKeyboard
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.showWarningSnackbar
import app.coroutines.AppUtils.toJsonLog
import app.coroutines.AppUtils.setVisibleOrGone
import databinding.FragmentSummaryDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import app.device.AmountFormatter
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import org.fenvaren.forex.data.api.request.Currency
import org.fenvaren.forex.data.api.request.CustomerDocuments
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.api.request.Traveller
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.TravelDocumentsData
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.fenvaren.forex.R
import app.belberen.cart.setPositiveButton
import app.network.isSuccess
import app.network.message
import itinerary.HiltSummaryDetailsFragment

/**
 * Acts as the adapter's document click listener, so tapping a traveller's row opens that
 * traveller's document screen. Hilt injects the loader and the amount formatter into the fields
 * below.
 */
@AndroidEntryPoint
class SummaryDetailsFragment : HiltSummaryDetailsFragment(R.layout.fragment_summary_details),
    TravelDocumentsAdapter.TravelDocumentClickListener {

    /**
     * Shared with the host activity and its other screens, so the order request, traveller groups
     * and documents are still there when the user moves between those screens.
     */
    private val viewModel: BelbeRenViewModel by activityViewModels()
    /**
     * Passed to updatePayButton when the custom amount field is empty; while it stays 0.0, that
     * shows the plain Pay label.
     */
    private var rawTotalAmount: Double = 0.0
    /**
     * Last option passed to selectPaymentType: 1 full, 2 minimum, 3 custom, 4 branch pay. The Pay
     * button branches on it. It holds NO_FLAG until onViewCreated selects an option.
     */
    private var selectedPaymentOption: Int = NO_FLAG
    /**
     * Five percent of the grand total rounded to a whole number, set by updateTotalAmount. It is
     * shown as the minimum payment and becomes the advance when that option is picked.
     */
    private var handlingCharge = 0.0
    @Inject
    lateinit var loader: LoaderDialog
    private lateinit var binding: FragmentSummaryDetailsBinding
    @Inject
    lateinit var formatter: AmountFormatter
    /**
     * Reads the view model's request on every access, so each assignment made through it edits the
     * one shared order.
     */
    private val transaction: SaveTransactionRequest
        get() = viewModel.saveRequest
    private var advanceAmount = 0
    private var roundOffAmt = 1
    private var payableAmt = 1
    private var currencyCount = 1
    private var currentPosition = 0
    private var lastPosition = 0
    private var isError = false
    private var inValidAmount = false
    private var GST = 0.0
    private var roundOffAmount = 0.0
    /**
     * Scratch lists rebuilt each time prepareTransaction runs; currencyGroup is cleared and
     * refilled for each traveller in turn.
     */
    private var travellerGroups = ArrayList<Traveller>()
    private var currencyGroup = ArrayList<org.fenvaren.forex.data.api.request.Currency>()
    /**
     * Advance used by the minimum and custom options. The text watcher sets it from the custom
     * field, with 0.0 when the field is empty, and choosing the minimum option sets it to
     * handlingCharge.
     */
    private var customAmount: Double? = 0.0
    /**
     * Last total given to updateTotalAmount; the full and branch-pay options show it on the Pay
     * button.
     */
    private var grandTotal: Double? = 0.0
    private var etCustomAmt = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the layout inflated from the constructor's layout id. Every other method uses
        // this binding, so it must be set before any of them run.
        binding = FragmentSummaryDetailsBinding.bind(view)

        binding.apply {
            toolbarBelbeRen.tvTitle.setText(getString(R.string.summary_payment))

            // Hide the home icon visibility for this screen
            setVisibleOrGone(toolbarBelbeRen.ivHome, false)

            // Starts the countries request; the answer arrives through the countriesResult
            // observer registered further down.
            viewModel.getCountries()

            // Shows the order total and derives the minimum payment before any option is selected.
            // This must come first because selectPaymentType reads grandTotal and handlingCharge.
            updateTotalAmount(viewModel.grandTotal)


            val currencyType = transaction.CURRENCY_TYPE
            // For currency types 3 and 4, the minimum and custom options are hidden, which leaves
            // only full payment and branch pay.
            val shouldShowLimitOptions = (
                    currencyType != 3
                            && currencyType != 4)


            setVisibleOrGone(clMinimumAmountContainer, shouldShowLimitOptions)
            setVisibleOrGone(clCustomAmountContainer, shouldShowLimitOptions)


            // Restores the option saved in the request when the user comes back to this screen. A
            // request holding 0, meaning no option chosen, starts on full payment.
            if (transaction.PAYMENT_TYPE != 0) {
                selectPaymentType(transaction.PAYMENT_TYPE!!)
            } else {
                selectPaymentType(1)
            }

            // The departure date is kept in viewModel.selectedPinCode and the arrival date in
            // viewModel.branchName, as yyyy-MM-dd strings written by showDatePicker. formatDate
            // turns them into display text.
            if (viewModel.selectedPinCode.isNotEmpty()) {
                etDateDeparture.setText(
                    formatDate(
                        viewModel.selectedPinCode,
                        requireContext()
                    )
                )
            }

            if (viewModel.branchName.isNotEmpty()) {
                etDateArrival.setText(
                    formatDate(
                        viewModel.branchName,
                        requireContext()
                    )
                )
            }

            // The flag makes the document list be built once per order. Without it, each return to
            // this screen would append another copy of every traveller to
            // viewModel.travelDocuments.
            if (!viewModel.isSummaryDetailsFetched) {

                viewModel.isSummaryDetailsFetched = true

                // Adds one entry per traveller group, carrying its display name, ID and traveller
                // type. A null or empty PAN or passport image path becomes an empty string, so the
                // later isNotEmpty checks treat it as no file.
                for (i in viewModel.travellerCurrencyGroups.indices) {

                    viewModel.travelDocuments.add(
                        TravelDocumentsData(
                            (viewModel.travellerCurrencyGroups[i].DISPLAY_NAME.toString()),
                            (viewModel.travellerCurrencyGroups[i].ID.toString()),
                            viewModel.travellerCurrencyGroups[i].TRAVELER_TYPE.toString(),
                            fileNamePan = (viewModel.travellerCurrencyGroups[i].PAN_IMAGE
                                .takeIf { path -> !path.isNullOrEmpty() }
                                ?: ""),
                            fileNamePassport = (viewModel.travellerCurrencyGroups[i].PASS_IMAGE
                                .takeIf { path -> !path.isNullOrEmpty() }
                                ?: "")
                        )
                    )
                }

                toJsonLog(viewModel.travelDocuments)
            }

            // Builds the adapter over the shared documents list; onResume does the same.
            setupTravellerList()
            // Keeps viewModel.isValidAmount in step with the latest validation result.
            viewModel.validationResult.observe(
                viewLifecycleOwner,
                Observer { validationResult ->
                    viewModel.isValidAmount = validationResult.isSuccess
                })
            // On a non-null countries answer, the country list is rebuilt from the traveller
            // groups' own country names and IDs, with -1 as each item's first value.
            viewModel.countriesResult.observe(viewLifecycleOwner, Observer { response ->
                response?.let {
                    viewModel.allCountries.clear()

                    for (i in viewModel.travellerCurrencyGroups.indices) {
                        viewModel.allCountries.add(
                            DropdownItem(
                                -1,
                                viewModel.travellerCurrencyGroups[i].TRAVELER_COUNTRY_NAME.toString(),
                                viewModel.travellerCurrencyGroups[i].TRAVELER_COUNTRY_ID
                            )
                        )
                    }

                }
            })
            // Third step of the chain: after the transaction update succeeds, the limits request
            // runs with the saved request and viewModel.selectedDate. A failure ends the chain at
            // this step.
            viewModel.updateTransactionResult.observe(
                viewLifecycleOwner,
                Observer { validationResult ->
                    if (validationResult?.isSuccess == true) {
                        viewModel.getTransactionLimits(
                            viewModel.getSaveTransaction(),
                            viewModel.selectedDate
                        )
                    } else {
                        loader.hide()
                        if (validationResult?.message?.isNotEmpty() == true) {
                            showWarningSnackbar(getRootView(), validationResult.message)
                        }
                    }
                })

            // The cart's currency list and the order details' GST were answered on those screens;
            // this screen's chain only takes results it asks for.
            viewModel.resetCurrencies()
            viewModel.resetGstDetails()
            // First step of the chain: a successful currencies answer asks for GST on the current
            // saved request.
            viewModel.currenciesResult.observe(viewLifecycleOwner) { response ->
                if (response?.isSuccess == true) {
                    viewModel.getTransactionGST(viewModel.getSaveTransaction())
                } else {
                    loader.hide()
                    if (response?.message?.isNotEmpty() == true) {
                        showWarningSnackbar(getRootView(), response.message)
                    }
                }
            }


            // Second step: once GST is known, the transaction is updated with the same saved
            // request.
            viewModel.gstResult.observe(viewLifecycleOwner) { response ->
                if (response?.isSuccess == true) {
                    viewModel.updateTransaction(viewModel.getSaveTransaction())
                } else {
                    loader.hide()
                    if (response?.message?.isNotEmpty() == true) {
                        showWarningSnackbar(getRootView(), response.message)
                    }
                }
            }

            // Last step: the loader is hidden either way. On success, the view model's own limit
            // check on the saved request decides whether prepareTransaction runs; when it returns
            // false, nothing more happens here.
            viewModel.transactionLimitsResult.observe(viewLifecycleOwner) { response ->
                if (response?.isSuccess == true) {
                    loader.hide()
                    if (viewModel.getTransactionLimits(viewModel.getSaveTransaction())) {
                        prepareTransaction()
                    }
                } else {
                    loader.hide()
                    // If there's a message, show warning
                    if (response?.message?.isNotEmpty() == true) {
                        showWarningSnackbar(getRootView(), response.message)
                    }

                }
            }

            // A successful payment-gateway status answer opens the payment status screen for
            // viewModel.transactionId.
            viewModel.pgStatusResult.observe(viewLifecycleOwner) { response ->
                if (response?.isSuccess == true) {

                navigateToPaymentStatus(true, viewModel.transactionId)
                    loader.hide()

                } else {
                    loader.hide()
                    if (response?.message?.isNotEmpty() == true) {
                        showWarningSnackbar(getRootView(), response.message)
                    }
                }
            }

            // Set click listeners
            setThrottledClickListener(etDateDeparture) {
                // Departure and arrival use the same picker; the flag selects which field is
                // written and which minimum date applies.
                showDatePicker(true)
            }

            setThrottledClickListener(etDateArrival) {
                showDatePicker(false)
            }

            // Back returns to the previous screen in the navigation graph, and the request keeps
            // whatever this screen has written into it.
            setThrottledClickListener(toolbarBelbeRen.ivBack) {
                findNavController().navigateUp()
            }

            // Each container selects its own option, and selectPaymentType also writes that choice
            // into the request's PAYMENT_TYPE.
            setThrottledClickListener(clFullAmountContainer) {
                selectPaymentType(1)
            }

            setThrottledClickListener(clMinimumAmountContainer) {
                selectPaymentType(2)
            }

            setThrottledClickListener(clCustomAmountContainer) {
                selectPaymentType(3)
            }

            setThrottledClickListener(clFullAmountBranchPayContainer) {
                selectPaymentType(4)
            }

            setThrottledClickListener(clBtnPay) {
                // Full, minimum and custom payments all go through prepareTransaction, which
                // checks limits and collects documents before moving on.
                when (selectedPaymentOption) {
                    // left out { stands twice: prepareTransaction() saves a branch-pay order (initSaveTransaction) once it has put the travellers, amounts and documents in the request; this saved it without them
                    // Branch pay starts the save directly from here and does not run
                    // prepareTransaction first.
                    4 -> {
                        viewModel.initSaveTransaction()
                    }
                    // } left out
                    3 -> {
                        prepareTransaction()
                    }
                    else -> {
                        prepareTransaction()
                    }
                }


            }

            (binding.spinnerCountry as android.widget.AutoCompleteTextView).onItemClickListener =
                android.widget.AdapterView.OnItemClickListener { parent, view, position, id ->

                    hideKeyboard()
                }

            // Leading zeros are stripped first. Typing 0050 replaces the text with 50 and returns;
            // the setText call runs this watcher again with the clean value, and that second run
            // does the rest. Input made only of zeros becomes empty.
            etCustomAmount.addTextChangedListener(
                TextWatcherAdapter { c ->
                    val str = c?.toString() ?: ""
                    val trimmed = str.trimStart('0')
                    if (trimmed != str) {
                        etCustomAmount.setText(trimmed)
                        etCustomAmount.setSelection(trimmed.length) // keep cursor at end
                        return@TextWatcherAdapter
                    }

                    // Otherwise update the selected payment and the pay button
                    val textValue = trimmed

                    // Typing always switches to the custom option. Type 3 does not clear the
                    // field, so this does not loop.
                    // Another option hides the field before clearing it, and that clear keeps the option.
                    if (etCustomAmount.visibility == View.VISIBLE) selectPaymentType(3)
                    // Shows the typed amount on the Pay button. For example, 250 gives the Pay
                    // label with the rupee symbol and the amount in two decimals.
                    updatePayButton(
                        if (textValue.isEmpty()) rawTotalAmount
                        else textValue.toDouble()
                    )
                    // etCustomAmt keeps the raw text, and customAmount keeps the number that
                    // prepareTransaction uses as the advance.
                    this@SummaryDetailsFragment.etCustomAmt = textValue
                    customAmount = if (textValue.isEmpty()) 0.0 else textValue.toDouble()
                }
            )


            // The warning card opens a bottom sheet explaining that the order is filled when the
            // funds arrive. The wording says Prepaid Card for every currency type except 1, which
            // reads Foreign Currency. The sheet can be closed only with OK.
            setThrottledClickListener(cardWarningNotvarified) {

                val builder =
                    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))

                val type = if (transaction.CURRENCY_TYPE != 1) "Prepaid Card" else "Foreign Currency"

                val issign: Boolean = transaction.CURRENCY_TYPE != 1

                builder.message(null, "A swift will be created to purchase the $type.On receiving the funds, your $type will be issued. " + """Your order for ${if(issign) "pre-paid currency card" else "pre-paid currency"} will be fulfilled on the arrival of funds at our bank.""")

                builder.positiveButton(R.string.ok) { dialog ->

                    dialog.dismiss()
                }

                builder.setCancelable(false)

                builder.setCanceledOnTouchOutside(false)

                builder.show()

            }
        }
    }

    //Payment status screen
    private fun navigateToPaymentStatus(updateStatus: Boolean, orderId: String) {
        // Packs the arguments for the payment status screen: the order's LC_AMOUNT in two decimals
        // and the given order ID. LC_AMOUNT must be set by then, or the !! throws.
        val bundle = Bundle()
        bundle.putString("amount", formatTwoDecimals(transaction.LC_AMOUNT!!.toDouble()))
        bundle.putString("transaction_id", "")
        bundle.putString("pg_status", "")
        bundle.putBoolean("update_status", true)
        bundle.putBoolean("is_online_payment_key", false)

        bundle.putString("order_id", """$orderId""")

        findNavController().navigate(
            R.id.action_summary_to_payment_status,
            bundle
        )
    }

    /**
     * Opens a date picker on today's date. The chosen day is written to both the view model and
     * the request, so the field can be refilled when the screen is recreated and the order carries
     * the date.
     */
    private fun showDatePicker(isDepartureDate: Boolean) {

        var selectedDate = ""

        val myCalendar: Calendar = Calendar.getInstance()

        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)


        val dpd = DatePickerDialog(
            requireContext(),
            { view, pickedYear, monthOfYear, dayOfMonth ->
                val pickedCalendar = Calendar.getInstance()
                pickedCalendar.set(Calendar.YEAR, pickedYear)
                pickedCalendar.set(Calendar.MONTH, monthOfYear)
                pickedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // yyyy-MM-dd with Locale.US gives ASCII digits whatever the device locale. It is
                // also the pattern used below to parse the departure date back.
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                selectedDate = sdf.format(pickedCalendar.time)

                if (isDepartureDate) {
                    viewModel.selectedPinCode = selectedDate

                    transaction.DEPARTURE_DATE = viewModel.selectedPinCode

                    binding.etDateDeparture.setText(
                        formatDate(
                            viewModel.selectedPinCode,
                            requireContext()
                        )
                    )

                } else {
                    viewModel.branchName = selectedDate

                    transaction.ARRIVAL_DATE = viewModel.branchName

                    binding.etDateArrival.setText(
                        formatDate(
                            viewModel.branchName,
                            requireContext()
                        )
                    )


                }

            }, year, month, day
        )

        // set min date

        if (isDepartureDate) {
            // Departure can be today or later. Arrival cannot be before the departure date or,
            // when no departure is set yet, before tomorrow.
            val cal = Calendar.getInstance()
            dpd.datePicker.minDate = cal.timeInMillis
        } else {

            if (viewModel.selectedPinCode.isNotEmpty()) {
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val str = viewModel.selectedPinCode
                // The departure date is parsed with the same pattern this method writes it with;
                // parse throws for text that does not match rather than returning null.
                val date: Date = sdf.parse(str)!!
                val cal = Calendar.getInstance()
                cal.time = date
                dpd.datePicker.minDate = cal.timeInMillis
            } else {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH, 1)
                dpd.datePicker.minDate = cal.timeInMillis
            }

        }

        dpd.show()


    }


    /**
     * Shows the total on the full and branch-pay options and derives the minimum payment as 5% of
     * it, rounded to a whole number. A total of 10,000 gives 500, and 10,250 gives 512.5, which
     * rounds to 513. The amount must not be null, or the !! throws.
     */
    private fun updateTotalAmount(amount: Double?) {
        grandTotal = amount
        val formattedTotal: String = formatter.formatAmount(amount.toString())
        binding.tvAmountValue.text = formattedTotal
        binding.tvAmountBranchPayValue.text = formattedTotal
        handlingCharge = (amount!! * .05).roundToInt().toDouble()
        val formattedServiceCharge: String = formatter.formatAmount(handlingCharge.toString())
        binding.tvAmountValueMin.text = formattedServiceCharge
        viewModel.handlingfee = handlingCharge
    }

    /**
     * Looks up a currency by ID in viewModel.currencies. With isSelected true it returns the
     * currency itself, with false only its ID, and null when no currency has that ID. A null
     * isSelected throws once a match is found.
     */
    fun findCurrency(currentid : Int , isSelected : Boolean?) : Any?
    {
        return if (viewModel.currencies.any { it.CURRENCY_ID == currentid }) {
            if (isSelected!!) {
                viewModel.currencies.first { it.CURRENCY_ID == currentid }
            } else {
                viewModel.currencies.first { it.CURRENCY_ID == currentid }.CURRENCY_ID as Int
            }
        } else null
    }

    /**
     * A new adapter is built over the shared documents list on every call, so entries changed on
     * the document screen show up when this screen is set up again.
     */
    private fun setupTravellerList() {

        toJsonLog(viewModel.travelDocuments)
        val adapter = TravelDocumentsAdapter(this, viewModel.travelDocuments)

        binding.rvTravellerList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTravellerList.itemAnimator = DefaultItemAnimator()
        binding.rvTravellerList.adapter = adapter

    }


    /**
     * Writes the final amounts, travellers and documents into the request, then moves on. The
     * advance is spread over travellers in order until it runs out. If any traveller's currency
     * total breaks the per-person limit, a blocking dialog shows the maximum instead.
     */
    private fun prepareTransaction() {

        val paymentType = transaction.PAYMENT_TYPE

        // Full payment (1) and branch pay (4) carry no advance. Minimum (2) and custom (3) take
        // customAmount as the advance, and any other type, such as 0, gives an advance of 0.0.
        val advance =
            if (paymentType == 1 || paymentType == 4)
                1
            else 0


        // Only the minimum and custom payments carry an advance amount
        val advanceAmt =
            if (advance == 0 && (paymentType == 2 || paymentType == 3)) {

                customAmount!!

            } else 0.0

        var adv = advanceAmt

        // Rounded to a whole number, so a custom advance of 250.6 is sent as 251.
        transaction.TOTAL_ADVANCE_AMOUNT = adv.roundToInt()
        // The order's amount is the total shown (charges and GST in, whole rupees), and its
        // purpose and sub-purpose are the ones chosen on the order details.
        transaction.LC_AMOUNT = viewModel.roundedTotalAmount.toLong()
        transaction.PURPOSE_ID = viewModel.foreignAmount
        transaction.SUB_PURPOSE_ID = viewModel.inrAmount

        var isServiceChargeAdded = false

        // The service charge is added only with the first currency of the first traveller group,
        // because the flag is set outside the traveller loop; later groups are totalled without
        // it.
        for (travellerGroup in viewModel.travellerCurrencyGroups) {

            var total = 0.0

            for (item in 0 until travellerGroup.CURRENCIES!!.size) {
                total = travellerGroup.CURRENCIES!![item].LC_AMOUNT!!.toDouble() + total

                // Add the service charge only once, with the first currency
                if (!isServiceChargeAdded) {
                    val serviceCharge = travellerGroup.HANDLING_CHARGE_AMT!!
                    total += serviceCharge
                    isServiceChargeAdded = true
                }
            }

            // For example, currencies of 40,000 and 10,000, a charge of 500 and GST of 1,350.4
            // give 51,850.4, which rounds to an amountWithGst of 51,850.
            val amountWithGst = (travellerGroup.GST!!.toDouble() + total).roundToInt().toDouble()

            var finalTotal = 0.0
            var resultAdvAmt = 0.0

            // If advance amount is greater than the total with GST, the advance amount for this traveller is the total with GST, and adv is reduced by that amount
            if (adv > amountWithGst) {
                finalTotal = amountWithGst
                resultAdvAmt = adv - amountWithGst
            } else if (adv > 0) {
                // If advance amount is greater than 0 but less than total with GST, the advance amount for this traveller is adv, and adv is reduced to 0
                finalTotal = adv
                resultAdvAmt = 0.0
            }
            travellerGroup.ADVANCE_AMOUNT = finalTotal
            adv = resultAdvAmt
        }

        // The request's travellers are rebuilt from the view model's groups, each with its own
        // copies of the currency fields.
        travellerGroups.clear()
        viewModel.travellerCurrencyGroups.forEach { travellerGroup ->

            currencyGroup.clear()

            // Map the currency list inside the group
            travellerGroup.CURRENCIES!!.forEach { currency ->
                currencyGroup.add(
                    org.fenvaren.forex.data.api.request.Currency(
                        BC_AMOUNT = currency.BC_AMOUNT,
                        BC_EXCHANGE_RATE = currency.BC_EXCHANGE_RATE,
                        BC_LC_RATE = currency.BC_LC_RATE,
                        CURRENCY_ID = currency.CURRENCY_ID,
                        CURRENCY_TYPE = currency.CURRENCY_TYPE,
                        DEALING_ROOM_RATE = currency.DEALING_ROOM_RATE,
                        EXHANGE_RATE_ID = currency.EXHANGE_RATE_ID,
                        FC_AMOUNT = currency.FC_AMOUNT,
                        LC_AMOUNT = currency.LC_AMOUNT,
                        REALIZATION_RATE = currency.REALIZATION_RATE,
                        TRANS_RATE = currency.TRANS_RATE,
                    )
                )
            }

            // Map the traveller currency group to a Traveller
            travellerGroups.add(
                Traveller().apply {
                    this.ID = travellerGroup.ID.toString()
                    this.TRAVELER_TYPE = travellerGroup.TRAVELER_TYPE
                    this.GST = travellerGroup.GST
                    this.ADVANCE_AMOUNT = travellerGroup.ADVANCE_AMOUNT
                    this.HANDLING_CHARGE_AMT = travellerGroup.HANDLING_CHARGE_AMT
                    this.ROUND_OFF_AMT = travellerGroup.ROUND_OFF_AMT
                    this.TOTAL_AMT = travellerGroup.TOTAL_AMT
                    this.TOTAL_BC_AMT = travellerGroup.TOTAL_BC_AMT
                    // addAll copies the entries into this traveller's list, so clearing
                    // currencyGroup for the next group does not empty this one.
                    this.CURRENCIES!!.addAll(currencyGroup)
                }


            )
        }

        // Clearing first stops a second run, such as one after returning to this screen, from
        // adding the travellers twice.
        transaction.TRAVELLERS?.clear()
        transaction.TRAVELLERS?.addAll(travellerGroups)

        // CGST and SGST are set only when GST rounds to a non-zero whole number. Each is taken
        // from half of the unrounded GST and formatted to two decimals.
        if (GST.roundToInt() != 0) {
            val halfGst = GST / 2
            transaction.CGST = formatTwoDecimals(halfGst).toDouble()
            transaction.SGST = formatTwoDecimals(GST - halfGst).toDouble()
        }

        // Sent as text in two decimals, with 0.00 when there is no round-off.
        transaction.ROUND_OF_AMOUNT =
            if (roundOffAmount != 0.0) formatTwoDecimals(roundOffAmount) else "0.00"


        // Each traveller's currency amounts are summed and checked against the view model's
        // per-person limit, for currency when the type is 1 and for card otherwise. The first
        // traveller over the limit sets isError and stops the loop.
        if (!inValidAmount) {

            // Check if currency limit is exceeded
            val isTravelCurrency = transaction.CURRENCY_TYPE == 1
            for (traveller in transaction.TRAVELLERS!!) {
                var findZero = 0.0
                traveller.CURRENCIES!!.forEach { cur ->
                    findZero += cur.LC_AMOUNT!!.toDouble()
                }

                if (!viewModel.isWithinLimit(findZero, isTravelCurrency)) {
                    isError = true
                    break
                }
            }

            if (!isError) {

                // Each traveller's non-empty visa, ticket, PAN and passport file becomes one
                // document entry. Its application and header IDs come from the attached document
                // with header ID 4, 3, 1 or 2 respectively. first throws if the attached documents
                // lack that header, and a null file name throws at the !!.
                val list: ArrayList<CustomerDocuments> = arrayListOf()
                val sortedData = viewModel.travelDocuments
                if (sortedData.isNotEmpty()) {
                    sortedData.forEach { item ->

                        if (item.fileNameVisa!!.isNotEmpty()) {
                            list.add(
                                CustomerDocuments(
                                    item.travellerId?.toInt(),
                                    DOC_APPL_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 4 }.DOC_APPL_ID,
                                    0,
                                    item.fileNameVisa,
                                    DOC_HDR_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 4 }.DOC_HDR_ID,
                                    "1",
                                )
                            )
                        }

                        if (item.fileNameTicket!!.isNotEmpty()) {
                            list.add(
                                CustomerDocuments(
                                    item.travellerId?.toInt(), DOC_APPL_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 3 }.DOC_APPL_ID,
                                    0,
                                    item.fileNameTicket,
                                    DOC_HDR_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 3 }.DOC_HDR_ID,
                                    "1",
                                )
                            )
                        }

                        if (item.fileNamePan!!.isNotEmpty()) {
                            list.add(
                                CustomerDocuments(
                                    item.travellerId?.toInt(), DOC_APPL_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 1 }.DOC_APPL_ID,
                                    0,
                                    item.fileNamePan,
                                    DOC_HDR_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 1 }.DOC_HDR_ID,
                                    "1",
                                )
                            )
                        }

                        if (item.fileNamePassport!!.isNotEmpty()) {
                            list.add(
                                CustomerDocuments(
                                    item.travellerId?.toInt(),
                                    DOC_APPL_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 2 }.DOC_APPL_ID,
                                    0,
                                    item.fileNamePassport,
                                    DOC_HDR_ID = viewModel.attachedDocuments.first { it.DOC_HDR_ID == 2 }.DOC_HDR_ID,
                                    "1",
                                )
                            )
                        }
                    }
                }
                transaction.CUSTOMER_DOCUMENTS = list
                // Every option except branch pay goes on to choose a payment method; branch pay
                // saves the order straight away.
                if (transaction.PAYMENT_TYPE != 4) {
                    findNavController().navigate(R.id.action_summary_to_choose_payment, null)
                } else {
                    viewModel.initSaveTransaction()
                }
            } else {
                // If amount exceeds the maximum allowed limit, show a dialog
                // with the max permissible currency/card amount.
                val maxLimitMessage = if (isTravelCurrency) getString(R.string.max_permissible_currency_msg)
                else getString(R.string.max_permissible_card_msg)

                // The limit shown is the per-person maximum times the matching rate from the app
                // config. If either value is missing, the exception is caught and 0.0 is shown.
                var maxLimit = 0.0
                try {
                    maxLimit = if (isTravelCurrency) viewModel.userRepository.appConfig.MAX_PER_PERSON_CURRENCY!!.times(
                        viewModel.userRepository.appConfig.indianCurrencyRateForCurrency
                    ) else viewModel.userRepository.appConfig.MAX_PER_PERSON_CARDS!!.times(
                        viewModel.userRepository.appConfig.indianCurrencyRateForCard
                    )
                } catch (e: Exception) {
                    e.localizedMessage
                }

                // Combine base message with formatted limit amount
                val message = maxLimitMessage + " " + formatter.formatAmount(formatTwoDecimals(maxLimit))

                val builder = MaterialDialog(
                    requireContext(),
                    BottomSheet(LayoutMode.WRAP_CONTENT)
                )
                builder.title(R.string.forex_cart, null)
                builder.message(null, message)
                // OK closes the whole activity, and the dialog cannot be dismissed any other way,
                // so the user leaves the purchase flow.
                builder.setPositiveButton { dialog ->
                    requireActivity().finish()
                    dialog.dismiss()
                }
                builder.setCancelable(false)
                builder.setCanceledOnTouchOutside(false)
                builder.show()
            }
        } else
            showWarningSnackbar(getRootView(), getString(R.string.trans_limit_exceeded))

    }

    /**
     * Rebuilds the list on every resume so that changes made on the document screen appear.
     */
    override fun onResume() {
        super.onResume()
        setupTravellerList()
    }

    /**
     * Builds a new currency entry from this one's rates, using card rates for any currency type
     * except 1 and currency rates for type 1. The calculated amounts are stored as two-decimal
     * strings, and the source's other rate fields are copied unchanged.
     */
    private fun SaveTransactionCurrencies.buildCurrencyDetails() = SaveTransactionCurrencies().apply {

        val currencyType = transaction.CURRENCY_TYPE
        val fcAmount = this@buildCurrencyDetails.FC_AMOUNT

        // The !! fails if the chosen max rate is missing; FC_AMOUNT, the base rate and the chosen
        // dealing room and realization rates must also be present.
        val rate = if (currencyType != 1) this@buildCurrencyDetails.CARD_MAX_RATE else this@buildCurrencyDetails.CURRENCY_MAX_RATE

        // Convert to double for calculation
        val rateValue: Double = rate!!

        FC_AMOUNT = this@buildCurrencyDetails.FC_AMOUNT
        DEALING_ROOM_RATE = (if (currencyType != 1) this@buildCurrencyDetails.CARD_DEALING_ROOM_RATE else this@buildCurrencyDetails.CURRENCY_DEALING_ROOM_RATE)!!
        REALIZATION_RATE = (if (currencyType != 1) this@buildCurrencyDetails.CARD_REALIZATION_RATE else this@buildCurrencyDetails.CURRENCY_REALIZATION_RATE)!!
        // The exchange rate ID is rounded to an Int and stays null when the source ID is null.
        EXHANGE_RATE_ID = if (currencyType != 1) this@buildCurrencyDetails.CARD_EXCHNGE_RATE_ID?.roundToInt() else this@buildCurrencyDetails.CURRENCY_EXCHNGE_RATE_ID?.roundToInt()
        BC_EXCHANGE_RATE = if (currencyType != 1) this@buildCurrencyDetails.CARD_BC_EXCHNGE_RATE else this@buildCurrencyDetails.CURRENCY_BC_EXCHNGE_RATE

        val currencyDealingDouble = BC_EXCHANGE_RATE
        // The base-currency amount is rounded up. With 100 units and a base rate of 1.25, multiply
        // mode gives 125; in divide mode (CONVERSION_MODE 1.0), a rate of 0.5 gives 200.
        val isDivideMode = this@buildCurrencyDetails.CONVERSION_MODE == 1.0
        val fcAmountValue: Int = fcAmount!!

        // Amount in the base currency, rounded up
        val bcAmountDouble: Double =
            if (isDivideMode) ceil(fcAmountValue.toDouble() / currencyDealingDouble!!) else ceil(currencyDealingDouble!! * fcAmountValue.toDouble())

        // For example, 100 units at a max rate of 85.5 give an LC amount of 8,550, and with a base
        // amount of 125 the BC_LC_RATE is 8,550 / 125 = 68.4.
        val lcAmountDouble: Double = fcAmountValue * rateValue
        val bcBcRateDouble: Double = fcAmountValue * rateValue / bcAmountDouble

        // Convert back to String
        LC_AMOUNT = formatTwoDecimals(lcAmountDouble)
        BC_LC_RATE = formatTwoDecimals(bcBcRateDouble)
        BC_AMOUNT = formatTwoDecimals(bcAmountDouble)

        CURRENCY_ID = this@buildCurrencyDetails.CURRENCY_ID
        CURRENCY_TYPE = this@buildCurrencyDetails.CURRENCY_TYPE
        TRANS_RATE = this@buildCurrencyDetails.TRANS_RATE


        // Copy non-calculated values for later reference
        CARD_BC_EXCHNGE_RATE = this@buildCurrencyDetails.CARD_BC_EXCHNGE_RATE
        CARD_DEALING_ROOM_RATE = this@buildCurrencyDetails.CARD_DEALING_ROOM_RATE
        CARD_EXCHNGE_RATE_ID = this@buildCurrencyDetails.CARD_EXCHNGE_RATE_ID
        CARD_MAX_RATE = this@buildCurrencyDetails.CARD_MAX_RATE
        CARD_REALIZATION_RATE = this@buildCurrencyDetails.CARD_REALIZATION_RATE

        CONVERSION_MODE = this@buildCurrencyDetails.CONVERSION_MODE
        CURRENCY_BC_EXCHNGE_RATE = this@buildCurrencyDetails.CURRENCY_BC_EXCHNGE_RATE
        CURRENCY_CODE = this@buildCurrencyDetails.CURRENCY_CODE
        CURRENCY_DEALING_ROOM_RATE = this@buildCurrencyDetails.CURRENCY_DEALING_ROOM_RATE
        CURRENCY_EXCHNGE_RATE_ID = this@buildCurrencyDetails.CURRENCY_EXCHNGE_RATE_ID
        CURRENCY_MAX_RATE = this@buildCurrencyDetails.CURRENCY_MAX_RATE
        CURRENCY_NAME = this@buildCurrencyDetails.CURRENCY_NAME
        CURRENCY_REALIZATION_RATE = this@buildCurrencyDetails.CURRENCY_REALIZATION_RATE
        ISO_CODE2 = this@buildCurrencyDetails.ISO_CODE2

        SWIFT_BC_EXCHNGE_RATE = this@buildCurrencyDetails.SWIFT_BC_EXCHNGE_RATE
        SWIFT_DEALING_ROOM_RATE = this@buildCurrencyDetails.SWIFT_DEALING_ROOM_RATE
        SWIFT_EXCHNGE_RATE_ID = this@buildCurrencyDetails.SWIFT_EXCHNGE_RATE_ID
        SWIFT_MAX_RATE = this@buildCurrencyDetails.SWIFT_MAX_RATE
        SWIFT_REALIZATION_RATE = this@buildCurrencyDetails.SWIFT_REALIZATION_RATE

         isSelected = this@buildCurrencyDetails.isSelected
    }

    /**
     * Only the row index is sent, under the key data; the TravelDocumentsData argument is not put
     * in the bundle.
     */
    override fun onDocumentClick(travelData: TravelDocumentsData, selectedIndex: Int) {

        val bundle = Bundle()
        bundle.putInt("data", selectedIndex)
        findNavController().navigate(
            R.id.action_summary_to_travel_document,
            bundle
        )
    }

    /**
     * Assumes the host is BelbeRenActivity. Any other host throws ClassCastException.
     */
    fun getRootView(): View = (activity as BelbeRenActivity).getRootLayout()

    /**
     * Returns the order details held by the view model, which may be null.
     */
    fun getOrderDetails(): OrderDetailsResponse? {
        return viewModel.orderDetails
    }


    /**
     * Null or zero shows the plain Pay label. Otherwise branch pay shows Submit, and every other
     * option shows Pay with the rupee symbol and the amount in two decimals.
     */
    private fun updatePayButton( amount: Double?) {

        when {
            amount == null || amount == 0.00 -> {
                bindingPayText(getString(R.string.pay))
            }

            transaction.PAYMENT_TYPE != 4 -> {
                // Other flows → Pay ₹{amount}
                binding.tvPay.text =
                    getString(R.string.pay) + " ${getString(R.string.rupee_symbol)}" +
                            formatTwoDecimals(amount)
            }

            else -> {
                // Branch Pay flow → Submit
                binding.tvPay.text = getString(R.string.submit)
            }
        }
    }

    private fun bindingPayText(text: String) {
        binding.tvPay.text = text
    }

    /**
     * Each option highlights its own container and tick and resets the other three. Options 1, 2
     * and 4 also hide and clear the custom field, and any other value clears every selection and
     * stores 0.
     */
    private fun selectPaymentType(type: Int) {

        selectedPaymentOption = type

        // Select Full Payment
        when (type) {
            1 -> {
                transaction.PAYMENT_TYPE = 1
                binding.clFullAmountContainer.setBackgroundResource(R.drawable.green_stroked_green_bg)
                binding.clMinimumAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clFullAmountBranchPayContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clCustomAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.ivSelectedPayment.setImageResource(R.drawable.ic_done_tick)
                binding.ivSelectedPaymentCustom.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedBranchPayPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentMin.setImageResource(R.drawable.ic_grey_ring)
                setVisibleOrGone(binding.etCustomAmount, false)
                // The clear runs the text watcher, which sets customAmount to 0.0, so full payment
                // keeps no leftover advance.
                binding.etCustomAmount.text?.clear()
                advanceAmount = 0
                updatePayButton(grandTotal)

            }

            // Select Min Payment
            2 -> {
                transaction.PAYMENT_TYPE = 2
                binding.clFullAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clFullAmountBranchPayContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clMinimumAmountContainer.setBackgroundResource(R.drawable.green_stroked_green_bg)
                binding.clCustomAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.ivSelectedPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentCustom.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedBranchPayPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentMin.setImageResource(R.drawable.ic_done_tick)
                setVisibleOrGone(binding.etCustomAmount, false)
                binding.etCustomAmount.text?.clear()
                advanceAmount = 0
                // Set after the clear above, because the clear runs the text watcher, which would
                // otherwise reset customAmount to 0.0.
                customAmount = handlingCharge
                updatePayButton(handlingCharge)

            }

            // Select Custom Amount Payment
            3 -> {
                transaction.PAYMENT_TYPE = 3
                binding.clFullAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clFullAmountBranchPayContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clMinimumAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clCustomAmountContainer.setBackgroundResource(R.drawable.green_stroked_green_bg)
                binding.ivSelectedPayment.setImageResource(R.drawable.ic_grey_ring) // Clear full payment radio button
                binding.ivSelectedPaymentCustom.setImageResource(R.drawable.ic_done_tick)
                binding.ivSelectedBranchPayPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentMin.setImageResource(R.drawable.ic_grey_ring)
                setVisibleOrGone(binding.etCustomAmount, true)
                // Starts with the plain Pay label; typing an amount updates it.
                updatePayButton(0.0)

            }

            // Select Branch Pay
            4 -> {
                transaction.PAYMENT_TYPE = 4
                binding.clFullAmountBranchPayContainer.setBackgroundResource(R.drawable.green_stroked_green_bg)
                binding.clFullAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clMinimumAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clCustomAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.ivSelectedPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentCustom.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedBranchPayPayment.setImageResource(R.drawable.ic_done_tick)
                binding.ivSelectedPaymentMin.setImageResource(R.drawable.ic_grey_ring)
                setVisibleOrGone(binding.etCustomAmount, false)
                binding.etCustomAmount.text?.clear()
                advanceAmount = 0
                // Branch pay shows Submit whenever the total is non-zero.
                updatePayButton(grandTotal)

            }

            // No payment type selected
            else -> {
                // Stores 0 in the request, which onViewCreated later treats as no choice and
                // replaces with full payment.
                transaction.PAYMENT_TYPE = 0
                binding.clFullAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clFullAmountBranchPayContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clMinimumAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.clCustomAmountContainer.setBackgroundResource(R.drawable.stroked_grey_rectangle_white_bg)
                binding.ivSelectedPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentCustom.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedBranchPayPayment.setImageResource(R.drawable.ic_grey_ring)
                binding.ivSelectedPaymentMin.setImageResource(R.drawable.ic_grey_ring)
                setVisibleOrGone(binding.etCustomAmount, false)
                binding.etCustomAmount.text?.clear()

            }
        }
    }

    companion object {
        /**
         * Value of selectedPaymentOption before any option is chosen; it matches no option, so a
         * Pay tap in that state goes through prepareTransaction.
         */
        const val NO_FLAG = 0
    }
}
