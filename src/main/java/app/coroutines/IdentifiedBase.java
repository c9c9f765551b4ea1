package app.coroutines;

import kotlinx.coroutines.DebugStringsKt;

public abstract class IdentifiedBase {
    public abstract Object perform(Object affected);

    /**
     * Final, so every subclass prints its simple class name, '@', then the hex address of the instance.
     */
    public final String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
