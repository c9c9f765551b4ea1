package app.ui.sendmoney;

import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

/**
 * Type the Hilt component is cast to so it can inject SwiftTransferFragment on attach.
 */
public interface SwiftTransferInjector {
   void injectSwiftTransferFragment(SwiftTransferFragment fragment);
}
