/*
 * Click callback built per row by AddressAdapter that passes that row's AddressListData to
 * onEditClick. The adapter's listener is read on each tap rather than captured, so it follows any
 * reassignment of that field.
 */
package app.address.coroutines;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.data.api.response.AddressListData;

public final class EditAddressClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AddressAdapter adapter;
    public final AddressListData data;

    public EditAddressClick(AddressAdapter adapter, AddressListData data) {
        super(1);
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public Unit invoke(View it) {
        adapter.listener.onEditClick(data);
        return Unit.INSTANCE;
    }
}
