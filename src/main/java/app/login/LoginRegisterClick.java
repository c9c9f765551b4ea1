package app.login;

import android.text.Editable;
import android.view.View;

import org.fenvaren.forex.ui.auth.login.LoginFragment;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.binding.FragmentLoginBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Register click clears the mobile number field, then navigates to registration.
 */
public final class LoginRegisterClick extends Lambda implements Function1<View, Unit> {
    public final LoginFragment fragment;

    public LoginRegisterClick(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentLoginBinding fragmentLoginBinding = this.fragment.binding;
        if (fragmentLoginBinding != null) {
            Editable text = fragmentLoginBinding.etMobileNumber.getText();
            // getText may be null. Clearing is then skipped, but navigation still happens.
            if (text != null) {
                text.clear();
            }
            NavHostFragment.findNavController(this.fragment).navigate(org.fenvaren.forex.R.id.login_to_register, null);
            return Unit.INSTANCE;
        }
        // A null binding throws before the field is cleared or any navigation happens.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
