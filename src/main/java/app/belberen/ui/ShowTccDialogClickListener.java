package app.belberen.ui;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Shows the address list dialog when clicked.
 */
public final class ShowTccDialogClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenOrderDetailsFragment fragment;

    public ShowTccDialogClickListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
    }

    @Override public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        // Each click builds a new AddressListDialogFragment bound to this fragment. No dialog
        // instance is kept or reused between clicks.
        AddressListDialogFragment addressListDialogFragment = new AddressListDialogFragment(this.fragment);
        addressListDialogFragment.show(this.fragment.getChildFragmentManager(), addressListDialogFragment.O);
        return kotlin.Unit.INSTANCE;
    }
}
