/*
 * Runs the KYC step of signup. Here the user enters identity document numbers and a driving
 * licence expiry date, and that data lives in the AuthViewModel that the activity shares with the
 * other signup screens. onViewCreated looks up every required child view and throws with the
 * missing view's resource name if one is absent, then wraps six of the views in a binding. It
 * copies any non-empty values already held in the shared signup request back into the fields, so a
 * return visit shows earlier input. Last, it attaches a text watcher, throttled click handlers for
 * the date field and the submit and back buttons, and an observer of the validation result that is
 * tied to the view lifecycle.
 */
package org.fenvaren.forex.ui.auth.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding.KycDetailsBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;

import java.util.Objects;

import app.callbacks.UiResultHandler;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.SignupRequest;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.registration.ui.AddKycBackClickHandler;
import app.registration.ui.AddKycDatePickerOpener;
import app.registration.ui.AddKycSubmitHandler;
import app.registration.ui.InjectableFragmentBase;
import app.registration.ui.KycExpiryWatcher;

import kotlin.jvm.internal.Reflection;

import app.loader.TextWatcherAdapter;

public final class AddKYCDetailsFragment extends InjectableFragmentBase {
    public static final int $stable = 0;

    /**
     * Null until onViewCreated builds the binding. getBinding() returns this field without a check, so
     * nothing may read it before that.
     */
    public KycDetailsBinding binding;

