/*
 * Click handler that opens AddressActivity from the host fragment's activity through AppUtils.
 */
package app.editprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.address.AddressActivity;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

import app.coroutines.AppUtils;

public final class OpenAddressAction extends Lambda implements Function1 {
    public final CustomerProfileFragment fragment;

    public OpenAddressAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only checked for null and is not used further.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // requireActivity throws if the fragment is not attached to an activity when the click
        // arrives.
        AppUtils.startActivityOf(this.fragment.requireActivity(), AddressActivity.class);
        return Unit.INSTANCE;
    }
}
