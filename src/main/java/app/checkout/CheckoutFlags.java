/*
 * Per-checkout pair of booleans: whether a link marker was registered, and whether the checkout is
 * enabled.
 */
package app.checkout;

import markers.LinkMarker;
import registry.TypeRegistry;

public final class CheckoutFlags {
    public final boolean linked;
    public boolean enabled = false;

    public CheckoutFlags(boolean linked, boolean enabled) {
        this.linked = linked;
        this.enabled = enabled;
    }

    /**
     * Sets linked to true only when the registry returns a non-null entry for LinkMarker; enabled
     * keeps its field default of false.
     */
    public CheckoutFlags(TypeRegistry registry) {
        this.linked = registry.get(LinkMarker.class) != null;
    }
}
