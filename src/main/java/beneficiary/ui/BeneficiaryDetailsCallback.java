/*
 * Contract for receiving a BeneficiaryDetailsFragment instance from its caller.
 */
package beneficiary.ui;

import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;

public interface BeneficiaryDetailsCallback {

    void onBeneficiaryDetails(BeneficiaryDetailsFragment beneficiaryFragment);

}
