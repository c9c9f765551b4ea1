package app.summary;

import dialogs.AlertDialogBuilder;

/**
 * Dialog button action that only dismisses the dialog it is given.
 */
public final class DialogDismissAction extends mb.h_2 implements lb.l_2 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AlertDialogBuilder it = (AlertDialogBuilder) obj;
        w.l_2.v(it, "it");
        it.dismiss();
        return bb.j_2.a;
    }
}
