package home.actions;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.NavDrawerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Opens the drawer on the start edge. */
public final class HomeDrawerOpenAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NavDrawerBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The start edge follows the layout direction rather than a fixed left edge.
        DrawerLayout layout = (DrawerLayout) binding.cardEdit;
        // With no drawer on that edge openDrawer throws IllegalArgumentException rather than
        // doing nothing.
        layout.openDrawer(GravityCompat.START);
        return Unit.INSTANCE;
    }

    public HomeDrawerOpenAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
