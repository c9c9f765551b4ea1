/*
 * Kotlin-style one-argument function that takes a MaterialDialog, dismisses it and returns Unit.
 * The single shared INSTANCE serves every caller.
 */
package app.belberen.ui;

/**
 * Dismisses the dialog it is invoked with.
 */
public final class DialogDismissListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    public DialogDismissListener() {
        super(1);
    }

    @Override public final Object invoke(Object obj) {
        // The argument is cast before the null check, so a non-dialog argument fails here with
        // ClassCastException.
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
