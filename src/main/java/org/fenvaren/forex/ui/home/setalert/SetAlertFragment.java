/*
 * Drives a rate-alert screen. onViewCreated looks up each view of the inflated layout into a
 * FragmentSetAlertBinding, fills a horizontal product list with three fixed types, and starts a
 * new SaveRateAlertRequest in the activity-scoped HomeViewModel. That view model holds the shared
 * state: selectedIndex picks the product type, saveTransactionCurrency the currency, and
 * rateAlertRequest collects the user's choices. onItemClick and onCurrencySelected, called back by
 * the product adapter and the currency dialog, write into that request and then call
 * updateMaxRate, which shows the current currency's maximum rate for the chosen product type.
 */
package org.fenvaren.forex.ui.home.setalert;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentSetAlertBinding;

import app.ui.hilt.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.loader.LoaderDialog;
import app.loader.TextWatcherAdapter;

import app.belberen.cart.CurrencyListDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.device.AmountFormatter;
import app.device.InputValidator;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;

import lambdas.SwitchingObserver;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.SaveRateAlertRequest;
import org.fenvaren.forex.data.api.response.GetProductTypeResponse;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.ui.home.HomeActivity;
import org.fenvaren.forex.ui.home.HomeViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.ui.productlist.EmailAlertTypeSelected;
import app.ui.productlist.EmailInputValidator;
import app.ui.productlist.HiltFragment;
import app.ui.productlist.MobileAlertTypeSelected;
import app.ui.productlist.MobileInputValidator;
import app.ui.productlist.PrefRateValidator;
import app.ui.productlist.ProductTypeAdapter;
import app.ui.productlist.SubmitAlertClick;

import app.coroutines.AppUtils;

/**
 * Serves as the click listener for ProductTypeAdapter and the selection listener for
 * CurrencyListDialog. Both callbacks need onViewCreated to have run first, because they use
 * binding and the rateAlertRequest created there.
 */
