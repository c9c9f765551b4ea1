package app.registration.ui;

import android.app.Activity;

import dialog.AlertDialogBuilder;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class DismissAndFinishAction extends mb.h_2 implements lb.l_2 {
    public final RegisterFragment fragment;

    public DismissAndFinishAction(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        AlertDialogBuilder it = (AlertDialogBuilder) o;
        w.l_2.v(it, "it");
        fragment.getString(R.string.okay);
        it.dismiss();
        Activity activity = fragment.getActivity();
        // When the fragment is detached, finishing is skipped quietly, whereas
        // DismissAndExitAction throws in that case.
        if (activity != null) {
            activity.finish();
        }
        return bb.j_2.a;
    }
}
