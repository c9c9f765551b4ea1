/*
 * Dialog button callback that dismisses the dialog and then finishes the registration fragment's
 * activity when there is one.
 */
package app.registration.ui;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class DismissAndFinishAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.afollestad.materialdialogs.MaterialDialog, kotlin.Unit> {
    public final RegisterFragment fragment;

    public DismissAndFinishAction(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(com.afollestad.materialdialogs.MaterialDialog it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        fragment.getString(R.string.okay);
        it.dismiss();
        // getActivity returns null once the fragment is detached. In that case the dialog still
        // closes but no activity is finished, so this callback does not throw for a detached
        // fragment.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
