/*
 * Second click handler on the mobile registration screen. Like RegisterMobileBackClickHandler, it
 * only navigates up from the fragment's navigation graph, ignoring the clicked view.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;

public final class RegisterMobileNavigateClickHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final RegisterMobileFragment fragment;

    public RegisterMobileNavigateClickHandler(RegisterMobileFragment registerMobileFragment) {
        super(1);
        this.fragment = registerMobileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        // findNavController throws IllegalStateException when the fragment has no NavHost;
        // navigateUp's result is dropped.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
