/*
 * Called on the generated component by HiltEditBeneficiaryFragment, once, on first attach.
 */
package beneficiary.ui;

import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment;

public interface EditBeneficiaryComponent {
    void inject(EditBeneficiaryFragment editBeneficiaryFragment);
}
