/*
 * Shared dialog action that closes the MaterialDialog it is given and returns Unit. It suits
 * buttons such as cancel that only need to close the dialog.
 */
package app.travel.documents;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * It holds no state, so one instance serves every dialog.
     */
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        com.afollestad.materialdialogs.MaterialDialog alertDialogBuilder = (com.afollestad.materialdialogs.MaterialDialog) obj;
        // Throws if the dialog passed in is null, instead of failing later at dismiss.
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
