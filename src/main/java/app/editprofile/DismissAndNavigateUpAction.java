/*
 * Dialog click handler that closes the MaterialDialog it receives and then moves the host
 * fragment's navigation controller one step up, in that order; the Unit it returns carries no
 * meaning.
 */
package app.editprofile;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public final class DismissAndNavigateUpAction extends Lambda implements Function1 {
    /**
     * Host fragment; its NavController is looked up when the handler runs, not when it is built.
     */
    public final CustomerProfileFragment fragment;

    public DismissAndNavigateUpAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog alertDialogBuilder = (MaterialDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        alertDialogBuilder.dismiss();
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
