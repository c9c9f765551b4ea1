package home.actions;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.NavDrawerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Closes the navigation drawer. */
public final class HomeDrawerCloseAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Only closeDrawers() is called on the drawer layout. An unset binding throws instead of being
        // skipped, so this must not be clicked before binding is assigned.
        NavDrawerBinding binding = activity.binding;
        if (binding != null) {
            ((DrawerLayout) binding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public HomeDrawerCloseAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
