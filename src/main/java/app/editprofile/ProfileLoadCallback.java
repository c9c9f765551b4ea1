/*
 * Single-method callback interface that hands a CustomerProfileFragment to its implementer.
 */
package app.editprofile;

import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public interface ProfileLoadCallback {
    void onProfileLoaded(CustomerProfileFragment customerProfileFragment);
}
