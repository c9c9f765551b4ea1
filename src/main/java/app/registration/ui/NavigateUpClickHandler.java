package app.registration.ui;

import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;

import core.Unit;
import functions.Function1;
import navigation.NavigationHelper;
import runtime.Lambda;

/**
 * Ignores its argument and navigates up one level from the personal details fragment.
 */
public final class NavigateUpClickHandler extends Lambda implements Function1 {
    public final AddPersonalDetailsFragment fragment;

    public NavigateUpClickHandler(AddPersonalDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        NavigationHelper.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
