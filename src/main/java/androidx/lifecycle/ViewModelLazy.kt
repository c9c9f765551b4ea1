/*
 * Implements Kotlin's Lazy by building a ViewModelProvider from the produced store and factory on
 * the first read and asking it for the class. Later reads return the cached instance, and
 * isInitialized reports whether that first read has happened.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel> (
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                val viewModelProvider = ViewModelProvider(store, factory)
                viewModelProvider[viewModelClass.java].also { cached = it }
            } else {
                viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}
