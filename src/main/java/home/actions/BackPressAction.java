package home.actions;

import android.view.View;

import bb.Unit;
import lb.Function1;
import mb.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import w.Intrinsics;

/** Forwards the click to the activity's onBackPressed. */
public final class BackPressAction extends Lambda implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        // The clicked view is only null-checked. What back does is decided entirely by the
        // activity's onBackPressed.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
