package org.fenvaren.forex.ui.beneficiary;

/**
 * Implemented by the activity's generated component, which Hilt_BeneficiaryActivity casts to.
 */
public interface BeneficiaryActivityInjector {
    void inject(BeneficiaryActivity activity);
}
