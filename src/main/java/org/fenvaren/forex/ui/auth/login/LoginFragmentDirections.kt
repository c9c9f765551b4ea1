/*
 * Builds the navigation action from login to the OTP screen, carrying the mobile number. The
 * companion's factory returns a private NavDirections that puts the number under mobile_number.
 */
package org.fenvaren.forex.ui.auth.login

import android.os.Bundle
import androidx.navigation.NavDirections
import org.fenvaren.forex.R

/**
 * Actions from LoginFragment in auth_graph, in the form Safe Args gives them.
 */
class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToOtpFragment(val mobileNumber: String) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_otpFragment

        /**
         * A new Bundle is built on each read, so callers cannot change a shared copy.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mobile_number", this.mobileNumber)
                return result
            }
    }

    companion object {
        fun actionLoginFragmentToOtpFragment(mobileNumber: String): NavDirections =
            ActionLoginFragmentToOtpFragment(mobileNumber)
    }
}
