/*
 * Click handler that checks the clicked View is not null, then asks its SaveBeneficiaryFragment to
 * finish with a false result.
 */
package beneficiary.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;

public final class SaveBeneficiaryToggleAction extends Lambda implements Function1 {
    public final SaveBeneficiaryFragment fragment;

    public SaveBeneficiaryToggleAction(SaveBeneficiaryFragment saveBeneficiaryFragment) {
        super(1);
        this.fragment = saveBeneficiaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The value passed is fixed at false; this handler has no path that sends true.
        this.fragment.finishWithResult(false);
        return Unit.INSTANCE;
    }
}
