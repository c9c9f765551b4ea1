package home.actions;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.NavDrawerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Looks up the start-gravity drawer (8388611) and hands it to the drawer layout. */
public final class DrawerGravityCloseAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NavDrawerBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8388611 is Gravity.START, so the lookup follows the layout direction rather than a fixed
        // left edge.
        DrawerLayout layout = (DrawerLayout) binding.cardEdit;
        // With no drawer on that edge openDrawer throws IllegalArgumentException rather than
        // doing nothing.
        layout.openDrawer(8388611);
        return Unit.INSTANCE;
    }

    public DrawerGravityCloseAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
