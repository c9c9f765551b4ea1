/*
 * Each call runs ownerProducer and returns the produced fragment's default ViewModel factory,
 * falling back to the given fragment's own default factory when the cast to
 * HasDefaultViewModelProviderFactory yields null.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerViewModelFactory (private val ownerProducer: () -> Fragment , private val  fragment: Fragment): Function0<ViewModelProvider.Factory> {
        override  fun invoke(): ViewModelProvider.Factory {
            val owner = ownerProducer()
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
