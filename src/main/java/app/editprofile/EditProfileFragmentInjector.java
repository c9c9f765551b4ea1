/*
 * Injection entry point that BaseEditProfileFragment casts its generated component to.
 */
package app.editprofile;

import org.fenvaren.forex.ui.home.profile.EditProfileFragment;

public interface EditProfileFragmentInjector {
    void inject(EditProfileFragment editProfileFragment);
}
