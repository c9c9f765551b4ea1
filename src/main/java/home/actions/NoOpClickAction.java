/*
 * Stateless click handler shared through INSTANCE, which returns Unit for any view it receives.
 */
package home.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Click handler that does nothing. */
public final class NoOpClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public static final NoOpClickAction INSTANCE = new NoOpClickAction();

    public NoOpClickAction() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        // The null check is the only effect; it throws for a null view.
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}
