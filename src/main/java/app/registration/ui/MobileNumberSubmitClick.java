/*
 * Click handler on the mobile-number screen. It hides the keyboard, reads the trimmed number from
 * the input field, and asks the fragment's view model to send an OTP for that number.
 */
package app.registration.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;
import app.ui.binding.FragmentRegisterMobileBinding;

import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class MobileNumberSubmitClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final RegisterMobileFragment fragment;

    public MobileNumberSubmitClick(RegisterMobileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
        FragmentActivity activity = fragment.getActivity();
        // The keyboard is hidden only while the fragment has an activity, but the number is
        // submitted either way.
        if (activity != null) {
            AppUtils.hideKeyboard(activity, fragment.getActivityView());
        }
        FragmentRegisterMobileBinding binding = fragment.binding;
        // binding follows the Kotlin lateinit pattern. Reading it before the view is bound throws
        // UninitializedPropertyAccessException at this point, not a null failure later.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etMobileNumber = (CustomTextInputEditText) binding.etMobileNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
        String mobileNumber = AppUtils.getTrimmedText(etMobileNumber);
        // This button always passes false as the second argument to sendOTP.
        fragment.getViewModel().sendOTP(mobileNumber, false);
        return kotlin.Unit.INSTANCE;
    }
}
