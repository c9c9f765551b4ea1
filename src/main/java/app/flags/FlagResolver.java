package app.flags;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

/**
 * Reads the bound {@code @DisableFragmentGetContextFix} flag.
 */
public final class FlagResolver {

    public interface FlagSource {
        Set<Boolean> getFlags();
    }

    /**
     * Returns the bound flag value, or {@code true} when no flag is bound.
     */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        // More than one binding throws.
        Set<Boolean> flags = EntryPoints.get(context.getApplicationContext(), FlagSource.class).getFlags();
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more " +
                "than once.");
        // No binding means true. Otherwise the single bound value is returned.
        return flags.isEmpty() || flags.iterator().next();
    }
}
