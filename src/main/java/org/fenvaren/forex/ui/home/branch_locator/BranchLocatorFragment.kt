/*
 * Shows the branches loaded through the activity-shared HomeViewModel, with a state dropdown and
 * pull to refresh. onViewCreated checks every required view, builds the binding and only then
 * calls setupScreen. setupScreen observes branchLocatorLiveData, sets up the adapter over
 * filteredBranches, and asks for data once at start and again on each swipe. A non-empty success
 * is flattened, sorted into branches, used to rebuild the shared stateNames list and run the
 * dropdown dispatcher for position 0; an empty or failed result hides the list and shows the
 * no-data container.
 */
package org.fenvaren.forex.ui.home.branch_locator

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.address.coroutines.DropdownSelectionDispatcher
import app.branches.BaseBranchLocatorFragment
import app.branches.BranchAdapter
import app.branches.BranchStateComparator
import app.coroutines.AppUtils.findViewRecursive
import app.coroutines.AppUtils.getViewModelScope
import app.coroutines.AppUtils.setVisibleOrGone
import kotlinx.coroutines.launch
import app.loader.LoaderDialog
import app.network.Result
import app.ui.binding.FragmentBranchLocatorBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BranchDetailsResponse
import org.fenvaren.forex.ui.home.HomeActivity
import org.fenvaren.forex.ui.home.HomeViewModel
import home.actions.getBranchLocator
import org.fenvaren.forex.util.viewutil.TypefacedTextView

/**
 * Branch locator screen: a state dropdown and the list of branches,
 * with pull to refresh.
 *
 * Layout: fragment_branch_locator.xml
 */
