/*
 * Supplies the branch locator's views either from a fresh inflation or from an existing view.
 * inflate loads the layout and forwards the result to bind. bind looks up the seven views by id
 * and passes them to the constructor. The binding keeps no root field and has no getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.fenvaren.forex.R;

/**
 * View binding of fragment_branch_locator: the state dropdown, the branch list in its pull to
 * refresh layout and the no-data container.
 */
public final class FragmentBranchLocatorBinding {
    public final ConstraintLayout clLoginContainer;
    public final ConstraintLayout clStateContainer;
    public final AppCompatImageView ivHeader;
    public final LinearLayout llNoDataContainer;
    public final RecyclerView rvBranches;
    public final MaterialAutoCompleteTextView spinState;
    public final SwipeRefreshLayout srvBranches;

    /**
     * Assigns each argument to its field with no checks, so a null argument stays null.
     */
    public FragmentBranchLocatorBinding(ConstraintLayout clLoginContainer, ConstraintLayout clStateContainer,
            AppCompatImageView ivHeader, LinearLayout llNoDataContainer, RecyclerView rvBranches,
            MaterialAutoCompleteTextView spinState, SwipeRefreshLayout srvBranches) {
        this.clLoginContainer = clLoginContainer;
        this.clStateContainer = clStateContainer;
        this.ivHeader = ivHeader;
        this.llNoDataContainer = llNoDataContainer;
        this.rvBranches = rvBranches;
        this.spinState = spinState;
        this.srvBranches = srvBranches;
    }

    /**
     * When attachToParent is true and parent is not null, LayoutInflater.inflate returns the
     * parent instead of the inflated layout. bind then searches the parent's whole tree for the
     * ids.
     */
    public static FragmentBranchLocatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_branch_locator, parent, attachToParent));
    }

    /**
     * Each lookup searches the whole subtree under view. An id that is not found yields null,
     * which is stored unchanged.
     */
    public static FragmentBranchLocatorBinding bind(View view) {
        return new FragmentBranchLocatorBinding(view.findViewById(R.id.cl_login_container),
                view.findViewById(R.id.cl_state_container), view.findViewById(R.id.iv_header),
                view.findViewById(R.id.ll_no_data_container), view.findViewById(R.id.rv_branches),
                view.findViewById(R.id.spin_state), view.findViewById(R.id.srv_branches));
    }
}
