package app.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.fenvaren.forex.ui.auth.login.LoginFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import app.coroutines.AppUtils;
import app.ui.binding.FragmentLoginBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Send-OTP click handler. It hides the keyboard, then sends the trimmed mobile number with the
 * flag true.
 */
public final class LoginSendOtpClick extends Lambda implements Function1<View, Unit> {
    public final LoginFragment fragment;

    public LoginSendOtpClick(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentActivity activity = this.fragment.getActivity();
        // With no activity, only the keyboard step is skipped. The OTP is still sent.
        if (activity != null) {
            AppUtils.hideKeyboard(activity, this.fragment.getAuthActivityView());
        }
        FragmentLoginBinding fragmentLoginBinding = this.fragment.binding;
        if (fragmentLoginBinding != null) {
            CustomTextInputEditText etMobileNumber = fragmentLoginBinding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
            String mobileNumber = AppUtils.getTrimmedText(etMobileNumber);
            LoginFragment loginFragment = this.fragment;
            loginFragment.getViewModel().sendOTP(mobileNumber, true);
            return Unit.INSTANCE;
        }
        // A null binding throws the uninitialized-property error. The throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
