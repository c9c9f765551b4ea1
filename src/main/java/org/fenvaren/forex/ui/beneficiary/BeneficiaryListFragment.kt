/*
 * Lists the user's beneficiaries and opens a beneficiary's details on tap. onViewCreated sets
 * throttled click listeners on the back and add buttons, gives the RecyclerView a linear layout,
 * and observes the view model's list LiveData before launching the fetch. On Idle the observer
 * shows the loader. On Success it dismisses the loader, sets a new adapter and shows the empty
 * heading only when the list is empty. On Error it dismisses the loader and shows the message as a
 * snackbar.
 */
package org.fenvaren.forex.ui.beneficiary

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import app.network.Result
import beneficiary.ui.BeneficiaryListAdapter
import beneficiary.ui.CloseActivityAction
import beneficiary.ui.HiltBeneficiaryListFragment
import beneficiary.ui.NavigateToSaveAction
import beneficiary.ui.getBeneficiariesCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse

/**
 * The saved beneficiaries (start of beneficiary_graph): a card opens the details, the add button
 * the new-beneficiary form, back leaves the activity. The list is fetched each time the view is
 * made, so it is fresh after adding, editing or deleting.
 */
@AndroidEntryPoint
class BeneficiaryListFragment : HiltBeneficiaryListFragment(R.layout.fragment_beneficiary_list),
    BeneficiaryListAdapter.BeneficiaryClickListener {

    @Inject
    lateinit var loader: LoaderDialog

    /**
     * Scoped to this fragment rather than the activity, so each new instance of the fragment gets
     * its own view model.
     */
    val viewModel: BeneficiaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! calls here and below make a missing view id fail at once with a
        // NullPointerException.
        setThrottledClickListener(view.findViewById<View>(R.id.iv_back)!!, CloseActivityAction(this))
        setThrottledClickListener(view.findViewById<View>(R.id.cl_btn_add_beneficiary)!!, NavigateToSaveAction(this))
        val list = view.findViewById<RecyclerView>(R.id.rv_beneficiaries)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        val empty = view.findViewById<View>(R.id.tv_no_beneficiary_heading)!!

        viewModel.beneficiaryListLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Idle -> loader.show(requireContext())
                is Result.Success -> {
                    loader.dismiss()
                    list.adapter = BeneficiaryListAdapter(this, result.value)
                    // For example, a successful result with zero beneficiaries shows the empty
                    // heading above an empty list, while any other count hides it.
                    empty.visibility = if (result.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Result.Error -> {
                    loader.dismiss()
                    AppUtils.showWarningSnackbar(view, result.message)
                }
                else -> {}
            }
        }
        // Launched in the view model's scope, so the call is not tied to this view; its result
        // reaches the observer above through the LiveData.
        viewModel.viewModelScope.launch { viewModel.getBeneficiariesCoroutine() }
    }

    override fun onBeneficiarySelected(response: BeneficiaryListResponse) {
        // The selected beneficiary goes to the details screen under beneficiary_key.
        findNavController().navigate(R.id.list_beneficiary_to_details, bundleOf("beneficiary_key" to response))
    }
}
