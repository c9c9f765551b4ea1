/*
 * Contract for receiving a newly created BeneficiaryListFragment instance.
 */
package beneficiary.ui;

import org.fenvaren.forex.ui.beneficiary.BeneficiaryListFragment;

public interface BeneficiaryListCallback {

    void onBeneficiaryListCreated(BeneficiaryListFragment beneficiaryListFragment);

}
