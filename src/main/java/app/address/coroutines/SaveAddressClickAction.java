package app.address.coroutines;

import androidx.fragment.app.FragmentActivity;

import org.fenvaren.forex.ui.address.EditAddressFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import app.ui.binding.AddressFormBinding;
import app.coroutines.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Click callback that reads the address form and hands the raw field texts to the view model to
 * save.
 */
public final class SaveAddressClickAction extends Lambda implements Function1 {
    public final EditAddressFragment fragment;

    public SaveAddressClickAction(EditAddressFragment editAddressFragment) {
        super(1);
        this.fragment = editAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentActivity activity = fragment.getActivity();
        // The keyboard is hidden only while an activity is present. A detached fragment still
        // saves.
        if (activity != null) {
            AppUtils.hideKeyboard(activity, fragment.requireView());
        }
        AddressFormBinding binding = fragment.binding;
        CustomTextInputEditText addressOneField = binding.etAddressOne;
        String addressOne = AppUtils.getTextValue(addressOneField);
        AddressFormBinding binding1 = fragment.binding;
        CustomTextInputEditText addressTwoField = binding1.etAddressTwo;
        String addressTwo = AppUtils.getTextValue(addressTwoField);
        AddressFormBinding binding2 = fragment.binding;
        CustomTextInputEditText landmarkField = binding2.etLandmark;
        String landmark = AppUtils.getTextValue(landmarkField);
        AddressFormBinding binding3 = fragment.binding;
        CustomTextInputEditText cityField = binding3.etCity;
        String city = AppUtils.getTextValue(cityField);
        AddressFormBinding binding4 = fragment.binding;
        CustomTextInputEditText pinCodeField = binding4.etPinCode;
        String pinCode = AppUtils.getTextValue(pinCodeField);
        // The argument order must match updateAddress: line one, line two, landmark, city, pin
        // code. All are strings, so a swap would still compile.
        fragment.getViewModel().updateAddress(addressOne, addressTwo, landmark, city, pinCode);
        return Unit.INSTANCE;
    }
}
