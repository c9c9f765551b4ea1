package app.registration.ui;

import android.view.View;

import navigation.NavigationHelper;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class BackNavigationClick extends mb.h_2 implements lb.l_2 {
    public final RegisterFragment fragment;

    public BackNavigationClick(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The clicked view is not used after this line. Only the fragment's nav controller drives
        // the action.
        w.l_2.v((View) o, "it");
        NavigationHelper.findNavController(fragment).n();
        return bb.j_2.a;
    }
}
