/*
 * Kotlin function object that runs when a beneficiary card is clicked and hands its captured
 * record to the adapter's listener. The listener field is read at click time, so replacing
 * adapter.listener redirects clicks on rows that are already bound.
 */
package beneficiary.ui;

import android.view.View;

import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryListAdapter adapter;
    public final BeneficiaryListResponse response;

    public CardClickAction(BeneficiaryListAdapter adapter, BeneficiaryListResponse response) {
        super(1);
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public Unit invoke(View it) {
        adapter.listener.onBeneficiarySelected(response);
        return Unit.INSTANCE;
    }
}
