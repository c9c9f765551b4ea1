package app.travel.documents;

import w.l_2;

public final class DismissDialogAction extends mb.h_2 implements lb.l_2 {
    /**
     * Stateless, so one shared instance serves every dialog; it only closes the dialog.
     */
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        o2.f_2 alertDialogBuilder = (o2.f_2) obj;
        l_2.v(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        return bb.j_2.a;
    }
}
