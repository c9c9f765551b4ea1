/*
 * Runs the forex purchase screen, where travellers each pick a currency and amount, the choices
 * are gathered into a cart, and a summary bar shows the item count and rupee total. onViewCreated
 * asks the shared view model for product types; that result builds the product tabs and then
 * requests currencies, and the currency result fills the traveller list. Tab clicks switch between
 * the full traveller list (currency type 1) and a list holding only the first traveller (currency
 * type 3), asking for confirmation before clearing a non-empty cart. addToCart checks each
 * addition against per-person rupee limits before merging it into cartTravellers, and every cart
 * change ends in updateCartSummary.
 */
package org.fenvaren.forex.ui.buy_forex.belberen

import app.adapter.TravellerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SummaryPanelBinding
import app.belberen.cart.CartBottomSheetFragment
import app.belberen.cart.CurrencyListDialog
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import app.device.AmountFormatter
import app.home.ProductTypeAdapter
import javax.inject.Inject
import app.loader.LoaderDialog
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.coroutines.AppUtils
import app.belberen.cart.BelbeRenCheckoutAction
import app.belberen.cart.HiltBaseFragment
import app.belberen.cart.setMessage
import app.belberen.cart.setNegativeButton
import app.belberen.cart.setPositiveButton
import app.belberen.cart.setTitle
import app.network.Result
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetProductTypeResponse

/**
 * Implements four listener interfaces: currency dialog selections, traveller row actions, cart
 * sheet removals and product tab clicks all call back into this fragment, which owns the cart list
 * they edit.
 */
