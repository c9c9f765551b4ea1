package org.fenvaren.forex.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.fenvaren.forex.R;

/**
 * Directions of the home navigation graph (id loginModalActivity), as Safe Args writes them for
 * its global actions.
 */
public final class LoginModalActivityDirections {
    private LoginModalActivityDirections() {
    }

    /** Global action to the login screen (AuthActivity). */
    public static NavDirections actionHomeItem() {
        return new ActionOnlyNavDirections(R.id.action_home_item);
    }
}
