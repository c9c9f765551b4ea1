package app.belberen.cart;

public final class DismissDialogHandler extends mb.h_2 implements lb.l_2 {
    /**
     * Stateless, so one shared instance serves every dialog it handles.
     */
    public static final DismissDialogHandler INSTANCE = new DismissDialogHandler();
    
    public DismissDialogHandler() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object object) {
        w.l_2.v((o2.f_2) object, "it");
        ((o2.f_2) object).dismiss();
        return bb.j_2.a;
    }
}
