package app.splash;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.splash.SplashActivity;

/** Skip button of the optional update dialog: goes on to Home with the installed version. */
public final class SkipUpdateListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final SplashActivity activity;

    public SkipUpdateListener(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        activity.openHome();
        return Unit.INSTANCE;
    }
}
