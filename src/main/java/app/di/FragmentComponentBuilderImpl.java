/*
 * Gathers what a fragment component is made from: the singleton and activity components given at
 * construction, and the fragment given through fragment(), which returns the builder so calls
 * chain. build() then makes a FragmentComponentImpl from the two parent components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the fragment component of one fragment; the fragment must be set before build(). */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

    public final SingletonComponentImpl singletonCImpl;
    public final ActivityCImpl activityCImpl;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException if fragment() was never called; a null fragment was already
        // refused there.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(singletonCImpl, activityCImpl);
    }
}
