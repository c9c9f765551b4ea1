package app.splash;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.splash.SplashActivity;

/** Update button of the optional update dialog: opens the Play Store page and closes the app. */
public final class UpdateNowListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final SplashActivity activity;

    public UpdateNowListener(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        activity.openPlayStore();
        return Unit.INSTANCE;
    }
}
