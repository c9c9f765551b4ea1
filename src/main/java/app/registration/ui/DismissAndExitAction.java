package app.registration.ui;

import dialog.AlertDialogBuilder;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class DismissAndExitAction extends mb.h_2 implements lb.l_2 {
    public final RegisterFragment fragment;

    public DismissAndExitAction(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        AlertDialogBuilder it = (AlertDialogBuilder) o;
        w.l_2.v(it, "it");
        it.dismiss();
        // requireActivity throws IllegalStateException if the fragment is detached when the dialog
        // is dismissed.
        fragment.requireActivity().finish();
        return bb.j_2.a;
    }
}
