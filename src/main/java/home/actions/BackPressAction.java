/*
 * Makes the clicked view act like the system back button by calling the host activity's
 * onBackPressed, including whatever that override does.
 */
package home.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Forwards the click to the activity's onBackPressed. */
public final class BackPressAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        // Throws for a null view; otherwise the view is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
