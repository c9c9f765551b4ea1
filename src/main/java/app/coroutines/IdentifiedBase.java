package app.coroutines;

import eventloop.x_2;

public abstract class IdentifiedBase {
    public abstract Object perform(Object affected);

    /**
     * Final, so every subclass prints its simple class name, '@', then x_2.j of the instance.
     */
    public final String toString() {
        return this.getClass().getSimpleName() + '@' + x_2.j(this);
    }
}
