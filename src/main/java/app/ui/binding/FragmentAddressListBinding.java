/*
 * Wraps the address list screen's views. bind looks up the back icon, the add button, the progress
 * bar and the list under the given root, then passes them with the root to the private
 * constructor; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.R;

/**
 * Views of fragment_address_list, found by id as a generated view binding finds them.
 */
public final class FragmentAddressListBinding {
    public final View root;
    public final AppCompatImageView ivBack;
    public final ConstraintLayout clBtnAddAddress;
    public final ProgressBar progressBar;
    public final RecyclerView rvAddresses;

    private FragmentAddressListBinding(View root, AppCompatImageView ivBack, ConstraintLayout clBtnAddAddress,
                                       ProgressBar progressBar, RecyclerView rvAddresses) {
        this.root = root;
        this.ivBack = ivBack;
        this.clBtnAddAddress = clBtnAddAddress;
        this.progressBar = progressBar;
        this.rvAddresses = rvAddresses;
    }

    /**
     * Uses plain findViewById with no check, so an id absent from the tree leaves its field null.
     * The root is kept as a View and is not cast.
     */
    public static FragmentAddressListBinding bind(View root) {
        return new FragmentAddressListBinding(root, root.findViewById(R.id.iv_back),
                root.findViewById(R.id.cl_btn_add_address), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.rv_addresses));
    }

    /**
     * Returns the exact view that was passed to bind.
     */
    public View getRoot() {
        return root;
    }
}
