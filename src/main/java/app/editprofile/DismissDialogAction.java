/*
 * Stateless dialog callback that only dismisses the MaterialDialog passed to it; since it keeps no
 * fields, the one shared INSTANCE can serve any number of dialog buttons.
 */
package app.editprofile;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog alertDialogBuilder = (MaterialDialog) obj;
        // A null dialog fails this check and throws before dismiss is reached.
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        return Unit.INSTANCE;
    }
}
