/*
 * Injection entry point that HiltBaseFragment reaches by casting its generated component.
 */
package app.belberen.cart;

import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public interface FragmentInjector {
    void inject(BelbeRenFragment belbeRenFragment);
}
