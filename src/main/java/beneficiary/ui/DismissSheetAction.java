package beneficiary.ui;

import checks.Checks;
import dialog.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless dismiss callback shared through INSTANCE. The argument must be an AlertDialogBuilder,
 * or the cast throws ClassCastException.
 */
public final class DismissSheetAction extends Lambda implements Function1 {
    public static final DismissSheetAction INSTANCE = new DismissSheetAction();

    public DismissSheetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
        Checks.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        return Unit.INSTANCE;
    }
}
