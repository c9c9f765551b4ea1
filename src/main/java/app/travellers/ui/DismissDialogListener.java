/*
 * Stateless button action that only dismisses the dialog it receives; the one shared INSTANCE
 * serves every caller, such as the cancel button of the delete dialog.
 */
package app.travellers.ui;

public final class DismissDialogListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
