package app.registration.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;
import app.ui.binding.FragmentRegisterMobileBinding;

import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class MobileNumberSubmitClick extends mb.h_2 implements lb.l_2 {
    public final RegisterMobileFragment fragment;

    public MobileNumberSubmitClick(RegisterMobileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        w.l_2.v((View) o, "it");
        FragmentActivity activity = fragment.getActivity();
        // Hiding the keyboard is skipped when the fragment is detached, but the OTP request below
        // is still sent.
        if (activity != null) {
            AppUtils.hideKeyboard(activity, fragment.getActivityView());
        }
        FragmentRegisterMobileBinding binding = fragment.binding;
        // A null binding ends in an exception before any OTP request is made.
        if (binding == null) {
            w.l_2.h0("binding");
            throw null;
        }
        CustomTextInputEditText etMobileNumber = (CustomTextInputEditText) binding.etMobileNumber;
        w.l_2.u(etMobileNumber, "binding.etMobileNumber");
        String mobileNumber = AppUtils.getTrimmedText(etMobileNumber);
        fragment.getViewModel().sendOTP(mobileNumber, false);
        return bb.j_2.a;
    }
}
