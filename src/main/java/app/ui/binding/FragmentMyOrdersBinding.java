/*
 * Builds a binding for the orders screen by checking its six child views one after another and
 * failing at the first that is missing. bind is the entry point, and it calls the constructor only
 * when every lookup succeeds. getRoot then returns the inflated root through the ViewBinding
 * interface.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of fragment_my_orders (the orders list with its type and status filters). */
public final class FragmentMyOrdersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialAutoCompleteTextView typeDropdown;
    public final MaterialAutoCompleteTextView statusDropdown;
    public final RecyclerView recyclerView;
    public final TypefacedTextView tvNoData;

    /**
     * Stores the views as given. Once bind has run, none of them is null.
     */
    public FragmentMyOrdersBinding(ConstraintLayout root, AppCompatImageView ivBack, SwipeRefreshLayout swipeRefresh,
                                   MaterialAutoCompleteTextView typeDropdown, MaterialAutoCompleteTextView statusDropdown,
                                   RecyclerView recyclerView, TypefacedTextView tvNoData) {
        this.root = root;
        this.ivBack = ivBack;
        this.swipeRefresh = swipeRefresh;
        this.typeDropdown = typeDropdown;
        this.statusDropdown = statusDropdown;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    /** Binds the views of an inflated fragment_my_orders; a missing view is named in the exception. */
    public static FragmentMyOrdersBinding bind(android.view.View view) {
        // id always holds the id being looked up at that moment. When a lookup fails and control
        // falls out of the nested ifs, the exception at the end names exactly that id.
        int id = org.fenvaren.forex.R.id.iv_back;
        AppCompatImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = org.fenvaren.forex.R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (swipeRefresh != null) {
                id = org.fenvaren.forex.R.id.type_dropdown;
                MaterialAutoCompleteTextView typeDropdown = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (typeDropdown != null) {
                    id = org.fenvaren.forex.R.id.status_dropdown;
                    MaterialAutoCompleteTextView statusDropdown = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (statusDropdown != null) {
                        // The recycler view is found by the id rv_orders_list, and the layout must
                        // keep that id for the recyclerView field to bind.
                        id = org.fenvaren.forex.R.id.rv_orders_list;
                        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = org.fenvaren.forex.R.id.tv_no_data;
                            TypefacedTextView tvNoData = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (tvNoData != null) {
                                // The root is cast only after all six lookups pass, so a root that
                                // is not a ConstraintLayout fails here with ClassCastException.
                                return new FragmentMyOrdersBinding((ConstraintLayout) view, ivBack, swipeRefresh,
                                        typeDropdown, statusDropdown, recyclerView, tvNoData);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if type_dropdown is absent, iv_back
        // and swipe_refresh are found, id was just set to type_dropdown, and the message names
        // that id in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root stored by bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
