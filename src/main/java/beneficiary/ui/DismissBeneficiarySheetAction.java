package beneficiary.ui;

import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless dismiss callback shared through INSTANCE. Its argument must be an MaterialDialog,
 * or the cast throws ClassCastException.
 */
public final class DismissBeneficiarySheetAction extends Lambda implements Function1 {
    public static final DismissBeneficiarySheetAction INSTANCE = new DismissBeneficiarySheetAction();

    public DismissBeneficiarySheetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog alertDialogBuilder = (MaterialDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        return Unit.INSTANCE;
    }
}
