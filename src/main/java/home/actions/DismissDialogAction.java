package home.actions;

import bb.Unit;
import lb.Function1;
import mb.Lambda;
import o2.AlertDialogBuilder;
import w.Intrinsics;

/**
 * Stateless, so the single INSTANCE can be shared by every dialog button; it only dismisses the
 * dialog it receives.
 */
public final class DismissDialogAction extends Lambda implements Function1<AlertDialogBuilder, Unit> {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(AlertDialogBuilder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return Unit.INSTANCE;
    }
}
