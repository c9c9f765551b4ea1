/*
 * Hosts the orders navigation container and reacts to payment gateway events. Its view model is
 * resolved lazily from this activity's own store and factory. onCreate inflates the layout, checks
 * the container, sets the content view and observes the rate and gateway-type states; onProceed
 * starts a rate update coroutine, and navigateToPaymentStatus sends the container's navigation to
 * the payment status page with a filled bundle.
 */
package org.fenvaren.forex.ui.orders;

import app.ui.binding.LayoutHolder;
import app.callbacks.SwitchingCallback;
import app.callbacks.UiResultHandler;
import app.coroutines.AppUtils;
import app.loader.LoaderDialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;


import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.ChoosePGFragment;
import org.fenvaren.forex.ui.PaymentStatusFragment;

import kotlin.jvm.internal.Intrinsics;

    public final class MyOrdersActivity extends Hilt_MyOrdersActivity implements ChoosePGFragment.OnPaymentGatewayListener {

        public final ViewModelLazy viewModelLazy;
        public LayoutHolder binding;
        public static final int INITIAL_STATE = 0;
        /**
         * Set by injection; read it through getLoader, which throws if injection has not run yet.
         */
        @Inject
        public LoaderDialog loader;
        public ActivityResultLauncher launcher;
        public String amount = "";
        public String transactionId = "";
        public String orderId = "";
        public String pgStatus = "";
        public String gatewayReference = "";

        public MyOrdersActivity() {
            // Only the store, factory and extras suppliers are recorded here; the view model is
            // created on the first getViewModel call, which must follow attachment.
            viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyOrdersViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this), this::getDefaultViewModelCreationExtras);
            // Result launchers have to be registered before the activity reaches STARTED, which
            // registering during construction guarantees; results go to the UiResultHandler built
            // here.
            launcher = registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) new UiResultHandler(this, 29));
        }

        public final MyOrdersViewModel getViewModel() {
            return (MyOrdersViewModel) this.viewModelLazy.getValue();
        }

        public final LoaderDialog getLoader() {
            LoaderDialog loaderDialog = this.loader;
            if (loaderDialog == null) {
                // The helper always throws UninitializedPropertyAccessException naming loader, so
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("loader");
                throw null;
            } else {
                return loaderDialog;
            }
        }

        @Override
        public final void onProceed() {
            MyOrdersViewModel viewModel = this.getViewModel();
            // The call returns at once; transRateUpdateCoroutine runs on the scope obtained for
            // the view model, with the empty context and default start.
            kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.orders.TransRateUpdateCoroutineKt.transRateUpdateCoroutine(viewModel, continuation));
        }

        public final void navigateToPaymentStatus(boolean updateStatus, String orderId) {
            Bundle bundle = new Bundle();
            // amount comes from the view model's totalAmount formatted to two decimals, not from
            // the amount field.
            bundle.putString("amount", AppUtils.formatTwoDecimals(this.getViewModel().totalAmount));
            bundle.putString("transaction_id", this.transactionId);
            bundle.putString("pg_status", this.pgStatus);
            bundle.putBoolean("update_status", updateStatus);
            bundle.putBoolean("is_online_payment_key", true);
            // String.valueOf turns a null orderId into the text null rather than failing.
            bundle.putString("order_id", String.valueOf(orderId));
            androidx.navigation.Navigation.findNavController(this, R.id.fragment_container_view_orders)
                    .navigate(R.id.action_root_to_payment_status, bundle);
        }

        // Leaves the screen instead of stepping back when the payment status page is on top.
        @Override
        public final void onBackPressed() {
            // If the orders container or its children are absent, lastFragment stays null and
            // normal back handling runs.
            Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view_orders);
            FragmentManager childManager;
            List<Fragment> fragments;
            Fragment lastFragment;
            if (currentFragment != null && (childManager = currentFragment.getChildFragmentManager()) != null && (fragments = childManager.getFragments()) != null) {
                // Only the first fragment in the child manager's list is tested, e.g. a list whose
                // head is a PaymentStatusFragment finishes the activity.
                lastFragment = kotlin.collections.CollectionsKt.firstOrNull(fragments);
            } else {
                lastFragment = null;
            }
            if (lastFragment instanceof PaymentStatusFragment) {
                this.finish();
            } else {
                super.onBackPressed();
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View inflate = getLayoutInflater().inflate(R.layout.activity_my_orders, (ViewGroup) null, false);
            int id = R.id.fragment_container_view_orders;
            // The container is looked up only to prove it exists; a missing view aborts creation
            // with a NullPointerException carrying its resource name.
            FragmentContainerView container = (FragmentContainerView) AppUtils.findViewRecursive(inflate, id);
            if (container == null) {
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                binding = new LayoutHolder((ConstraintLayout) inflate, 1);
                setContentView(this.binding.getRoot());
                // Both observers are bound to this activity's lifecycle, so they only receive
                // values while it is at least started and are removed on destroy.
                this.getViewModel().rateUpdateState.observe(this, new SwitchingCallback(this, 18));
                this.getViewModel().pgTypeUpdateState.observe(this, new SwitchingCallback(this, 27));
            }
        }
    }
