/*
 * Positive-button handler of the logout confirmation. It closes the dialog, runs the view model's
 * logout use case and then sends the user to the home screen through AppUtils, in that order.
 */
package app.editprofile;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

import app.coroutines.AppUtils;

public final class LogoutConfirmAction extends Lambda implements Function1 {
    public final CustomerProfileFragment fragment;

    public LogoutConfirmAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog alertDialogBuilder = (MaterialDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        CustomerProfileFragment customerProfileFragment = this.fragment;
        // left out { an unused local of the decompiler: CustomerProfileFragment has no DEFAULT_INDEX
        int defaultIndex = CustomerProfileFragment.DEFAULT_INDEX;
        // } left out
        customerProfileFragment.getViewModel().logoutUseCase.execute();
        // navigateToHome runs only after execute has returned; requireActivity throws if the
        // fragment is no longer attached at that point.
        AppUtils.navigateToHome(customerProfileFragment.requireActivity());
        return Unit.INSTANCE;
    }
}
