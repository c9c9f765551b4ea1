/*
 * Click callback for one traveller row, built at bind time with the row's traveller, holder and
 * position. A fully verified traveller has its selection toggled in place: the model flag, the row
 * background and the checkbox all change, and the listener is told of the selection or
 * deselection. Any other traveller triggers a verification request instead.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;

public final class TravellerClickHandler extends Lambda implements Function1 {

    public final TravellerListAdapter adapter;
    public final SaveTransactionTravellers traveller;
    public final TravellerListAdapter.TravellerViewHolder holder;

    public final int position;

    public TravellerClickHandler(TravellerListAdapter adapter, SaveTransactionTravellers traveller, TravellerListAdapter.TravellerViewHolder holder, int position) {
        super(1);
        this.adapter = adapter;
        this.traveller = traveller;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");


        if (adapter.isFullyVerified(traveller)) {
            // Toggle selection
            if (Intrinsics.areEqual(traveller.isSelected(), false)) {
                traveller.setSelected(true);
                holder.binding.container.setBackgroundResource(R.drawable.green_stroked_green_bg);
                holder.binding.checkBox.setChecked(true);
                // The position is the one captured when the row was bound.
                adapter.listener.onTravellerSelected(traveller, position);
            } else {
                traveller.setSelected(false);
                holder.binding.container.setBackgroundResource(R.drawable.border_only_background_homepagelist);
                holder.binding.checkBox.setChecked(false);
                adapter.listener.onTravellerDeselected(traveller);
            }
        } else {
            // Unverified travellers keep their selection flag unchanged, and the listener decides
            // how to verify them.
            adapter.listener.onTravellerVerifyRequested(traveller, position);
        }

        return Unit.INSTANCE;
    }
}
