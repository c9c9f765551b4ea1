package app.registration.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class PassportDetailsClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RegisterFragment fragment;

    public PassportDetailsClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
        // Null is passed as the second argument with register_to_passport_details, so this screen
        // forwards nothing.
        NavHostFragment.findNavController(fragment).navigate(R.id.register_to_passport_details, null);
        return kotlin.Unit.INSTANCE;
    }
}
