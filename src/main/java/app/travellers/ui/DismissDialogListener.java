package app.travellers.ui;

/**
 * Shared stateless instance used as the cancel action; it only dismisses.
 */
public final class DismissDialogListener extends mb.h_2 implements lb.l_2 {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        o2.f_2 dialog = (o2.f_2) t;
        w.l_2.v(dialog, "it");
        dialog.dismiss();
        return bb.j_2.a;
    }
}