    // Shares the activity-scoped AuthViewModel
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), () -> this.requireActivity().getViewModelStore(), () -> this.requireActivity().getDefaultViewModelProviderFactory());

    /**
     * Hands the layout resource to the superclass constructor. onViewCreated then expects the
     * inflated root to contain every view it looks up, and it throws as soon as one is missing.
     */
    public AddKYCDetailsFragment() {
        super(R.layout.fragment_add_kyc_details);
    }

    /**
     * Before each lookup, its resource id is stored in id. When any lookup returns null, the
     * nested chain falls through to the final throw, which names that exact view. For example, if
     * et_voter_id_number is absent, id still holds that value and the message reports its resource
     * name.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int id = R.id.btn_save_next;
        AppCompatButton btnSaveNext = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_save_next);
        if (btnSaveNext != null) {
            // The card, the header image, the four TextInputLayouts and the two title texts are
            // only checked for presence and are never put in the binding. A layout without them
            // still makes this screen throw.
            id = R.id.card_login;
            MaterialCardView cardLogin = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_login);
            if (cardLogin != null) {
                id = R.id.et_aadhaar_number;
                CustomTextInputEditText etAadharNumber = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_aadhaar_number);
                if (etAadharNumber != null) {
                    id = R.id.et_dl_expiry_date;
                    CustomTextInputEditText etDlExpiryDate = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_dl_expiry_date);
                    if (etDlExpiryDate != null) {
                        id = R.id.et_driving_license_number;
                        CustomTextInputEditText etDrivingLicenseNumber = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_driving_license_number);
                        if (etDrivingLicenseNumber != null) {
                            id = R.id.et_voter_id_number;
                            CustomTextInputEditText etVoterIdNumber = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_voter_id_number);
                            if (etVoterIdNumber != null) {
                                id = R.id.iv_back;
                                AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
                                if (ivBack != null) {
                                    id = R.id.iv_header;
                                    AppCompatImageView ivHeader = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_header);
                                    if (ivHeader != null) {
                                        id = R.id.til_aadhaar_number;
                                        TextInputLayout tilAadharNumber = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_aadhaar_number);
                                        if (tilAadharNumber != null) {
                                            id = R.id.til_dl_expiry_date;
                                            TextInputLayout tilDlExpiryDate = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_dl_expiry_date);
                                            if (tilDlExpiryDate != null) {
                                                id = R.id.til_driving_license_number;
                                                TextInputLayout tilDrivingLicenseNumber = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_driving_license_number);
                                                if (tilDrivingLicenseNumber != null) {
                                                    id = R.id.til_voter_id_number;
                                                    TextInputLayout tilVoterIdNumber = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_voter_id_number);
                                                    if (tilVoterIdNumber != null) {
                                                        id = R.id.tv_create_account;
                                                        TypefacedTextView tvCreateAccount = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_create_account);
                                                        if (tvCreateAccount != null) {
                                                            id = R.id.tv_create_account_msg;
                                                            TypefacedTextView tvCreateAccountMsg = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_create_account_msg);
                                                            if (tvCreateAccountMsg != null) {
                                                                // The root view must be a ConstraintLayout, because
                                                                // any other root type makes this cast throw
                                                                // ClassCastException.
                                                                ConstraintLayout parentLayout = (ConstraintLayout) view;

                                                                // Assigned before any getBinding() call below, since
                                                                // getBinding() returns the field with no check.
                                                                this.binding = new KycDetailsBinding(btnSaveNext, etAadharNumber, etDlExpiryDate, etDrivingLicenseNumber, etVoterIdNumber, ivBack);
                                                                // The request lives in the activity-scoped view
                                                                // model, so values entered on an earlier visit to
                                                                // this screen are still there to restore.
                                                                SignupRequest signUpRequest = getViewModel().signupRequest;

                                                                String aadhaarNo = signUpRequest.getAADHAR_NO();
                                                                // Prefills only when the stored value is non-empty.
                                                                // Null and length zero both leave the field as
                                                                // inflated, and the same rule applies to the voter
                                                                // id and licence number below.
                                                                if (((aadhaarNo == null ? true : aadhaarNo.length() == 0) ? true : false) == false) {
                                                                    getBinding().etAadhaarNumber.setText(signUpRequest.getAADHAR_NO());
                                                                }
                                                                String voterIdNo = signUpRequest.getVOTER_ID_NO();
                                                                if (((voterIdNo == null ? true : voterIdNo.length() == 0) ? true : false) == false) {
                                                                    getBinding().etVoterIdNumber.setText(signUpRequest.getVOTER_ID_NO());
                                                                }
                                                                String drivingLicenseNo = signUpRequest.getDRIVING_LICENSE_NO();
                                                                if (((drivingLicenseNo == null ? true : drivingLicenseNo.length() == 0) ? true : false) == false) {
                                                                    getBinding().etDrivingLicenseNumber.setText(signUpRequest.getDRIVING_LICENSE_NO());
                                                                }
                                                                // The expiry date is restored unless it equals the
                                                                // fixed sentinel string. In that case the field
                                                                // stays as inflated and the view model's dateOfBirth
                                                                // is left unchanged.
                                                                if (!Objects.equals(signUpRequest.getDRIVING_LICENSE_EXP_DATE(), "01-01-1970")) {
                                                                    TextView textView = getBinding().etDlExpiryDate;
                                                                    String str = null;
                                                                    String driving_license_exp_date = signUpRequest.getDRIVING_LICENSE_EXP_DATE();
                                                                    if (driving_license_exp_date != null) {
                                                                        // AppUtils.formatDate converts the stored string
                                                                        // using the current context. A null stored value
                                                                        // leaves str null, so setText below shows an empty
                                                                        // field.
                                                                        str = AppUtils.formatDate(driving_license_exp_date, requireContext());
                                                                    }
                                                                    textView.setText(str);
                                                                    AuthViewModel viewModel = getViewModel();
                                                                    String driving_license_exp_date2 = signUpRequest.getDRIVING_LICENSE_EXP_DATE();
                                                                    // A null stored date is not equal to the sentinel,
                                                                    // so it reaches this block. requireNonNull then
                                                                    // throws NullPointerException, after the field above
                                                                    // was already set empty.
                                                                    Objects.requireNonNull(driving_license_exp_date2);
                                                                    // The raw stored string is copied here, not the
                                                                    // formatted text shown in the field.
                                                                    viewModel.dateOfBirth = driving_license_exp_date2;
                                                                }

                                                                TextView textView2 = getBinding().etDrivingLicenseNumber;
                                                                // Every edit to the licence number goes through
                                                                // TextWatcherAdapter to a KycExpiryWatcher built
                                                                // with this fragment, which can react to the new
                                                                // text.
                                                                textView2.addTextChangedListener(new TextWatcherAdapter(new KycExpiryWatcher(this)));

                                                                CustomTextInputEditText customTextInputEditText = getBinding().etDlExpiryDate;
                                                                // Clicks on the expiry field, the submit button and
                                                                // the back button all pass through
                                                                // AppUtils.setThrottledClickListener. Each goes to a
                                                                // handler object that receives this fragment.
                                                                AppUtils.setThrottledClickListener(customTextInputEditText, new AddKycDatePickerOpener(this));

                                                                AppCompatButton appCompatButton = getBinding().btnSaveNext;
                                                                AppUtils.setThrottledClickListener(appCompatButton, new AddKycSubmitHandler(this));

                                                                AppCompatImageView appCompatImageView = getBinding().ivBack;
                                                                AppUtils.setThrottledClickListener(appCompatImageView, new AddKycBackClickHandler(this));
                                                                // Observing with getViewLifecycleOwner() removes
                                                                // this observer when the view is destroyed. Because
                                                                // of that, a later onViewCreated adds a fresh one
                                                                // instead of stacking duplicates. UiResultHandler
                                                                // receives this fragment and the value 14.
                                                                getViewModel().validationResult.observe(getViewLifecycleOwner(), new UiResultHandler(this, 14));
                                                                // This return is the only way out of onViewCreated
                                                                // that avoids the exception below.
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
        // Reached only when a lookup returned null. getResourceName turns the id recorded last
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns null before onViewCreated has run.
     */
    public final KycDetailsBinding getBinding() {
        return this.binding;
    }

    /**
     * The first read resolves the view model from the activity's ViewModelStore and factory, so it
     * needs the fragment attached, because requireActivity() throws when there is no activity.
     * Later reads return the same cached instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }
}
