/*
 * Each call returns the host activity's default ViewModel factory, and requireActivity throws if
 * the fragment is detached.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory (private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
        override  fun invoke(): ViewModelProvider.Factory =  fragment.requireActivity().defaultViewModelProviderFactory
    }
