/*
 * The injected constructor only calls getApplicationContext on the given context, and the class
 * keeps no state.
 */
package app.device;

import android.content.Context;

import javax.inject.Inject;

public final class AppContextInitializer {

    @Inject
    public AppContextInitializer(Context context) {
        context.getApplicationContext();
    }
}
