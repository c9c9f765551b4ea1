package app.ui.sendmoney;

import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

/**
 * Type the Hilt component is cast to so it can inject SelectBeneficiaryFragment on attach.
 */
public interface BeneficiaryInjector {
   void inject(SelectBeneficiaryFragment fragment);
}
