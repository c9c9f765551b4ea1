/*
 * Kotlin one-argument function that dismisses the address dialog and returns Unit. Used as the
 * close icon's throttled click handler, it does not call the listener's onClose.
 */
package app.belberen.ui;

public final class OutsideTouchDismisser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final AddressListDialogFragment fragment;

    @Override
    public final Object invoke(Object it) {
        this.fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public OutsideTouchDismisser(AddressListDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
