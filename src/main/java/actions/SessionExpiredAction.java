package actions;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;

/**
 * OK of the "session expired" sheet: clears the user's session and restarts Home, which then
 * finds the state "goToLoginScreen" and opens the login screen.
 */
public final class SessionExpiredAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

    public final HomeActivity activity;

    public SessionExpiredAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        activity.getViewModel().logout(activity);
        return Unit.INSTANCE;
    }
}
