package org.fenvaren.forex.ui.auth.login

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import org.fenvaren.forex.R

/**
 * What an auth screen does with a successful result; ScreenObserver hands it the host activity's
 * root view before calling onSuccess, and navigateTo moves the auth graph from there.
 */
abstract class AuthObserver<T> {
    lateinit var hostView: View

    abstract fun onSuccess(data: T)

    fun navigateTo(directions: NavDirections) {
        Navigation.findNavController(hostView.findViewById<View>(R.id.nav_host_fragment_auth)!!).navigate(directions)
    }
}
