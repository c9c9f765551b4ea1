/*
 * Dialog button callback that only dismisses the dialog it receives. It keeps no fields, so the
 * single INSTANCE can serve every dialog.
 */
package beneficiary.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
