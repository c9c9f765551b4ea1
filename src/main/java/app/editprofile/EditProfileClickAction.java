/*
 * Click handler for the profile screen's edit action. When the fragment reports a loaded profile,
 * it packs that profile into a Bundle and navigates to the edit-profile destination with it;
 * otherwise the click does nothing.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public final class EditProfileClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomerProfileFragment fragment;

    public EditProfileClickAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        Bundle bundle;
        Intrinsics.checkNotNullParameter(obj, "it");
        // hasProfile gates everything: when it returns false the bundle stays null and no
        // navigation happens.
        if (CustomerProfileFragment.hasProfile(this.fragment)) {
            bundle = new Bundle();
            GetUserProfileResponse getUserProfileResponse = this.fragment.mProfile;
            // A true hasProfile does not skip this check; an unset mProfile still throws
            // UninitializedPropertyAccessException.
            if (getUserProfileResponse == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            // The profile goes in as a Parcelable under the key profile_response.
            bundle.putParcelable("profile_response", getUserProfileResponse);
        } else {
            bundle = null;
        }
        if (bundle != null) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_profile_to_edit_profile, bundle);
        }
        return Unit.INSTANCE;
    }
}
