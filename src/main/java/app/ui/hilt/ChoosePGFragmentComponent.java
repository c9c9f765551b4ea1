/*
 * Injection entry point that HiltChoosePGFragmentBase calls once with the ChoosePGFragment being
 * attached.
 */
package app.ui.hilt;

import org.fenvaren.forex.ui.ChoosePGFragment;

public interface ChoosePGFragmentComponent {
    void inject(ChoosePGFragment fragment);
}
