package org.fenvaren.forex.ui.beneficiary;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Hilt base of {@link BeneficiaryActivity}: injects the activity once its context is available.
 */
public abstract class Hilt_BeneficiaryActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_BeneficiaryActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BeneficiaryActivityInjector) generatedComponent()).inject((BeneficiaryActivity) this);
        }
    }
}
