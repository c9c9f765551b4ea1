/*
 * Injection contract: HiltSaveBeneficiaryFragment casts its component to this and calls inject
 * once.
 */
package beneficiary.ui;

import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;

public interface SaveBeneficiaryComponent {
    void inject(SaveBeneficiaryFragment saveBeneficiaryFragment);
}
