/*
 * Click handler that navigates from the registration screen to the personal details destination
 * through the fragment's navigation controller.
 */
package app.registration.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class PersonalDetailsClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    public final RegisterFragment fragment;

    public PersonalDetailsClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
        // The navigation action carries no arguments. findNavController throws
        // IllegalStateException when the fragment has no navigation host above it.
        NavHostFragment.findNavController(fragment).navigate(R.id.register_to_personal_details, null);
        return kotlin.Unit.INSTANCE;
    }
}
