package beneficiary.ui;

import app.dialog.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves every dialog.
 */
public final class DismissDialogAction extends Lambda implements Function1<AlertDialogBuilder, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(AlertDialogBuilder dialog) {
        // Only closes the dialog and starts no other work.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
