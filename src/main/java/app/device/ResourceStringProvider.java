/*
 * Singleton that resolves string resource ids through an injected Context, so its callers do not
 * need a Context of their own.
 */
package app.device;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ResourceStringProvider {

    public final Context context;

    @Inject
    public ResourceStringProvider(Context context) {
        this.context = context;
    }

    public final String getString(int stringResId) {
        String string = this.context.getString(stringResId);
        return (string);
    }
}
