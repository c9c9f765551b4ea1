/*
 * When invoked, returns the host activity's ViewModelStore, which scopes view models to the
 * activity; it throws if the fragment is detached.
 */
package org.fenvaren.forex.ui.travellers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
