/*
 * Resets secondaryGeneralLiveData to Idle, then suspends on userRepository.saveBeneficiary with
 * the current beneficiaryRequest and publishes its result there.
 */
package beneficiary.ui

import app.network.Result
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel

suspend fun BeneficiaryViewModel.deleteBeneficiaryCoroutine() {
    secondaryGeneralLiveData.value = Result.Idle
    secondaryGeneralLiveData.value =
        userRepository.saveBeneficiary(beneficiaryRequest)
}
