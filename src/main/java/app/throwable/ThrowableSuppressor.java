/*
 * Adds a suppressed exception to a cause, choosing between the Kotlin platform fallback and
 * Throwable.addSuppressed according to the Android SDK level. SdkVersion reads that level once,
 * through reflection, in its static initializer.
 */
package app.throwable;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = SdkVersion.sdkInt;
        // Only a known level below 19 uses the superclass path; a null level, from a failed read
        // or a non-positive value, goes straight to Throwable.addSuppressed.
        if (sdkInt != null && sdkInt.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            // API level 19+ or unknown
            cause.addSuppressed(exception);
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT through reflection; null when it cannot be read.
     */
    public static final class SdkVersion {

        public static final Integer sdkInt;

        static {
            Integer parsedSdkInt = null;
            try {
                final Class<?> buildVersionClass =
                        Class.forName("android.os.Build$VERSION");
                // get(null) reads the static field; any failure, for example when not running on
                // Android, is swallowed and leaves the value null.
                final Object sdkIntField = buildVersionClass.getField("SDK_INT").get(null);
                if (sdkIntField instanceof Integer) {
                    parsedSdkInt = (Integer) sdkIntField;
                }
            } catch (Throwable t) {
                // It is better to assume we are running on the latest version.
            }
            // Zero or negative values are treated as unknown and stored as null.
            if ((parsedSdkInt != null) && (parsedSdkInt > 0)) {
                sdkInt = parsedSdkInt;
            } else {
                sdkInt = null;
            }
        }
    }
}
