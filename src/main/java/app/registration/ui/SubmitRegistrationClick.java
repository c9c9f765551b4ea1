package app.registration.ui;

import android.view.View;

import coroutine.CoroutineHelpers;
import app.auth.inject.SignupContinuation;
import app.coroutines.AppUtils;

import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class SubmitRegistrationClick extends mb.h_2 implements lb.l_2 {
    public final RegisterFragment fragment;

    public SubmitRegistrationClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        w.l_2.v((View) o, "it");
        // Cleared before the launch, so newUser is already false when the signup work starts.
        fragment.getViewModel().newUser = false;
        AuthViewModel vm = fragment.getViewModel();
        // The work runs in the view model's scope, not the fragment's, so it is tied to the view
        // model's lifetime.
        CoroutineHelpers.launch(AppUtils.getViewModelScope(vm), new SignupContinuation(vm, null));
        return bb.j_2.a;
    }
}
