/*
 * Callback that takes a non-null View, navigates up from the given EditProfileFragment through its
 * NavController, and returns Unit.
 */
package app.editprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;

public final class NavigateUpAction extends Lambda implements Function1 {

    public final EditProfileFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        // The view is only null-checked; navigation starts from the fragment's own NavController.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public NavigateUpAction(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
