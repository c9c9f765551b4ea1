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
public final class DrawerGravityCloseAction extends Lambda implements Function1<View, Unit> {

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
        // e() can return null when no child has that gravity. That case throws
        // IllegalArgumentException rather than doing nothing.
        View nav = layout.e(8388611);
        if (nav != null) {
            layout.o(nav);
            return Unit.INSTANCE;
        }
        StringBuilder sb = new StringBuilder("No drawer view found with gravity ");
        sb.append(DrawerLayout.j(8388611));
        throw new IllegalArgumentException(sb.toString());
    }

    public DrawerGravityCloseAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
