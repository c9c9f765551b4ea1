/*
 * Shows a student education details form in the fragment_upload_documents layout. The constructor
 * sets up two lazy view model holders that read the activity's store and factory, so neither view
 * model is created until its getter is first called. In onViewCreated the fragment checks each
 * required child view in turn and builds the binding by hand from six of them. It then adds click
 * handlers for proceed, date of birth and back, and observes the education view model's status.
 * The binding exists only after every child lookup succeeds; one missing view throws before any
 * listener is set.
 */
package org.fenvaren.forex.ui.send_money.fragments.swift_education;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;

import app.orders.ScreenObserver;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.FragmentUploadDocumentsBinding;

import kotlin.jvm.internal.Reflection;

import java.util.concurrent.Executors;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import ui.BackClickAction;
import ui.BaseFragment;
import ui.DobClickAction;
import ui.ProceedClickAction;

import app.coroutines.AppUtils;

public final class SwiftEducationDetailsFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both holders point at the activity's ViewModelStore, so the instances they return outlive
     * this fragment and are shared with other fragments of the same activity.
     */
    public final ViewModelLazy sendMoneyViewModel$delegate;
    public final ViewModelLazy swiftEducationViewModel$delegate;

    /**
     * Stays null until onViewCreated finds every required view; it is assigned nowhere else.
     */
    public FragmentUploadDocumentsBinding binding;

    public SwiftEducationDetailsFragment() {
        super(R.layout.fragment_upload_documents);
        Executors.newSingleThreadExecutor();
        new Handler(Looper.getMainLooper());
        // Building the holder here is safe before the fragment is attached, because the store and
        // factory providers call requireActivity only on the first getValue.
        sendMoneyViewModel$delegate = (ViewModelLazy) AppUtils.createViewModelHolder(
                this,
                Reflection.getOrCreateKotlinClass(SendMoneyViewModel.class),
                new SendMoneyStoreProvider(this),
                new SendMoneyFactoryProvider(this)
        );
        swiftEducationViewModel$delegate = (ViewModelLazy) AppUtils.createViewModelHolder(
                this,
                Reflection.getOrCreateKotlinClass(SwiftEducationViewModel.class),
                new EducationStoreProvider(this),
                new EducationFactoryProvider(this)
        );
    }

    /**
     * The first call creates or fetches the activity-scoped view model, so the fragment passed in
     * must already be attached.
     */
    public static final SendMoneyViewModel getSendMoneyViewModel(SwiftEducationDetailsFragment fragment) {
        return (SendMoneyViewModel) fragment.sendMoneyViewModel$delegate.getValue();
    }

    /**
     * Returns null if called before onViewCreated has run or after it threw because a view was
     * missing.
     */
    public final FragmentUploadDocumentsBinding getBinding() {
        return this.binding;
    }

    public final SwiftEducationViewModel getSwiftEducationViewModel() {
        return (SwiftEducationViewModel) this.swiftEducationViewModel$delegate.getValue();
    }

    /**
     * Looks up sixteen child views in a fixed order. Only six are kept for the binding; the others
     * are checked just for presence. Success sets up the binding, listeners and observer and
     * returns; any missing view falls through to the throw.
     */
    @Override
    public final void onViewCreated(View view) {
        // Required child views are checked in order; the first missing one is reported after the block.
        int missingViewId = R.id.card_button_container;
        // Each step writes the id it is about to look for into missingViewId before the lookup, so
        // a break leaves the failing id in place. For example, if card_one is found but
        // cl_btn_proceed is not, the break happens with missingViewId equal to
        // R.id.cl_btn_proceed, and the error names that view.
        findViews:
        {
            if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_button_container) == null) {
                break findViews;
            }
            missingViewId = R.id.card_one;
            if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_one) == null) {
                break findViews;
            }
            missingViewId = R.id.cl_btn_proceed;
            // Kept, because the binding needs the proceed container for the proceed click
            // listener.
            ConstraintLayout proceedLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_btn_proceed);
            if (proceedLayout == null) {
                break findViews;
            }
            missingViewId = R.id.et_ben_passport;
            CustomTextInputEditText passportText = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_ben_passport);
            if (passportText == null) {
                break findViews;
            }
            missingViewId = R.id.et_dob;
            CustomTextInputEditText dobText = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_dob);
            if (dobText == null) {
                break findViews;
            }
            missingViewId = R.id.et_student_id;
            CustomTextInputEditText studentIdText = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_student_id);
            if (studentIdText == null) {
                break findViews;
            }
            missingViewId = R.id.et_student_name;
            CustomTextInputEditText studentNameText = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_student_name);
            if (studentNameText == null) {
                break findViews;
            }
            missingViewId = R.id.guideline_next;
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_next) == null) {
                break findViews;
            }
            missingViewId = R.id.iv_back;
            AppCompatImageView backView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
            if (backView == null) {
                break findViews;
            }
            missingViewId = R.id.iv_header;
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_header) == null) {
                break findViews;
            }
            missingViewId = R.id.til_ben_passport;
            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_ben_passport) == null) {
                break findViews;
            }
            missingViewId = R.id.til_date_of_birth;
            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_date_of_birth) == null) {
                break findViews;
            }
            missingViewId = R.id.til_student_id;
            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_student_id) == null) {
                break findViews;
            }
            missingViewId = R.id.til_student_name;
            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_student_name) == null) {
                break findViews;
            }
            missingViewId = R.id.tv_heading;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_heading) == null) {
                break findViews;
            }
            missingViewId = R.id.tv_proceed;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_proceed) == null) {
                break findViews;
            }
            // The cast throws ClassCastException unless the layout's root view is a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // The constructor takes the views by position: proceed container, passport, date of
            // birth, student id, student name, back. Swapping two views of the same type would
            // still compile but would bind the wrong fields.
            this.binding = new FragmentUploadDocumentsBinding(proceedLayout, passportText, dobText, studentIdText,
                    studentNameText, backView);
            // The listeners read views through getBinding, so they must be set after the binding
            // is assigned above, or the calls would fail on null.
            AppUtils.setThrottledClickListener(getBinding().clBtnProceed, new ProceedClickAction(this));
            AppUtils.setThrottledClickListener(getBinding().etDob, new DobClickAction(this));
            AppUtils.setThrottledClickListener(getBinding().ivBack, new BackClickAction(this));
            // Observing with the view lifecycle owner stops the observer when the view is
            // destroyed. This call is also the first read of the education view model, so it is
            // created here.
            getSwiftEducationViewModel().statusLiveData.observe(getViewLifecycleOwner(), new ScreenObserver(this, 24));
            return;
        }
        // Reached only through a break. getResourceName turns the id into its full resource name,
        // so the message names the missing view and not a bare number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingViewId)));
    }
}
