/*
 * Stateless callback that dismisses the MaterialDialog it is handed. Its shared INSTANCE is the
 * Yes-button callback of the cart amount-change dialog in SummaryLimitObserver.
 */
package app.summary;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog it = (MaterialDialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
