package app.adapter;

import android.view.View;

/**
 * Built on every bind and holds the position from that bind, which is forwarded to onItemClick.
 */
public final class AddItemClickAction extends mb.h_2 implements lb.l_2 {
    public final TravellerAdapter adapter;
    public final int position;

    public AddItemClickAction(TravellerAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke(Object it) {
        w.l_2.v((View) it, "it");
        adapter.listener.onItemClick(position);
        return bb.j_2.a;
    }
}
