/*
 * Holds a reference to the shared 929 field instance rather than building a new one.
 */
package math.gf929;

public final class Gf929Holder {

    public final Gf929Field field;

    public Gf929Holder() {
        field = Gf929Field.INSTANCE;
    }
}
