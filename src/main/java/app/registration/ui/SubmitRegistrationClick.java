/*
 * Click handler that submits the registration. It marks the user as no longer new on the view
 * model and starts the signup call in a coroutine.
 */
package app.registration.ui;

import android.view.View;

import app.coroutines.AppUtils;

import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class SubmitRegistrationClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final RegisterFragment fragment;

    public SubmitRegistrationClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
        // The flag is set before the coroutine is launched, so it is already false when signup
        // runs.
        fragment.getViewModel().isNewUser = false;
        AuthViewModel vm = fragment.getViewModel();
        // launch returns at once, so this handler finishes before signup completes. The coroutine
        // runs in the scope AppUtils gives for this view model, using the default start mode.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.auth.inject.SignupContinuationKt.signup(vm, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
