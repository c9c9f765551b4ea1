/*
 * Forwards a tap on one beneficiary row to the adapter's listener. It passes along the row's item
 * and position as they were when the handler was created, and it is a one-argument Kotlin function
 * object given to the throttled click setter.
 */
package app.beneficiary;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryClickHandler extends Lambda implements Function1 {
    public final BeneficiaryListAdapter adapter;
    public final BeneficiaryListResponse beneficiaryItem;
    public final int position;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.adapter.listener.onBeneficiaryClick(this.beneficiaryItem, this.position);
        return Unit.INSTANCE;
    }

    public BeneficiaryClickHandler(BeneficiaryListAdapter adapter, BeneficiaryListResponse beneficiaryItem, int position) {
        // Arity 1 matches invoke, which receives the clicked view.
        super(1);
        this.adapter = adapter;
        this.beneficiaryItem = beneficiaryItem;
        this.position = position;
    }
}
