/*
 * Click handler for one saved-address row: it stores the row's position as the parent adapter's
 * selection, redraws the list, then passes the address to the parent's listener.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.fenvaren.forex.data.api.response.AddressListData;

public final class AddressClickAction implements Function1<View, Unit> {
    public final SavedAddressAdapter parent;
    public final SavedAddressAdapter.AddressViewHolder holder;
    public final AddressListData address;

    public AddressClickAction(SavedAddressAdapter parent, SavedAddressAdapter.AddressViewHolder holder, AddressListData address) {
        super();
        this.parent = parent;
        this.holder = holder;
        this.address = address;
    }

    @Override
    public Unit invoke(View view) {
        parent.selectedPosition = holder.getAdapterPosition();
        // Rebinds every row so the old selection loses its highlight and the new one gains it,
        // before the listener runs.
        parent.notifyDataSetChanged();
        parent.listener.onAddressSelected(address);
        return Unit.INSTANCE;
    }
}
