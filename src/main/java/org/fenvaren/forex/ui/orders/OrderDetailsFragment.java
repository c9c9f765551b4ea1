/*
 * Shows one order's details: onViewCreated reads the order id from the arguments, asks the
 * activity-scoped MyOrdersViewModel to fetch that order, and observes its order and upload states.
 * It also runs a PDF upload flow. onPermissionsGranted opens a system picker, setUploadedFile
 * swaps the empty upload form for a picked-file card and back, and updateUploadStatus shows
 * success and fetches the order again. Every update method reads the binding that onViewCreated
 * creates, so view creation must come first. Permission results reach EasyPermissions through
 * onRequestPermissionsResult and come back as the callback methods at the end.
 */
package org.fenvaren.forex.ui.orders;

import app.orders.ScreenObserver;
import app.callbacks.SwitchingCallback;
import app.coroutines.AppUtils;
import app.loader.LoaderDialog;
import app.orders.FileChooserClick;
import app.orders.HiltOrderDetailsFragment;
import app.orders.NavigateUpClickHandler;
import app.orders.OpenTransactionHistoryClickHandler;
import app.orders.OrderActionClick;
import app.orders.ProceedToPaymentClick;
import app.orders.ResetInputClick;
import app.orders.TravellerListAdapter;
import app.orders.UploadFileClick;
import app.ui.binding.OrderDetailsBinding;
import app.device.AmountFormatter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.data.api.response.TRAVELLERS;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements both EasyPermissions callback interfaces so the library can report grants, denials
 * and rationale choices back to this fragment. Those reports only arrive because
 * onRequestPermissionsResult forwards the raw system results to the library.
 */
