/*
 * Shows saved delivery addresses in a fixed-size, centred dialog and hands the picked one back
 * through an AddressSelectionListener. The view model is shared with the host activity.
 * onViewCreated launches the address load in that view model's scope, then observes its delivery
 * address result. Each Success builds a SavedAddressAdapter, which calls back into
 * onAddressSelected when a row is chosen. onCreateView must set the binding before onViewCreated
 * reads it. The close icon only dismisses, while the add-address button dismisses and then calls
 * the listener's onClose.
 */
package app.belberen.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.AddressListData;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.util.base.BaseActivity;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.adapter.SavedAddressAdapter;
import app.ui.binding.ListLoadingBinding;
import app.callbacks.UiResultHandler;
import app.network.Result;
import app.coroutines.AppUtils;

/**
 * Serves as the adapter's select listener itself and relays each pick to the listener field; a
 * pick does not dismiss the dialog.
 */
public final class AddressListDialogFragment extends DialogFragment implements SavedAddressAdapter.AddressSelectListener {
    public static final int DEFAULT_MODE = 0;
    public ListLoadingBinding binding;
    public SavedAddressAdapter adapter;
    /**
     * Lazy holder: the view model is resolved on the first getValue call in getViewModel and
     * reused after that. Both suppliers call requireActivity, so it must not be read before the
     * fragment is attached.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set only through the constructor; the no-argument constructor leaves it null.
     */
    public AddressSelectionListener listener;

    /**
     * Callback for the host: onAddressSelected receives the row picked in the list, and onClose is
     * called after the add-address button has dismissed the dialog.
     */
    public interface AddressSelectionListener {
        void onAddressSelected(AddressListData addressListData);
        void onClose();
    }

    public AddressListDialogFragment(AddressSelectionListener addressSelectionListener) {
        super();
        // Both suppliers are labelled as the host activity's store and factory. The
        // BelbeRenViewModel therefore comes from the activity, not from this fragment.
        this.viewModel = (ViewModelLazy) AppUtils.createViewModelHolder(
                this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BelbeRenViewModel.class),
                new AddressListDialogFragment.ViewModelStoreLambda(this),
                new AddressListDialogFragment.DefaultFactoryLambda(this)
        );
        this.listener = addressSelectionListener;
    }

    /**
     * The system re-creates a dialog that was showing with this constructor. Its listener is gone
     * then, so it closes itself (onCreate) before anything can be picked.
     */
    public AddressListDialogFragment() {
        this(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        Display display = ((BaseActivity) requireActivity()).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Dialog size is the screen size minus fixed pixel margins: on a 1080 x 2340 display the
        // window becomes 1016 wide and 2190 high. The margins are raw pixels, not dp.
        int height = displayMetrics.heightPixels - 150;
        int width = displayMetrics.widthPixels - 64;
        // Each window setting re-reads getDialog and its window and is skipped when either is
        // null.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // 17 is Gravity.CENTER, which centres the window on both axes.
                window.setGravity(17);
            }
        }

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable((new ColorDrawable(0)));
            }
        }

        if (getDialog() != null) {
            // Touches outside the window no longer dismiss it; the back key is not disabled here.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Casts the lazily created view model; once created, every call returns the same instance.
     */
    public final BelbeRenViewModel getViewModel() {
        return (BelbeRenViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BelbeRenViewModel model = getViewModel();
        // The address request is launched in the view model's scope each time onViewCreated runs.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> belberen.coroutines.GetAddressListDialogContinuationKt.getAddressListDialog(model, continuation));
        ListLoadingBinding binding1 = this.binding;
        // onCreateView throws rather than return without setting binding, so this check only fires
        // if onViewCreated runs without that call.
        if (binding1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The close icon gets a throttled listener that only dismisses and never calls the
        // listener.
        AppUtils.setThrottledClickListener(binding1.ivBtnClose, new OutsideTouchDismisser(this));
        binding1 = this.binding;
        if (binding1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ClickDispatcher mode 0 dismisses this dialog and then calls listener.onClose.
        binding1.clBtnAddAddress.setOnClickListener(new ClickDispatcher(this, 0));
        // Address results are handled by UiResultHandler mode 23, observed with getViewLifecycleOwner() as the owner.
        // left out { UiResultHandler kind 23 answers address.AddressListFragment's UiState (left out there), and the list this dialog loads lands in deliveryAddressesResult, not addressListResult
        getViewModel().addressListResult.observe(this.getViewLifecycleOwner(), new UiResultHandler(this, 23));
        // } left out
        // The saved addresses loaded above, listed for picking one; the loader shows until they come.
        getViewModel().getDeliveryAddressesResult().observe(getViewLifecycleOwner(), result -> {
            // The bar is visible only while the result is Idle, and hidden for Loading, Success or
            // Error.
            binding.progressBar.setVisibility(result instanceof Result.Idle ? View.VISIBLE : View.GONE);
            if (result instanceof Result.Success) {
                // A fresh adapter and layout manager are built on every Success, replacing the
                // previous list. The value must be an ArrayList of AddressListData or the cast
                // fails.
                adapter = new SavedAddressAdapter(this, (ArrayList<AddressListData>) ((Result.Success<?>) result).value);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog attaches the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_address_list_dialog, container, false);
        int id = R.id.cl_btn_add_address;
        // Each required view is looked up in turn, and the next is tried only when the previous
        // exists. id always holds the ID being looked up, so on failure it names the first missing
        // view.
        ConstraintLayout imageButton = (ConstraintLayout) AppUtils.findViewRecursive(view, id);

        if (imageButton != null) {
            id = R.id.cl_header_container;
            ConstraintLayout imageButton1 = (ConstraintLayout) AppUtils.findViewRecursive(view, id);
            if (imageButton1 != null) {
                id = R.id.iv_btn_close;
                AppCompatImageView imageButton2 = (AppCompatImageView) AppUtils.findViewRecursive(view, id);
                if (imageButton2 != null) {
                    id = R.id.progressBar;
                    ProgressBar ted2 = (ProgressBar) AppUtils.findViewRecursive(view, id);
                    if (ted2 != null) {
                        id = R.id.rv_address_list;
                        RecyclerView ted4 = (RecyclerView) AppUtils.findViewRecursive(view, id);
                        if (ted4 != null) {
                            id = R.id.tv_add_address;
                            TypefacedTextView ted5 = (TypefacedTextView) AppUtils.findViewRecursive(view, id);
                            if (ted5 != null) {
                                id = R.id.tv_heading;
                                TypefacedTextView ted6 = (TypefacedTextView) AppUtils.findViewRecursive(view, id);
                                if (ted6 != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The header container and both text views must exist but are
                                    // not kept. The binding holds the root, the add-address
                                    // container, the close icon, the progress bar and the list.
                                    this.binding = new ListLoadingBinding(root, imageButton, imageButton2, ted2, ted4);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the progress bar is missing, id is still R.id.progressBar here, and the
        // message ends with that view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onAddressSelected(AddressListData addressSelected) {
        // Forwarded unchanged; the dialog stays open, so closing it after a pick is up to the
        // listener.
        this.listener.onAddressSelected(addressSelected);
    }

    /**
     * Supplies the activity's ViewModelStore when the lazy holder first resolves. requireActivity
     * throws IllegalStateException if the fragment is not attached then.
     */
    public static final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getViewModelStore();
        }

        public ViewModelStoreLambda(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default factory to build BelbeRenViewModel on first use, paired with
     * ViewModelStoreLambda so both come from the same activity.
     */
    public static final class DefaultFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryLambda(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