public final class SetAlertFragment extends HiltFragment implements ProductTypeAdapter.OnItemClickListener
        , CurrencyListDialog.CurrencySelectListener
        {
    /**
     * Stays null until onViewCreated builds it. Every access goes through a null check that throws
     * UninitializedPropertyAccessException, so calling a callback before the view exists fails at
     * once.
     */
    public FragmentSetAlertBinding binding;
    /**
     * Per the labels passed, the store and factory are the host activity's. HomeViewModel is then
     * shared with the activity, and its state (selectedIndex, saveTransactionCurrency,
     * rateAlertRequest) outlives this fragment's view, though each view starts a new request.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new Function0() {
        @Override
        public Object invoke() {
            // requireActivity throws if the fragment is not attached. The view model can therefore
            // be resolved only while the fragment has a host activity, and it resolves on the
            // first getHomeViewModel call.
            return SetAlertFragment.this.requireActivity().getViewModelStore();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return SetAlertFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    });
    /**
     * Injected by the Hilt base class. getFormatter throws if injection has not run before
     * updateMaxRate needs it.
     */
    @Inject
    public AmountFormatter formatter;
    /**
     * Injected dependency, read only through getLoader, which throws if the field was never set.
     */
    @Inject
    public LoaderDialog loader;

    /**
     * Builds the binding, sets up the host toolbar and product list, and resets the alert request.
     * It then restores the product and currency selections from the view model and attaches input,
     * click and LiveData listeners. If a required view is missing, it throws a
     * NullPointerException that names that view's resource.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Starts at the first ID looked up, so a missing btn_currency is reported by name. Each
        // later step reassigns id before its lookup, so the message always names the view that
        // failed.
        int id = R.id.btn_currency;
        // every required view is looked up in turn; the first missing one leaves the block and is reported below
        views:
        {
            AppCompatButton btnCurrency = (AppCompatButton) AppUtils.findViewRecursive(view, R.id.btn_currency);
            if (btnCurrency == null) {
                break views;
            }
            id = R.id.btn_set_alert;
            AppCompatButton btnSetAlert = (AppCompatButton) AppUtils.findViewRecursive(view, R.id.btn_set_alert);
            if (btnSetAlert == null) {
                break views;
            }
            id = R.id.btn_swift_code;
            AppCompatButton btnSwiftCode = (AppCompatButton) AppUtils.findViewRecursive(view, R.id.btn_swift_code);
            if (btnSwiftCode == null) {
                break views;
            }
            id = R.id.btn_tcc;
            AppCompatButton btnTcc = (AppCompatButton) AppUtils.findViewRecursive(view, R.id.btn_tcc);
            if (btnTcc == null) {
                break views;
            }
            id = R.id.cardCurrency;
            ConstraintLayout cardCurrency = (ConstraintLayout) AppUtils.findViewRecursive(view, R.id.cardCurrency);
            if (cardCurrency == null) {
                break views;
            }
            id = R.id.card_warning;
            // This view is checked only for presence. The binding constructor takes no reference
            // to it, so it is not kept after this check.
            if ((MaterialCardView) AppUtils.findViewRecursive(view, R.id.card_warning) == null) {
                break views;
            }
            id = R.id.card_webview;
            MaterialCardView cardWebview = (MaterialCardView) AppUtils.findViewRecursive(view, R.id.card_webview);
            if (cardWebview == null) {
                break views;
            }
            id = R.id.chooserButton_layout;
            LinearLayout chooserButtonLayout = (LinearLayout) AppUtils.findViewRecursive(view, R.id.chooserButton_layout);
            if (chooserButtonLayout == null) {
                break views;
            }
            id = R.id.currency_data_view;
            ConstraintLayout currencyDataView = (ConstraintLayout) AppUtils.findViewRecursive(view, R.id.currency_data_view);
            if (currencyDataView == null) {
                break views;
            }
            id = R.id.et_email_id;
            CustomTextInputEditText etEmailId = (CustomTextInputEditText) AppUtils.findViewRecursive(view, R.id.et_email_id);
            if (etEmailId == null) {
                break views;
            }
            id = R.id.et_mobile_number;
            CustomTextInputEditText etMobileNumber = (CustomTextInputEditText) AppUtils.findViewRecursive(view, R.id.et_mobile_number);
            if (etMobileNumber == null) {
                break views;
            }
            id = R.id.et_preferred_rate;
            CustomTextInputEditText etPreferredRate = (CustomTextInputEditText) AppUtils.findViewRecursive(view, R.id.et_preferred_rate);
            if (etPreferredRate == null) {
                break views;
            }
            id = R.id.guideline;
            Guideline guideline = (Guideline) AppUtils.findViewRecursive(view, R.id.guideline);
            if (guideline == null) {
                break views;
            }
            id = R.id.guideline_inner;
            Guideline guidelineInner = (Guideline) AppUtils.findViewRecursive(view, R.id.guideline_inner);
            if (guidelineInner == null) {
                break views;
            }
            id = R.id.img_arrow_grey;
            AppCompatImageView imgArrowGrey = (AppCompatImageView) AppUtils.findViewRecursive(view, R.id.img_arrow_grey);
            if (imgArrowGrey == null) {
                break views;
            }
            id = R.id.img_flag;
            CircleImageView imgFlag = (CircleImageView) AppUtils.findViewRecursive(view, R.id.img_flag);
            if (imgFlag == null) {
                break views;
            }
            id = R.id.iv_bg;
            // Presence-only check, like card_warning. Its absence still aborts with the
            // missing-view exception.
            if ((AppCompatImageView) AppUtils.findViewRecursive(view, R.id.iv_bg) == null) {
                break views;
            }
            id = R.id.iv_bottom_down_email;
            AppCompatImageView ivBottomDownEmail = (AppCompatImageView) AppUtils.findViewRecursive(view, R.id.iv_bottom_down_email);
            if (ivBottomDownEmail == null) {
                break views;
            }
            id = R.id.iv_bottom_down_mobile;
            AppCompatImageView ivBottomDownMobile = (AppCompatImageView) AppUtils.findViewRecursive(view, R.id.iv_bottom_down_mobile);
            if (ivBottomDownMobile == null) {
                break views;
            }
            id = R.id.iv_email_clicked_status;
            AppCompatImageView ivEmailClickedStatus = (AppCompatImageView) AppUtils.findViewRecursive(view, R.id.iv_email_clicked_status);
            if (ivEmailClickedStatus == null) {
                break views;
            }
            id = R.id.iv_mobile_clicked_status;
            AppCompatImageView ivMobileClickedStatus = (AppCompatImageView) AppUtils.findViewRecursive(view, R.id.iv_mobile_clicked_status);
            if (ivMobileClickedStatus == null) {
                break views;
            }
            id = R.id.layout_country;
            // Checked for presence only and not passed to the binding.
            if ((LinearLayout) AppUtils.findViewRecursive(view, R.id.layout_country) == null) {
                break views;
            }
            id = R.id.layout_main;
            // Checked for presence only and not passed to the binding.
            if ((LinearLayout) AppUtils.findViewRecursive(view, R.id.layout_main) == null) {
                break views;
            }
            id = R.id.ll_select_email;
            LinearLayout llSelectEmail = (LinearLayout) AppUtils.findViewRecursive(view, R.id.ll_select_email);
            if (llSelectEmail == null) {
                break views;
            }
            id = R.id.ll_select_emailinside;
            LinearLayout llSelectEmailInside = (LinearLayout) AppUtils.findViewRecursive(view, R.id.ll_select_emailinside);
            if (llSelectEmailInside == null) {
                break views;
            }
            id = R.id.ll_select_mobile;
            LinearLayout llSelectMobile = (LinearLayout) AppUtils.findViewRecursive(view, R.id.ll_select_mobile);
            if (llSelectMobile == null) {
                break views;
            }
            id = R.id.ll_select_mobileinside;
            LinearLayout llSelectMobileInside = (LinearLayout) AppUtils.findViewRecursive(view, R.id.ll_select_mobileinside);
            if (llSelectMobileInside == null) {
                break views;
            }
            id = R.id.rv_product_types;
            RecyclerView rvProductTypes = (RecyclerView) AppUtils.findViewRecursive(view, R.id.rv_product_types);
            if (rvProductTypes == null) {
                break views;
            }
            id = R.id.til_email_id;
            TextInputLayout tilEmailId = (TextInputLayout) AppUtils.findViewRecursive(view, R.id.til_email_id);
            if (tilEmailId == null) {
                break views;
            }
            id = R.id.til_mobile_number;
            TextInputLayout tilMobileNumber = (TextInputLayout) AppUtils.findViewRecursive(view, R.id.til_mobile_number);
            if (tilMobileNumber == null) {
                break views;
            }
            id = R.id.til_pref_amount;
            TextInputLayout tilPrefAmount = (TextInputLayout) AppUtils.findViewRecursive(view, R.id.til_pref_amount);
            if (tilPrefAmount == null) {
                break views;
            }
            id = R.id.tv_charge_value;
            TypefacedTextView tvChargeValue = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_charge_value);
            if (tvChargeValue == null) {
                break views;
            }
            id = R.id.tv_currency_country;
            TypefacedTextView tvCurrencyCountry = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_currency_country);
            if (tvCurrencyCountry == null) {
                break views;
            }
            id = R.id.tv_currency_name;
            TypefacedTextView tvCurrencyName = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_currency_name);
            if (tvCurrencyName == null) {
                break views;
            }
            // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException
            // before the binding is built.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new FragmentSetAlertBinding(rootLayout, btnCurrency, btnSetAlert, btnSwiftCode, btnTcc, cardCurrency, cardWebview, chooserButtonLayout, currencyDataView, etEmailId, etMobileNumber, etPreferredRate, guideline, guidelineInner, imgArrowGrey, imgFlag, ivBottomDownEmail, ivBottomDownMobile, ivEmailClickedStatus, ivMobileClickedStatus, llSelectEmail, llSelectEmailInside, llSelectMobile, llSelectMobileInside, rvProductTypes, tilEmailId, tilMobileNumber, tilPrefAmount, tvChargeValue, tvCurrencyCountry, tvCurrencyName);
            // getActivity can be null when the fragment is detached, so the toolbar changes are
            // skipped then rather than crashing. A host that is not a HomeActivity would throw at
            // the cast.
            HomeActivity homeActivity = (HomeActivity) this.getActivity();
            if (homeActivity != null) {
                homeActivity.setNavButtonVisible(false);
            }

            HomeActivity homeActivity2 = (HomeActivity) this.getActivity();
            if (homeActivity2 != null) {
                String title = this.getString(R.string.set_alert_fragment_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.set_alert_fragment_title)");
                homeActivity2.setToolbarTitle(title);
            }

            // Lays the product types out in one horizontal row, not reversed.
            LinearLayoutManager cars = new LinearLayoutManager(this.requireContext(), RecyclerView.HORIZONTAL, false);
            FragmentSetAlertBinding listBinding = this.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                RecyclerView productList = (RecyclerView) listBinding.rvProductTypes;
                productList.setLayoutManager(cars);
                FragmentSetAlertBinding animatorBinding = this.binding;
                if (animatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    productList = (RecyclerView) animatorBinding.rvProductTypes;
                    productList.setItemAnimator(new DefaultItemAnimator());
                    // The list is a field, so it outlives the view. Clearing it before adding
                    // stops a recreated view from showing the three types twice.
                    this.productTypes.clear();
                    ArrayList<GetProductTypeResponse> types = this.productTypes;
                    // Positions 0, 1 and 2 hold product type IDs 1, 3 and 6. updateMaxRate relies
                    // on this order to pick the currency, card or SWIFT maximum rate by position.
                    GetProductTypeResponse productType = new GetProductTypeResponse(1, this.getString(R.string.currency));
                    types.add(productType);
                    types = this.productTypes;
                    productType = new GetProductTypeResponse(3, this.getString(R.string.travel_c_card));
                    types.add(productType);
                    types = this.productTypes;
                    productType = new GetProductTypeResponse(6, this.getString(R.string.swift_money));
                    types.add(productType);
                    types = this.productTypes;
                    // Passes this fragment as listener, so a tap on an item reaches onItemClick
                    // with the item's position.
                    this.adapter = new ProductTypeAdapter(types, this);
                    FragmentSetAlertBinding adapterBinding = this.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((RecyclerView) adapterBinding.rvProductTypes).setAdapter(this.getAdapter());
                        // The highlight is taken from the shared selectedIndex, so the screen
                        // reopens on the last chosen product type. notifyDataSetChanged redraws
                        // every row with that selection.
                        this.getAdapter().setSelectedPosition(this.getHomeViewModel().selectedIndex);
                        this.getAdapter().notifyDataSetChanged();
                        // Each visit starts its own alert, so a rate or contact typed on an earlier
                        // visit, which these fields no longer show, does not enable Set Alert.
                        this.getHomeViewModel().rateAlertRequest = new SaveRateAlertRequest();
                        // Copies the stored currency's ID into the new request.
                        // onCurrencySelected, called below, can replace a stored currency whose ID
                        // is 0 with the first list entry, but it does not rewrite this field.
                        this.getHomeViewModel().rateAlertRequest.setCURRENCY(String.valueOf(this.getHomeViewModel().saveTransactionCurrency.getCURRENCY_ID()));
                        // selectedIndex must be 0, 1 or 2, or get throws
                        // IndexOutOfBoundsException. For example, selectedIndex 2 gives
                        // PRODUCT_TYPE "6", the third entry's ID.
                        this.getHomeViewModel().rateAlertRequest.setPRODUCT_TYPE(String.valueOf(types.get(this.getHomeViewModel().selectedIndex).getPRODUCT_TYPE_ID()));
                        // Fills the charge text for the restored product type. onCurrencySelected
                        // repeats this call after it has settled the currency, so the final text
                        // uses that currency.
                        this.updateMaxRate(this.getHomeViewModel().selectedIndex);
                        // Replays the stored currency through the dialog callback, so the name,
                        // country text and flag are drawn by the same code as a new selection.
                        this.onCurrencySelected(this.getHomeViewModel().saveTransactionCurrency);
                        // Starts the request with alert type "1" before either selector below has
                        // been tapped.
                        this.getHomeViewModel().rateAlertRequest.setALERT_TYPE("1");
                        FragmentSetAlertBinding viewBinding = this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            LinearLayout selector = viewBinding.llSelectMobile;
                            Intrinsics.checkNotNullExpressionValue(selector, "binding.llSelectMobile");
                            // The throttled listener is meant to prevent rapid repeat taps.
                            // MobileAlertTypeSelected receives this fragment, so it can reach the
                            // binding and view model.
                            AppUtils.setThrottledClickListener(selector, new MobileAlertTypeSelected(this));
                            viewBinding = this.binding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                selector = viewBinding.llSelectEmail;
                                Intrinsics.checkNotNullExpressionValue(selector, "binding.llSelectEmail");
                                AppUtils.setThrottledClickListener(selector, new EmailAlertTypeSelected(this));
                                viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    TextView inputField = viewBinding.etMobileNumber;
                                    Intrinsics.checkNotNullExpressionValue(inputField, "binding.etMobileNumber");
                                    MobileInputValidator mobileValidator = new MobileInputValidator(this);
                                    // Each text change in the mobile field is passed through
                                    // TextWatcherAdapter to MobileInputValidator, which is built
                                    // with this fragment.
                                    inputField.addTextChangedListener(new TextWatcherAdapter(mobileValidator));
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        inputField = viewBinding.etEmailId;
                                        Intrinsics.checkNotNullExpressionValue(inputField, "binding.etEmailId");
                                        EmailInputValidator emailValidator = new EmailInputValidator(this);
                                        // Email input goes to its own validator through the same
                                        // adapter pattern as the mobile field.
                                        inputField.addTextChangedListener(new TextWatcherAdapter(emailValidator));
                                        viewBinding = this.binding;
                                        if (viewBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            inputField = viewBinding.etPreferredRate;
                                            Intrinsics.checkNotNullExpressionValue(inputField, "binding.etPreferredRate");
                                            PrefRateValidator rateValidator = new PrefRateValidator(this);
                                            // Changes to the preferred rate are checked by
                                            // PrefRateValidator, which also receives this
                                            // fragment.
                                            inputField.addTextChangedListener(new TextWatcherAdapter(rateValidator));
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                AppCompatButton setAlertButton = (AppCompatButton) viewBinding.btnSetAlert;
                                                Intrinsics.checkNotNullExpressionValue(setAlertButton, "binding.btnSetAlert");
                                                // Submission goes through the same throttled
                                                // listener as the selectors, so quick double taps
                                                // are damped before SubmitAlertClick runs.
                                                AppUtils.setThrottledClickListener(setAlertButton, new SubmitAlertClick(this));
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    ConstraintLayout currencyCard = (ConstraintLayout) viewBinding.cardCurrency;
                                                    currencyCard.setOnClickListener(new ClickDispatcher(this, 2));
                                                    // The observer is bound to the view lifecycle, so
                                                    // LiveData removes it when the view is destroyed. A
                                                    // new one is attached on the next onViewCreated,
                                                    // with no duplicate left over from the old view.
                                                    this.getHomeViewModel().rateAlertSaveLiveData.observe(this.getViewLifecycleOwner(), new SwitchingObserver(this, 26));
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
        // Reached only through a break out of the views block. id then holds the resource ID of
        // the first view that could not be found.
        StringBuilder message = new StringBuilder();
        message.append("Missing required view with ID: ");
        message.append(view.getResources().getResourceName(id));
        throw new NullPointerException(message.toString());
    }

    /**
     * Created in onViewCreated, and the list field below is the data it is given. getAdapter
     * throws if it is read before that.
     */
    public ProductTypeAdapter adapter;
    /**
     * Injected. getValidator throws if it is read while still null.
     */
    @Inject
    public InputValidator validator;
    /**
     * Rebuilt on each onViewCreated. An index into this list is also the product position that
     * updateMaxRate and onItemClick use.
     */
    public ArrayList<GetProductTypeResponse> productTypes = new ArrayList<>();


    /**
     * Called by the adapter with a position in productTypes. It moves the highlight, stores the
     * index in the shared view model and writes that type's ID into the request. For example,
     * position 1 stores PRODUCT_TYPE "3". It then refreshes the charge text for the new type.
     */
    @Override
    public final void onItemClick(final int position) {
        this.getAdapter().setSelectedPosition(position);
        this.getAdapter().notifyDataSetChanged();
        // Written to the view model, not a field, so a later view of this fragment restores the
        // same product type.
        this.getHomeViewModel().selectedIndex = position;
        // Needs rateAlertRequest from onViewCreated. A position outside 0 to 2 throws
        // IndexOutOfBoundsException here.
        this.getHomeViewModel().rateAlertRequest.setPRODUCT_TYPE(String.valueOf( productTypes.get(position).getPRODUCT_TYPE_ID()));

        this.updateMaxRate(position);
    }

    /**
     * Stores the chosen currency in the view model, then redraws the name, the code-plus-suffix
     * text and the flag, and refreshes the maximum rate. An ID of exactly 0 is swapped for the
     * first entry of currencyListForAlertPage. That list must then be non-empty, or get(0) throws.
     */
    @Override
    public final void onCurrencySelected(SaveTransactionCurrencies data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Integer currencyId = data.getCURRENCY_ID();
        // A null ID does not match this check, so the data is stored as given. Only a non-null ID
        // equal to 0 triggers the substitution.
        if (currencyId != null && currencyId == 0) {
            HomeViewModel viewModel = this.getHomeViewModel();
            Object firstCurrency = this.getHomeViewModel().currencyListForAlertPage.get(0);
            Intrinsics.checkNotNullExpressionValue(firstCurrency, "viewModel.currencyListForAlertPage[0]");
            viewModel.saveTransactionCurrency = (SaveTransactionCurrencies) firstCurrency;
        } else {
            this.getHomeViewModel().saveTransactionCurrency = data;
        }

        FragmentSetAlertBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((TypefacedTextView) currentBinding.tvCurrencyName).setText(this.getHomeViewModel().saveTransactionCurrency.getCURRENCY_NAME());
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                TextView currencyCountry = currentBinding.tvCurrencyCountry;
                StringBuilder countryText = new StringBuilder();
                countryText.append(this.getHomeViewModel().saveTransactionCurrency.getCURRENCY_CODE());
                // The shown text is the currency code followed by the inr_key string resource, for
                // example the code plus whatever that resource holds.
                countryText.append(this.getString(R.string.inr_key));
                currencyCountry.setText(countryText.toString());
                // The flag drawable is chosen by the lowercase currency code. Lowercasing uses
                // the root locale, whatever the device's default locale is.
                String currencyCode = String.valueOf(this.getHomeViewModel().saveTransactionCurrency.getCURRENCY_CODE());
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                currencyCode = currencyCode.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(currencyCode, "this as java.lang.String).toLowerCase(locale)");
                String flagName = currencyCode;
                // "try" is a reserved Java word, so it cannot name a generated drawable resource.
                // That code's flag is looked up under "try1" instead.
                if (flagName.equals("try")) {
                    flagName = "try1";
                }

                // Resolves the flag name to a drawable resource ID through AppUtils. Glide then
                // loads that ID into the circular flag view.
                int flagDrawableId = AppUtils.getDrawableId(this.requireActivity(), flagName);
                FragmentActivity activity = this.requireActivity();
                RequestBuilder<Drawable> flagRequest = Glide.with(activity).load(flagDrawableId);
                FragmentSetAlertBinding flagBinding = this.binding;
                if (flagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    flagRequest.into((CircleImageView) flagBinding.imgFlag);
                    // Refreshes the charge text, because the currency has changed while the
                    // product type has stayed the same.
                    this.updateMaxRate(this.getHomeViewModel().selectedIndex);
                }
            }
        }
    }

    /**
     * Shows the current currency's maximum rate for a product position: 0 reads the currency rate,
     * 1 the card rate and 2 the SWIFT rate. The value is formatted by formatRupees. Any other
     * position leaves the charge text unchanged.
     */
    public final void updateMaxRate(final int position) {
        TextView chargeView;
        AmountFormatter amountFormatter;
        Double maxRate;
        switch (position) {
            case 0:
                FragmentSetAlertBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                chargeView = currentBinding.tvChargeValue;
                amountFormatter = this.getFormatter();
                maxRate = this.getHomeViewModel().saveTransactionCurrency.getCURRENCY_MAX_RATE();
                // String.valueOf on a null Double yields "null", so a missing rate reaches the
                // formatter as that text and not as an empty string.
                chargeView.setText(amountFormatter.formatRupees(String.valueOf(maxRate)));
                return;
            case 1:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                chargeView = currentBinding.tvChargeValue;
                amountFormatter = this.getFormatter();
                maxRate = this.getHomeViewModel().saveTransactionCurrency.getCARD_MAX_RATE();
                chargeView.setText(amountFormatter.formatRupees(String.valueOf(maxRate)));
                return;
            case 2:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                chargeView = currentBinding.tvChargeValue;
                amountFormatter = this.getFormatter();
                maxRate = this.getHomeViewModel().saveTransactionCurrency.getSWIFT_MAX_RATE();
                chargeView.setText(amountFormatter.formatRupees(String.valueOf(maxRate)));
                break;
            default:
        }

    }


    /**
     * Resolves the view model on first use and reuses it after that. Because the activity's store
     * is used, every fragment of the same HomeActivity gets the same HomeViewModel instance.
     */
    public final HomeViewModel getHomeViewModel() {
        ViewModelLazy lazy = this.viewModelLazy;
        Object value = lazy.getValue();
        return (HomeViewModel) value;
    }

    /**
     * Fails fast with UninitializedPropertyAccessException if injection has not set the formatter
     * yet.
     */
    public final AmountFormatter getFormatter() {
        var temp = this.formatter;
        if (temp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        return temp;
    }

    public final LoaderDialog getLoader() {
        LoaderDialog loader = this.loader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        return loader;
    }

    /**
     * Throws if read before onViewCreated has created the adapter. onItemClick depends on this,
     * because the adapter only calls back after it exists.
     */
    public final ProductTypeAdapter getAdapter() {
        var temp = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("propductlistAdapter");
            throw null;
        }
        return temp;
    }

    public final InputValidator getValidator() {
        var temp = this.validator;
        if (validator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        return temp;
    }

    /**
     * Passing the layout ID makes the Fragment base class inflate fragment_set_alert. That
     * inflated view is the one onViewCreated receives and binds.
     */
    public SetAlertFragment() {
        super(R.layout.fragment_set_alert);
    }
}
