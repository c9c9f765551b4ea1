/*
 * Builds a payment-gateway charges screen from fragment_choose_pg. onAttach takes the host context
 * as the proceed listener. onViewCreated then binds the required views, attaches throttled back
 * and proceed handlers, starts the charge fetch on the shared view model and observes the result
 * with ChoosePGChargesObserver. addChargeRow and addDivider inflate a charge row or a divider into
 * a given container, and both need an attached context. The view model is resolved lazily from the
 * activity, so its state lives longer than this fragment's view.
 */
package org.fenvaren.forex.ui;

import app.coroutines.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.FragmentChoosePgBinding;

import app.ui.hilt.ChoosePGChargesObserver;

import com.google.android.material.card.MaterialCardView;


import app.ui.hilt.ChoosePGCallbackClick;
import app.ui.hilt.ChoosePGNavigateUpClick;
import app.ui.hilt.HiltChoosePGFragmentBase;

import javax.inject.Inject;

import app.loader.LoaderDialog;

import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists payment-gateway charges and hands the Proceed action to the hosting context.
 * BelbeRenViewModel is resolved through the activity's store and factory, so it is shared with the
 * activity.
 */
public final class ChoosePGFragment extends HiltChoosePGFragmentBase {
    public static final int initialState = 0;
    public FragmentChoosePgBinding _binding;
    /**
     * Set by onAttach and cleared by onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public OnPaymentGatewayListener listener;
    public int selectedGateway;
    /**
     * Creates or fetches BelbeRenViewModel on the first getValue. The store, factory and creation
     * extras all come from the host activity.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel$delegate;
    @Inject
    public LoaderDialog loader;

    /**
     * Implemented by the host context. onAttach rejects any context that lacks it.
     */
    public interface OnPaymentGatewayListener {
        void onProceed();
    }

