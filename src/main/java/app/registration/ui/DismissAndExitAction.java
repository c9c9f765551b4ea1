/*
 * Dialog button callback that closes the dialog, then finishes the activity hosting the
 * registration fragment, which ends that screen entirely.
 */
package app.registration.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class DismissAndExitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.afollestad.materialdialogs.MaterialDialog, kotlin.Unit> {
    public final RegisterFragment fragment;

    public DismissAndExitAction(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(com.afollestad.materialdialogs.MaterialDialog it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached; the
        // finish variant in this package checks for null instead.
        fragment.requireActivity().finish();
        return kotlin.Unit.INSTANCE;
    }
}