@AndroidEntryPoint
class BelbeRenFragment : HiltBaseFragment(R.layout.fragment_buy_forex),
    CurrencyListDialog.CurrencySelectListener, TravellerAdapter.TravellerListener,
    CartBottomSheetFragment.CartUpdateListener, ProductTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var loader: LoaderDialog

    @Inject
    lateinit var formatter: AmountFormatter

    /**
     * Row index remembered by onCurrencyItemClick so that onCurrencySelected knows which traveller
     * the chosen currency belongs to; it starts at 0.
     */
    private var selectedIndex = DEFAULT_INDEX
    /**
     * Rebuilt by showCurrencyList and showCartList; methods that notify it, such as
     * updateTravellerCurrencies and onCurrencySelected, need one of those to have run first.
     */
    private lateinit var belbeRenAdapter: TravellerAdapter
    /**
     * Created only after product types load successfully; the filter helpers and onItemClick use
     * it, so they must not run before then.
     */
    private lateinit var productListAdapter: ProductTypeAdapter
    lateinit var binding: SummaryPanelBinding

    private var cartItemsDialog: CartBottomSheetFragment? = null

    /**
     * Scoped to the host activity, so the request, order details, currency list and cart state
     * outlive this fragment and are shared with the activity.
     */
    val viewModel: BelbeRenViewModel by activityViewModels()


    /**
     * Working copies of the view model's travellers; rows edit these, and currency selections land
     * here rather than in the view model's list.
     */
    private var travellerList = ArrayList<SaveTransactionTravellers>()
    /**
     * Travellers with at least one currency in the cart; each traveller's CURRENCIES holds the
     * cart lines, and onCartChanged drops a traveller once that list is empty.
     */
    var cartTravellers = ArrayList<SaveTransactionTravellers>()
    /**
     * Sum of every cart line's LC_AMOUNT, recomputed from scratch by updateCartSummary on each
     * cart change.
     */
    var cartTotal = 0.0
    /**
     * Read through to the view model on every access, so assignments such as CURRENCY_TYPE change
     * the shared request, not a local copy.
     */
    val orderRequest: SaveTransactionRequest get() = viewModel.saveRequest
    /**
     * Null whenever the view model has no order details, so writes through it are skipped in that
     * case.
     */
    private val orderDetails: OrderDetailsResponse?
        get() = if (hasOrderDetails()) viewModel.orderDetails else null

    private val activityView: View
        get() {
            // This throws ClassCastException unless the host is BelbeRenActivity.
            val act = activity as BelbeRenActivity
            return act.rootView()
        }

    private fun hasOrderDetails(): Boolean {
        return viewModel.orderDetails != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SummaryPanelBinding.bind(view)

        // Work on copies of the travellers held by the view model
        travellerList.clear()
        // Copying each traveller keeps row edits from touching the view model's objects until the
        // cart is saved elsewhere.
        travellerList = viewModel.savedTravellers
            .map { it.copy() } as ArrayList<SaveTransactionTravellers>

        cartTravellers.clear()
        // Seeds the cart from the view model's grouped travellers, so a cart built earlier in the
        // activity shows up again when the view is recreated.
        cartTravellers = viewModel.travellerCurrencyGroups
            .map { it.copy() } as ArrayList<SaveTransactionTravellers>

        binding.contentBinding.title.text = getString(R.string.buy_forex)
        AppUtils.setVisibleOrGone(binding.contentBinding.homeIcon, false)

        // Starts the load chain: product types first, then currencies from inside that result's
        // handler, then the traveller list.
        viewModel.getProductTypes()

        val bottomLyt = binding.bottomLayout
        // The checkout bar stays disabled until updateCartSummary finds at least one traveller in
        // the cart.
        bottomLyt.isEnabled = false
        updateCartSummary()

        AppUtils.setThrottledClickListener(binding.imageView) {
            // Asks for confirmation before switching to the currency list; the cart is not cleared
            // on this path.
            showCurrencyDialog()
        }

        AppUtils.setThrottledClickListener(bottomLyt) {
            onCheckoutClicked()
        }
        // Its "Proceed with" amount checks the cart out; the rest of the bar opens the cart.
        AppUtils.setThrottledClickListener(binding.subtitleText, BelbeRenCheckoutAction(this))

        AppUtils.setThrottledClickListener(binding.contentBinding.backIcon) {
            AppUtils.navigateBack(this)
        }

        // Both observers use viewLifecycleOwner, so a recreated view gets the latest result again
        // and rebuilds its lists from it.
        viewModel.currenciesResult.observe(viewLifecycleOwner) { currencies ->
            handleCurrencies(currencies)
        }
        viewModel.productTypesResult.observe(viewLifecycleOwner) { items ->
            setupProductTypeRecycler(items)
        }
    }

    /**
     * Position 0 switches to the full traveller list and position 1 to the single-traveller list;
     * when the cart is not empty, confirming clears it both here and in the view model, and
     * declining restores the tab selection. Position 2 only sets CURRENCY_TYPE to 6 and leaves the
     * list as it is.
     */
    override fun onItemClick(position: Int) {
        productListAdapter.selectedPosition = position
        when (position) {
            0 -> {
                if (cartTravellers.isNotEmpty()) {
                    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                        setTitle(R.string.forex_cart, null)
                        setMessage(R.string.currency_change_msg)
                        setPositiveButton {
                            it.dismiss()
                            resetProductFilter()
                            cartTravellers.clear()
                            viewModel.resetCart()
                            showCurrencyList()
                        }
                        setNegativeButton {
                            it.dismiss()
                            setCartProductFilter()
                        }
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }.show()
                } else {
                    showCurrencyList()
                }
            }

            1 -> {
                if (cartTravellers.isNotEmpty()) {
                    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                        setTitle(R.string.forex_cart, null)
                        setMessage(R.string.currency_change_msg)
                        setPositiveButton {
                            it.dismiss()
                            setCartProductFilter()
                            cartTravellers.clear()
                            viewModel.resetCart()
                            showCartList()
                        }
                        setNegativeButton {
                            it.dismiss()
                            resetProductFilter()
                        }
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }.show()
                } else {
                    showCartList()
                }
            }
            2 ->{orderRequest.CURRENCY_TYPE = 6 }
        }
        // Redraws every tab so the new highlight shows, including the immediate switch made when
        // the cart was already empty.
        productListAdapter.notifyDataSetChanged() // Refresh UI
    }

    /**
     * Saves the row first because the dialog reports back through onCurrencySelected, which reads
     * selectedIndex.
     */
    override fun onCurrencyItemClick(position: Int) {
        selectedIndex = position
        val dialog = CurrencyListDialog(viewModel.currencyList, this)
        dialog.show(parentFragmentManager, dialog.tag)
    }


    // This will show a message dialog msg when exceeding Foreign currency limit
    private fun showMaxLimitMessage(message: String) {

        // Non-cancellable, so the traveller must tap the button to close the limit message.
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            setTitle(R.string.forex_cart, null)
            setMessage(null, message)
            setPositiveButton {
                getString(R.string.okay)
                it.dismiss()
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()

    }


    /**
     * The product types' answer: the tabs by name, after which the currency list is fetched (a
     * failure is shown instead).
     */
    private fun setupProductTypeRecycler(result: Result<ArrayList<GetProductTypeResponse>>) {
        // Idle shows the loader, Success and Error hide it, and any other state is ignored.
        when (result) {
            is Result.Idle -> loader.show(requireContext())
            is Result.Success -> {
                loader.hide()
                // Replaces the view model's product types in place rather than reassigning, so
                // other holders of that list see the new entries.
                viewModel.productTypes.clear()
                viewModel.productTypes.addAll(result.value)
                // Tab labels follow the response order; a missing name becomes an empty label,
                // which keeps positions aligned with onItemClick's 0, 1 and 2.
                setupProductTypeRecycler(result.value.map { it.PRODUCT_TYPE_NAME.orEmpty() })
                // Currencies are requested only after product types succeed, so a product type
                // error leaves the traveller list unbuilt.
                viewModel.getCurrencies()
            }
            is Result.Error -> {
                loader.hide()
                AppUtils.showWarningSnackbar(activityView, result.message)
            }
            else -> Unit
        }
    }

    /**
     * Builds a horizontal tab strip and a new adapter each time results arrive, replacing any
     * earlier selection state.
     */
    private fun setupProductTypeRecycler(items: List<String>) {
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())

        productListAdapter = ProductTypeAdapter(
            items,
            requireContext(),
            this@BelbeRenFragment
        )
        binding.recyclerView.adapter = productListAdapter
    }


    // To show the Foreign currency list
    private fun showCurrencyList() {
        // Refreshes the bar first so it matches cartTravellers, which the tab handlers may just
        // have cleared.
        updateCartSummary()
        // Both the request and, when present, the order details are set: type 1 with a card number
        // of "0". The details hold these values as strings.
        orderRequest.CURRENCY_TYPE = 1
        orderRequest.TCC_CARDNO = "0"

        if (hasOrderDetails()) {
            orderDetails?.CURRENCY_TYPE = "1"
            orderDetails?.TCC_CARDNO = "0"

        }


        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView1.layoutManager = layoutManager
        binding.recyclerView1.setItemAnimator(DefaultItemAnimator())

        // The last argument, 1, is the mode the adapter gets for this list; all travellers from
        // travellerList are shown.
        belbeRenAdapter = TravellerAdapter(travellerList, this@BelbeRenFragment, 1)
        binding.recyclerView1.adapter = belbeRenAdapter
    }

    // To show the list with only the first traveller (currency type 3)
    private fun showCartList() {
        updateCartSummary()
        // Type 3 takes its TCC_CARDNO from the view model's deliveryMode instead of "0", and only
        // on the order details.
        orderRequest.CURRENCY_TYPE = 3
        if (hasOrderDetails()) {
            orderDetails?.CURRENCY_TYPE = "3"
            orderDetails?.TCC_CARDNO = viewModel.deliveryMode
        }

        // pendingTravellers is cleared and then given the first working traveller only; first()
        // throws if the traveller list is empty.
        viewModel.pendingTravellers.clear()
        viewModel.pendingTravellers.add(travellerList.first())

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView1.layoutManager = layoutManager
        binding.recyclerView1.setItemAnimator(DefaultItemAnimator())

        // Backed by the view model's pendingTravellers, so rows edit the same object that stays in
        // the view model.
        belbeRenAdapter = TravellerAdapter(
            viewModel.pendingTravellers,
            this@BelbeRenFragment, 3
        )
        binding.recyclerView1.adapter = belbeRenAdapter
    }


    /**
     * Common logic to update traveller's currency and notify adapter
     */
    private fun updateTravellerCurrencies(position: Int) {
        // Resets the row to the first offered currency after an add attempt, so the form starts
        // fresh. After handleCurrencies reorders the list, that is the entry with CURRENCY_ID 7
        // when one is offered.
        travellerList[position].CURRENCIES!!.clear()
        travellerList[position].CURRENCIES!!.add(viewModel.currencyList.first())
        belbeRenAdapter.notifyItemChanged(position)
    }

    private fun resetProductFilter() {
        // The tab positions come from the view model's DEFAULT_VALUE and CART_VALUE, so
        // onItemClick's hard-coded positions must match them.
        productListAdapter.selectedPosition = viewModel.DEFAULT_VALUE
        productListAdapter.notifyDataSetChanged()

    }

    private fun setCartProductFilter() {
        productListAdapter.selectedPosition = viewModel.CART_VALUE
        productListAdapter.notifyDataSetChanged()

    }

    /**
     * Common logic to add currency to traveller's cart
     */

    override fun addToCart(
        position: Int,
        saveTransactionTravellers: SaveTransactionTravellers,
        cartCurrency: SaveTransactionCurrencies

    ) {

        // Hides the keyboard before any snackbar or dialog appears; this is skipped if the
        // fragment is detached.
        activity?.let { AppUtils.hideKeyboard(it, binding.topLayout) }

        try {
            var messageShown = false
            // Type 1 is checked against the currency notes limit; any other type uses the card
            // limit.
            val isCurrency = cartCurrency.CURRENCY_TYPE == 1
            // Rejects amounts that are null, empty, "0.00" or ".00" before any limit check, and
            // returns without refreshing the summary or resetting the row.
            if (cartCurrency.LC_AMOUNT.isNullOrEmpty() ||
                cartCurrency.LC_AMOUNT == "0.00" ||
                cartCurrency.LC_AMOUNT == ".00"
            ) {

                val message = getString(R.string.conversion_rate_unavailable)
                AppUtils.showCautionSnackbar(activityView, message)
                return

            } else {
                // Three cases: an empty cart, a traveller already in the cart (matched by ID), and
                // a new traveller when other travellers are already in the cart.
                when {
                    // Add new traveler to cart. No need to check if he is new or not.

                    cartTravellers.isEmpty() -> {
                        // Limit check

                        if (!viewModel.isWithinLimit(cartCurrency.LC_AMOUNT!!.toDouble(), isCurrency)) {
                            // Calculate max limit in INR
                            val maxInr = try {
                                // The limit shown is the per-person cap times the rupee rate; a
                                // cap of 3000 at a rate of 83.5 shows 250500.00. If either lookup
                                // fails, for example a null cap, the message shows 0.00.
                                val config = viewModel.userRepository.config
                                if (isCurrency) {
                                    config.MAX_PER_PERSON_CURRENCY!!.toDouble() *
                                            config.indianCurrencyRateForCurrency
                                } else {
                                    config.MAX_PER_PERSON_CARDS!!.toDouble() *
                                            config.indianCurrencyRateForCard
                                }

                            } catch (e: Exception) {
                                e.localizedMessage!!
                                0.0
                            }

                            val msg =
                                getString(R.string.max_permissible_common_msg) + " " + formatter.formatRupees(
                                    AppUtils.formatTwoDecimals(maxInr)
                                )
                            showMaxLimitMessage(msg)
                        } else {
                            // Within limit

                            saveTransactionTravellers.CURRENCIES!!.clear()
                            saveTransactionTravellers.CURRENCIES!!.add(cartCurrency)
                            cartTravellers.add(saveTransactionTravellers)
                            messageShown = true
                        }
                    }

                    // Traveler already exists in cart

                    cartTravellers.any { it.ID == saveTransactionTravellers.ID } -> {

                        // Loop through the same traveler and Existing Currency check
                        for (i in cartTravellers.indices) {
                            if (cartTravellers[i].ID == saveTransactionTravellers.ID) {

                                // Only the first pass matters when the currency is new: j = 0 sees
                                // it is absent and adds it. Otherwise the loop walks the lines
                                // until it finds the one with the same CURRENCY_ID.
                                val currencies = cartTravellers[i].CURRENCIES!!
                                for (j in currencies.indices) {
                                    val targetList = cartTravellers[i].CURRENCIES!!
                                    if (!targetList.any { it.CURRENCY_ID == cartCurrency.CURRENCY_ID }) {
                                        // This currency is not in the cart yet
                                        var total = 0.0
                                        // The limit is per traveller across all their cart lines:
                                        // lines of 1000.00 and 2000.00 plus a new 500.00 are
                                        // checked as 3500.00.
                                        for (currency in cartTravellers[i].CURRENCIES!!) {
                                            total += currency.LC_AMOUNT!!.toDouble()
                                        }

                                        // Limit check
                                        if (!viewModel.isWithinLimit(total + cartCurrency.LC_AMOUNT!!.toDouble(), isCurrency)
                                        ) {
                                            val maxInr = try {
                                                val config = viewModel.userRepository.config
                                                if (isCurrency) {
                                                    config.MAX_PER_PERSON_CURRENCY!!.toDouble() * config.indianCurrencyRateForCurrency
                                                } else {
                                                    config.MAX_PER_PERSON_CARDS!!.toDouble() * config.indianCurrencyRateForCard
                                                }
                                            } catch (e: Exception) {
                                                e.localizedMessage!!
                                                0.0
                                            }
                                            val msg =
                                                getString(R.string.max_permissible_common_msg) + " " + formatter.formatRupees(
                                                    AppUtils.formatTwoDecimals(maxInr)
                                                )
                                            showMaxLimitMessage(msg)
                                            // Leaves the currency loop without adding;
                                            // messageShown stays false, so only the limit dialog
                                            // appears.
                                            break
                                        }

                                        cartTravellers[i].CURRENCIES?.add(cartCurrency)
                                        messageShown = true
                                        break

                                    } else if (cartTravellers[i].CURRENCIES!![j].CURRENCY_ID == cartCurrency.CURRENCY_ID) {

                                        // This currency is already in the cart: update FC/LC/BC amounts and rate
                                        var total = 0.0
                                        for (currency in cartTravellers[i].CURRENCIES!!) {
                                            total += currency.LC_AMOUNT!!.toDouble()
                                        }

                                        // Limit check
                                        if (!viewModel.isWithinLimit(total + cartCurrency.LC_AMOUNT!!.toDouble(), isCurrency)) {
                                            val maxInr = try {
                                                val config = viewModel.userRepository.config
                                                if (isCurrency) {
                                                    config.MAX_PER_PERSON_CURRENCY!!.toDouble() * config.indianCurrencyRateForCurrency
                                                } else {
                                                    config.MAX_PER_PERSON_CARDS!!.toDouble() * config.indianCurrencyRateForCard
                                                }
                                            } catch (e: Exception) {
                                                e.localizedMessage!!
                                                0.0
                                            }
                                            val msg =
                                                getString(R.string.max_permissible_common_msg) + " " + formatter.formatRupees(
                                                    AppUtils.formatTwoDecimals(maxInr)
                                                )
                                            showMaxLimitMessage(msg)
                                            // Skips the merge and moves to the next index. Since
                                            // CURRENCY_ID is unique per traveller in the cart, no
                                            // later line matches and the loop ends without change.
                                            continue
                                        }

                                        // This merges into the existing line by adding FC_AMOUNT
                                        // directly and summing LC_AMOUNT and BC_AMOUNT to two
                                        // decimals; BC_LC_RATE takes the new rate. For example, LC
                                        // "1000.00" plus "500.00" becomes "1500.00".
                                        cartTravellers[i].CURRENCIES!![j].FC_AMOUNT =
                                            cartTravellers[i].CURRENCIES!![j].FC_AMOUNT!!.plus(
                                                cartCurrency.FC_AMOUNT!!
                                            )
                                        cartTravellers[i].CURRENCIES!![j].LC_AMOUNT =
                                            AppUtils.formatTwoDecimals(
                                                (cartTravellers[i].CURRENCIES!![j].LC_AMOUNT!!.toDouble()).plus(
                                                    cartCurrency.LC_AMOUNT!!.toDouble()
                                                )
                                            )
                                        cartTravellers[i].CURRENCIES!![j].BC_AMOUNT =
                                            AppUtils.formatTwoDecimals(
                                                (cartTravellers[i].CURRENCIES!![j].BC_AMOUNT!!.toDouble()).plus(
                                                    cartCurrency.BC_AMOUNT!!.toDouble()
                                                )
                                            )
                                        cartTravellers[i].CURRENCIES!![j].BC_LC_RATE =
                                            AppUtils.formatTwoDecimals(
                                                cartCurrency.BC_LC_RATE!!.toDouble()
                                            )
                                        messageShown = true
                                        break
                                    }
                                }
                                // Stops after the first traveller whose ID matches; a traveller
                                // whose currency list is empty gets nothing added here.
                                break
                            }
                        }
                    }

                    //New traveller details

                    else -> {

                        // Limit check
                        if (!viewModel.isWithinLimit(cartCurrency.LC_AMOUNT!!.toDouble(), isCurrency)) {
                            val maxInr = try {
                                val config = viewModel.userRepository.config
                                if (isCurrency) {
                                    config.MAX_PER_PERSON_CURRENCY!!.toDouble() * config.indianCurrencyRateForCurrency
                                } else {
                                    config.MAX_PER_PERSON_CARDS!!.toDouble() * config.indianCurrencyRateForCard
                                }
                            } catch (e: Exception) {
                                e.localizedMessage!!
                                0.0
                            }
                            val msg =
                                getString(R.string.max_permissible_common_msg) + " " + formatter.formatRupees(
                                    AppUtils.formatTwoDecimals(maxInr)
                                )
                            showMaxLimitMessage(msg)
                        } else {
                            saveTransactionTravellers.CURRENCIES!!.clear()
                            saveTransactionTravellers.CURRENCIES!!.add(cartCurrency)
                            // Appended after the existing travellers, so cart order follows the
                            // order of first additions.
                            cartTravellers.add(saveTransactionTravellers)
                            messageShown = true
                        }
                    }
                }

                // Show success snackbar
                if (messageShown) {
                    val message = getString(R.string.forex_cart_msg)
                    AppUtils.showSuccessSnackbar(activityView, message)
                }

                // Runs after every outcome that reaches this point, including a failed limit
                // check: the bar is redrawn and the traveller's row goes back to the first
                // currency.
                updateCartSummary()
                updateTravellerCurrencies(position)
            }

        } catch (e: Exception) {
            val message = getString(R.string.forex_cart_failure_msg)
            AppUtils.showWarningSnackbar(activityView, message)
        }
    }


    /**
     * Recomputes the total and line count from cartTravellers alone; nothing is updated
     * incrementally. Two travellers with two and one lines show "3" and the proceed_with text plus
     * the rupee total.
     */
    private fun updateCartSummary() {
        // Calculate total
        cartTotal = 0.0
        var total = 0.0
        for (p in cartTravellers.indices) {
            for (z in cartTravellers[p].CURRENCIES!!.indices) {
                // A cart line with a null or non-numeric LC_AMOUNT makes this throw.
                total += cartTravellers[p].CURRENCIES!![z].LC_AMOUNT!!.toDouble()
            }
        }
        cartTotal = total

        // Update UI
        if (cartTravellers.isNotEmpty()) {
            var count = 0
            for (traveler in cartTravellers) {
                traveler.CURRENCIES?.let {
                    if (it.isNotEmpty()) count += it.size
                }
            }
            binding.titleText.text = count.toString()
            binding.bottomLayout.setBackgroundResource(R.drawable.button_background)
            binding.bottomLayout.isEnabled = true
            binding.subtitleText.text =
                requireContext().getText(R.string.proceed_with).toString()+" "+formatter.formatRupees(total.toString())
        } else {
            binding.titleText.text = ""
            binding.subtitleText.text = requireContext().getText(R.string.proceed).toString()
            binding.bottomLayout.setBackgroundResource(R.drawable.grey_button_background)
            binding.bottomLayout.isEnabled = false

        }
    }

    /**
     * Unlike onItemClick, confirming here keeps the cart and only switches the list to currency
     * type 1.
     */
    private fun showCurrencyDialog() {

        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            setTitle(R.string.forex_cart, null)
            setMessage(R.string.currency_change_msg)
            setPositiveButton {
                it.dismiss()
                showCurrencyList()
            }
            setNegativeButton {
                it.dismiss()
                setCartProductFilter()
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()

    }


    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Cart lines are matched by a key of TRAVELER_TYPE, ID and CURRENCY_ID joined by underscores;
     * for example, type A, traveller 12 and currency 7 give "A_12_7", compared with
     * cartItem.currencyCartId.
     */
    override fun onCartChanged(cartItem: SaveTransactionCurrencies) {
        outer@ for (i in cartTravellers.indices) {
            val traveller = cartTravellers[i]
            for (j in traveller.CURRENCIES!!.indices) {
                val currency = traveller.CURRENCIES!![j]
                val compositeId = "${traveller.TRAVELER_TYPE}_${traveller.ID}_${currency.CURRENCY_ID}"

                if (compositeId == cartItem.currencyCartId) {

                    traveller.CURRENCIES!!.remove(currency)

                    // A traveller left with no currency lines is removed from the cart, found
                    // again by ID and traveller type.
                    if (traveller.CURRENCIES!!.isEmpty()) {
                        cartTravellers.remove(cartTravellers.first {
                            "${it.ID} ${it.TRAVELER_TYPE}" == "${traveller.ID} ${traveller.TRAVELER_TYPE}"
                        })
                    }
                    // Stops both loops right after removing, since the lists being indexed have
                    // just changed size.
                    break@outer
                }
            }
        }

        updateCartSummary()
    }


    /**
     * Changes only the working copy in travellerList; the cart is untouched until addToCart runs
     * for that row.
     */
    override fun onCurrencySelected(data: SaveTransactionCurrencies) {
        travellerList[selectedIndex].CURRENCIES!!.clear()
        travellerList[selectedIndex].CURRENCIES!!.add(data)
        belbeRenAdapter.notifyItemChanged(selectedIndex)
    }

    /**
     * The currency list's answer. USD's max rates turn the per-person limits, which are in USD,
     * into rupees, so the list must hold USD. A traveller with no currency yet starts on the first
     * one offered, and the travellers are listed for currency notes.
     */
    private fun handleCurrencies(result: Result<ArrayList<GetCurrencyResponse>>) {
        // The Success branch fills the currency list and gives every traveller with no currency
        // the first entry; it then rebuilds the traveller list as currency type 1, replacing any
        // single-traveller view.
        when (result) {
            is Result.Idle -> loader.show(requireContext())
            is Result.Success -> {
                loader.hide()
                val currencies = result.value.map { viewModel.toSaveTransactionCurrencies(it) }
                // first throws when no currency has the code USD; the catch-all in addToCart does
                // not cover this path.
                val usd = currencies.first { it.CURRENCY_CODE == "USD" }
                viewModel.updateExchangeRates(usd.CURRENCY_MAX_RATE!!, usd.CARD_MAX_RATE!!, usd.SWIFT_MAX_RATE!!)
                // Runs before the loop below, so empty travellers get the reordered first entry.
                handleCurrencies(currencies)
                for (traveller in travellerList) {
                    if (traveller.CURRENCIES!!.isEmpty()) traveller.CURRENCIES!!.add(viewModel.currencyList.first())
                }
                showCurrencyList()
            }
            is Result.Error -> {
                loader.hide()
                AppUtils.showWarningSnackbar(activityView, result.message)
            }
            else -> Unit
        }
    }

    /**
     * Fills the shared currency list in place, then swaps the first entry with the one whose
     * CURRENCY_ID is 7. For example, ids [3, 7, 5] become [7, 3, 5]; without a 7, the order stays
     * as received.
     */
    private fun handleCurrencies(currencies: List<SaveTransactionCurrencies>) {
        viewModel.currencyList.clear()
        currencies.forEach { viewModel.currencyList.add(it) }
        val temp: SaveTransactionCurrencies
        for (index in 0 until viewModel.currencyList.size) {
            val currency = viewModel.currencyList[index]
            if (currency.CURRENCY_ID == 7) {
                temp = viewModel.currencyList[0]
                viewModel.currencyList[0] = currency
                viewModel.currencyList[index] = temp
                break
            }
        }
    }

    /**
     * Casts the host to BelbeRenActivity, which throws for any other host, and leaves showing the
     * cart sheet to the activity.
     */
    private fun onCheckoutClicked() {
        (requireActivity() as BelbeRenActivity).attachCartBottomSheet()
    }

}
