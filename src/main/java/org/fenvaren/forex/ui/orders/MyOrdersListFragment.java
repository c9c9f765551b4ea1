/*
 * Lists the customer's orders from MyOrdersViewModel, which is obtained through viewModelDelegate
 * on first use. onViewCreated binds the layout and fills the type and status dropdowns from the
 * view model's label lists, showing the first label of each. It then hooks up the dropdowns, pull
 * to refresh and the ordersState observer, and finally calls loadOrders. The codes chosen in the
 * filters live in selectedType and selectedStatus. filterOrders narrows a fetched list by those
 * codes in memory, and showEmptyState switches between the list and the no-data text. A tap on an
 * order and a tap on re-order both navigate to the details destination with the order id.
 */
package org.fenvaren.forex.ui.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;

import app.address.coroutines.DropdownItemClickDispatcher;
import app.address.coroutines.DropdownSelectionDispatcher;
import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.loader.LoaderDialog;
import app.orders.FinishActivityHandler;
import app.orders.HiltMyOrdersListFragment;
import app.orders.OrdersAdapter2;
import app.orders.ScreenObserver;
import app.ui.binding.FragmentMyOrdersBinding;

/**
 * The customer's orders, filtered on the device by type and status (code "-1" is all); pull to
 * refresh reloads them with both filters back on all. Tapping an order opens its details.
 */
public final class MyOrdersListFragment extends HiltMyOrdersListFragment implements OrdersAdapter2.OrderActionListener {
    /**
     * The first position of the label lists and of the code lists. onViewCreated shows the label
     * at this index and loadOrders takes the code at it, so each label list must stay in step with
     * its code list, with the all entry first.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * getLoader throws UninitializedPropertyAccessException while this field is still null, rather
     * than returning null.
     */
    @Inject
    public LoaderDialog loader;
    @Inject
    public AmountFormatter formatter;

    public FragmentMyOrdersBinding binding;
    /**
     * These codes are passed as type and status to filterOrders. They start at "-1", and
     * loadOrders sets them back to the first entries of typeCodes and statusCodes.
     */
    public String selectedType = "-1";
    public String selectedStatus = "-1";

    // View model shared with the hosting activity
    public final ViewModelLazy viewModelDelegate = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(MyOrdersViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));

    public MyOrdersListFragment() {
        super(R.layout.fragment_my_orders);
    }

    /**
     * ViewModelLazy creates the view model on the first call and returns that same instance on
     * later calls.
     */
    public final MyOrdersViewModel getViewModel() {
        return (MyOrdersViewModel) this.viewModelDelegate.getValue();
    }

    public final LoaderDialog getLoader() {
        if (this.loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
        }
        return this.loader;
    }

    public final AmountFormatter getFormatter() {
        if (this.formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
        }
        return this.formatter;
    }

    public final String getSelectedType() {
        return this.selectedType;
    }

    public final String getSelectedStatus() {
        return this.selectedStatus;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is kept in a field because showEmptyState reads it after this method has
        // returned.
        this.binding = FragmentMyOrdersBinding.bind(view);
        AppUtils.setThrottledClickListener(this.binding.ivBack, new FinishActivityHandler(this));
        // Each dropdown lists labels, while the parallel typeCodes and statusCodes hold the values
        // compared during filtering, so the label and the code at one index belong together.
        this.binding.typeDropdown.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, getViewModel().typeLabels));
        this.binding.statusDropdown.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, getViewModel().statusLabels));
        // Passing false stops AutoCompleteTextView from filtering its suggestions by this text, so
        // the whole list stays offered after the first label is shown.
        this.binding.typeDropdown.setText(getViewModel().typeLabels.get(INITIAL_INDEX), false);
        this.binding.statusDropdown.setText(getViewModel().statusLabels.get(INITIAL_INDEX), false);
        this.binding.typeDropdown.setOnItemClickListener(new DropdownSelectionDispatcher(this, 4));
        this.binding.statusDropdown.setOnItemClickListener(new DropdownItemClickDispatcher(this, 6));
        this.binding.swipeRefresh.setOnRefreshListener(new ScreenObserver(this, 0));
        // The observer is tied to the view's lifecycle, so it stops at onDestroyView, and a
        // recreated view registers a fresh one.
        getViewModel().ordersState.observe(getViewLifecycleOwner(), new ScreenObserver(this, 0));
        loadOrders();
    }

    /** Fetches the orders again; both filters go back to all. */
    public final void loadOrders() {
        // Index 0 of each code list is the all code, so any filter the user picked is dropped on
        // every reload.
        this.selectedType = getViewModel().typeCodes.get(INITIAL_INDEX);
        this.selectedStatus = getViewModel().statusCodes.get(INITIAL_INDEX);
        MyOrdersViewModel viewModel = getViewModel();
        // The fetch runs as a coroutine in the scope AppUtils gives for the view model, so this
        // method returns at once and does not wait for the orders.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.orders.GetMyOrdersCoroutineKt.getMyOrdersCoroutine(viewModel, continuation));
    }

    /** The orders whose status and type match the codes given; "-1" matches every value. */
    public final ArrayList<GetMyOrdersResponse> filterOrders(ArrayList<GetMyOrdersResponse> orders, String status, String type) {
        ArrayList<GetMyOrdersResponse> matching = new ArrayList<>();
        for (GetMyOrdersResponse order : orders) {
            // Example: with status "-1" and type "2", an order of type "2" is kept whatever its
            // status, and an order of type "1" is dropped. Because String.equals is used, an order
            // with a null STATUS or CURRENCY_TYPE passes only when that filter is "-1".
            if ((status.equals("-1") || status.equals(order.getSTATUS())) && (type.equals("-1") || type.equals(order.getCURRENCY_TYPE()))) {
                matching.add(order);
            }
        }
        // The result is always a new list, and the input list is not changed. An empty input gives
        // an empty result.
        return matching;
    }

    /** Shows the list when there are orders to show, otherwise the no-orders text. */
    public final void showEmptyState(boolean hasOrders) {
        // After each call exactly one of the two views is visible.
        AppUtils.setVisibleOrGone(this.binding.recyclerView, hasOrders);
        AppUtils.setVisibleOrGone(this.binding.tvNoData, !hasOrders);
    }

    @Override
    public final void onOrderSelected(GetMyOrdersResponse response) {
        Bundle bundle = new Bundle();
        // The key order_id has to match the argument name the details destination reads.
        bundle.putString("order_id", response.getORDER_ID());
        NavHostFragment.findNavController(this).navigate(R.id.action_orders_list_to_order_details, bundle);
    }

    /** Ordering again starts from the order's details, which carry what the new order is filled from. */
    @Override
    public final void onReOrderClicked(GetMyOrdersResponse response) {
        onOrderSelected(response);
    }
}
