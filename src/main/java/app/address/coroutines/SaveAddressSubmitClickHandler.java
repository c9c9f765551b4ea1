/*
 * Collects the five address fields from SaveAddressFragment when invoked with a tapped View and
 * passes them to the view model's validateAddress in this order: address line one, line two,
 * landmark, city, pin code. The keyboard is hidden first, but only when getActivity is non-null;
 * without an activity, that step is skipped and validation still runs. The binding is read afresh
 * before each field, and a null on any read throws before validateAddress, so validation only ever
 * runs with all five values collected.
 */
package app.address.coroutines;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import app.coroutines.AppUtils;
import app.ui.binding.AddressFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAddressSubmitClickHandler extends Lambda implements Function1 {
    public final SaveAddressFragment fragment;

    public SaveAddressSubmitClickHandler(SaveAddressFragment saveAddressFragment) {
        super(1);
        this.fragment = saveAddressFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SaveAddressFragment saveAddressFragment = this.fragment;
        FragmentActivity activity = saveAddressFragment.getActivity();
        if (activity != null) {
            // The container view is passed so hideKeyboard can act on the view currently showing
            // the form.
            View containerView = saveAddressFragment.getContainerView();
            AppUtils.hideKeyboard(activity, containerView);
        }
        AddressFormBinding addressFormBinding = saveAddressFragment.binding;
        if (addressFormBinding != null) {
            CustomTextInputEditText addressOneInput = addressFormBinding.addressOne;
            Intrinsics.checkNotNullExpressionValue(addressOneInput, "binding.etAddressOne");
            // Each field goes through AppUtils.getTrimmedText rather than being read raw, and its
            // result is what reaches validateAddress.
            String addressOne = AppUtils.getTrimmedText(addressOneInput);
            AddressFormBinding addressTwoBinding = saveAddressFragment.binding;
            if (addressTwoBinding != null) {
                CustomTextInputEditText addressTwoInput = addressTwoBinding.addressTwo;
                Intrinsics.checkNotNullExpressionValue(addressTwoInput, "binding.etAddressTwo");
                String addressTwo = AppUtils.getTrimmedText(addressTwoInput);
                AddressFormBinding landmarkBinding = saveAddressFragment.binding;
                if (landmarkBinding != null) {
                    CustomTextInputEditText landmarkInput = landmarkBinding.landmark;
                    Intrinsics.checkNotNullExpressionValue(landmarkInput, "binding.etLandmark");
                    String landmark = AppUtils.getTrimmedText(landmarkInput);
                    AddressFormBinding cityBinding = saveAddressFragment.binding;
                    if (cityBinding != null) {
                        CustomTextInputEditText cityInput = cityBinding.city;
                        Intrinsics.checkNotNullExpressionValue(cityInput, "binding.etCity");
                        String city = AppUtils.getTrimmedText(cityInput);
                        AddressFormBinding pinCodeBinding = saveAddressFragment.binding;
                        if (pinCodeBinding != null) {
                            CustomTextInputEditText pinCodeInput = pinCodeBinding.pinCode;
                            Intrinsics.checkNotNullExpressionValue(pinCodeInput, "binding.etPinCode");
                            String pinCode = AppUtils.getTrimmedText(pinCodeInput);
                            // Unit is returned only after validateAddress; any outcome of
                            // validation is handled by the view model, not here.
                            saveAddressFragment.getViewModel().validateAddress(addressOne, addressTwo, landmark, city, pinCode);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the first binding read is null, so no field is read and validateAddress is
        // never called.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
