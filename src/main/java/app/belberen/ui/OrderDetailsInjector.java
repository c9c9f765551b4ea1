/*
 * Injection entry point; HiltInjectableFragment casts its generated component to this type in
 * onAttach.
 */
package app.belberen.ui;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/** Injects dependencies into {@link BelbeRenOrderDetailsFragment}. */
public interface OrderDetailsInjector {
    void inject(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment);
}
