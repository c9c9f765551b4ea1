/*
 * Click handler that builds and shows the logout confirmation as a bottom-sheet MaterialDialog
 * sized to its content. OK is wired to LogoutConfirmAction, which performs the logout, and Cancel
 * to the shared DismissDialogAction, which only closes the sheet.
 */
package app.editprofile;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.LayoutMode;

import com.afollestad.materialdialogs.bottomsheets.BottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public final class ShowLogoutDialogAction extends Lambda implements Function1 {
    public final CustomerProfileFragment fragment;

    public ShowLogoutDialogAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MaterialDialog alertDialogBuilder = new MaterialDialog(this.fragment.requireContext(), new BottomSheet(LayoutMode.WRAP_CONTENT));
        CustomerProfileFragment customerProfileFragment = this.fragment;
        alertDialogBuilder.icon(Integer.valueOf(R.drawable.logo_red), null);
        alertDialogBuilder.title(R.string.logout, null);
        alertDialogBuilder.message(Integer.valueOf(R.string.logout_msg), null, null);
        alertDialogBuilder.positiveButton(Integer.valueOf(R.string.ok), null, null);
        // The click handler is attached in a separate positiveButton call that passes no text,
        // after the label was set on the line above. The fragment is captured so that the logout
        // can reach its view model.
        alertDialogBuilder.positiveButton(null, null, new LogoutConfirmAction(customerProfileFragment));
        alertDialogBuilder.negativeButton(Integer.valueOf(R.string.cancel), null, null);
        // Cancel gets the stateless shared instance, which just closes the sheet.
        alertDialogBuilder.negativeButton(null, null, DismissDialogAction.INSTANCE);
        // A back press or a tap outside also closes the sheet without running either button
        // handler, so logout happens only through OK.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setCanceledOnTouchOutside(true);
        alertDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
