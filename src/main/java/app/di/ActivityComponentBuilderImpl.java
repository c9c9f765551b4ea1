/*
 * Builder that Hilt uses to make an ActivityCImpl. activity() stores the activity and rejects
 * null, and build() passes it, together with the two parent components, into a new component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the activity component of one activity; the activity must be set before build(). */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Not final, and null until activity() runs. Calling activity() again replaces the stored
     * activity.
     */
    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Rejects a null activity as soon as it is set.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each build makes a new component for the activity that is stored at that moment.
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
}
