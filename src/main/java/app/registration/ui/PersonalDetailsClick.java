package app.registration.ui;

import android.view.View;

import navigation.NavigationHelper;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class PersonalDetailsClick extends mb.h_2 implements lb.l_2 {
    public final RegisterFragment fragment;

    public PersonalDetailsClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        w.l_2.v((View) o, "it");
        // Null is passed as the second argument with register_to_personal_details, so this screen
        // forwards nothing.
        NavigationHelper.findNavController(fragment).l(R.id.register_to_personal_details, null);
        return bb.j_2.a;
    }
}