    /**
     * Inflates one charge row and sets its name and value texts. The header is labelled by
     * priority, debit first, then other, then netbanking. If isDebit and isNetbanking are both
     * true, only the debit text is used. When all three flags are false, the header keeps whatever
     * the item layout defines and is not marked as an accessibility heading.
     */
    public final void addChargeRow(LinearLayout container, String gatewayName, String chargeValue, boolean isNetbanking, boolean isDebit, boolean isOther) {
        LayoutInflater layoutInflater;
        Object systemService;
        Context context = getContext();
        // The inflater is null when the fragment has no context. In that case the inflate call
        // below throws a NullPointerException, so this method needs the fragment to be attached.
        if (context == null || (systemService = context.getSystemService("layout_inflater")) == null) {
            layoutInflater = null;
        } else {
            layoutInflater = (LayoutInflater) systemService;
        }
        // With a null parent the row is inflated unattached. container.addView below is what puts
        // it on screen.
        View chargesView = layoutInflater.inflate(R.layout.payment_gateway_charges_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(chargesView, "inflater!!.inflate(R.lay\u2026teway_charges_item, null)");
        ((TextView) chargesView.findViewById(R.id.payment_gateway_name)).setText(gatewayName);
        ((TextView) chargesView.findViewById(R.id.payment_gateway_value)).setText(chargeValue);
        View findViewById = chargesView.findViewById(R.id.header);
        Intrinsics.checkNotNullExpressionValue(findViewById, "chargesView.findViewById(R.id.header)");
        TextView header = (TextView) findViewById;
        // the header is only shown for rows that start a payment-mode group
        if (isDebit) {
            header.setText(R.string.debit_card_txn_charges_text);
            androidx.core.view.ViewCompat.setAccessibilityHeading(header, true);
        } else if (isOther) {
            header.setText(R.string.other_txn_charges_text);
            androidx.core.view.ViewCompat.setAccessibilityHeading(header, true);
        } else if (isNetbanking) {
            header.setText(R.string.netbanking_txn_charges_text);
            androidx.core.view.ViewCompat.setAccessibilityHeading(header, true);
        }
        container.addView(chargesView);
    }

    /**
     * Appends a single divider row to the container. Like addChargeRow, it fails with a
     * NullPointerException when no context is available.
     */
    public final void addDivider(LinearLayout container) {
        LayoutInflater layoutInflater;
        Object systemService;
        Context context = getContext();
        if (context == null || (systemService = context.getSystemService("layout_inflater")) == null) {
            layoutInflater = null;
        } else {
            layoutInflater = (LayoutInflater) systemService;
        }
        View dividerView = layoutInflater.inflate(R.layout.charges_divider_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(dividerView, "inflater!!.inflate(R.lay\u2026arges_divider_item, null)");
        container.addView(dividerView);
    }

    /**
     * Never returns null. It fails instead if onViewCreated has not yet assigned the binding.
     */
    public final FragmentChoosePgBinding getBinding() {
        FragmentChoosePgBinding binding = this._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * The first call creates or fetches the activity-scoped instance. Later calls return the same
     * object for as long as the activity's store keeps it.
     */
    public final BelbeRenViewModel getViewModel() {
        return (BelbeRenViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any host context that does not implement OnPaymentGatewayListener makes attachment fail
        // with a RuntimeException naming that context.
        if (context instanceof OnPaymentGatewayListener) {
            this.listener = (OnPaymentGatewayListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnPaymentGatewayListener");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the old host once it is detached.
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the ID last looked up. When a lookup returns null, the exception at the
        // end names that exact resource. For example, if iv_header is missing, i is R.id.iv_header
        // when control falls through.
        int i = R.id.card_button_container;
        // card_button_container, tv_heading and tv_proceed are only checked for presence. They are
        // not stored in the binding.
        if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.card_one;
            MaterialCardView cardOne = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (cardOne != null) {
                i = R.id.cl_btn_proceed;
                ConstraintLayout clBtnProceed = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (clBtnProceed != null) {
                    i = R.id.guideline_next;
                    Guideline guidelineNext = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (guidelineNext != null) {
                        i = R.id.iv_back;
                        AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (ivBack != null) {
                            i = R.id.iv_header;
                            AppCompatImageView ivHeader = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (ivHeader != null) {
                                i = R.id.ll_charges_container;
                                LinearLayout llChargesContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (llChargesContainer != null) {
                                    i = R.id.tv_heading;
                                    if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i) != null) {
                                        i = R.id.tv_pg_name;
                                        TypefacedTextView tvPgName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (tvPgName != null) {
                                            i = R.id.tv_proceed;
                                            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i) != null) {
                                                // the root view must be a ConstraintLayout
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // The binding holds seven views. getBinding fails
                                                // until this assignment has run.
                                                this._binding = new FragmentChoosePgBinding(cardOne, clBtnProceed, guidelineNext, ivBack, ivHeader, llChargesContainer, tvPgName);
                                                AppCompatImageView backButton = getBinding().ivBack;
                                                Intrinsics.checkNotNullExpressionValue(backButton, "binding.ivBack");
                                                // The throttled listener wraps
                                                // ChoosePGNavigateUpClick, which gets this fragment
                                                // so the click can act on it.
                                                AppUtils.setThrottledClickListener(backButton, new ChoosePGNavigateUpClick(this));
                                                ConstraintLayout proceedButton = getBinding().clBtnProceed;
                                                Intrinsics.checkNotNullExpressionValue(proceedButton, "binding.clBtnProceed");
                                                // Proceed is wrapped the same way through
                                                // ChoosePGCallbackClick. The listener set in
                                                // onAttach is the callback the class is built to
                                                // reach.
                                                AppUtils.setThrottledClickListener(proceedButton, new ChoosePGCallbackClick(this));
                                                BelbeRenViewModel viewModel = getViewModel();
                                                // The fetch runs in the view model's scope, not the
                                                // view's. It continues if the view is destroyed, and
                                                // each new onViewCreated starts another fetch.
                                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> belberen.coroutines.GetGatewayChargesContinuationKt.getGatewayCharges(viewModel, continuation));
                                                // Observing with the view lifecycle owner removes
                                                // the observer when the view is destroyed. Because
                                                // of that, a recreated view registers a fresh
                                                // ChoosePGChargesObserver rather than stacking
                                                // observers.
                                                getViewModel().getGatewayChargesResult().observe(getViewLifecycleOwner(), new ChoosePGChargesObserver(this));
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
        // Reached when any required ID lookup returns null. The message carries the full resource
        // name of the ID in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ChoosePGFragment() {
        // onViewCreated binds its views from this layout. Every ID it checks must exist in
        // fragment_choose_pg.
        super(R.layout.fragment_choose_pg);
        // The three lambdas all call requireActivity. Nothing is resolved during construction, so
        // getViewModel works only once the fragment is attached.
        this.viewModel$delegate = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(BelbeRenViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras());
    }
}
