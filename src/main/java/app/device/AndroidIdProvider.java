/*
 * Singleton that reads the device's Settings.Secure ANDROID_ID through the injected context's
 * content resolver.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AndroidIdProvider {

    public final Context context;

    @Inject
    public AndroidIdProvider(Context context) {
        this.context = context;
    }

    public final String getAndroidId() {
        // The setting is read on every call and is not cached.
        String androidId = Settings.Secure.getString(
                this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
