/*
 * Stateless callback, shared through INSTANCE, that dismisses the MaterialDialog it receives and
 * returns Unit. A null argument fails the null check, and any other type fails the cast.
 */
package app.belberen.cart;

public final class DismissDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DismissDialogHandler INSTANCE = new DismissDialogHandler();
    
    public DismissDialogHandler() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.afollestad.materialdialogs.MaterialDialog) object, "it");
        ((com.afollestad.materialdialogs.MaterialDialog) object).dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
