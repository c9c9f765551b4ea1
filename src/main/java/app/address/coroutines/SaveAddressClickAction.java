/*
 * Click action that hides the keyboard, reads the five address fields from the edit fragment's
 * binding as trimmed text and hands them to the view model's validateAddress, returning Unit.
 */
package app.address.coroutines;

import androidx.fragment.app.FragmentActivity;

import org.fenvaren.forex.ui.address.EditAddressFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import app.ui.binding.AddressFormBinding;
import app.coroutines.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveAddressClickAction extends Lambda implements Function1 {
    public final EditAddressFragment fragment;

    public SaveAddressClickAction(EditAddressFragment editAddressFragment) {
        super(1);
        this.fragment = editAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentActivity activity = fragment.getActivity();
        // Without an activity the keyboard is left alone, yet the fields are still read and
        // validated.
        if (activity != null) {
            AppUtils.hideKeyboard(activity, fragment.requireView());
        }
        AddressFormBinding binding = fragment.binding;
        CustomTextInputEditText addressOneField = binding.addressOne;
        // Each field is read through fragment.binding, so this must run while the fragment's view
        // binding is set.
        String addressOne = AppUtils.getTrimmedText(addressOneField);
        AddressFormBinding binding1 = fragment.binding;
        CustomTextInputEditText addressTwoField = binding1.addressTwo;
        String addressTwo = AppUtils.getTrimmedText(addressTwoField);
        AddressFormBinding binding2 = fragment.binding;
        CustomTextInputEditText landmarkField = binding2.landmark;
        String landmark = AppUtils.getTrimmedText(landmarkField);
        AddressFormBinding binding3 = fragment.binding;
        CustomTextInputEditText cityField = binding3.city;
        String city = AppUtils.getTrimmedText(cityField);
        AddressFormBinding binding4 = fragment.binding;
        CustomTextInputEditText pinCodeField = binding4.pinCode;
        String pinCode = AppUtils.getTrimmedText(pinCodeField);
        // The argument order must match validateAddress: line one, line two, landmark, city, pin
        // code. All are strings, so a swap would still compile.
        fragment.getViewModel().validateAddress(addressOne, addressTwo, landmark, city, pinCode);
        // Validation's outcome is not returned here; the click result is Unit, and whatever
        // validateAddress produces is left to the view model.
        return Unit.INSTANCE;
    }
}
