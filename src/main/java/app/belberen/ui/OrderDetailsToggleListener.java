/*
 * Click handler that toggles the order-details RecyclerView. When the list is visible it is hidden
 * and avatarImage turns to 180 degrees; otherwise the list is shown and the image turns to 360.
 * The fragment's binding is read again before each use, and a null binding ends in a throw instead
 * of being skipped.
 */
package app.belberen.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.ui.binding.FormDialogBinding;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Handles expand/collapse of order details section.
 */
public final class OrderDetailsToggleListener extends mb.h_2 implements lb.l_2 {
    /**
     * Kept so each click reads the fragment's current binding instead of one captured at
     * construction.
     */
    public final BelbeRenOrderDetailsFragment fragment;

    public OrderDetailsToggleListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
    }

    @Override public final Object invoke(Object obj) {
        w.l_2.v((View) obj, "it");
        FormDialogBinding formDialogBinding = this.fragment.binding;
        if (formDialogBinding == null) {
            w.l_2.h0("binding");
            throw null;
        }
        RecyclerView recyclerView = formDialogBinding.recyclerView;
        w.l_2.u(recyclerView, "binding.rvOrderDetails");
        // 0 is View.VISIBLE. INVISIBLE and GONE both count as collapsed and lead to the expand
        // branch.
        if (recyclerView.getVisibility() == 0) {
            FormDialogBinding formDialogBinding2 = this.fragment.binding;
            if (formDialogBinding2 == null) {
                w.l_2.h0("binding");
                throw null;
            }
            RecyclerView recyclerView2 = formDialogBinding2.recyclerView;
            w.l_2.u(recyclerView2, "binding.rvOrderDetails");
            AppUtils.setVisibleOrGone(recyclerView2, false);
            FormDialogBinding formDialogBinding3 = this.fragment.binding;
            if (formDialogBinding3 != null) {
                // rotation() animates to an absolute angle. From rest it turns 0 to 180 on the
                // first collapse, 180 to 360 on expand, and 360 back to 180 on the next collapse.
                formDialogBinding3.avatarImage.animate().rotation(180.0f).start();
                return bb.j_2.a;
            }
            w.l_2.h0("binding");
            throw null;
        }
        FormDialogBinding formDialogBinding4 = this.fragment.binding;
        if (formDialogBinding4 == null) {
            w.l_2.h0("binding");
            throw null;
        }
        RecyclerView recyclerView3 = formDialogBinding4.recyclerView;
        w.l_2.u(recyclerView3, "binding.rvOrderDetails");
        AppUtils.setVisibleOrGone(recyclerView3, true);
        FormDialogBinding formDialogBinding5 = this.fragment.binding;
        if (formDialogBinding5 == null) {
            w.l_2.h0("binding");
            throw null;
        }
        // Rotating to 360 instead of 0 keeps the expand animation turning the same way as the
        // collapse one.
        formDialogBinding5.avatarImage.animate().rotation(360.0f).start();
        return bb.j_2.a;
    }
}
