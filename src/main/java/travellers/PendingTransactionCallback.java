package travellers;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * OK on the pending-transaction dialog: closes it and leaves the traveller list as it is.
 */
public final class PendingTransactionCallback extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final PendingTransactionCallback INSTANCE = new PendingTransactionCallback();

    public PendingTransactionCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(MaterialDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
