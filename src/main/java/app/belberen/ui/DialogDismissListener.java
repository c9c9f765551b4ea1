package app.belberen.ui;

/**
 * Dismisses the dialog it is invoked with.
 */
public final class DialogDismissListener extends mb.h_2 implements lb.l_2 {
    /**
     * Holds no state, so one shared instance serves every dialog. Invoking it only dismisses.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    public DialogDismissListener() {
        super(1);
    }

    @Override public final Object invoke(Object obj) {
        o2.f_2 dialog = (o2.f_2) obj;
        w.l_2.v(dialog, "it");
        dialog.dismiss();
        return bb.j_2.a;
    }
}
