/*
 * Declares the application-wide component type, combining two Hilt entry points with
 * ApplicationInjector and FlagResolver.FlagSource; a subclass supplies every method.
 */
package app.di;

import app.flags.FlagResolver;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The Singleton scope ties scoped bindings to one instance of this component.
 */
@Singleton
public abstract class SingletonComponentBase implements
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent,
        ApplicationInjector,
        FlagResolver.FlagSource {
}
