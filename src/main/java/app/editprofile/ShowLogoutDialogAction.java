package app.editprofile;

import android.view.View;

import dialog.AlertDialogBuilder;
import dialog.DialogSize;

import dialoglayout.DialogLayoutParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

/**
 * Click action that asks for confirmation before logging out.
 */
public final class ShowLogoutDialogAction extends Lambda implements Function1 {
    public final CustomerProfileFragment fragment;

    public ShowLogoutDialogAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.fragment.requireContext(), new DialogLayoutParams(DialogSize.WRAP_CONTENT));
        CustomerProfileFragment customerProfileFragment = this.fragment;
        // Label and click action of each button are set in separate calls.
        AlertDialogBuilder.setIcon$default(alertDialogBuilder, Integer.valueOf(R.drawable.logo_red));
        alertDialogBuilder.setTitle(R.string.logout, null);
        AlertDialogBuilder.setMessage$default(alertDialogBuilder, Integer.valueOf(R.string.logout_msg), null, 6);
        AlertDialogBuilder.setPositiveButton$default(alertDialogBuilder, Integer.valueOf(R.string.ok), null, 6);
        // Only the positive button runs the logout; cancel merely dismisses.
        AlertDialogBuilder.setPositiveButton$default(alertDialogBuilder, null, new LogoutConfirmAction(customerProfileFragment), 3);
        AlertDialogBuilder.setNegativeButton$default(alertDialogBuilder, Integer.valueOf(R.string.cancel), null, 6);
        AlertDialogBuilder.setNegativeButton$default(alertDialogBuilder, null, DismissDialogAction.INSTANCE, 3);
        // Back press or an outside tap closes the dialog without logging out.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setCanceledOnTouchOutside(true);
        alertDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
