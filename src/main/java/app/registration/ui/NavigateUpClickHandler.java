/*
 * A one-argument click function that navigates up from the AddPersonalDetailsFragment's navigation
 * controller and returns Unit.
 */
package app.registration.ui;

import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpClickHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final AddPersonalDetailsFragment fragment;

    public NavigateUpClickHandler(AddPersonalDetailsFragment fragment) {
        // Arity 1 matches the single View parameter of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View p1) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
