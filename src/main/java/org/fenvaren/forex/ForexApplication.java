package org.fenvaren.forex;

import android.app.Application;
import android.content.Intent;

import app.di.ApplicationInjector;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application. It keeps the running instance, to which safeApiCall reports a change of the
 * backend state it recorded in app.state.AppState (expired session, server error, maintenance).
 * It is the Hilt application: it holds the singleton component (SingletonComponentImpl), from
 * which Hilt's component managers build the activity and fragment components.
 */
public class ForexApplication extends Application implements GeneratedComponentManager<Object> {
    private static ForexApplication instance;

    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(ForexApplication.this));
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public static ForexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Injected before super.onCreate(), as Hilt's generated application does.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).setUpNoop();
        }
        super.onCreate();
        instance = this;
    }

    /**
     * Brings the home screen to the front, which shows the session, maintenance or update state
     * when it opens or resumes.
     */
    public final void onApiStateChanged() {
        Intent intent = new Intent();
        intent.setClassName(this, "org.fenvaren.forex.ui.home.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
