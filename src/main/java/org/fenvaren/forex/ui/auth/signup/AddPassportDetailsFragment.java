/*
 * Runs the passport step of signup, covering name, passport number, expiry date and a title picked
 * from a dropdown, all backed by the AuthViewModel shared across the activity. onViewCreated finds
 * each required view, throws with the missing view's resource name if one is absent, and builds a
 * binding from six of the views. It then restores non-empty values from the shared signup request
 * and fills the title dropdown from the view model's options. It observes the validation result
 * for the view's lifetime and wires the dropdown selection plus throttled click handlers for the
 * date field, back button and submit button.
 */
package org.fenvaren.forex.ui.auth.signup;

import app.address.coroutines.DropdownItemClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding.AddPassportBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;

import java.util.Objects;

import app.callbacks.StateObserver;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.SignupRequest;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.registration.ui.AddPassportBackClickHandler;
import app.registration.ui.AddPassportDatePickerOpener;
import app.registration.ui.AddPassportSubmitHandler;

import kotlin.jvm.internal.Reflection;

/**
 * Extends Fragment directly, unlike the KYC screen, and reads its binding field directly in place
 * of a getter.
 */
public final class AddPassportDetailsFragment extends Fragment {
    public static final int $stable = 0;

    /**
     * Null until onViewCreated builds the binding. Nothing here guards reads made before that.
     */
    public AddPassportBinding binding;

