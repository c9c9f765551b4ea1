/*
 * Runs the home dashboard: it binds the layout's views by hand, shows currency rates in a list and
 * product types in a three-column grid, and reacts to the LiveData of the view model it shares
 * with the activity. Product types come first, because setProductTypes ends by calling
 * loadCurrencies. loadCurrencies either fetches rates or reuses the cached rows. Rates that arrive
 * for a logged-in user then call loadBanners, which fetches config values only while the view
 * model holds none. A failed rate fetch shows a sheet, and dismissing it retries loadCurrencies.
 */
package org.fenvaren.forex.ui.home.dashboard

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import android.os.Bundle
import app.coroutines.AppUtils.setThrottledClickListener
import app.network.Result
import dagger.hilt.android.AndroidEntryPoint
import databinding.SaveAddressFragmentComponent
import app.device.AmountFormatter
import app.ui.hilt.FailCallbackSheetFragment
import app.home.BelbeRenClick
import app.home.CurrencyAdapter
import app.home.HiltBaseFragment
import app.home.ProductTypeAdapter
import app.home.SendMoneyClick
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetProductTypeResponse
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.ui.home.HomeActivity
import org.fenvaren.forex.ui.home.HomeViewModel
import home.actions.fetchConfigValues
import home.actions.fetchCurrencies
import app.loader.LoaderDialog

