/*
 * Shows the saved addresses and handles edit and delete from each card. onViewCreated binds the
 * layout, wires the back and add buttons, observes two LiveData of the shared AddressViewModel,
 * and starts a fetch of the list. List results go to showAddresses, which rebuilds the adapter.
 * Delete results arrive through branches and go to onDeleted, which fetches the list again after a
 * successful delete.
 */
package org.fenvaren.forex.ui.address

import app.coroutines.AppUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.coroutines.AddressAdapter
import app.address.coroutines.AddressListBackClick
import app.address.coroutines.AddressListNewClick
import app.address.coroutines.HiltAddressListFragment
import app.address.coroutines.deleteAddressJob
import app.address.coroutines.getAddressListJob
import app.loader.LoaderDialog
import app.network.Result
import app.ui.binding.FragmentAddressListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.GeneralResponse

/**
 * The saved addresses (start of address_graph): each card can be edited or deleted, and the add
 * button opens the new-address form.
 */
@AndroidEntryPoint
class AddressListFragment : HiltAddressListFragment(R.layout.fragment_address_list),
    AddressAdapter.AddressActionListener {

    /**
     * Set in onViewCreated; both observers use it, so they depend on that step having run first.
     */
    lateinit var binding: FragmentAddressListBinding

    @Inject
    lateinit var loader: LoaderDialog

    lateinit var addressAdapter: AddressAdapter

    /** Shared with SaveAddressFragment, which uses the activity's store too. */
    private val viewModelDelegate = createViewModelLazy(
        AddressViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The view model is resolved on first read and needs the fragment to be attached to its
     * activity.
     */
    val viewModel: AddressViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddressListBinding.bind(view)
        val back = AddressListBackClick(this)
        binding.ivBack.setOnClickListener { back.invoke(it) }
        val add = AddressListNewClick(this)
        binding.clBtnAddAddress.setOnClickListener { add.invoke(it) }

        // Both observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are added again with the next view.
        viewModel.addressList.observe(viewLifecycleOwner) { showAddresses(it) }
        viewModel.branches.observe(viewLifecycleOwner) { onDeleted(it) }

        val model = viewModel
        // The fetch runs in the view model's scope, so it can outlive this view; its result comes
        // back only through addressList.
        model.viewModelScope.launch { getAddressListJob(model) }
    }

    private fun showAddresses(result: Result<ArrayList<AddressListData>?>?) {
        when (result) {
            is Result.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                return
            }
            is Result.Success -> {
                binding.progressBar.visibility = View.GONE
                // The shared list is cleared and refilled in place, so the adapter and the view
                // model hold the same list; a null value leaves it empty.
                viewModel.addresses.clear()
                result.value?.let { viewModel.addresses.addAll(it) }
                addressAdapter = AddressAdapter(this, viewModel.addresses)
                binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
                binding.rvAddresses.adapter = addressAdapter
            }
            is Result.Error -> {
                binding.progressBar.visibility = View.GONE
                showWarning(result.message)
            }
            else -> return
        }
        // After a success or an error, the LiveData is reset to Empty. A new view that receives
        // the latest value then gets Empty and falls into the else branch, instead of rebuilding
        // the list or showing the warning again. A Loading result returns early and skips this
        // reset.
        viewModel.addressList.value = Result.Empty
    }

    /** A positive Value is a deleted address: the list is fetched again. */
    private fun onDeleted(result: Result<ArrayList<GeneralResponse>?>?) {
        when (result) {
            is Result.Loading -> {
                loader.show(requireContext())
                return
            }
            is Result.Success -> {
                loader.dismiss()
                // Value is read from the first GeneralResponse. For example, "1" gives 1, which
                // triggers a new fetch. "0", a non-numeric value, an empty list or a null all give
                // 0, which shows a warning.
                val value = result.value?.firstOrNull()?.Value?.toIntOrNull() ?: 0
                if (value > 0) {
                    val model = viewModel
                    model.viewModelScope.launch { getAddressListJob(model) }
                } else {
                    showWarning(getString(R.string.something_went_wrong))
                }
            }
            is Result.Error -> {
                loader.dismiss()
                showWarning(result.message)
            }
            else -> return
        }
        // Reset for the same reason as addressList, so a finished delete is not handled again on a
        // new view.
        viewModel.branches.value = Result.Empty
    }

    private fun showWarning(message: String) {
        AppUtils.showWarningSnackbar(requireView(), message)
    }

    override fun onEditClick(details: AddressListData) {
        // The chosen address goes to the edit form as a Parcelable under address_key.
        NavHostFragment.findNavController(this).navigate(
            R.id.list_address_to_edit_address,
            Bundle().apply { putParcelable("address_key", details) }
        )
    }

    override fun onDeleteClick(details: AddressListData) {
        val model = viewModel
        // The id is sent in its string form, and the outcome arrives through branches and
        // onDeleted.
        model.viewModelScope.launch { deleteAddressJob(model, "${details.ADDRESS_ID}") }
    }
}
