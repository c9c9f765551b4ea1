package org.fenvaren.forex.ui.auth;

import android.os.Bundle;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import org.fenvaren.forex.R;

/**
 * Hosts the login and registration screens (navigation graph auth_graph). Its fragments share
 * AuthViewModel through it and show their messages on its root view.
 */
@AndroidEntryPoint
public final class AuthActivity extends Hilt_AuthActivity {

    /** Root of activity_auth; snackbars and the keyboard helper use it. */
    public View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        setContentView(rootView);
    }

    public final View getRootView() {
        return rootView;
    }
}
