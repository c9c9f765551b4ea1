/*
 * Lists the user's travellers from the activity-scoped TravellersViewModel and reacts to the
 * outcome of the list request. onViewCreated binds the views, wires the close and add actions,
 * starts observing travellersListResult and then launches getTravllersList. onTravellers turns
 * each published result into the loader, the list, the no-travellers view or a snackbar. A tapped
 * row is stored as selectedTraveller before navigating to the details screen.
 */
package org.fenvaren.forex.ui.travellers.travellerslist

import app.coroutines.AppUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.loader.LoaderDialog
import app.network.Result
import app.travellers.ui.getTravllersList
import app.ui.binding.FragmentTravllersListingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.fenvaren.forex.ui.travellers.TravellersViewModel
import travellers.CloseFragmentAction
import travellers.HiltFragmentBase
import travellers.OpenAddTravellerAction
import travellers.TravellersListAdapter

/**
 * The user's travellers (start of travellers_graph): tap one for its details, add a new one, or
 * close the screen.
 */
@AndroidEntryPoint
class TravllersListingFragment : HiltFragmentBase(R.layout.fragment_travllers_listing),
    TravellersListAdapter.OnTravellerClickListener {

    lateinit var binding: FragmentTravllersListingBinding

    @Inject
    lateinit var loader: LoaderDialog

    /** Activity-scoped: the details and edit screens read selectedTraveller from it. */
    private val viewModelDelegate = createViewModelLazy(
        TravellersViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val viewModel: TravellersViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTravllersListingBinding.bind(view)
        val close = CloseFragmentAction(this)
        binding.ivClose.setOnClickListener { close.invoke(it) }
        val add = OpenAddTravellerAction(this)
        binding.tvAddNewtraveller.setOnClickListener { add.invoke(it) }

        // The observer is bound to viewLifecycleOwner, so a recreated view registers a fresh
        // observer and the old one stops receiving results.
        viewModel.travellersListResult.observe(viewLifecycleOwner) { onTravellers(it) }
        val model = viewModel
        // The request runs in the view model's scope rather than the fragment's, so it can outlive
        // this view; its result stays in the LiveData for the next observer.
        model.viewModelScope.launch { model.getTravllersList() }
    }

    /**
     * A non-empty list replaces the cached travellers; an empty one, or code 801, shows the
     * no-travellers view. Each result is handled once and then reset to Empty.
     */
    private fun onTravellers(result: Result<ArrayList<GetTravellersListResponse>>?) {
        when (result) {
            is Result.Idle, is Result.Loading -> {
                loader.show(requireActivity())
                return
            }
            is Result.Success -> {
                loader.dismiss()
                if (result.value.isNotEmpty()) {
                    // Clearing first stops a repeated fetch from stacking entries: 3 cached plus 3
                    // fetched would otherwise leave 6 rows.
                    viewModel.travellers.clear()
                    viewModel.travellers.addAll(result.value)
                    showTravellersList()
                } else {
                    showNoTravellers()
                }
            }
            is Result.Failure -> {
                when (result.errorCode) {
                    // Code 3 gives a caution snackbar, 801 gives the empty view with no message,
                    // and any other code gives a warning snackbar.
                    3 -> AppUtils.showCautionSnackbar(binding.root, result.errorMessage)
                    801 -> showNoTravellers()
                    else -> AppUtils.showWarningSnackbar(binding.root, result.errorMessage)
                }
                loader.dismiss()
            }
            else -> return
        }
        // Setting Empty calls this observer again, which then takes the else branch and returns
        // without setting it once more.
        viewModel.travellersListResult.value = Result.Empty
    }

    fun showTravellersList() {
        binding.clNoTravellersContainer.visibility = View.GONE
        binding.rvTravellersList.visibility = View.VISIBLE
        binding.rvTravellersList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the view model's own list, so onItemClick positions index the same
        // entries the rows show.
        binding.rvTravellersList.adapter = TravellersListAdapter(viewModel.travellers, this)
    }

    private fun showNoTravellers() {
        binding.clNoTravellersContainer.visibility = View.VISIBLE
        binding.rvTravellersList.visibility = View.GONE
    }

    override fun onItemClick(position: Int) {
        viewModel.selectedTraveller = viewModel.travellers[position]
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_travellerslistingFragment_to_travellerDetailsFragment)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
