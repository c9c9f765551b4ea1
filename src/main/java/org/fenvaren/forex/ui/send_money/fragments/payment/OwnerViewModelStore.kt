/*
 * Each call runs ownerProducer and returns that fragment's ViewModelStore, and the cast to
 * ViewModelStoreOwner throws if it fails.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore (private val ownerProducer: () -> Fragment): Function0<ViewModelStore> {
        override  fun invoke(): ViewModelStore =  (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
