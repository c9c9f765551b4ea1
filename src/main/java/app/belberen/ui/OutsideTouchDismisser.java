package app.belberen.ui;

/**
 * Used for the close icon. It calls V0 only and never calls listener.onClose().
 */
public final class OutsideTouchDismisser extends mb.h_2 implements lb.l_2 {

    public final AddressListDialogFragment fragment;

    @Override
    public final Object invoke(Object it) {
        this.fragment.V0(false, false);
        return bb.j_2.a;
    }

    public OutsideTouchDismisser(AddressListDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
