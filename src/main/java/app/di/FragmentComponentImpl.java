package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level injector: each method fills the fields of one fragment type. Loaders, validators
 * and formatters are created fresh on every call, so no two fragments share one. Only values read
 * through singletonCImpl are shared. A fragment's method is added here, with its injector in
 * FragmentComponentBase, as the fragment comes in.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {

    public final SingletonComponentImpl singletonCImpl;
    public final ActivityCImpl activityCImpl;

    /**
     * Both parent components are kept so that fragment injection can reach the singleton graph and
     * the host activity's ViewModel factory.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // Delegates to the host activity's component, so a fragment and its activity resolve
        // ViewModels from the same factory source.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Nothing is set for this entry point, but the base type still requires the method.
     */
    @Override
    public final void injectStatelessFragment() {

    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onFinished() {

    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void refresh() {

    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void inject() {

    }

}