class BranchLocatorFragment : BaseBranchLocatorFragment(
    R.layout.fragment_branch_locator
) {

    /**
     * Index of the "all states" entry, which is always added first to stateNames.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * Shown while the result is Idle and dismissed on every other result.
     */
    @Inject
    lateinit var loader: LoaderDialog


    lateinit var binding: FragmentBranchLocatorBinding

    /**
     * Created in setupScreen over filteredBranches and set on rvBranches.
     */
    @JvmField
    var branchAdapter: BranchAdapter? = null

    /**
     * Scoped to the host activity, so stateNames and branchLocatorLiveData outlive this fragment's
     * view.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Every branch of the last non-empty result, ordered by state.
     */
    @JvmField
    var branches = ArrayList<BranchDetailsResponse>()

    /**
     * The branches of the chosen state (all of them for position 0); the list shows these.
     */
    @JvmField
    var filteredBranches = ArrayList<BranchDetailsResponse>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the layout; the id of the first missing view is reported
        var missingId = R.id.card_login
        if (findViewRecursive(view, R.id.card_login) as MaterialCardView? != null) {
            missingId = R.id.cl_login_container
            val clLoginContainer = findViewRecursive(view, R.id.cl_login_container) as ConstraintLayout?
            if (clLoginContainer != null) {
                missingId = R.id.cl_state_container
                val clStateContainer = findViewRecursive(view, R.id.cl_state_container) as ConstraintLayout?
                if (clStateContainer != null) {
                    missingId = R.id.iv_header
                    val ivHeader = findViewRecursive(view, R.id.iv_header) as AppCompatImageView?
                    if (ivHeader != null) {
                        missingId = R.id.ll_no_data_container
                        val llNoDataContainer =
                            findViewRecursive(view, R.id.ll_no_data_container) as LinearLayout?
                        if (llNoDataContainer != null) {
                            missingId = R.id.rv_branches
                            val rvBranches = findViewRecursive(view, R.id.rv_branches) as RecyclerView?
                            if (rvBranches != null) {
                                missingId = R.id.spin_state
                                val spinState =
                                    findViewRecursive(view, R.id.spin_state) as MaterialAutoCompleteTextView?
                                if (spinState != null) {
                                    missingId = R.id.srv_branches
                                    val srvBranches =
                                        findViewRecursive(view, R.id.srv_branches) as SwipeRefreshLayout?
                                    if (srvBranches != null) {
                                        missingId = R.id.til_status
                                        // til_status and tv_no_branches_available are only
                                        // required to exist; neither is kept in the binding.
                                        if (findViewRecursive(view, R.id.til_status) as TextInputLayout? != null) {
                                            missingId = R.id.tv_no_branches_available
                                            if (findViewRecursive(view, R.id.tv_no_branches_available)
                                                    as TypefacedTextView? != null
                                            ) {
                                                // the root of the layout is a ConstraintLayout
                                                view as ConstraintLayout
                                                binding = FragmentBranchLocatorBinding(
                                                    clLoginContainer,
                                                    clStateContainer,
                                                    ivHeader,
                                                    llNoDataContainer,
                                                    rvBranches,
                                                    spinState,
                                                    srvBranches
                                                )
                                                // setupScreen reads binding, so it must run only
                                                // after the assignment above.
                                                setupScreen()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId names the first one.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    private fun setupScreen() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; a new view
        // gets the last result again when it starts observing.
        homeViewModel.branchLocatorLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Idle -> loader.show(requireContext())
                is Result.Success -> {
                    loader.dismiss()
                    // Stops the swipe spinner for both the first load and later refreshes.
                    binding.srvBranches.isRefreshing = false
                    // The reply groups the branches by state; the screen lists them flat.
                    val branches = result.data.flatMap { it.StateList.orEmpty() }
                    // On an empty result the branches field keeps its earlier content, because
                    // only the non-empty path replaces it.
                    if (branches.isEmpty()) {
                        binding.spinState.text = null
                        setContentVisible(false)
                    } else {
                        // ArrayList(branches) copies the list, so this.branches does not share
                        // the result's list object.
                        this.branches = ArrayList(branches)
                        // Sorted before the state names are collected, so the dropdown lists
                        // states in this order.
                        Collections.sort(this.branches, BranchStateComparator<BranchDetailsResponse>())
                        // The dropdown offers every state, after the "all states" entry.
                        homeViewModel.stateNames.clear()
                        homeViewModel.stateNames.add(getString(R.string.all_states))
                        // The LinkedHashSet drops repeated and null states and keeps first-seen
                        // order: states A, A, B give "all states", A, B.
                        this.branches.mapNotNullTo(LinkedHashSet()) { it.State }.forEach { homeViewModel.stateNames.add(it) }
                        // Passing false as the filter argument sets the text without filtering or
                        // opening the suggestions.
                        binding.spinState.setText(homeViewModel.stateNames[DEFAULT_POSITION], false)
                        binding.spinState.setAdapter(
                            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, homeViewModel.stateNames)
                        )
                        // Runs the selection handler as if position 0 were picked, with null
                        // parent and view, so the list is refilled without a tap.
                        DropdownSelectionDispatcher(this, 2).onItemClick(null, null, DEFAULT_POSITION, 0L)
                        setContentVisible(true)
                    }
                }
                else -> {
                    // Any result that is neither Idle nor Success ends loading and hides the
                    // content, as an empty result does.
                    loader.dismiss()
                    binding.srvBranches.isRefreshing = false
                    binding.spinState.text = null
                    setContentVisible(false)
                }
            }
        }


        (requireActivity() as HomeActivity).setToolbarTitle(
            getString(R.string.branches)
        )

        // The adapter is built over the filteredBranches list object held at this moment.
        branchAdapter = BranchAdapter(filteredBranches)
        binding.rvBranches.adapter = branchAdapter

        val model = homeViewModel
        // The first load; its result reaches the observer above through branchLocatorLiveData.
        getViewModelScope(model).launch { model.getBranchLocator() }

        // Each swipe starts another load; the observer clears isRefreshing when the result
        // arrives.
        binding.srvBranches.setOnRefreshListener {
            getViewModelScope(homeViewModel).launch {
                homeViewModel.getBranchLocator()
            }
        }

        // Picking a state shows the loaded branches of that state (DropdownSelectionDispatcher kind 2).
        binding.spinState.onItemClickListener =
            DropdownSelectionDispatcher(this, 2)
    }


    /**
     * Shows either the state dropdown with the list or the no-data container, never both; true is
     * passed only after a non-empty success.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {

            setVisibleOrGone(binding.clStateContainer, true)
            setVisibleOrGone(binding.rvBranches, true)
            setVisibleOrGone(binding.llNoDataContainer, false)
        } else {
            setVisibleOrGone(binding.clStateContainer, false)
            setVisibleOrGone(binding.rvBranches, false)
            setVisibleOrGone(binding.llNoDataContainer, true)
        }
    }

}
