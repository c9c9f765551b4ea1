/*
 * Returns the fragment given at construction each time it is invoked.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment

import androidx.fragment.app.Fragment

class ActivityOwner(private val fragment: Fragment): Function0<Fragment> {
        override  fun invoke(): Fragment = fragment
    }