@AndroidEntryPoint
class DashboardFragment : HiltBaseFragment(R.layout.fragment_dashboard),
    CurrencyAdapter.OnCurrencyClickListener,
    ProductTypeAdapter.OnItemClickListener, FailCallbackSheetFragment.FailCallbackSheetListener {

    companion object {
        /**
         * Grid index selected each time the product list is rebuilt, and also the rate type the
         * currency list starts with.
         */
        const val INITIAL_POSITION = 0
    }

    private lateinit var binding: SaveAddressFragmentComponent
    lateinit var currencyListingAdapter: CurrencyAdapter
    lateinit var propductlistAdapter: ProductTypeAdapter
    /**
     * Scoped to the activity, so currencies, productTypes and configValues outlive this fragment's
     * view, and loadCurrencies can reuse them when the view is created again.
     */
    val viewModel: HomeViewModel by activityViewModels()
    /**
     * False while a rate fetch is in flight, true once rows (possibly cached) are on screen.
     */
    private var isCurrencyListLoaded = false

    @Inject
    lateinit var formatter: AmountFormatter

    @Inject
    lateinit var loader: LoaderDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up the layout's views; a missing one fails with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        val btnBelbeRen = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_buy_forex)
            ?: throw missingView(R.id.btn_buy_forex)
        val btnSendMoney = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_send_money)
            ?: throw missingView(R.id.btn_send_money)
        // The four views looked up here are not kept; the lookups only make a layout that lacks
        // them fail at once with the view's name.
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_homepage)
            ?: throw missingView(R.id.card_homepage)
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_homepage_bottom)
            ?: throw missingView(R.id.card_homepage_bottom)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.chooserButton_layout)
            ?: throw missingView(R.id.chooserButton_layout)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw missingView(R.id.guideline)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg)
            ?: throw missingView(R.id.iv_bg)
        val rvCurrencyList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_currency_list)
            ?: throw missingView(R.id.rv_currency_list)
        val rvProductTypes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_product_types)
            ?: throw missingView(R.id.rv_product_types)
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = SaveAddressFragmentComponent(
            view as ConstraintLayout,
            btnBelbeRen,
            btnSendMoney,
            rvCurrencyList,
            rvProductTypes
        )
        run {
            (activity as HomeActivity?)?.setNavButtonVisible(true)
            (activity as HomeActivity?)?.setToolbarTitle(getString(R.string.home))

            // Both buttons go through the throttled listener, so rapid repeat taps are not all
            // delivered as separate clicks.
            setThrottledClickListener(binding.btnBelbeRen, BelbeRenClick(this))
            setThrottledClickListener(binding.btnSendMoney, SendMoneyClick(this))

            binding.rvCurrencyList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvCurrencyList.itemAnimator = DefaultItemAnimator()

            binding.rvProductTypes.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvProductTypes.itemAnimator = DefaultItemAnimator()

            // The adapter is built over viewModel.currencies, which the observer below refills in
            // place before calling notifyDataSetChanged.
            currencyListingAdapter = CurrencyAdapter(viewModel.currencies, this, formatter)
            binding.rvCurrencyList.adapter = currencyListingAdapter

            // Cached product types are shown first; this call also starts loadCurrencies.
            setProductTypes(viewModel.productTypes)

            // Only Success is handled; each one rebuilds the grid adapter and resets the selection
            // to INITIAL_POSITION.
            viewModel.productTypeLiveData.observe(viewLifecycleOwner) {
                if (it is Result.Success) setProductTypes(it.value)
            }

            viewModel.currencyLiveData.observe(viewLifecycleOwner) {
                // Success refreshes the list, a Failure opens the retry sheet, and Idle or any
                // other state is ignored.
                when (it) {
                    is Result.Success -> {
                        // The rows feed both the rate list and the rate alert's currency choice.
                        if (it.value.isNotEmpty()) {
                            // An empty success keeps the previous rows, but the list is still
                            // marked loaded and refreshed.
                            viewModel.currencies.clear()
                            viewModel.currencies.addAll(it.value)
                            viewModel.currencyListForAlertPage.clear()
                            it.value.forEach { row -> viewModel.currencyListForAlertPage.add(row.toAlertCurrency()) }
                        }
                        isCurrencyListLoaded = true
                        currencyListingAdapter.notifyDataSetChanged()
                        // Config values are requested only for a logged-in user.
                        if (viewModel.isLoggedIn()) loadBanners()
                    }
                    is Result.Failure -> FailCallbackSheetFragment(this).show(childFragmentManager, null)
                    else -> {}
                }
            }

            viewModel.configValuesLiveData.observe(viewLifecycleOwner) {
                // The loader is dismissed on every emission, Idle and Failure included.
                loader.dismiss()
                // The first row is the app configuration the other screens read from the
                // repository.
                if (it is Result.Success && it.value.isNotEmpty()) {
                    viewModel.configValues = it.value
                    // Index 0 exists because the emptiness check above passed.
                    viewModel.userRepository.configValues = it.value[0]
                    // Uploaded documents are served under IMAGE_URL; the profile and traveller screens read it here.
                    viewModel.userRepository.user.prefix_ImageUrl = it.value[0].IMAGE_URL
                }
            }
        }
        (activity as HomeActivity).setToolbarTitle(getString(R.string.home))
        (activity as HomeActivity).setToolbarVisible(true)
    }

    override fun onItemClick2(position: Int) {
        // Row positions map one to one onto currencyListForAlertPage, because both lists are
        // filled from the same response in the same order.
        viewModel.saveTransactionCurrency = viewModel.currencyListForAlertPage[position]
        findNavController().navigate(R.id.action_dashboard_to_setalert_page, null)
    }

    fun setProductTypes(productTypes: ArrayList<GetProductTypeResponse>) {
        viewModel.productTypes.clear()
        productTypes.add(GetProductTypeResponse(1, getString(R.string.currency)))
        productTypes.add(GetProductTypeResponse(3, getString(R.string.card)))
        productTypes.add(GetProductTypeResponse(6, getString(R.string.swift)))
        viewModel.productTypes = productTypes
        // loadCurrencies runs before the grid adapter exists. It touches only
        // currencyListingAdapter, which onViewCreated has already set.
        loadCurrencies()
        propductlistAdapter = ProductTypeAdapter(productTypes, this, formatter)
        binding.rvProductTypes.adapter = propductlistAdapter
        // Adapter and view model are reset together, so the highlighted tile and the stored index
        // agree.
        propductlistAdapter.selectedPosition = INITIAL_POSITION
        viewModel.selectedIndex = INITIAL_POSITION
        propductlistAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        propductlistAdapter.selectedPosition = position
        viewModel.selectedIndex = position
        propductlistAdapter.notifyDataSetChanged()
        // The grid position itself, not the product type id, is passed as the rate type the
        // currency rows display.
        currencyListingAdapter.rateType = position
        currencyListingAdapter.notifyDataSetChanged()
    }

    fun loadBanners() {
        // configValuesLiveData's observer fills configValues, so once the config has loaded, later
        // calls skip the fetch.
        if (viewModel.configValues.isEmpty()) {
            with(viewModel) {
                viewModelScope.launch {
                    fetchConfigValues()
                }
            }
        }
    }

    fun loadCurrencies() {
        // An empty cache starts a fetch, and currencyLiveData's observer finishes the work.
        // Otherwise the else branch repeats that observer's success steps on the cached rows.
        if (viewModel.currencies.isEmpty()) {
            isCurrencyListLoaded = false
            with(viewModel) {
                viewModelScope.launch {
                    fetchCurrencies()
                }
            }
        } else {
            currencyListingAdapter.notifyDataSetChanged()
            isCurrencyListLoaded = true
            if (viewModel.isLoggedIn()) loadBanners()
        }
    }

    /**
     * Called when the failure sheet closes, so dismissing it retries the rate fetch.
     */
    override fun onDismissed() {
        loadCurrencies()
    }

    /**
     * Copies the eight rate and identity fields a rate alert needs from a currency row.
     */
    private fun GetCurrencyResponse.toAlertCurrency() = SaveTransactionCurrencies(
        CURRENCY_ID = CURRENCY_ID,
        CURRENCY_CODE = CURRENCY_CODE,
        CURRENCY_NAME = CURRENCY_NAME,
        ISO_CODE2 = ISO_CODE2,
        CONVERSION_MODE = CONVERSION_MODE,
        CURRENCY_MAX_RATE = CURRENCY_MAX_RATE,
        CARD_MAX_RATE = CARD_MAX_RATE,
        SWIFT_MAX_RATE = SWIFT_MAX_RATE
    )
}
