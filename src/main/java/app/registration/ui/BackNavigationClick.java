/*
 * Click handler that takes the registration fragment one step up its navigation stack when the
 * view it is attached to is tapped.
 */
package app.registration.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class BackNavigationClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final RegisterFragment fragment;

    public BackNavigationClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
        // navigateUp returns whether it moved, and that result is ignored, so a tap with nothing
        // to go up to does nothing.
        NavHostFragment.findNavController(fragment).navigateUp();
        return kotlin.Unit.INSTANCE;
    }
}