    // Shares the activity-scoped AuthViewModel
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), () -> this.requireActivity().getViewModelStore(), () -> this.requireActivity().getDefaultViewModelProviderFactory());

    /**
     * Supplies the layout resource to Fragment. onViewCreated then requires the inflated root to
     * hold every view it looks up.
     */
    public AddPassportDetailsFragment() {
        super(R.layout.fragment_add_passport_details);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Before each lookup, its resource id is stored in id. Any null result drops through the
        // nested ifs to the final throw, which reports the view that was not found. For example,
        // if spinner_title is absent, the message names that resource.
        int id = R.id.btn_save_next;
        AppCompatButton btnSaveNext = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_save_next);
        if (btnSaveNext != null) {
            id = R.id.card_login;
            MaterialCardView cardLogin = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_login);
            if (cardLogin != null) {
                // The country field and its TextInputLayout must exist but are left out of the
                // binding, so this screen neither fills nor reads them.
                id = R.id.et_country;
                CustomTextInputEditText etCountry = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_country);
                if (etCountry != null) {
                    id = R.id.et_expiry_date;
                    CustomTextInputEditText etExpiryDate = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_expiry_date);
                    if (etExpiryDate != null) {
                        id = R.id.et_name;
                        CustomTextInputEditText etName = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_name);
                        if (etName != null) {
                            id = R.id.et_passport_number;
                            CustomTextInputEditText etPassportNumber = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_passport_number);
                            if (etPassportNumber != null) {
                                id = R.id.iv_back;
                                AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
                                if (ivBack != null) {
                                    id = R.id.iv_header;
                                    AppCompatImageView ivHeader = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_header);
                                    // The header image, the TextInputLayouts, the card and the
                                    // title texts are only checked for presence and are not kept
                                    // after this method.
                                    if (ivHeader != null) {
                                        id = R.id.spinner_title;
                                        MaterialAutoCompleteTextView spinnerTitle = (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.spinner_title);
                                        if (spinnerTitle != null) {
                                            id = R.id.til_country;
                                            TextInputLayout tilCountry = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_country);
                                            if (tilCountry != null) {
                                                id = R.id.til_expiry_date;
                                                TextInputLayout tilExpiryDate = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_expiry_date);
                                                if (tilExpiryDate != null) {
                                                    id = R.id.til_name;
                                                    TextInputLayout tilName = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_name);
                                                    if (tilName != null) {
                                                        id = R.id.til_passport_number;
                                                        TextInputLayout tilPassportNumber = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_passport_number);
                                                        if (tilPassportNumber != null) {
                                                            id = R.id.til_title;
                                                            TextInputLayout tilTitle = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.til_title);
                                                            if (tilTitle != null) {
                                                                id = R.id.tv_create_account;
                                                                TypefacedTextView tvCreateAccount = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_create_account);
                                                                if (tvCreateAccount != null) {
                                                                    id = R.id.tv_create_account_msg;
                                                                    TypefacedTextView tvCreateAccountMsg = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_create_account_msg);
                                                                    if (tvCreateAccountMsg != null) {
                                                                        // The root must be a ConstraintLayout, because any
                                                                        // other root type makes this cast throw
                                                                        // ClassCastException.
                                                                        ConstraintLayout parentLayout = (ConstraintLayout) view;


                                                                        // From here on the code reads views through this
                                                                        // field, so it has to be assigned before the prefill
                                                                        // steps below.
                                                                        this.binding = new AddPassportBinding(btnSaveNext,etExpiryDate,etName,etPassportNumber,ivBack,spinnerTitle);


                                                                        // Comes from the activity-scoped view model, so
                                                                        // values entered earlier in signup are still present
                                                                        // when this screen is recreated.
                                                                        SignupRequest signUpRequest = getViewModel().signupRequest;


                                                                        String name = signUpRequest.getPASS_NAME();
                                                                        // Sets text only for a non-empty stored value. Null
                                                                        // or length zero leaves the field as inflated, and
                                                                        // the passport number and title follow the same rule
                                                                        // below.
                                                                        if (((name == null ? true : name.length() == 0) ? true : false) == false) {
                                                                            binding.etName.setText(signUpRequest.getPASS_NAME());
                                                                        }
                                                                        // Restored unless the stored date equals the fixed
                                                                        // sentinel string. Unlike the KYC screen, nothing is
                                                                        // copied into the view model here.
                                                                        if (!Objects.equals(signUpRequest.getPASS_EXP_DATE(), "01-01-1970")) {
                                                                            TextView textView = binding.etExpiryDate;
                                                                            String str = null;
                                                                            String pass_exp_date = signUpRequest.getPASS_EXP_DATE();
                                                                            if (pass_exp_date != null) {
                                                                                // AppUtils.formatDate converts the stored string
                                                                                // using the current context. A null stored value
                                                                                // leaves str null, and setText then shows an empty
                                                                                // field.
                                                                                str = AppUtils.formatDate(pass_exp_date, requireContext());
                                                                            }
                                                                            textView.setText(str);
                                                                        }
                                                                        String passNo = signUpRequest.getPASS_NO();
                                                                        if (((passNo == null ? true : passNo.length() == 0) ? true : false) == false) {
                                                                            binding.etPassportNumber.setText(signUpRequest.getPASS_NO());
                                                                        }
                                                                        String title = signUpRequest.getTITLE();
                                                                        if (((title == null ? true : title.length() == 0) ? true : false) == false) {
                                                                            // Passing false turns off filtering, so setting the
                                                                            // restored title does not run the adapter's filter
                                                                            // on it.
                                                                            binding.spinnerTitle.setText(signUpRequest.getTITLE(), false);
                                                                            // The same title is also stored in the view model's
                                                                            // referralCode. Because it was just checked
                                                                            // non-empty, String.valueOf never produces the text
                                                                            // null here.
                                                                            getViewModel().referralCode = String.valueOf(signUpRequest.getTITLE());
                                                                        }
                                                                        // getActivity() returns null when the fragment is
                                                                        // detached. The adapter then stays null, and
                                                                        // setAdapter(null) leaves the dropdown without any
                                                                        // options.
                                                                        FragmentActivity activity = getActivity();
                                                                        ArrayAdapter arrayAdapter = null;
                                                                        if (activity != null) {
                                                                            // The dropdown's options come from the view model's
                                                                            // titleOptions list, turned into an adapter by
                                                                            // AppUtils.createSpinnerAdapter.
                                                                            arrayAdapter = AppUtils.createSpinnerAdapter(activity, getViewModel().titleOptions);
                                                                        }
                                                                        binding.spinnerTitle.setAdapter(arrayAdapter);
                                                                        // Tied to the view lifecycle, so the observer is
                                                                        // removed when the view is destroyed, and a later
                                                                        // onViewCreated does not register a duplicate.
                                                                        // StateObserver receives this fragment and the value
                                                                        // 13.
                                                                        getViewModel().validationResult.observe(getViewLifecycleOwner(), new StateObserver(this, 13));

                                                                        MaterialAutoCompleteTextView materialAutoCompleteTextView = binding.spinnerTitle;

                                                                        // Item selection is handled by
                                                                        // DropdownItemClickDispatcher, which receives this
                                                                        // fragment and the value 1.
                                                                        materialAutoCompleteTextView.setOnItemClickListener(new DropdownItemClickDispatcher(this, 1));

                                                                        CustomTextInputEditText customTextInputEditText = binding.etExpiryDate;
                                                                        // The expiry field, back button and submit button
                                                                        // all get their clicks through
                                                                        // AppUtils.setThrottledClickListener. Each handler
                                                                        // is built with this fragment so it can reach its
                                                                        // views and view model.
                                                                        AppUtils.setThrottledClickListener(customTextInputEditText, new AddPassportDatePickerOpener(this));
                                                                        AppCompatImageView appCompatImageView = binding.ivBack;
                                                                        AppUtils.setThrottledClickListener(appCompatImageView, new AddPassportBackClickHandler(this));
                                                                        AppCompatButton appCompatButton = binding.btnSaveNext;
                                                                        AppUtils.setThrottledClickListener(appCompatButton, new AddPassportSubmitHandler(this));
                                                                        // This return is the only exit from onViewCreated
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
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id recorded last
        // into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The first read creates or fetches the view model from the activity's store and factory, so
     * the fragment must be attached, because requireActivity() throws otherwise. Later calls
     * return the cached instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }
}
