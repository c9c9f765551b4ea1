/*
 * Each call returns the host activity's ViewModelStore, and requireActivity throws if the fragment
 * is detached.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore (private val fragment: Fragment): Function0<ViewModelStore> {
        override  fun invoke(): ViewModelStore =  fragment.requireActivity().viewModelStore
    }
