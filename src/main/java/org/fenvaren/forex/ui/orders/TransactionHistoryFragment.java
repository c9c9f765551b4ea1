/*
 * Fragment that shows the transaction history of one order. Its view model comes from the host
 * activity's store and factory, and it observes transactionHistoryState while launching the fetch
 * for the order_id argument. onCreateView must run first: it verifies every child view and builds
 * the binding that updateLayoutState reads, and that method throws if the binding is still unset.
 * updateLayoutState switches between a loading layout with the progress bar shown and a loaded
 * layout that shows either the list with its heading and divider or the no-data text.
 */
package org.fenvaren.forex.ui.orders;

import app.ui.binding.TransactionHistoryBinding;
import app.coroutines.AppUtils;
import app.orders.HiltBottomSheetFragment;
import app.orders.OrdersAdapter;
import app.orders.ScreenObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import kotlin.jvm.internal.Intrinsics;

    public final class TransactionHistoryFragment extends HiltBottomSheetFragment implements OrdersAdapter.OnOrderClickListener {
        /**
         * Assigned only in onCreateView; every read below rechecks it and throws
         * UninitializedPropertyAccessException naming binding when it is unset.
         */
        public TransactionHistoryBinding binding;
        public final ViewModelLazy viewModelLazy;
        public static final int INITIAL_STATE = 0;

        public final MyOrdersViewModel getViewModel() {
            return (MyOrdersViewModel) this.viewModelLazy.getValue();
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not stack a second observer on the same
            // fragment.
            getViewModel().transactionHistoryState.observe(this.getViewLifecycleOwner(), new ScreenObserver(this, 2));
            Bundle arguments = getArguments();
            // A missing arguments bundle or order_id key leaves orderId null, and checkNotNull
            // then throws NullPointerException, so callers must supply that string.
            String orderId = arguments != null ? arguments.getString("order_id") : null;
            Intrinsics.checkNotNull(orderId);
            MyOrdersViewModel viewModel = this.getViewModel();
            // Each onViewCreated launches a fresh transactionHistoryCoroutine for the order, so a
            // recreated view requests the history again.
            kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.orders.TransactionHistoryCoroutineKt.transactionHistoryCoroutine(viewModel, orderId, continuation));
        }
        public TransactionHistoryFragment() {
            // No view model is created here; both suppliers call requireActivity, so the first
            // getViewModel must come after attachment, as onViewCreated does.
            ViewModelLazy viewModelHolder = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(MyOrdersViewModel.class), new FragmentStoreSupplier(this), new FragmentFactorySupplier(this));
            this.viewModelLazy = viewModelHolder;
        }


        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // Inflated against the container without attaching, because the fragment manager adds
            // the returned view itself.
            View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
            // id is overwritten before each lookup, so on failure it holds the first missing view;
            // if ll_container and progressBar are found but rv_transaction_list is not, the
            // exception names rv_transaction_list.
            int id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) AppUtils.findViewRecursive(view, id);
            String missingId;
            if (llContainer != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) AppUtils.findViewRecursive(view, id);
                if (progressBar != null) {
                    id = R.id.rv_transaction_list;
                    RecyclerView rvTransactionList = (RecyclerView) AppUtils.findViewRecursive(view, id);
                    if (rvTransactionList != null) {
                        id = R.id.tv_heading;
                        TypefacedTextView tvHeading = (TypefacedTextView) AppUtils.findViewRecursive(view, id);
                        if (tvHeading != null) {
                            id = R.id.tv_no_data;
                            TypefacedTextView tvNoData = (TypefacedTextView) AppUtils.findViewRecursive(view, id);
                            if (tvNoData != null) {
                                id = R.id.view;
                                View divider = AppUtils.findViewRecursive(view, id);
                                if (divider != null) {
                                    // Built only once all six children are found; the root must be
                                    // a CoordinatorLayout or the cast throws.
                                    this.binding = new TransactionHistoryBinding((CoordinatorLayout) view, llContainer, progressBar, rvTransactionList, tvHeading, tvNoData, divider);
                                    return (View) view;
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup returned null.
            missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        /**
         * Sets visibility for the loading and loaded states; isEmpty is read only when isLoading
         * is false. With (false, true) the container is shown, the progress bar hidden, the
         * heading, divider and list hidden, and the no-data text shown; with (false, false) those
         * last four flip. Needs onCreateView to have run.
         */
        public final void updateLayoutState(boolean isLoading, boolean isEmpty) {
            // While loading only the container and progress bar change; heading, divider, list and
            // no-data text keep their previous visibility.
            if (isLoading) {
                TransactionHistoryBinding currentBinding = this.binding;
                // Throws when called before onCreateView has assigned the binding.
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayout llContainer = currentBinding.llContainer;
                Intrinsics.checkNotNullExpressionValue(llContainer, "binding.llContainer");
                // The container is hidden while the progress bar is shown, so after this branch
                // the two never appear together.
                AppUtils.setVisibleOrGone(llContainer, false);
                // binding is read again before each view; the repeated checks behave the same as
                // the first.
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ProgressBar progressBar = (ProgressBar) currentBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                AppUtils.setVisibleOrGone(progressBar, true);
            } else {
                // Loaded: the container is shown and the progress bar hidden before the content
                // views are chosen.
                TransactionHistoryBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayout llContainer = currentBinding.llContainer;
                Intrinsics.checkNotNullExpressionValue(llContainer, "binding.llContainer");
                AppUtils.setVisibleOrGone(llContainer, true);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ProgressBar progressBar = (ProgressBar) currentBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                AppUtils.setVisibleOrGone(progressBar, false);
                TypefacedTextView textView;
                View child;
                // Empty result: heading, divider and list are hidden and the no-data text is
                // shown.
                if (isEmpty) {
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    textView = currentBinding.tvHeading;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHeading");
                    AppUtils.setVisibleOrGone(textView, false);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    child = currentBinding.view;
                    Intrinsics.checkNotNullExpressionValue(child, "binding.view");
                    AppUtils.setVisibleOrGone(child, false);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RecyclerView recyclerView = (RecyclerView) currentBinding.rvTransactionList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTransactionList");
                    AppUtils.setVisibleOrGone(recyclerView, false);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    textView = currentBinding.tvNoData;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoData");
                    AppUtils.setVisibleOrGone(textView, true);
                } else {
                    // Non-empty result: the exact reverse of the empty branch, showing heading,
                    // divider and list and hiding the no-data text.
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    child = currentBinding.tvHeading;
                    Intrinsics.checkNotNullExpressionValue(child, "binding.tvHeading");
                    AppUtils.setVisibleOrGone(child, true);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    child = currentBinding.view;
                    Intrinsics.checkNotNullExpressionValue(child, "binding.view");
                    AppUtils.setVisibleOrGone(child, true);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RecyclerView recyclerView = (RecyclerView) currentBinding.rvTransactionList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTransactionList");
                    AppUtils.setVisibleOrGone(recyclerView, true);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Hiding the no-data text here clears it if an earlier empty result had shown
                    // it.
                    child = currentBinding.tvNoData;
                    Intrinsics.checkNotNullExpressionValue(child, "binding.tvNoData");
                    AppUtils.setVisibleOrGone(child, false);
                }
            }

        }
    }