public final class OrderDetailsFragment extends HiltOrderDetailsFragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    public File selectedFile;

    @Inject
    public AmountFormatter tracker;
    /**
     * The order shown on screen. It is read through getOrderData, which throws while this is null,
     * so updateAmountVisibility may only run after an order has been stored here.
     */
    public OrderDetailsResponse orderData;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Registering later, for example inside a click handler,
     * throws IllegalStateException. chooseFile launches it, and the picked item is delivered to
     * the SwitchingCallback built with this fragment, not to onActivityResult.
     */
    public final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 29));

    /**
     * Replaced in onViewCreated by the "order_id" argument. It becomes null, not "0", when the fragment has
     * no arguments or the key is missing. updateUploadStatus reuses it to fetch the same order
     * again.
     */
    public String orderId = "0";
    public static final int DEFAULT_REQUEST_CODE_HOLDER;

    static {
        DEFAULT_REQUEST_CODE_HOLDER = 0;
    }

    /**
     * The permission that onActivityResult checks again with EasyPermissions.hasPermissions to
     * choose between its two snackbar messages.
     */
    public String storagePermission = "android.permission.READ_EXTERNAL_STORAGE";

    public String state = "";

    /**
     * Injected loader dialog. getLoader throws UninitializedPropertyAccessException naming
     * "loader" while this is still null.
     */
    @Inject
    public LoaderDialog loader;

    public ArrayList<TRAVELLERS> travellers = new ArrayList<>();
    public TravellerListAdapter documentUploader;

    /**
     * Assigned once in onViewCreated, after every required view has been found. Each method below checks it
     * and throws UninitializedPropertyAccessException while it is null, so none of the update
     * methods may run before onViewCreated has bound the view.
     */
    public OrderDetailsBinding binding;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // View model shared with the hosting activity
    public final ViewModelLazy viewModelDelegate = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(MyOrdersViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));

    /**
     * The layout given here is the one whose root onViewCreated receives. That root must be a
     * ConstraintLayout containing every id onViewCreated looks up, or onViewCreated fails.
     */
    public OrderDetailsFragment() {
        super(R.layout.fragment_order_details);
    }

    /**
     * Returns the injected dialog. Kotlin's Intrinsics.throwUninitializedPropertyAccessException
     * always throws, so a caller never receives null: reading this before injection fails with an
     * exception whose message names the loader property.
     */
    public final LoaderDialog getLoader() {
        LoaderDialog loaderDialog = this.loader;
        if (loaderDialog != null) {
            return loaderDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        return null;
    }

    /**
     * Each call goes through the ViewModelLazy. On first access it creates the view model from the
     * activity's store and factory; after that it returns the cached instance. This fragment and
     * the hosting activity therefore see the same MyOrdersViewModel, and values kept on it, such
     * as filterText, outlive this fragment's view.
     */
    public final MyOrdersViewModel getViewModel() {
        return (MyOrdersViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Same guard as getLoader: a null orderData ends in UninitializedPropertyAccessException, not
     * a null return, so callers can dereference the result directly.
     */
    public final OrderDetailsResponse getOrderData() {
        OrderDetailsResponse orderDetailsResponse = this.orderData;
        if (orderDetailsResponse != null) {
            return orderDetailsResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderData");
        return null;
    }

    // Binds the layout's views, loads the order given in the arguments and wires clicks and observers
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // i2 always holds the id being looked up, because it is assigned just before each
        // findViewRecursive call. When any lookup returns null, the nested ifs fall through to the
        // end of the method, which uses i2 to name the missing view. Adding a required view means
        // adding one more level to this chain and, if it is kept, one more constructor argument.
        int i2 = R.id.btn_order_again;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewRecursive(view, i2);
        if (linearLayout != null) {
            i2 = R.id.btn_pay_remaining_amount;
            AppCompatTextView textView = (AppCompatTextView) AppUtils.findViewRecursive(view, i2);
            if (textView != null) {
                i2 = R.id.btn_transaction_history;
                LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                if (linearLayout2 != null) {
                    i2 = R.id.card_button_container;
                    // Some ids, such as card_button_container, are only checked for presence and
                    // not kept. The layout must still contain them, or the screen fails with the
                    // missing-view exception even though the binding never uses them.
                    if (((MaterialCardView) AppUtils.findViewRecursive(view, i2)) != null) {
                        i2 = R.id.card_login;
                        if (((MaterialCardView) AppUtils.findViewRecursive(view, i2)) != null) {
                            i2 = R.id.cl_final_amount_details_container;
                            if (((ConstraintLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                i2 = R.id.cl_order_details;
                                if (((ConstraintLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                    i2 = R.id.cl_order_id_container;
                                    if (((ConstraintLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                        i2 = R.id.cl_travel_details;
                                        if (((ConstraintLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                            i2 = R.id.cl_travel_list;
                                            if (((ConstraintLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                                i2 = R.id.cl_ui_root_view;
                                                // Views held in local variables, like this root-view
                                                // container, are the ones passed to the
                                                // OrderDetailsBinding constructor below, in the
                                                // order they are found.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewRecursive(view, i2);
                                                if (constraintLayout != null) {
                                                    i2 = R.id.cl_upload_a2_form;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findViewRecursive(view, i2);
                                                    if (constraintLayout2 != null) {
                                                        i2 = R.id.cl_upload_doc_card;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AppUtils.findViewRecursive(view, i2);
                                                        if (constraintLayout3 != null) {
                                                            i2 = R.id.iv_back;
                                                            AppCompatImageView imageView = (AppCompatImageView) AppUtils.findViewRecursive(view, i2);
                                                            if (imageView != null) {
                                                                i2 = R.id.iv_header;
                                                                if (((AppCompatImageView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                    i2 = R.id.iv_upload_doc;
                                                                    AppCompatImageView imageView2 = (AppCompatImageView) AppUtils.findViewRecursive(view, i2);
                                                                    if (imageView2 != null) {
                                                                        i2 = R.id.ll_advance_amount_view;
                                                                        LinearLayout linearLayout3 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                                                                        if (linearLayout3 != null) {
                                                                            i2 = R.id.ll_bank_charge_charge;
                                                                            LinearLayout linearLayout4 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                                                                            if (linearLayout4 != null) {
                                                                                i2 = R.id.ll_destination_view;
                                                                                LinearLayout linearLayout5 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                                                                                if (linearLayout5 != null) {
                                                                                    i2 = R.id.ll_nostro_charge;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                                                                                    if (linearLayout6 != null) {
                                                                                        i2 = R.id.ll_remaining_amount_view;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) AppUtils.findViewRecursive(view, i2);
                                                                                        if (linearLayout7 != null) {
                                                                                            i2 = R.id.ll_taxes_and_charges;
                                                                                            if (((LinearLayout) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                i2 = R.id.pb_document;
                                                                                                // pb_document is a presence-only check like the
                                                                                                // other unkept views, so it is not part of the
                                                                                                // binding and this fragment cannot reach it through
                                                                                                // the binding.
                                                                                                if (((ProgressBar) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                    i2 = R.id.rv_orders_list;
                                                                                                    RecyclerView recyclerView = (RecyclerView) AppUtils.findViewRecursive(view, i2);
                                                                                                    if (recyclerView != null) {
                                                                                                        i2 = R.id.tv_advance_amount_value;
                                                                                                        // Text views are cast to TypefacedTextView, so the
                                                                                                        // cast throws ClassCastException if the layout
                                                                                                        // declares a plain TextView under one of these ids.
                                                                                                        TypefacedTextView textView2 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                        if (textView2 != null) {
                                                                                                            i2 = R.id.tv_arrival_date_hint;
                                                                                                            if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                i2 = R.id.tv_arrival_date_value;
                                                                                                                TypefacedTextView textView3 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                if (textView3 != null) {
                                                                                                                    i2 = R.id.tv_bank_charge_value;
                                                                                                                    TypefacedTextView textView4 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i2 = R.id.tv_beneficiary_details;
                                                                                                                        TypefacedTextView textView5 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                        if (textView5 != null) {
                                                                                                                            i2 = R.id.tv_currency_type_hint;
                                                                                                                            if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                i2 = R.id.tv_currency_type_value;
                                                                                                                                TypefacedTextView textView6 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    i2 = R.id.tv_departure_date_hint;
                                                                                                                                    if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                        i2 = R.id.tv_departure_date_value;
                                                                                                                                        TypefacedTextView textView7 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                        if (textView7 != null) {
                                                                                                                                            i2 = R.id.tv_destination_hint;
                                                                                                                                            if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                i2 = R.id.tv_destination_value;
                                                                                                                                                TypefacedTextView textView8 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                if (textView8 != null) {
                                                                                                                                                    i2 = R.id.tv_heading;
                                                                                                                                                    if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                        i2 = R.id.tv_nostro_charge_value;
                                                                                                                                                        TypefacedTextView textView9 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                            i2 = R.id.tv_order_id;
                                                                                                                                                            TypefacedTextView textView10 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                i2 = R.id.tv_payment_type_hint;
                                                                                                                                                                if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                                    i2 = R.id.tv_payment_type_value;
                                                                                                                                                                    TypefacedTextView textView11 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                        i2 = R.id.tv_status_message;
                                                                                                                                                                        TypefacedTextView textView12 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                            i2 = R.id.tv_taxes_and_charges_value;
                                                                                                                                                                            TypefacedTextView textView13 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                i2 = R.id.tv_total_value;
                                                                                                                                                                                TypefacedTextView textView14 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                    i2 = R.id.tv_transaction_date;
                                                                                                                                                                                    if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                                                        i2 = R.id.tv_transaction_date_value;
                                                                                                                                                                                        TypefacedTextView textView15 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                            i2 = R.id.tv_transaction_type_hint;
                                                                                                                                                                                            if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                                                                i2 = R.id.tv_transaction_type_value;
                                                                                                                                                                                                TypefacedTextView textView16 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                                                if (textView16 != null) {
                                                                                                                                                                                                    i2 = R.id.tv_upload_doc_file_hint;
                                                                                                                                                                                                    TypefacedTextView textView17 = (TypefacedTextView) AppUtils.findViewRecursive(view, i2);
                                                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                                                        i2 = R.id.tv_upload_form;
                                                                                                                                                                                                        if (((TypefacedTextView) AppUtils.findViewRecursive(view, i2)) != null) {
                                                                                                                                                                                                            // The arguments are positional and follow the order
                                                                                                                                                                                                            // in which the kept views were found, starting with
                                                                                                                                                                                                            // the root. Adding or removing a kept view means
                                                                                                                                                                                                            // changing this call and the binding class together.
                                                                                                                                                                                                            // Casting view to ConstraintLayout throws
                                                                                                                                                                                                            // ClassCastException when the layout root is another
                                                                                                                                                                                                            // type, even if every id was found.
                                                                                                                                                                                                            this.binding = new OrderDetailsBinding((ConstraintLayout) view, linearLayout, textView, linearLayout2, constraintLayout, constraintLayout2, constraintLayout3, imageView, imageView2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, recyclerView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17);
                                                                                                                                                                                                            Bundle arguments = getArguments();
                                                                                                                                                                                                            this.orderId = arguments != null ? arguments.getString("order_id") : null;
                                                                                                                                                                                                            // This runs on every onViewCreated, so a view
                                                                                                                                                                                                            // recreated for the same fragment asks for the order
                                                                                                                                                                                                            // again with the id read just above.
                                                                                                                                                                                                            getViewModel().getOrderDetails(this.orderId);
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // From here on, views are reached only through the
                                                                                                                                                                                                            // binding, which is re-read with the same
                                                                                                                                                                                                            // uninitialized check each time. Each clickable view
                                                                                                                                                                                                            // gets its own handler class, constructed with this
                                                                                                                                                                                                            // fragment, through
                                                                                                                                                                                                            // AppUtils.setThrottledClickListener.
                                                                                                                                                                                                            AppCompatImageView ivBack = orderDetailsBinding.ivBack;
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(ivBack, new NavigateUpClickHandler(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding2 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding2 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            LinearLayout btnTransactionHistory = orderDetailsBinding2.btnTransactionHistory;
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(btnTransactionHistory, new OpenTransactionHistoryClickHandler(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding3 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding3 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            AppCompatTextView btnPayRemainingAmount = orderDetailsBinding3.btnPayRemainingAmount;
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(btnPayRemainingAmount, new ProceedToPaymentClick(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding4 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding4 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            ConstraintLayout clUploadA2Form = orderDetailsBinding4.clUploadA2Form;
                                                                                                                                                                                                            // The empty upload form and the picked-file card
                                                                                                                                                                                                            // have different handlers. setUploadedFile shows one
                                                                                                                                                                                                            // of these two containers and hides the other, so
                                                                                                                                                                                                            // which handler the user can reach depends on the
                                                                                                                                                                                                            // last name it was given.
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(clUploadA2Form, new FileChooserClick(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding5 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding5 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            AppCompatImageView ivUploadDoc = orderDetailsBinding5.ivUploadDoc;
                                                                                                                                                                                                            // The icon inside the picked-file card has its own
                                                                                                                                                                                                            // handler. updateUploadStatus(true) disables the
                                                                                                                                                                                                            // icon, and setUploadedFile enables it again for a
                                                                                                                                                                                                            // newly picked file.
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(ivUploadDoc, new UploadFileClick(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding6 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding6 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            ConstraintLayout clUploadDocCard = orderDetailsBinding6.clUploadDocCard;
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(clUploadDocCard, new ResetInputClick(this));
                                                                                                                                                                                                            OrderDetailsBinding orderDetailsBinding7 = this.binding;
                                                                                                                                                                                                            if (orderDetailsBinding7 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                            }
                                                                                                                                                                                                            LinearLayout btnOrderAgain = orderDetailsBinding7.btnOrderAgain;
                                                                                                                                                                                                            AppUtils.setThrottledClickListener(btnOrderAgain, new OrderActionClick(this));
                                                                                                                                                                                                            // Both observers are tied to the view lifecycle, not
                                                                                                                                                                                                            // the fragment's. They are removed when the view is
                                                                                                                                                                                                            // destroyed, and the next onViewCreated call adds fresh ones
                                                                                                                                                                                                            // for the new view without doubling them.
                                                                                                                                                                                                            getViewModel().orderDetailsState.observe(getViewLifecycleOwner(), new ScreenObserver(this, 1));
                                                                                                                                                                                                            // The two ScreenObserver instances are built the
                                                                                                                                                                                                            // same way and differ only in the number passed with
                                                                                                                                                                                                            // the fragment; one watches orderDetailsState and
                                                                                                                                                                                                            // the other documentUploadState.
                                                                                                                                                                                                            getViewModel().documentUploadState.observe(getViewLifecycleOwner(), new ScreenObserver(this, 20));
                                                                                                                                                                                                            // Returning here skips the missing-view exception
                                                                                                                                                                                                            // below, which is reached only when some lookup
                                                                                                                                                                                                            // returned null.
                                                                                                                                                                                                            return;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i2 is the id of the first failed lookup, because the chain stops at the first null.
        // Resources.getResourceName returns a package:type/entry name, so a layout lacking
        // tv_heading, for example, gives a message ending in id/tv_heading.
        String resourceName = view.getResources().getResourceName(i2);
        // Thrown out of onViewCreated before the binding, fetch, click handlers or observers are
        // set up, so a layout missing any listed id leaves none of them in place.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs both orderData and binding, and getOrderData throws before any view changes when no
     * order is stored. The advance row is shown unless the advance total equals zero: 0.0 hides it
     * and 150.5 shows it. The remaining-amount row is hidden whichever branch runs.
     */
    public final void updateAmountVisibility() {
        // The amount is compared through Kotlin's Intrinsics.areEqual against 0.0, so only an
        // advance total of exactly zero takes the hiding branch; a small value such as 0.01 still
        // shows the row.
        if (Intrinsics.areEqual(getOrderData().getTOTAL_ADVANCE_AMOUNT(), 0.0d)) {
            OrderDetailsBinding orderDetailsBinding = this.binding;
            if (orderDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding = null;
            }
            LinearLayout llAdvanceAmountView = orderDetailsBinding.llAdvanceAmountView;
            AppUtils.setVisibleOrGone(llAdvanceAmountView, false);
        } else {
            OrderDetailsBinding orderDetailsBinding2 = this.binding;
            if (orderDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding2 = null;
            }
            LinearLayout llAdvanceAmountView2 = orderDetailsBinding2.llAdvanceAmountView;
            AppUtils.setVisibleOrGone(llAdvanceAmountView2, true);
        }
        OrderDetailsBinding orderDetailsBinding3 = this.binding;
        if (orderDetailsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderDetailsBinding3 = null;
        }
        LinearLayout llRemainingAmountView = orderDetailsBinding3.llRemainingAmountView;
        // Runs after the advance decision in both branches, so this row is gone once an order has
        // been applied here, whatever the layout declares for it.
        AppUtils.setVisibleOrGone(llRemainingAmountView, false);
    }

    /**
     * Builds a bottom-sheet dialog, sized to its content by LayoutMode.WRAP_CONTENT, with the
     * order-details title and the given message.
     */
    public final void showOrderDialog(String message) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must be called while the fragment is attached.
        MaterialDialog dialog = new MaterialDialog(requireContext(), new BottomSheet(LayoutMode.WRAP_CONTENT));
        dialog.title(R.string.order_details, null);
        dialog.message(null, message, null);
        // This first positiveButton call supplies only the OK label. The second call passes no
        // label and adds the click action.
        dialog.positiveButton(R.string.ok, null, null);
        // Confirming closes the dialog and leaves this screen
        dialog.positiveButton(null, null, it -> {
            it.dismiss();
            // Runs after dismiss, so the sheet is closed before the navigation controller holding
            // this fragment moves up one destination.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
        // Both flags are cleared so the dialog stays until OK is pressed. Without them the user
        // could close it with back or an outside tap and remain on this screen, skipping the
        // navigateUp in the click action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens a system chooser for PDF files. GET_CONTENT with the OPENABLE category limits results
     * to items that can be opened as a stream, and LOCAL_ONLY asks providers for data already on
     * the device. The picked item comes back to filePickerLauncher's callback.
     * onPermissionsGranted calls this, so the picker opens as soon as EasyPermissions reports the
     * grant.
     */
    public final void chooseFile() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        // Pickers that read EXTRA_MIME_TYPES get the same single PDF type that setType gives the
        // others.
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf"});
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        // createChooser wraps the intent, so the system shows an app picker titled "Open
        // Directory" instead of going straight to a default handler.
        this.filePickerLauncher.launch(Intent.createChooser(intent, "Open Directory"));
    }

    /**
     * Switches the upload area between two states based on whether fileName is empty. A non-empty
     * name such as report.pdf shows the picked-file card, hides the form, stores the name in the
     * view model, resets the hint and background, enables the icon and loads a delete icon into
     * it. An empty name shows the form, hides the card and clears the stored name.
     * Intrinsics.checkNotNull throws NullPointerException on a null name before any view changes.
     */
    public final void setUploadedFile(String fileName) {
        Intrinsics.checkNotNull(fileName);
        // length() > 0 is the only test, so a name made only of spaces still counts as a picked
        // file.
        if (fileName.length() > 0) {
            OrderDetailsBinding orderDetailsBinding = this.binding;
            OrderDetailsBinding orderDetailsBinding2 = null;
            if (orderDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding = null;
            }
            ConstraintLayout clUploadDocCard = orderDetailsBinding.clUploadDocCard;
            // The card is shown and the form hidden as a pair; the empty branch below flips both,
            // so this method never leaves both visible.
            AppUtils.setVisibleOrGone(clUploadDocCard, true);
            OrderDetailsBinding orderDetailsBinding3 = this.binding;
            if (orderDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding3 = null;
            }
            ConstraintLayout clUploadA2Form = orderDetailsBinding3.clUploadA2Form;
            AppUtils.setVisibleOrGone(clUploadA2Form, false);
            // Kept on the activity-scoped view model so updateUploadStatus(false) can restore this
            // state later, even after this fragment's view has been recreated.
            getViewModel().filterText = fileName;
            OrderDetailsBinding orderDetailsBinding4 = this.binding;
            if (orderDetailsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding4 = null;
            }
            // The hint is reset here because a successful upload leaves the success text on this
            // same card.
            orderDetailsBinding4.tvUploadDocFileHint.setText(getString(R.string.tap_to_upload_document));
            OrderDetailsBinding orderDetailsBinding5 = this.binding;
            if (orderDetailsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding5 = null;
            }
            // The blue dotted background marks a picked but not yet uploaded file;
            // updateUploadStatus(true) swaps in the green one.
            orderDetailsBinding5.clUploadDocCard.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle);
            OrderDetailsBinding orderDetailsBinding6 = this.binding;
            if (orderDetailsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding6 = null;
            }
            // Undoes the disable that updateUploadStatus(true) applies to this icon, so its click
            // handler works again for the new file.
            orderDetailsBinding6.ivUploadDoc.setEnabled(true);
            Context context = getContext();
            // The delete icon is looked up by resource name. If the fragment is detached,
            // getContext gives null here, but requireContext on the next line then throws
            // IllegalStateException, so Glide is never handed a null id.
            Integer drawableId = context != null ? Integer.valueOf(AppUtils.getDrawableId(context, "ic_delete_blue")) : null;
            Context requireContext = requireContext();
            RequestBuilder<Drawable> requestBuilder = Glide.with(requireContext).load(drawableId);
            OrderDetailsBinding orderDetailsBinding7 = this.binding;
            if (orderDetailsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                orderDetailsBinding2 = orderDetailsBinding7;
            }
            // Glide loads into the image view asynchronously, so the icon may appear after this
            // method has returned.
            requestBuilder.into(orderDetailsBinding2.ivUploadDoc);
            return;
        }
        // Empty-name branch. The card's hint, background and icon are left as they were, since the
        // card is hidden.
        OrderDetailsBinding orderDetailsBinding8 = this.binding;
        if (orderDetailsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderDetailsBinding8 = null;
        }
        ConstraintLayout clUploadA2Form2 = orderDetailsBinding8.clUploadA2Form;
        AppUtils.setVisibleOrGone(clUploadA2Form2, true);
        OrderDetailsBinding orderDetailsBinding9 = this.binding;
        if (orderDetailsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderDetailsBinding9 = null;
        }
        ConstraintLayout clUploadDocCard2 = orderDetailsBinding9.clUploadDocCard;
        AppUtils.setVisibleOrGone(clUploadDocCard2, false);
        // Cleared so that a later updateUploadStatus(false) passes the empty string back to
        // setUploadedFile and keeps the form shown instead of a card for an old file.
        getViewModel().filterText = "";
    }

    /**
     * status true marks the upload as done: success text, green background and tick icon, card and
     * icon disabled, form hidden, and the same order fetched again with orderId. status false
     * passes the name stored in filterText back to setUploadedFile. That restores the picked-file
     * card when a name is stored, or the empty form when the stored name is "".
     */
    public final void updateUploadStatus(boolean status) {
        if (status) {
            OrderDetailsBinding orderDetailsBinding = this.binding;
            if (orderDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding = null;
            }
            // The success look replaces the picked-file look on the same card: hint text,
            // background and icon all change in place.
            orderDetailsBinding.tvUploadDocFileHint.setText(getString(R.string.upload_success));
            OrderDetailsBinding orderDetailsBinding2 = this.binding;
            if (orderDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding2 = null;
            }
            orderDetailsBinding2.clUploadDocCard.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle);
            Context context = requireContext();
            // ic_done_tick is loaded by resource id, unlike the delete icon in setUploadedFile,
            // which is looked up by name.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.drawable.ic_done_tick);
            OrderDetailsBinding orderDetailsBinding3 = this.binding;
            if (orderDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding3 = null;
            }
            requestBuilder.into(orderDetailsBinding3.ivUploadDoc);
            OrderDetailsBinding orderDetailsBinding4 = this.binding;
            if (orderDetailsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding4 = null;
            }
            // A disabled view does not pass clicks to its listener, so disabling the icon and the
            // card stops both upload handlers from running after success.
            orderDetailsBinding4.ivUploadDoc.setEnabled(false);
            OrderDetailsBinding orderDetailsBinding5 = this.binding;
            if (orderDetailsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding5 = null;
            }
            orderDetailsBinding5.clUploadDocCard.setEnabled(false);
            OrderDetailsBinding orderDetailsBinding6 = this.binding;
            if (orderDetailsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                orderDetailsBinding6 = null;
            }
            // The form is hidden, and the card's visibility is left as setUploadedFile set it.
            ConstraintLayout clUploadA2Form = orderDetailsBinding6.clUploadA2Form;
            AppUtils.setVisibleOrGone(clUploadA2Form, false);
            // Fetches the order again with the stored orderId so the screen can reflect the
            // uploaded document. When the arguments had no order id, this repeats the fetch with
            // null.
            getViewModel().getOrderDetails(this.orderId);
            return;
        }
        // On failure the picked state is rebuilt from filterText rather than from the views, so it
        // matches what setUploadedFile last stored.
        setUploadedFile(getViewModel().filterText);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        AppUtils.toJsonLog("onPermissionsGranted: " + requestCode + "  " + perms.size());
        chooseFile();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16061) {
            View view;
            String message;
            // hasPermissions reads the grant state at the moment the result arrives, not the state
            // when any earlier request was made.
            if (EasyPermissions.hasPermissions(requireContext(), this.storagePermission)) {
                view = requireView();
                message = "File permission granted";
            } else {
                view = requireView();
                message = "File permission denied";
            }
            // Both outcomes use the same caution snackbar; only the message text differs.
            AppUtils.showCautionSnackbar(view, message);
        }
    }

    @Override
    public final void onRationaleAccepted(int requestCode) {
        AppUtils.toJsonLog("onRationaleAccepted: " + requestCode);
    }

    @Override
    public final void onRationaleDenied(int requestCode) {
        AppUtils.toJsonLog("onRationaleDenied: " + requestCode);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        AppUtils.toJsonLog("onPermissionsDenied: " + requestCode + "  " + perms.size());
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
