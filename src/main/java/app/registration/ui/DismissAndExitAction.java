package app.registration.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class DismissAndExitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RegisterFragment fragment;

    public DismissAndExitAction(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        MaterialDialog it = (MaterialDialog) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        // requireActivity throws IllegalStateException if the fragment is detached when the dialog
        // is dismissed.
        fragment.requireActivity().finish();
        return kotlin.Unit.INSTANCE;
    }
}
