package org.fenvaren.forex;

import android.app.Application;
import android.content.Intent;

/**
 * The application. It keeps the running instance, to which safeApiCall reports a change of the
 * backend state it recorded in app.state.AppState (expired session, server error, maintenance).
 */
public class ForexApplication extends Application {
    private static ForexApplication instance;

    public static ForexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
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
