/*
 * Update-dialog callback that dismisses the dialog, opens a Play Store URL through
 * AppUtils.openUrl and then clears the global flag AppState.isUpdateDialogShown.
 */
package home.actions;

import android.content.ActivityNotFoundException;

import app.coroutines.AppUtils;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.MaterialDialog;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Dismisses the dialog and opens the first Play Store link, falling back to the second when no activity handles it. */
public final class PlayStoreRedirectAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final HomeActivity activity;

    public PlayStoreRedirectAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        // playstore_url2 is tried first, and only an ActivityNotFoundException switches to
        // playstore_url1. If the second open also throws, the exception leaves the method and the
        // flag stays unchanged.
        try {
            HomeActivity host = activity;
            String uri = host.getString(R.string.playstore_url2);
            Intrinsics.checkNotNullExpressionValue(uri, "getString(R.string.playstore_url2)");
            AppUtils.openUrl(host, uri);
        } catch (ActivityNotFoundException e) {
            HomeActivity host = activity;
            String uri = host.getString(R.string.playstore_url1);
            Intrinsics.checkNotNullExpressionValue(uri, "getString(R.string.playstore_url1)");
            AppUtils.openUrl(host, uri);
        }
        // Reached only after one of the two opens has returned without throwing.
        AppState.isUpdateDialogShown = false;
        return Unit.INSTANCE;
    }
}
